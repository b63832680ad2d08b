/*
 * Runnable that either removes the license view or shows a header view, depending on whether the
 * owning license check is enabled. When showing, it makes the header visible and brings it to the
 * front, wraps the parent's relayout between two EBLicense calls on the owner's license, and then
 * asks the header's parent to lay out and redraw.
 */
package app.scanner;

import android.app.Activity;
import android.view.View;

import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.symbol.enterprisebrowser.EBLicense;

public class LicenseViewShower implements Runnable {

    public final LicenseCheckTask2 owner;
    public final Activity activity;

    public LicenseViewShower(LicenseCheckTask2 owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        // When the owner is enabled, only the license view is removed and nothing else in this
        // method runs.
        if (LicenseCheckTask2.isEnabled(owner))
            owner.license.removeLicenseView();
        else {
            short key = (short) (KeyProviderB.getSeedInt() ^ 0x2a92);
            short step = (short) (KeyProviderB.getSeedInt() ^ 0x287b);
            // decode the resource name code point by code point
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                codes[index] = mapper.fromIndex((index * step ^ key) + mapper.toIndex(codePoint));
                index++;
            }
            // The resource id is looked up from two strings built at run time. If no view has that
            // id, findViewById returns null and the next line throws.
            final View header =
                    activity.findViewById(RhoExtManager.getResourceId(new String(codes, 0, index), ScannerHelpers.decodeXorIndex("", (short) (XorKeyD.getKey() ^ 0x7c7) )));
            header.setVisibility(View.VISIBLE);

            header.bringToFront();

            EBLicense.Eo(owner.license);
            // The header's parent must be a View for this cast to succeed. Layout and redraw are
            // requested on the parent so the change of visibility and order takes effect.
            View layout = (View) header.getParent();
            layout.requestLayout();
            layout.invalidate();

            EBLicense.Uo(owner.license);
        }
    }
}
