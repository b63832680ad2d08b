package app.scanner;

/**
 * The camera singleton from API 9 on, where the cameras are counted and opened by index.
 */
public class CameraSingletonApi9 extends CameraFactory2 {
}
