package app.scanner;

import android.content.Context;

import scanner.Notifier;

/**
 * Guards the data-injection service once its session with the device framework is running: the session stays
 * trusted while the app's key and token are still the ones that the session was opened with.
 */
public class ServiceGuard {

    public static boolean isCallerTrusted(String serviceKey, String sessionToken, Context context) {
        return serviceKey != null && sessionToken != null
                && serviceKey.equals(Notifier.readServiceKey(context))
                && sessionToken.equals(Notifier.readSessionToken(context));
    }

    /**
     * Starts the worker that requests the url (SyncJobService's job): the request method (GET when null) with
     * the body (none when null), on a worker thread when background is set, else on the caller's thread.
     */
    public static void startWorker(final Context context, final String method, final String url, final String body, boolean background) {
        Runnable worker = new Runnable() {
            @Override
            public void run() {
                java.net.HttpURLConnection connection = null;
                try {
                    connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                    if (method != null)
                        connection.setRequestMethod(method);
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                    }
                    java.io.InputStream in = connection.getInputStream();
                    byte[] buffer = new byte[4096];
                    while (in.read(buffer) != -1) {
                    }
                    in.close();
                } catch (java.io.IOException e) {
                    android.util.Log.w(ServiceGuard.class.getSimpleName(), e);
                } finally {
                    if (connection != null)
                        connection.disconnect();
                }
            }
        };
        if (background)
            new Thread(worker).start();
        else
            worker.run();
    }
}
