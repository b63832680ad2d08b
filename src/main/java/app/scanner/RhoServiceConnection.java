/*
 * An Android ServiceConnection that stores the bound framework service on its MxServiceBinder
 * owner when the connection comes up. When the connection drops, it clears both that service and
 * the owner's stored connection, and each event is logged.
 */
package app.scanner;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.rhomobile.rhodes.Logger;

public class RhoServiceConnection implements ServiceConnection
{

	public final MxServiceBinder owner;

	public RhoServiceConnection(MxServiceBinder owner)
	{
		this.owner = owner;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder iservice)
	{
		// The raw binder is wrapped through MxFrameworkStub.asInterface before it is stored, so
		// the owner holds the typed interface.
		MxServiceBinder.setFrameworkService(owner, MxFrameworkStub.asInterface(iservice));

		Logger.T(CryptoUtil.decodeXorStringA("", (short) (SeedSource.getSeedInt() ^ 0x375c)),
				Mixer.decodeLogMessage("", (short) (ScrambledRandom.getSeedInt() ^ 0x5ede)));

		// Follow-up work runs on a new thread given this connection, so it stays off the thread
		// that delivers the callback.
		Thread t = new Thread(new ServiceUnbinder(this));
		t.start();
	}

	@Override
	public void onServiceDisconnected(ComponentName name)
	{
		// Both references are cleared, so the owner keeps neither a dead service nor this
		// connection.
		MxServiceBinder.setFrameworkService(owner, null);
		MxServiceBinder.setServiceConnection(owner, null);
		Log.e(Mixer.decodeLogTag("", (short) (ScrambledRandom.getSeedInt() ^ 0x21ef)),
				ScanUtils.decodeShifted("", (short) (XorShiftRandom.getSeedInt() ^ 0x7c78), (short) (XorShiftRandom.getSeedInt() ^ 0x5ede)));
	}

}
