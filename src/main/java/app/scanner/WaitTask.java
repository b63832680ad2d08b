/*
 * Background task that marks its FileTransfer2 owner busy, sleeps on the worker thread, sets busy
 * to true again and returns an empty string. onPostExecute ignores that result.
 */
package app.scanner;

import android.os.AsyncTask;

public class WaitTask extends AsyncTask<String, Void, String> {

    public final FileTransfer2 owner;

    public WaitTask(FileTransfer2 owner) {
        this.owner = owner;
    }

    @Override
    public String doInBackground(String... params) {
    	FileTransfer2.setBusy(owner, true);
        try {
            // 12*1000 milliseconds is twelve seconds. An interrupt ends the wait early and prints
            // the trace, and the method still carries on to the second setBusy.
            Thread.sleep(12*1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        FileTransfer2.setBusy(owner, true);
        return "";
    }

    @Override
    public void onPostExecute(String status) {

    }
}
