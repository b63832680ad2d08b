package app.scanner;

import android.media.MediaPlayer;

/**
 * Plays one sound file: PlaybackTask does the playing on its own thread with the player's MediaPlayer.
 */
public class AudioPlayer {
    public final String path;
    public MediaPlayer mediaPlayer;

    public AudioPlayer(String path) {
        this.path = path;
    }

    public static MediaPlayer getMediaPlayer(AudioPlayer player) {
        return player.mediaPlayer;
    }

    public static void setMediaPlayer(AudioPlayer player, MediaPlayer mediaPlayer) {
        player.mediaPlayer = mediaPlayer;
    }

    public static String getPath(AudioPlayer player) {
        return player.path;
    }

    public static void play(AudioPlayer player) {
        new Thread(new PlaybackTask(player)).start();
    }
}
