/*
 * Plays a sound file through a MediaPlayer stored on a FileTransfer2, and is meant to run on its
 * own thread. Locking MediaPlayer.class serializes every run. A request that arrives while the
 * player is still playing is dropped.
 */
package app.scanner;

import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.io.IOException;

public class SoundPlayer implements Runnable  {

	public final FileTransfer2 transfer;

	public SoundPlayer(final FileTransfer2 file) {
		this.transfer = file;
	}

	@Override
	public void run() {

		FileInputStream fis = null;

		synchronized (MediaPlayer.class) {

			// On IllegalArgumentException, IllegalStateException or IOException the player is
			// cleared, so the next run builds a new one. Any other exception leaves the player in
			// place.
			try {

				// Creates the player lazily, including again after an earlier failure cleared it.
				if (FileTransfer2.playerOf(this.transfer) == null)
					FileTransfer2.setPlayer(transfer, new MediaPlayer());

				if (FileTransfer2.playerOf(this.transfer).isPlaying())
					return;

				// reset returns a reused player to its idle state so that setDataSource is
				// accepted.
				FileTransfer2.playerOf(this.transfer).reset();

				fis = new FileInputStream(FileTransfer2.soundFileOf(this.transfer));

				FileTransfer2.playerOf(this.transfer).setDataSource(fis.getFD());
				FileTransfer2.playerOf(this.transfer).setVolume(1.0f, 1.0f);

				FileTransfer2.playerOf(this.transfer).prepare();
				FileTransfer2.playerOf(this.transfer).setLooping(false);
				FileTransfer2.playerOf(this.transfer).start();

			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				FileTransfer2.setPlayer(this.transfer, null);

			} catch (IllegalStateException e) {
				e.printStackTrace();
				FileTransfer2.setPlayer(this.transfer, null);

			} catch (IOException e) {
				e.printStackTrace();
				FileTransfer2.setPlayer(this.transfer, null);

			} catch (Exception e) {
				e.printStackTrace();

			} finally {
				try {

					// This block also runs after the early return, when fis is still null.
					if (fis != null) {
						fis.close();
					}

				} catch (IOException e) {}
			}
		}

	}

}
