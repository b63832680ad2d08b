/*
 * A Runnable that shows a view from the activity's layout, brings it to the front and runs the
 * license manager's health and signature checks around a relayout of its parent. Because it
 * touches views, it must run on the thread that owns them.
 */
package app.scanner;

import android.app.Activity;
import android.view.View;

import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.symbol.enterprisebrowser.EBLicense;

public class LicenseViewTask implements Runnable {
    public final EBLicense manager;
    public final Activity activity;

    public LicenseViewTask(EBLicense manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The view id is looked up by name through the extension manager; if no view matches,
        // findViewById returns null and the next call throws.
        View mainview = activity.findViewById(RhoExtManager.getResourceId(
                ApkIntegrityChecker.decodeOffset("", (short) (RandomSource2.getNextValue() ^ 0x695e)),
                ApkIntegrityChecker.decodeRotated("", (short) (PseudoRandom.getSeed() ^ 0xffffd523))));
        mainview.setVisibility(View.VISIBLE);
        mainview.bringToFront();
        EBLicense.runHealthCheck(manager);
        // requestLayout and invalidate on the parent make the changed visibility and stacking
        // order take effect.
        View parentView = (View)mainview.getParent();
        parentView.requestLayout();
        parentView.invalidate();
        EBLicense.runSignatureCheck(manager);
    }
}
