/*
 * Calls AudioPlayer.play with the player given at construction when run.
 */
package app.scanner;

public class ReleaseRunnable implements Runnable {
	public final AudioPlayer player;

	public ReleaseRunnable(AudioPlayer p) {
		this.player = p;
	}

	@Override
	public void run() {
		AudioPlayer.play(this.player);
	}
}
