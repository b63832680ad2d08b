/*
 * On a global layout pass, looks up two views by resource id in the current RhodesActivity and
 * hands them, with the stored license, to EBLicense.updateViewPair. It then removes itself from
 * the ViewTreeObserver of a third looked-up view, so later layout passes skip the work.
 */
package app.scanner;

import android.view.View;
import android.view.ViewTreeObserver;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.symbol.enterprisebrowser.EBLicense;

public class LicenseLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final EBLicense license;

    public LicenseLayoutListener(EBLicense license) {
        this.license = license;
    }

    @Override
    public void onGlobalLayout() {
        // findViewById returns null when no view with that id is in the layout, and such a null is
        // passed on to updateViewPair unchanged.
        View licenseButton = RhodesActivity.safeGetInstance().findViewById(
                RhoExtManager.getResourceId(ApkIntegrityChecker.decodeString("", (short) (SeedSource.getSeedInt() ^ 25715)), ApkIntegrityChecker.decodeRotated("", (short) (PcgRandom.getSalt() ^ 14266)))
        );

        RhodesActivity activity = RhodesActivity.safeGetInstance();
        short key = (short) (RandomSource2.getSeedValue() ^ 10890);
        // Decode the resource name
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[count] = codec.fromValue(key + count + codec.toValue(codePoint));
            count++;
        }
        View settingsButton =
                activity.findViewById(
                        RhoExtManager.getResourceId(new String(codes, 0, count), MediaServiceManager.decodeText("", (short) (RandomSource2.getSeedValue() ^ 20950)))
                );

        // The settings view is passed before the license view, the reverse of the lookup order.
        EBLicense.updateViewPair(license, settingsButton, licenseButton);

        // Removal takes effect only if this listener was registered on this same observer;
        // ViewTreeObserver permits removing a listener from inside its own callback.
        RhodesActivity.safeGetInstance().findViewById(
                RhoExtManager.getResourceId(MediaServiceManager.decodeValue("", (short) (ScrambledRandom.getSeedInt() ^ 18316)), ScanUtils.decodeLabel("", (short) (SeedSource.getSeedInt() ^ 29109), (short) (SeedSource.getSeedInt() ^ 2077)))
        ).
                getViewTreeObserver().
                removeOnGlobalLayoutListener(this);
    }
}
