package app.scanner;

import android.os.AsyncTask;

public class DelayedCheckTask extends AsyncTask<Integer, Void, String> {

	public final BluetoothSession host;
	
	public DelayedCheckTask(BluetoothSession bluetoothSession) {
		this.host = bluetoothSession;
	}

	public DelayedCheckTask(BluetoothSession bluetoothSession, DelayedCheckTask unused) {
		this(bluetoothSession);
	}

	@Override
	public String doInBackground(Integer... sleepTime) {
		try{
			Thread.sleep(sleepTime[0]);
		}
		catch(Exception ex){
		}
		return "";
	}

	@Override
	public void onPostExecute(String result) {
		if (BluetoothSession.getStatus(host) != null)
		{
			if (BluetoothSession.getStatus(host).isConnected())
				BluetoothSession.connected = true;
			else{
				host.reset();
				BluetoothSession.connected = false;
			}
		}
		else
			BluetoothSession.connected = false;
	}
}
