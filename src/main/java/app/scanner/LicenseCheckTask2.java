/*
 * Timer task that, each time it fires, takes the current activity and posts a LicenseViewShower,
 * built from this task and that activity, onto the UI thread. The enabled flag given at
 * construction is read back through the static isEnabled.
 */
package app.scanner;

import android.app.Activity;

import com.rhomobile.rhodes.RhodesActivity;
import com.symbol.enterprisebrowser.EBLicense;

import java.util.TimerTask;

public class LicenseCheckTask2 extends TimerTask {
    public final EBLicense license;
    /**
     * Set only by the constructor in the code shown; LicenseViewShower gets this task and can read
     * the flag through isEnabled.
     */
    public boolean enabled = false;

    /**
     * Returns the enabled flag of the given task.
     */
    public static boolean isEnabled(LicenseCheckTask2 task) {
        return task.enabled;
    }

    public LicenseCheckTask2(EBLicense license, boolean enabled) {
        this.license = license;
        this.enabled = enabled;
    }

    @Override
    public void run() {

        Activity activity = RhodesActivity.safeGetInstance();

        // Android only allows view work on the UI thread, so the shower is posted there instead of
        // running on the timer thread.
        activity.runOnUiThread(new LicenseViewShower(this, activity));
    }
}
