package app.scanner;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.MethodResult;
import com.velmelia.rhoelements.plugins.KeyCapturePlugin;
import com.velmelia.rhoelements.plugins.TTSSpeechSynthesis;
import com.velmelia.sip.ISipSingleton;
import com.velmelia.sip.SipFactorySingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

// The back key reaches the plug-in core's key capture; a page keeps the soft input panel off and lets it back
// through the SIP factory that SipListener registers at start.
@RunWith(RobolectricTestRunner.class)
public class KeyCaptureSipTest {

	@Test
	public void backKeyIsCapturedForTheCore() {
		RhodesActivity activity = Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start().get();
		KeyCapturePlugin.backKeyPressFlag = false;

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		assertTrue(KeyCapturePlugin.backKeyPressFlag);
	}

	@Test
	public void pageDisablesTheSoftInputPanelAndResetsIt() {
		RhodesActivity activity = Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start().get();
		ISipSingleton sip = SipFactorySingleton.getInstance().getApiSingleton();

		sip.disableAllIME(new MethodResult(false));
		assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN,
				activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);

		sip.resetToDefault(new MethodResult(false));
		assertNotEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN,
				activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
	}

	@Test
	public void speechThatIsDoneIsNoLongerSpeaking() {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		TTSSpeechSynthesis speech = new TTSSpeechSynthesis();
		speech.isSpeaking = true;
		speech.onDoneEvent();
		assertFalse(speech.isSpeaking);
	}
}
