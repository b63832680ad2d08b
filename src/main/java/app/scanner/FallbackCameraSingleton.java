package app.scanner;

/**
 * The camera singleton for the oldest systems; also reads a camera's index from its id.
 */
public class FallbackCameraSingleton extends CameraFactory2 {

    @Override
    public int getCameraCount() {
        return 1;
    }

    public static int parseCameraIndex(String device) {
        int index = 0;
        boolean found = false;
        for (int i = 0; device != null && i < device.length(); i++) {
            char c = device.charAt(i);
            if (c >= '0' && c <= '9') {
                index = index * 10 + (c - '0');
                found = true;
            } else if (found) {
                break;
            }
        }
        return index;
    }
}
