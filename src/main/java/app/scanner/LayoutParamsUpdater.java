/*
 * Runnable that copies the overlay's config width, height, left and top into new AbsoluteLayout
 * params on the overlay view. It reads config when run, not when constructed.
 */
package app.scanner;

import android.widget.AbsoluteLayout;

public class LayoutParamsUpdater implements Runnable {

    public final ScannerOverlay holder;

    public LayoutParamsUpdater(ScannerOverlay overlay) {
        this.holder = overlay;
    }

    @Override
    public void run() {
        ScannerOverlay.getOverlay(this.holder).setLayoutParams(new AbsoluteLayout.LayoutParams(this.holder.config.width, this.holder.config.height, this.holder.config.left, this.holder.config.top));
    }
}
