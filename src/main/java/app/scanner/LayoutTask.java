/*
 * Runnable that sets the owner's overlay layout to its configured width, height, left and top;
 * ScannerOverlay.setLeft posts it to its handler.
 */
package app.scanner;

import android.widget.AbsoluteLayout;

public class LayoutTask implements Runnable {
    public final ScannerOverlay owner;

    public LayoutTask(ScannerOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ScannerOverlay.getOverlay(owner).setLayoutParams(new AbsoluteLayout.LayoutParams(owner.config.width, owner.config.height, owner.config.left, owner.config.top));
    }
}
