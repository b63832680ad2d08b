package app.scanner;

import android.widget.AbsoluteLayout;

public class LayoutUpdater2 implements Runnable {
	public final ScannerOverlay holder;
	public LayoutUpdater2 (ScannerOverlay overlay) {
		holder = overlay;
	}

	@Override
	public void run () {

		AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(holder.layout.width, holder.layout.height, holder.layout.x, holder.layout.y);
		ScannerOverlay.getOverlay(holder).setLayoutParams(layoutParams);
	}

}
