package app.scanner;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.MethodResult;
import com.velmelia.eznfc.EzNFCFactorySingleton;
import com.velmelia.eznfc.IEzNFCSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// A page's EzNFC calls, through the factory that EzNFCRhoListener registers at start, to the device's NFC adapter.
@RunWith(RobolectricTestRunner.class)
public class NfcTest {

	@Test
	public void pageSeesWhetherTheAdapterIsThereAndOn() {
		ShadowNfcAdapter.setNfcHardwareExists(true);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		Activity activity = Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start().get();
		IEzNFCSingleton nfc = EzNFCFactorySingleton.getInstance().getApiSingleton();
		NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);

		MethodResult supported = new MethodResult(false);
		nfc.getIsSupported(supported);
		assertEquals(true, supported.getResult());

		shadowOf(adapter).setEnabled(false);
		MethodResult off = new MethodResult(false);
		nfc.getIsEnabled(off);
		assertEquals(false, off.getResult());

		shadowOf(adapter).setEnabled(true);
		MethodResult on = new MethodResult(false);
		nfc.getIsEnabled(on);
		assertEquals(true, on.getResult());
	}

	// A tag scanned while the activity runs arrives as a new intent; the activity still holds the intent it started with.
	@Test
	public void aNewIntentsTagIsReadNotTheStartingIntent() {
		ShadowNfcAdapter.setNfcHardwareExists(true);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		Activity activity = Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start().get();
		NfcReader reader = (NfcReader) EzNFCFactorySingleton.getInstance().getApiSingleton();

		// the tag actions and the id extra's name are hidden strings ("")
		reader.handleNewIntent(activity, new Intent("").putExtra("", new byte[] { (byte) 0xA1, 0x2B, 0x3C, (byte) 0xD4 }));
		assertEquals("A12B3CD4", reader.uidHex);
	}
}
