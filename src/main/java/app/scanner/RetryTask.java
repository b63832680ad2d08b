/*
 * Background task that repeatedly stops a busy transfer. It first waits 9.5 s, or 5 s if the
 * transfer is cancelled, then checks every 5 s while the controller is busy, starting a new thread
 * with the stop task each time it is still busy. It ends when busy clears or the static isPlaying
 * flag is false.
 */
package app.scanner;

import android.os.AsyncTask;

public class RetryTask extends AsyncTask<String, Void, String> {
    public final FileTransfer2 controller;

    public RetryTask(FileTransfer2 player) {
        controller = player;
    }

    @Override
    public void onPostExecute(String str) {
    }

    @Override
    public String doInBackground(String... strArr) {
        int j = 9500;
        if (FileTransfer2.isCancelled(controller)) {
            j = 5000;
        }
        while (FileTransfer2.isBusy(controller)) {
            try {
                Thread.sleep(j);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            j = 5000;
            if (!FileTransfer2.isPlaying) {
                return "";
            }
            if (FileTransfer2.isBusy(controller)) {
                new Thread(FileTransfer2.getStopTask(controller)).start();
            }
        }
        return "";
    }
}
