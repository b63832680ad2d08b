/*
 * On a click, logs a decoded tag and message, starts renewal for the license given at
 * construction, then removes itself so later clicks on that view do nothing.
 */
package app.scanner;

import android.view.View;

import com.rhomobile.rhodes.Logger;
import com.symbol.enterprisebrowser.EBLicense;

public class LicenseClickListener implements android.view.View.OnClickListener {
    public final EBLicense license;

    public LicenseClickListener(final EBLicense license) {
        this.license = license;
    }

    @Override
    public void onClick(View view) {
        String str = StringDecoderJ.decodeOffset("", (short) (KeySourceB.seed() ^ 0xffff906f));
        String str2 = StringDecoderJ.decodeRotated("", (short) (KeyC.seed() ^ 0x61b9));
        Logger.D(str, str2);

        EBLicense.runRenewal(this.license);

        view.setOnClickListener(null);
    }
}
