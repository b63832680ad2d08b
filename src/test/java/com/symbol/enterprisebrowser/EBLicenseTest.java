package com.symbol.enterprisebrowser;

import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.symbol.mxmf.MxFrameworkService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.scanner.LicenseCheckTask;
import app.scanner.LicenseCheckTask2;
import app.scanner.LicenseState;
import app.scanner.MxFrameworkStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The licence check stays in force: the device's licence service (the stand-in under stubs/) refuses,
// and the app keeps to its unlicensed path.
@RunWith(RobolectricTestRunner.class)
public class EBLicenseTest {

	public static class LicenseViewListener extends AbstractRhoListener {
		final List<String> calls = new ArrayList<String>();

		@Override
		public void onEBLicenseVisible() {
			calls.add("visible");
		}

		@Override
		public void onEBLicenseDestroyed() {
			calls.add("destroyed");
		}
	}

	private RhodesActivity activity;
	private EBLicense license;

	@Before
	public void startApp() {
		activity = Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start().get();
		for (IRhoListener listener : RhoExtManager.getImplementationInstance().getListeners()) {
			if (listener instanceof EBLicense) {
				license = (EBLicense) listener;
			}
		}
		assertNotNull("the start created no EBLicense", license);
	}

	@Test
	public void refusingLicenceServiceLeavesTheAppUnlicensed() {
		// the device-management framework is present and its licence service connects, as
		// LicenseServiceConnection3 hands it on; the licence thread then runs LicenseCheckTask
		license.frameworkEnabled = true;
		IBinder service = Robolectric.setupService(MxFrameworkService.class).onBind(new Intent());
		EBLicense.setMxFrameworkServiceBound(license, MxFrameworkStub.asInterface(service));

		new LicenseCheckTask(license).run();
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(EBLicense.isLicenseValid(license));
		assertSame(LicenseState.UNLICENSED, EBLicense.getLicenseChecker(license).state);
		assertNull(EBLicense.getLicenseChecker(license).flags);
		assertFalse("no licence to re-check daily", EBLicense.isBindingReady());
		assertTrue("the licence service was not released",
				shadowOf(activity.getApplication()).getUnboundServiceConnections().contains(EBLicense.getBindConnection(license)));
	}

	@Test
	public void licenceViewTimerRemovesTheLicenceView() {
		LicenseViewListener heard = new LicenseViewListener();
		RhoExtManager.getImplementationInstance().addRhoListener(heard);
		license.views = new View[6];
		license.textViews = new TextView[3];

		new LicenseCheckTask2(license, true).run();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Collections.singletonList("destroyed"), heard.calls);
		assertNull(license.views);
		assertNull(license.textViews);
	}
}
