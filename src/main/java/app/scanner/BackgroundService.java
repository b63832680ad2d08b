/*
 * Runs as an Android service that, on creation, starts a ConnectionMonitor worker thread only when
 * a class named by a decoded string cannot be loaded or the device model matches an entry in
 * ignoredModels. The service publishes itself through the static instance field and holds the
 * worker, whose running, connected and failureCount fields are changed from here by stopWorker,
 * resetWorker and onDestroy. The private logging and navigation helpers post UI tasks through
 * PerformOnUiThread and are reached from outside through the static run* methods.
 */
package app.scanner;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.WebView;
import com.rhomobile.rhodes.util.ContextFactory;
import com.rhomobile.rhodes.util.PerformOnUiThread;

public class BackgroundService extends Service {

    public final static String tag =
    	ScanUtils.decodeOffset("", (short)(0x2463 ^ XorKeyD.getKey()), (short)(0x7427 ^ XorKeyD.getKey()));
    
    /**
     * Filled once by the static block below with a single lower-case-compared entry that
     * isBlacklistedModel searches for in the device model.
     */
    public final static String[] ignoredModels;

    static {
        short key = (short)(0x4dd9 ^ PcgRandom.getSalt());
        int[] chars = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int n = 0;
        while (it.hasNext()) {
            int cp = it.next();
            CharCodec codec = CharCodec.forCodePoint(cp);
            // Each code point is shifted down by three times the key plus its index, so later
            // characters are shifted by one more each; the loop runs once per code point and n
            // ends as the decoded length.
            chars[n] = codec.fromValue(codec.toValue(cp) - (key + key + key + n));
            n++;
        }
        ignoredModels = new String[] { new String(chars, 0, n) };
    }

    /**
     * Null until onCreate or startWorker creates one; onDestroy sets it back to null.
     */
    public ConnectionMonitor worker = null;
    public static BackgroundService instance = null;
    
    /**
     * Checks whether the class with the decoded name can be found by the
     * application's class loader.
     */
    public static boolean isClassAvailable() {
        boolean result = false;
        String p = TextDecoder.decodeStr("", (short)(0x738e ^ ScrambledRandom.getSeedInt()), (short)(0x2a9d ^ ScrambledRandom.getSeedInt()));
        try {
            // Passing false for initialize only looks the class up without running its static
            // initializers; the boolean result is the whole outcome.
            Class.forName(p, false, ContextFactory.getContext().getClassLoader());
            result = true;
        } catch (final ClassNotFoundException e) {
            short key1 = (short)(0x2197 ^ RandomSource2.getSeedValue());
            short key2 = (short)(0x7df ^ RandomSource2.getSeedValue());
            int[] chars = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int n = 0;
            while (it.hasNext()) {
                int cp = it.next();
                CharCodec codec = CharCodec.forCodePoint(cp);
                int value = codec.toValue(cp);
                short[] masks = KeyTable.MASKS;
                chars[n] = codec.fromValue((masks[n % masks.length] ^ key1 + key1 + n * key2) + value);
                n++;
            }
            Logger.E(new String(chars, 0, n),
                    TextDecoder.decodeWithKey("", (short)(0xffff85e7 ^ MaskSource.getMask())) + "");
        } catch (final Exception e) {
            short key1 = (short)(0x4953 ^ PcgRandom.getSalt());
            short key2 = (short)(0x3007 ^ PcgRandom.getSalt());
            int[] chars = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int n = 0;
            while (it.hasNext()) {
                int cp = it.next();
                CharCodec codec = CharCodec.forCodePoint(cp);
                chars[n] = codec.fromValue((n * key2 ^ key1) + codec.toValue(cp));
                n++;
            }
            String logTag = new String(chars, 0, n);
            short key3 = (short)(0x2125 ^ XorShiftRandom.getSeedInt());
            int[] chars2 = new int["".length()];
            CodePointIterator it2 = new CodePointIterator("");
            int m = 0;
            while (it2.hasNext()) {
                int cp = it2.next();
                CharCodec codec = CharCodec.forCodePoint(cp);
                chars2[m] = codec.fromValue(codec.toValue(cp) - (key3 ^ m));
                m++;
            }
            Logger.E(logTag, new String(chars2, 0, m) + result);
        }
        return result;
    }
    
    public static BackgroundService getInstance() {
        return instance;
    }

    public ConnectionMonitor getWorker(){
        return worker;
    }

    /**
     * The running flag is cleared before stopSelf so the worker sees the stop request even if the
     * service is destroyed before the thread checks it again.
     */
    public void stopWorker() {
        if (worker!=null) {
        	worker.running = false;
        }
        stopSelf();
    }
    public void startWorker() {
        worker = new ConnectionMonitor(this);
        worker.start();
    }
    /**
     * Requires a worker to exist: it dereferences worker without a null check. A connected worker
     * triggers the startup log and UI task before connected is cleared, then running is cleared
     * and the failure count starts again from 0.
     */
    public void resetWorker() {
        if (worker.connected) {
                logStartup();
                worker.connected = false;
        }
        if (worker.running)
        	worker.running = false;
        worker.failureCount = 0;
    }

    @Override
    public void onCreate() {
        try {
            ActivityHolder.setActivity(RhodesActivity.safeGetInstance());
            instance=this;
            // The worker starts only when the class is missing or the model is listed; otherwise
            // worker stays null and the service runs without one.
            if (!isClassAvailable() || isBlacklistedModel()) {
            	worker = new ConnectionMonitor(this);    	
            	worker.start();
            }
        } catch (Exception e) {
               // Any exception during setup, including from the class check, stops the service
               // instead of leaving it half-initialised.
               stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Delegates to Service, so the platform's default restart mode is returned.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind to this service; it is only started.
        return null;
    }

    @Override
    public void onDestroy() {
        try {
            // If onCreate started no worker, worker is null here and this call throws; the outer
            // catch then still calls super.onDestroy().
            if (worker.isAlive()) {
            	try {
            		worker.running = false;
            	} catch (Exception e) { }
            }
            worker = null;
            super.onDestroy();
        } catch (Exception e) {
            super.onDestroy();
        }
        return;
    }

    
    private boolean isBlacklistedModel(){
        boolean res = false;
        for (String ms : ignoredModels) {
            // The model is lower-cased before the substring test, and |= keeps res true once any
            // entry has matched.
            res |= android.os.Build.MODEL.toLowerCase().contains(ms);
        }
        return res;
    }

    private void logShutdown() {
        PerformOnUiThread.exec(new ShutdownUiTask(this));
        // The UI task is queued first; the log line is written from the service thread without
        // waiting for it.
        String logTag = TextDecoder.decodeShifted("", (short)(0x942 ^ XorShiftRandom.getSeedInt()));
        short key = (short)(0x525c ^ PcgRandom.getSalt());
        int[] chars = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int n = 0;
        while (it.hasNext()) {
            int cp = it.next();
            CharCodec codec = CharCodec.forCodePoint(cp);
            chars[n] = codec.fromValue(key + key + n + codec.toValue(cp));
            n++;
        }
        Logger.I(logTag, new String(chars, 0, n));
    }
    
    private void logStartup(){
        PerformOnUiThread.exec(new StartupUiTask(this));
        short key = (short)(0x36b4 ^ PcgRandom.getSalt());
        int[] chars = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int n = 0;
        while (it.hasNext()) {
            int cp = it.next();
            CharCodec codec = CharCodec.forCodePoint(cp);
            // Same shift scheme as the ignoredModels block but added instead of subtracted: key
            // three times plus the index.
            chars[n] = codec.fromValue(key + key + key + n + codec.toValue(cp));
            n++;
        }
        String logTag = new String(chars, 0, n);
        short key2 = (short)(0x79c8 ^ ScrambledRandom.getSeedInt());
        int[] chars2 = new int["".length()];
        CodePointIterator it2 = new CodePointIterator("");
        int m = 0;
        while (it2.hasNext()) {
            int cp = it2.next();
            CharCodec codec = CharCodec.forCodePoint(cp);
            int value = codec.toValue(cp);
            short[] masks = KeyTable.MASKS;
            // The mask is taken from KeyTable.MASKS cycling by index, so entry m % masks.length is
            // XORed with key2 + m before subtracting.
            chars2[m] = codec.fromValue(value - (masks[m % masks.length] ^ key2 + m));
            m++;
        }
        Logger.I(logTag, new String(chars2, 0, m));
    }
    
    private void navigateToStart() {
    	WebView.navigate(ConnectionChecker2.lastError, 0);
    }
    
    /**
     * Static entry points that call the private helpers on a given service instance.
     */
    public static void runLogStartup(BackgroundService service){
    	service.logStartup();
    }
    public static void runNavigateHome(BackgroundService service){
    	service.navigateToStart();
    }
    public static void runLogShutdown(BackgroundService service){
    	service.logShutdown();
    }
    
}
