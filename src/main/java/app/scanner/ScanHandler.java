/*
 * Runs the scanning loop for a ScanActivity and owns a ScanThread worker that receives preview
 * frames. Each incoming message is identified by comparing its what code with ids that
 * RhoExtManager.getResourceId resolves from names built at runtime. The state field gates the
 * loop: start() acts only from IDLE and switches to PREVIEW, and while in PREVIEW, autofocus
 * results that arrive here are re-requested. Other messages restart the loop, pass a Payload and
 * optional Bitmap to activity.onDecoded, return an Intent result, or open a URL. shutdown() sets
 * STOPPED, quits and joins the worker, and drops queued messages.
 */
package app.scanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.rhomobile.rhodes.extmanager.RhoExtManager;

import java.util.Vector;

/**
 * State machine responsible for scanning the image from the viewfinder.
 */
public final class ScanHandler extends Handler 
{
    public static final String TAG = ScanHandler.class.getSimpleName();

    public final ScanActivity activity;
    public final ScanThread worker;
    /**
     * Shared by handleMessage, start and shutdown. start() acts only from IDLE, and the autofocus
     * branch acts only in PREVIEW, so STOPPED halts both.
     */
    public HandlerState state;
    
    public ScanHandler(ScanActivity activity, Vector<BarcodeFormats> decodeFormats, String characterSet)
    {
    	this.activity = activity;
    	// The worker is started here, before start() at the end of the constructor asks it for its
    	// handler.
    	this.worker = new ScanThread(activity, decodeFormats, characterSet, new EventForwarder2(activity.getEventTarget()));
    	this.worker.start();
		// The state must be IDLE before start() below is called, or start() does nothing.
		this.state = HandlerState.IDLE;
		
		// The preview is started before start() requests the first frame.
		CameraManager.getInstance().startPreview();
		
		start();
    }

    /**
     * Every branch resolves its id through getResourceId each time a message arrives. The ids are
     * compared in order and the first match wins; a message matching none of them is ignored.
     */
    @Override
    public void handleMessage(Message message) 
    {
        // Resource names are decoded at runtime
        short base = (short) (KeySeed.value() ^ 0x3b2c);
        short step = (short) (KeySeed.value() ^ 0xef8);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext())
        {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.get(codePoint);
            // The offset is base + index - step. For example, base 7, step 2 and index 3 add 8.
            codes[count] = mapper.fromValue(base + count + mapper.toValue(codePoint) - step);
            count++;
        }
    	if (message.what == RhoExtManager.getResourceId(new String(codes, 0, count), StringDecoder.decode("", (short) (MaskSeed.value() ^ 0xffff9111), (short) (MaskSeed.value() ^ 0xffffe190))))
    	{
    		// Autofocus is re-requested only in PREVIEW, so the autofocus cycle ends once the
    		// state leaves PREVIEW.
    		if (state == HandlerState.PREVIEW)
    		{
                CameraManager.getInstance().requestAutoFocus(this, RhoExtManager.getResourceId(StringCipher.decode("", (short) (KeySeed.value() ^ 0x5ee)), StringCipher.decipher("", (short) (ShiftSeed.value() ^ 0x5b05), (short) (ShiftSeed.value() ^ 0x16f8))));
    		}
    	}
    	else
        {
            String restartType = StringDecoder.unscramble("", (short) (ShiftSeed.value() ^ 0x2993), (short) (ShiftSeed.value() ^ 0x6d4e));
            short restartKey = (short) (XorSeed.value() ^ 0x738a);
            int[] restartCodes = new int["".length()];
            CodePointReader restartReader = new CodePointReader("");
            int restartCount = 0;
            while (restartReader.hasNext())
            {
                int codePoint = restartReader.next();
                CharMapper mapper = CharMapper.get(codePoint);
                // Subtracts three times the key plus the index from each character.
                restartCodes[restartCount] = mapper.fromValue(mapper.toValue(codePoint) - (restartKey + restartKey + restartKey + restartCount));
                restartCount++;
            }
            if (message.what == RhoExtManager.getResourceId(restartType, new String(restartCodes, 0, restartCount)))
            {
                Log.d(TAG, TextDecoder.decode("", (short) (ShiftSeed.value() ^ 0x13fc), (short) (ShiftSeed.value() ^ 0x4fbc)));
                // start() acts only from IDLE, so this message resumes scanning only after the
                // state has returned to IDLE.
                start();
            }
            else if (message.what == RhoExtManager.getResourceId(TextCipher.decipher("", (short) (ShiftSeed.value() ^ 0x4763), (short) (ShiftSeed.value() ^ 0x656a)), TextDecoder.unmask("", (short) (OffsetSeed.value() ^ 0x7630))))
            {
                Log.d(TAG, StringRevealer.reveal("", (short) (ShiftSeed.value() ^ 0x366d), (short) (ShiftSeed.value() ^ 0x5b94)));
                // Setting IDLE before calling onDecoded lets a later start() resume scanning.
                state = HandlerState.IDLE;
                Bundle bundle = message.getData();
                // A missing bundle yields a null bitmap. message.obj must be a Payload or null, or
                // the cast throws ClassCastException.
                Bitmap barcode = bundle == null ? null : (Bitmap) bundle.getParcelable(StringRevealer.decode("", (short) (RotationSeed.value() ^ 0x5c24)));
                activity.onDecoded((Payload) message.obj, barcode);
            }
            else
            {
                short failedKey = (short) (KeySeed.value() ^ 0x424d);
                int[] failedCodes = new int["".length()];
                CodePointReader failedReader = new CodePointReader("");
                int failedCount = 0;
                while (failedReader.hasNext())
                {
                    int codePoint = failedReader.next();
                    CharMapper mapper = CharMapper.get(codePoint);
                    // Adds three times the key plus the index to each character.
                    failedCodes[failedCount] = mapper.fromValue(failedKey + failedKey + failedKey + failedCount + mapper.toValue(codePoint));
                    failedCount++;
                }
                if (message.what == RhoExtManager.getResourceId(new String(failedCodes, 0, failedCount), TextCipher.decode("", (short) (XorSeed.value() ^ 0x10b5))))
                {
                	// PREVIEW is set whatever the current state, including STOPPED. Another frame
                	// is then requested for the worker, so the loop continues.
                	state = HandlerState.PREVIEW;
                    CameraManager manager = CameraManager.getInstance();
                    Handler workerHandler = worker.getHandler();
                    String frameType = TextDecoder.restore("", (short) (RotationSeed.value() ^ 0x446));
                    short frameKey = (short) (ShiftSeed.value() ^ 0x4cb);
                    int[] frameCodes = new int["".length()];
                    CodePointReader frameReader = new CodePointReader("");
                    int frameCount = 0;
                    while (frameReader.hasNext())
                    {
                        int codePoint = frameReader.next();
                        CharMapper mapper = CharMapper.get(codePoint);
                        // Adds twice the key plus the index to each character.
                        frameCodes[frameCount] = mapper.fromValue(frameKey + frameKey + frameCount + mapper.toValue(codePoint));
                        frameCount++;
                    }
                    manager.requestPreviewFrame(workerHandler, RhoExtManager.getResourceId(frameType, new String(frameCodes, 0, frameCount)));
                }
                else if (message.what == RhoExtManager.getResourceId(StringCipher.unmask("", (short) (ShiftSeed.value() ^ 0x3085)), StringDecoder.reveal("", (short) (ShiftSeed.value() ^ 0x514), (short) (ShiftSeed.value() ^ 0x7409))))
                {
                    short logKey = (short) (ShiftSeed.value() ^ 0x513f);
                    int[] logCodes = new int["".length()];
                    CodePointReader logReader = new CodePointReader("");
                    int logCount = 0;
                    while (logReader.hasNext())
                    {
                        int codePoint = logReader.next();
                        CharMapper mapper = CharMapper.get(codePoint);
                        // Subtracts the key plus the index from each character.
                        logCodes[logCount] = mapper.fromValue(mapper.toValue(codePoint) - (logKey + logCount));
                        logCount++;
                    }
                	Log.d(TAG, new String(logCodes, 0, logCount));
                	// message.obj must be an Intent or null. The activity then finishes with
                	// RESULT_OK.
                	activity.setResult(Activity.RESULT_OK, (Intent)message.obj);
                	activity.finish();
                }
                else if (message.what == RhoExtManager.getResourceId(StringRevealer.decipher("", (short) (OffsetSeed.value() ^ 0x47e2), (short) (OffsetSeed.value() ^ 0x5508)), StringDecoder.decode("", (short) (BaseSeed.value() ^ 0x21c2), (short) (BaseSeed.value() ^ 0xb6d))))
                {
                	Log.d(TAG, StringCipher.decode("", (short) (XorSeed.value() ^ 0xf7a)));
                    // message.obj must be a String, which is parsed as the Uri passed to the
                    // Intent.
                    String url = (String) message.obj;
                    short actionBase = (short) (OffsetSeed.value() ^ 0x5e0f);
                    short actionStep = (short) (OffsetSeed.value() ^ 0x2b2a);
                    int[] actionCodes = new int["".length()];
                    CodePointReader actionReader = new CodePointReader("");
                    int actionCount = 0;
                    while (actionReader.hasNext())
                    {
                        int codePoint = actionReader.next();
                        CharMapper mapper = CharMapper.get(codePoint);
                        // Multiplication binds tighter than XOR, so the offset is (index * step) ^
                        // base. At index 0 this is simply base.
                        actionCodes[actionCount] = mapper.fromValue(mapper.toValue(codePoint) - (actionCount * actionStep ^ actionBase));
                        actionCount++;
                    }
                	Uri uri = Uri.parse(url);
                	Intent it = new Intent(new String(actionCodes, 0, actionCount), uri);
                	it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    Context ctx = activity;

                    try {
                        // Any exception from runPending is discarded, so startActivity below still
                        // runs.
                        TaskStore.runPending();
                    } catch(Exception e) {}

                	ctx.startActivity(it);
                }
            }
        }

    }

    /**
     * Stops scanning in a fixed order: mark the handler STOPPED, stop the camera preview, tell the
     * worker to quit and wait for it, then clear pending messages.
     */
    public void shutdown()
    {
        // Set first, so that start() and the autofocus branch stop acting on any message still
        // being delivered.
        state = HandlerState.STOPPED;
        CameraManager.getInstance().stopPreview();
        Handler workerHandler = worker.getHandler();
        short base = (short) (ShiftSeed.value() ^ 0x3413);
        short step = (short) (ShiftSeed.value() ^ 0x37d4);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext())
        {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.get(codePoint);
            codes[count] = mapper.fromValue(mapper.toValue(codePoint) - (base + count) + step);
            count++;
        }
        Message quit = Message.obtain(workerHandler, RhoExtManager.getResourceId(new String(codes, 0, count), TextCipher.unmask("", (short) (BaseSeed.value() ^ 0x6615))));
        // The message goes to the worker's handler, and join() then blocks until the worker thread
        // terminates.
        quit.sendToTarget();
        try 
        {
     	    // If the thread is interrupted, join throws and shutdown carries on without waiting
     	    // further. The thrown exception clears the interrupted status.
     	    worker.join();
     	} 
        catch (InterruptedException e) 
        {
     	    // continue
     	}
        // Removes still-queued messages with these two ids from this handler's queue, so they
        // never reach handleMessage.
        removeMessages(RhoExtManager.getResourceId(TextDecoder.decode("", (short) (RotationSeed.value() ^ 0x3200), (short) (RotationSeed.value() ^ 0x2ca)), TextCipher.decipher("", (short) (OffsetSeed.value() ^ 0x3790), (short) (OffsetSeed.value() ^ 0x5537))));
        removeMessages(RhoExtManager.getResourceId(TextDecoder.unmask("", (short) (ShiftSeed.value() ^ 0x32d8)), StringRevealer.reveal("", (short) (BaseSeed.value() ^ 0xca5), (short) (BaseSeed.value() ^ 0x470e))));
    }

    /* Start scanning the image contained in the viewfinder.*/
    private void start() 
    {
        // Calls made while the state is PREVIEW or STOPPED do nothing.
        if (state == HandlerState.IDLE) 
        {
            state = HandlerState.PREVIEW;
            // Frames are delivered to the worker's handler, while autofocus results come back to
            // this handler.
            CameraManager.getInstance().requestPreviewFrame(worker.getHandler(), RhoExtManager.getResourceId(StringCipher.restore("", (short) (XorSeed.value() ^ 0x2fd2)), StringCipher.unmask("", (short) (PadSeed.value() ^ 0xffffe0ab))));
            CameraManager.getInstance().requestAutoFocus(this, RhoExtManager.getResourceId(StringDecoder.reveal("", (short) (ShiftSeed.value() ^ 0x2332), (short) (ShiftSeed.value() ^ 0x1c2e)), StringRevealer.unmask("", (short) (PadSeed.value() ^ 0xffffe69d))));
            activity.showViewfinder();
        }
    }
}
