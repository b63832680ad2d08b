package app.scanner;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Runs while the camera activity is shown and keeps the last device orientation (degrees) in {@link #instances}.
 */
public class OrientationService extends Service {

    public static int instances;

    public OrientationListener listener;

    @Override
    public void onCreate() {
        super.onCreate();
        listener = new OrientationListener(this, this);
        if (listener.canDetectOrientation()) {
            listener.enable();
        }
    }

    @Override
    public void onDestroy() {
        if (listener != null) {
            listener.disable();
            listener = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
