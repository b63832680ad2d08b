/*
 * Rhodes extension that, on every configuration notification, installs the DisableSIPHandler
 * singleton as the static SIP handler and returns configChanged as given. The listener field is
 * stored but never read by this class.
 */
package app.scanner;

import com.velmelia.sip.SipListener;
import com.rhomobile.rhodes.DisableSIPHandler;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoConfig;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

public class SipExtension extends AbstractRhoExtension {

	public final SipListener listener;

	public SipExtension(SipListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onNewConfig(IRhoExtManager extManager, IRhoConfig oldConfig, String oldConfigPath, boolean configChanged) {
		// Assigned on every call, including when the configuration did not change.
		SipListener.sipHandler = DisableSIPHandler.getInstance();
		return configChanged;
	}
	
}
