/*
 * Runnable that moves and resizes the overlay view to the config's width, height, left and top,
 * read when run executes rather than at construction.
 */
package app.scanner;

import android.widget.AbsoluteLayout;

public class LayoutUpdater2 implements Runnable {
	public final ScannerOverlay holder;
	public LayoutUpdater2 (ScannerOverlay overlay) {
		holder = overlay;
	}

	@Override
	public void run () {

		AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(holder.config.width, holder.config.height, holder.config.left, holder.config.top);
		ScannerOverlay.getOverlay(holder).setLayoutParams(layoutParams);
	}

}
