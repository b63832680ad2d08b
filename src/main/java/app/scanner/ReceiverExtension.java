/*
 * Hooks a BluetoothSerialSession into the Rhodes extension lifecycle. The only hook with an effect
 * is onDestroy, which unregisters the session's broadcast receiver from the application context.
 * Every other lifecycle callback is empty. onKey reports keys as unhandled, onCreateDialog
 * supplies no dialog, and onNavigateStarted returns the flag it receives.
 */
package app.scanner;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.RhodesService;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoWebView;

public class ReceiverExtension
  extends AbstractRhoExtension
  implements IRhoListener
{
  /**
   * Holds the receiver that onDestroy removes. The receiver must be registered before then,
   * because Android's unregisterReceiver throws IllegalArgumentException for a receiver that is
   * not registered.
   */
  public final BluetoothSerialSession receiverHolder;
  
  public ReceiverExtension(BluetoothSerialSession paramPort)
  {
    this.receiverHolder = paramPort;
  }
  
  public void onCreate(RhodesActivity paramRhodesActivity, Intent paramIntent) {}
  
  public void onStart(RhodesActivity paramRhodesActivity) {}
  
  public void onPause(RhodesActivity paramRhodesActivity) {}
  
  public void onResume(RhodesActivity paramRhodesActivity) {}
  
  public void onStop(RhodesActivity paramRhodesActivity) {}
  
  public void onDestroy(RhodesActivity paramRhodesActivity)
  {
    // Uses the context from RhodesActivity.getContext rather than the activity argument, so the
    // receiver must have been registered on that same context.
    RhodesActivity.getContext().unregisterReceiver(BluetoothSerialSession.getReceiver(this.receiverHolder));
  }
  
  public void onNewIntent(RhodesActivity paramRhodesActivity, Intent paramIntent) {}
  
  public void onNewIntent(RhodesService paramRhodesService, Intent paramIntent) {}
  
  public void onActivityResult(RhodesActivity paramRhodesActivity, int paramInt1, int paramInt2, Intent paramIntent) {}
  
  public Dialog onCreateDialog(RhodesActivity paramRhodesActivity, int paramInt)
  {
    return null;
  }
  
  public void onConfigurationChanged(RhodesActivity paramRhodesActivity, Configuration paramConfiguration) {}
  
  public void onCreateApplication(IRhoExtManager paramIRhoExtManager) {}
  
  public boolean onKey(int paramInt, KeyEvent paramKeyEvent)
  {
    // Returning false leaves the key to other handlers.
    return false;
  }
  
  public void onEBLicenseVisible() {}
  
  public void onEBLicenseHidden() {}
  
  public void onEBLicenseDestroyed() {}
  
  public void onSaveInstanceState(Bundle paramBundle) {}
  
  public boolean onNavigateStarted(IRhoExtManager paramIRhoExtManager, String paramString, IRhoWebView paramIRhoWebView, boolean paramBoolean)
  {
    // Returns the incoming flag unchanged, so this extension never alters the navigation decision.
    return paramBoolean;
  }
}
