/*
 * Wraps a remote RFID device interface. Each instance method forwards exactly one call to the held
 * IRFIDDeviceInterface and lets RemoteException propagate. An instance gets its interface either
 * from a service lookup by the interface's class name or from a caller-supplied interface together
 * with a Context. A static list guarded by its own lock caches the value returned by getVersion,
 * so repeated getDevices calls reuse it until clearAll empties the list.
 */
package app.scanner;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.util.ArrayList;

import com.zebra.rfid.api3.IRFIDDeviceDataCallBack;
import com.zebra.rfid.api3.IRFIDDeviceInterface;

public class RfidDeviceClient {
    /**
     * Tag string set once in the static block and passed to Log.i by getDevices when the lookup or
     * the remote call fails.
     */
    public static final String TAG;
    public static final String interfaceName;
    /**
     * Every forwarding method calls through this reference, so if it is null each of them throws
     * NullPointerException.
     */
    public IRFIDDeviceInterface deviceInterface;
    /**
     * Only the two-argument constructor sets this; the service-lookup constructor leaves it null.
     */
    public Context context;

    static {
        TAG = Mixer.decodeStringSum("", (short) (SeedSource.getSeedInt() ^ 0x164b));
        interfaceName = IRFIDDeviceInterface.class.getName();
    }

    /**
     * Fetches the binder registered under the interface's class name and converts it with
     * RfidDeviceStub.asInterface. A null result throws IllegalStateException, which is why
     * getDevices catches that exception.
     */
    public RfidDeviceClient() {
        this.deviceInterface = RfidDeviceStub.asInterface(ServiceManager.getService(RfidDeviceClient.interfaceName));
        if(this.deviceInterface == null) {
            throw new IllegalStateException(Mixer.decodeStringKey("", (short) (SeedSource.getSeedInt() ^ 0x1826)) + RfidDeviceClient.interfaceName + TextDecoder.decodeShifted("", (short) (SeedSource.getSeedInt() ^ 0x2786), (short) (SeedSource.getSeedInt() ^ 0x5a97)));
        }
    }

    /**
     * Stores the given interface and Context without any service lookup. A message made of a
     * prefix built below plus the device's string form is passed to Log.i.
     */
    public RfidDeviceClient(Context context, IRFIDDeviceInterface device){
        StringBuilder builder = new StringBuilder();
        String string = "";
        short seed = (short) (MersenneTwister.nextInt() ^ 0xffffa160);
        int[] data = new int["".length()];
        CharCursor iterator = new CharCursor(string);
        int index = 0;
        while (iterator.hasNext()) {
            int letter = iterator.nextChar();
            CharKind kind = CharKind.kindOf(letter);
            int decoded = kind.decode(letter);
            // The offset grows by one per character: with seed 3, index 0 subtracts 3 and index 2
            // subtracts 5.
            int result = decoded - (seed + index);
            data[index] = kind.encode(result);
            index++;
        }
        String prefix = new String(data, 0, index);
        String message = builder.append(prefix).append(device).toString();

        Log.i(StrUtil.decodeBias("", (short) (XorKeyD.getKey() ^ 0x1005), (short) (XorKeyD.getKey() ^ 0x5e52)), message);
        this.deviceInterface = device;
        this.context = context;
    }

    /**
     * Same as the no-argument constructor, including the IllegalStateException when no service is
     * registered.
     */
    public static RfidDeviceClient create(){
        return new RfidDeviceClient();
    }

    public void disconnect() throws RemoteException {
        this.deviceInterface.vGo();
    }

    public void setEnabled(boolean enabled) throws RemoteException {
        this.deviceInterface.lHX(enabled);
    }

    public void setDataCallback(IRFIDDeviceDataCallBack callback) throws RemoteException {
        this.deviceInterface.otX(callback);
    }

    public void setFilter(String filter) throws RemoteException {
        this.deviceInterface.QHX(filter);
    }

    public boolean isValid(String deviceName) throws RemoteException {
        // The remote boolean is boxed and then unboxed again, so the result equals the remote
        // value.
        return Boolean.valueOf(this.deviceInterface.DHX(deviceName));
    }

    public boolean setOption(String optionName, boolean optionValue) throws RemoteException {
        return this.deviceInterface.CxX(optionName, optionValue);
    }

    public void attachBinder(IBinder deviceBinder) throws RemoteException {
        this.deviceInterface.Soo(deviceBinder);
    }

    public void setPower(int deviceMode) throws RemoteException {
        this.deviceInterface.JJo(deviceMode);
    }

    public void clearBuffer() throws RemoteException {
        this.deviceInterface.sHX();
    }

    public int getCount() throws RemoteException {
        return this.deviceInterface.juX();
    }

    public void setLabel(String deviceName) throws RemoteException {
        this.deviceInterface.Zfo(deviceName);
    }

    public void reset() throws RemoteException {
        this.deviceInterface.afo();
    }

    public String getProperty(String propertyName) throws RemoteException {
        return this.deviceInterface.puX(propertyName);
    }

    public void setAntennaPower(int antennaId, boolean power) throws RemoteException {
        this.deviceInterface.eHX(antennaId, power);
    }

    public boolean setConfig(String configName, String configValue) throws RemoteException {
        return this.deviceInterface.rJo(configName, configValue);
    }

    public void stopOperation() throws RemoteException {
        this.deviceInterface.CHX();
    }

    public String getVersion() throws RemoteException {
        return this.deviceInterface.iHX();
    }

    // the devices that the reader service reports, asked once and kept until clearAll
    public static final ArrayList<String> devices = new ArrayList<String>();

    /**
     * Under the list's lock, an empty cache triggers one lookup: a new client is created and its
     * getVersion result is added if it is not null. Lookup and remote failures go to Log.i and are
     * swallowed. The list then stays empty, so the next call tries again. A copy is returned, so
     * callers cannot change the shared list.
     */
    public static ArrayList<String> getDevices() {
        synchronized (devices) {
            if (devices.isEmpty()) {
                try {
                    String name = create().getVersion();
                    if (name != null)
                        devices.add(name);
                } catch (IllegalStateException | RemoteException e) {
                    Log.i(TAG, e.toString());
                }
            }
            return new ArrayList<String>(devices);
        }
    }

    /**
     * Empties the cache under the same lock, so the next getDevices call queries the service
     * again.
     */
    public static void clearAll() {
        synchronized (devices) {
            devices.clear();
        }
    }
}
