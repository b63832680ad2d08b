package app.scanner;

/**
 * Receives the video frames a scanner connection delivers.
 */
public interface VideoEventListener {
    void onVideoEventReceived(VideoEvent event);
}
