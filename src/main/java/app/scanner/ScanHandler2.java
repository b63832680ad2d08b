package app.scanner;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;

/**
 * Plays a video file over the current activity in a ResizableVideoView, with a progress dialog while the file
 * is prepared: VideoPreparedListener hides the dialog, sizes the view and starts it, PlayerListener drops the
 * player when the video ends, PlayerErrorListener2 releases it on an error and HideViewTask hides the view.
 */
public class ScanHandler2 {
    public final Activity activity;
    public ResizableVideoView player;
    public ProgressDialog overlay;

    public ScanHandler2(Activity activity) {
        this.activity = activity;
    }

    public static ResizableVideoView getPlayer(ScanHandler2 handler) {
        return handler.player;
    }

    public static void setPlayer(ScanHandler2 handler, ResizableVideoView player) {
        handler.player = player;
    }

    public static ProgressDialog getOverlay(ScanHandler2 handler) {
        return handler.overlay;
    }

    public static View resolveView(ScanHandler2 handler) {
        return handler.player;
    }

    // on the UI thread: shows the view and the progress dialog and prepares the file
    public void play(String path) {
        if (player == null) {
            player = new ResizableVideoView(activity);
            activity.addContentView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        player.setOnPreparedListener(new VideoPreparedListener(this));
        player.setOnCompletionListener(new PlayerListener(this));
        player.setOnErrorListener(new PlayerErrorListener2(this));
        player.setVisibility(View.VISIBLE);
        player.requestFocus();
        overlay = new ProgressDialog(activity);
        overlay.show();
        player.setVideoPath(path);
    }

    // stops the playback, closes the progress dialog and hides the view
    public static void release(ScanHandler2 handler) {
        if (handler.overlay != null) {
            handler.overlay.dismiss();
        }
        if (handler.player != null) {
            handler.player.stopPlayback();
            handler.activity.runOnUiThread(new HideViewTask(handler));
        }
    }
}
