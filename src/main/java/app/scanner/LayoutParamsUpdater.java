package app.scanner;

import android.widget.AbsoluteLayout;

public class LayoutParamsUpdater implements Runnable {

    public final ScannerOverlay holder;

    public LayoutParamsUpdater(ScannerOverlay overlay) {
        this.holder = overlay;
    }

    @Override
    public void run() {
        ScannerOverlay.getOverlay(this.holder).setLayoutParams(new AbsoluteLayout.LayoutParams(this.holder.bounds.width, this.holder.bounds.height, this.holder.bounds.x, this.holder.bounds.y));
    }
}
