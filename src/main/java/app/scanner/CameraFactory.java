/*
 * Supplies camera API objects to callers through the ICameraFactory interface. The constructor
 * registers implementation classes for the camera singleton with OsVersionManager, and
 * getSingleton asks it for a feature instance once, then sizes a per-device cache from that
 * singleton's camera count. getCameraObject maps a device string to an index, creates that
 * device's object through the singleton on first use, caches it and records it as current. The
 * cache array only exists after getSingleton has run, so that call must come before any
 * getCameraObject.
 */
package app.scanner;

import com.velmelia.camera.ICamera;
import com.velmelia.camera.ICameraFactory;
import com.velmelia.camera.ICameraObject;
import com.velmelia.camera.ICameraSingleton;
import com.velmelia.camera.ICameraSingletonObject;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.osfunctionality.OsVersionManager;

public class CameraFactory implements ICameraFactory {

    public static final String TAG = CameraFactory.class.getSimpleName();

    public Session2 host;
    public ICameraSingletonObject singleton;
    public ICameraObject[] cameras;
    public int currentIndex;

    /**
     * Registers three selectors: a default class plus ones keyed 5 and 9. Which one is used is
     * left to OsVersionManager.getFeature.
     */
    public CameraFactory(Session2 host) {
        this.host = host;

        OsVersionManager.registerSelector(ICameraSingletonObject.class,
                FallbackCameraSingleton.class.getCanonicalName());

        OsVersionManager.registerSelector(5, ICameraSingletonObject.class,
                CameraFactory2.class.getCanonicalName());

        OsVersionManager.registerSelector(9, ICameraSingletonObject.class,
                CameraSingletonApi9.class.getCanonicalName());
    }

    @Override
    public ICameraSingleton getApiSingleton() {
        return getSingleton();
    }

    @Override
    public ICamera getApiObject(String device) {
        return getCameraObject(device);
    }

    /**
     * Lazy: later calls return the same instance and never resize the cache array.
     */
    public ICameraSingletonObject getSingleton() {
        if (singleton == null) {
            singleton = (ICameraSingletonObject) OsVersionManager.getFeature(ICameraSingletonObject.class);
            cameras = new ICameraObject[singleton.getCameraCount()];
        }
        return singleton;
    }

    public ICameraObject getCameraObject(String device) {
        int index = FallbackCameraSingleton.parseCameraIndex(device);
        // An index at or beyond the camera count logs an error ending with the device string and
        // returns null, leaving currentIndex unchanged.
        if (index >= cameras.length) {
            short key = (short) (SeedTable.getSeedValue() ^ 0x6ef);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + count));
                count++;
            }
            Logger.E(TAG, new String(codes, 0, count) + device);
            return null;
        }
        if (cameras[index] == null) {
            cameras[index] = getSingleton().createCameraObject(device);
        }
        currentIndex = index;
        return cameras[index];
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public Session2 getHost() {
        return this.host;
    }
}
