/*
 * Runnable that moves and resizes the overlay view returned by ScannerOverlay.getOverlay, taking
 * width, height, left (as x) and top (as y) from the overlay's config at the moment it runs.
 */
package app.scanner;

import android.widget.AbsoluteLayout;

public class LayoutUpdater implements Runnable
{
    public final ScannerOverlay target;
    public LayoutUpdater(ScannerOverlay target) {this.target = target;}

    @Override
    public void run()
    {
        ScannerOverlay.getOverlay(target).setLayoutParams(new AbsoluteLayout.LayoutParams(target.config.width, target.config.height,
                                                                                          target.config.left, target.config.top));
    }
}
