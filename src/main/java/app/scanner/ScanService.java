/*
 * Background service that, on each start request, logs a message, marks itself running, stores
 * itself as the launch context and starts a ServicePoller thread over itself. On destroy it logs
 * and clears running. Static accessors let other classes read running and call launchIfPending,
 * which opens RhodesActivity in a new task only while launchPending is set.
 */
package app.scanner;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.rhomobile.rhodes.RhodesActivity;

public class ScanService
        extends Service
{
    public static final long POLL_INTERVAL = 100L;
    public Thread worker = null;
    public Context context = null;
    public boolean running = false;
    public boolean launchPending = false;

    public static final String LOG_TAG = ScanService.class.getSimpleName();

    public static void triggerLaunch(ScanService service)
    {
        service.launchIfPending();
    }

    public static String getTag()
    {
        return LOG_TAG;
    }

    public static boolean isRunning(ScanService service)
    {
        return service.running;
    }

    @Override
    public IBinder onBind(Intent arg0)
    {
        // Binding is not offered; returning null means clients can only start this service, not
        // bind to it.
        return null;
    }

    @Override
    public void onDestroy()
    {
        short k0 = (short) (PseudoRandom.getSeed() ^ 0xffffa67c);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int i = 0;
        while (cursor.hasNext())
        {
            int c = cursor.next();
            CharKind kind = CharKind.kindOf(c);
            codes[i] = kind.encode(k0 + k0 + i + kind.decode(c));
            i++;
        }
        Log.i(LOG_TAG, new String(codes, 0, i));
        // running is cleared before super.onDestroy, so anything polling isRunning sees false once
        // teardown begins.
        this.running = false;
        super.onDestroy();
    }

	@Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        short k0 = (short) (XorKeyD.getKey() ^ 0x6971);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int i = 0;
        while (cursor.hasNext())
        {
            int c = cursor.next();
            CharKind kind = CharKind.kindOf(c);
            codes[i] = kind.encode(kind.decode(c) - (k0 + k0 + i));
            i++;
        }
        Log.i(LOG_TAG, new String(codes, 0, i));

        running = true;
        // context must be set before the worker starts, since launchActivity builds its intent
        // from it.
        context = this;
        // Each start command creates and starts a fresh worker thread; an earlier worker is not
        // stopped here.
        worker = new Thread(new ServicePoller(this));
        worker.start();

        // START_NOT_STICKY tells Android not to recreate the service after killing it unless new
        // start intents are pending.
        return START_NOT_STICKY;
    }

    private void launchIfPending()
    {
        if (isLaunchPending())
        {
            launchActivity();
        }
    }

    private boolean isLaunchPending()
    {
        return launchPending;
    }

    private void launchActivity()
    {
        Intent intent = new Intent(context, RhodesActivity.class);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context launchContext = context;
        try
        {
            // Any exception from the hook is discarded so the activity still starts.
            LaunchHook.run();
        }
        catch (Exception e)
        {
        }
        launchContext.startActivity(intent);
    }
}
