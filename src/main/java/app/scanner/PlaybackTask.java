/*
 * Plays an AudioPlayer's sound file once through a MediaPlayer stored on that player. The
 * MediaPlayer is created on first use and then reused, and a run while it is still playing does
 * nothing. All work holds the lock on MediaPlayer.class, so runs for any player happen one at a
 * time. On argument, state or I/O errors the stored player is dropped, so the next run builds a
 * new one.
 */
package app.scanner;

import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.io.IOException;

public class PlaybackTask implements Runnable {
    public final AudioPlayer player;

    public PlaybackTask(AudioPlayer audioPlayer) {
        this.player = audioPlayer;
    }

    @Override
    public void run() {
        FileInputStream input = null;
        synchronized (MediaPlayer.class) {
            try {
                // The MediaPlayer is created lazily the first time, or again after an error
                // cleared it.
                if (AudioPlayer.getMediaPlayer(this.player) == null) {
                    AudioPlayer.setMediaPlayer(this.player, new MediaPlayer());
                }
                if (!AudioPlayer.getMediaPlayer(this.player).isPlaying()) {
                    // reset returns the player to idle so that setDataSource may be called again.
                    // The steps from reset through start follow the order MediaPlayer requires.
                    AudioPlayer.getMediaPlayer(this.player).reset();
                    input = new FileInputStream(AudioPlayer.getPath(this.player));
                    AudioPlayer.getMediaPlayer(this.player).setDataSource(input.getFD());
                    AudioPlayer.getMediaPlayer(this.player).setVolume(1.0f, 1.0f);
                    AudioPlayer.getMediaPlayer(this.player).prepare();
                    AudioPlayer.getMediaPlayer(this.player).setLooping(false);
                    AudioPlayer.getMediaPlayer(this.player).start();
                }
                // The file stream is closed here on success, and in every catch branch.
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                AudioPlayer.setMediaPlayer(this.player, null);
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
                AudioPlayer.setMediaPlayer(this.player, null);
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                AudioPlayer.setMediaPlayer(this.player, null);
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
            } catch (Throwable error) {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
                throw error;
            }
        }
    }
}
