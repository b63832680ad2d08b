package app.scanner;

import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.api.RhoApiObject;
import com.symbol.emdk.serialcomm.SerialComm;
import com.symbol.emdk.serialcomm.SerialCommException;
import com.symbol.emdk.serialcomm.SerialCommManager;
import com.velmelia.serialcomm.ISerialComm;
import com.velmelia.serialcomm.SerialCommFactorySingleton;

import java.util.HashMap;

/**
 * One serial port of the SerialComm module, named by one of the labels that SymbolSerialComm.enumerate lists: opens
 * the device's port, writes to it, and reads from it on a SerialReadTask that answers with the extras.
 */
public class SerialCommPort extends RhoApiObject implements ISerialComm {

    public final HashMap<String, Object> extras = new HashMap<String, Object>();
    public SerialComm serialComm = null;

    public SerialCommPort(String id) {
        super(id);
    }

    public static SerialComm getSerialComm(SerialCommPort port) {
        return port.serialComm;
    }

    @Override
    public void open(IMethodResult result) {
        SymbolSerialComm singleton = (SymbolSerialComm) SerialCommFactorySingleton.getInstance().getApiSingleton();
        SerialCommManager manager = SymbolSerialComm.getSerialManager();
        int pos = singleton.getPortLabels().indexOf(getId());
        if (manager == null || pos < 0) {
            result.setError(getId());
            return;
        }
        serialComm = manager.getPort(singleton.portInfoByName.get(SymbolSerialComm.getPortName(pos)));
        serialComm.enable();
        result.set(true);
    }

    @Override
    public void close(IMethodResult result) {
        if (serialComm != null) {
            serialComm.disable();
        }
        result.set(true);
    }

    @Override
    public void write(String data, IMethodResult result) {
        try {
            byte[] bytes = data.getBytes();
            result.set(getSerialComm(this).write(bytes, bytes.length));
        } catch (SerialCommException e) {
            result.setError(e.getResult().getDescription());
        }
    }

    @Override
    public void read(int timeout, IMethodResult result) {
        new Thread(new SerialReadTask(this, String.valueOf(timeout), result)).start();
    }
}
