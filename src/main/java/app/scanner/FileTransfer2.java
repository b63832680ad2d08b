package app.scanner;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;

import java.io.File;

/**
 * Plays a sound file on the wired headset: HeadsetCheckTask watches the headset plug and starts the
 * playback once it is in (SoundPlayer plays the file), RetryTask stops a playback that runs too long,
 * WaitTask marks the player busy while a start settles.
 */
public class FileTransfer2 {
    public static boolean active;
    public static boolean isPlaying;
    public static boolean headsetConnected;
    public static boolean running;
    public static String status;

    public final AudioManager audioManager;
    public final String soundFile;
    public MediaPlayer player;
    public boolean busy;
    public boolean cancelled;

    public FileTransfer2(Context context, String soundFile) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.soundFile = soundFile;
    }

    /** Plays the sound once, and stops it when it runs too long. */
    public void start() {
        if (!active) {
            return;
        }
        isPlaying = true;
        cancelled = false;
        new WaitTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Thread(new SoundPlayer(this)).start();
        new RetryTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static boolean isHeadsetConnected() {
        return headsetConnected;
    }

    public static void setHeadsetConnected(boolean connected) {
        headsetConnected = connected;
    }

    public static void setStatus(String text) {
        status = text;
    }

    public static void setRunning(boolean value) {
        running = value;
    }

    public static void setBusy(FileTransfer2 owner, boolean value) {
        owner.busy = value;
    }

    /** True when the sound file is there to be played. */
    public static boolean hasSoundFile(FileTransfer2 owner) {
        return owner.soundFile != null && new File(owner.soundFile).isFile();
    }

    public static boolean isCancelled(FileTransfer2 owner) {
        return owner.cancelled;
    }

    /** True while the player plays. */
    public static boolean isBusy(FileTransfer2 owner) {
        MediaPlayer current = owner.player;
        try {
            return current != null && current.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public static Runnable getStopTask(final FileTransfer2 owner) {
        return new Runnable() {
            @Override
            public void run() {
                synchronized (MediaPlayer.class) {
                    MediaPlayer current = owner.player;
                    if (current != null) {
                        try {
                            current.stop();
                        } catch (IllegalStateException e) {
                        }
                        current.release();
                        owner.player = null;
                    }
                    owner.busy = false;
                }
            }
        };
    }

    public static MediaPlayer playerOf(FileTransfer2 owner) {
        return owner.player;
    }

    public static void setPlayer(FileTransfer2 owner, MediaPlayer player) {
        owner.player = player;
    }

    public static String soundFileOf(FileTransfer2 owner) {
        return owner.soundFile;
    }
}
