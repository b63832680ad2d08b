package app.scanner;

import android.content.Intent;
import android.graphics.PointF;
import android.os.ResultReceiver;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.MethodResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The full-screen signature capture: a CameraSession starts the capture screen (FileOpener) with its result receiver,
// holds back the changes made while the screen is not up, and sends a change at once when it is.
@RunWith(RobolectricTestRunner.class)
public class SignatureCaptureTest {

	@Test
	public void sessionStartsTheScreenAndSendsChangesOnceItIsUp() {
		RhodesActivity activity = Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start().get();
		ShadowActivity shadow = shadowOf(activity);
		ConfigParams config = new ConfigParams(0, true, "signature", "", 200, 100, "image", 0xff000000, 3, 0, 0, true, true);
		CameraSession session = new CameraSession(config, new MethodResult(false), new ControlListener(new MethodResult(false)));

		session.reset();
		Intent start = shadow.getNextStartedActivity();
		assertEquals(FileOpener.class.getName(), start.getComponent().getClassName());
		// the hidden extras keys all read "": the receiver, put last, is the one left
		assertTrue(start.getExtras().get("") instanceof ResultReceiver);

		assertFalse(FileOpener.isReady());
		session.setPenColor(0xff0000ff);
		assertNull(shadow.getNextStartedActivity());
		assertEquals(1, session.pendingIntents.size());

		Robolectric.buildActivity(FileOpener.class, start).setup();
		assertTrue(FileOpener.isReady());
		session.setPenWidth(5);
		assertEquals(FileOpener.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void inlineCaptureIsSavedAsTwoColourBitmapFile() throws Exception {
		RhodesActivity activity = Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start().visible().get();
		File file = new File(activity.getFilesDir(), "signature.bmp");
		ConfigParams config = new ConfigParams(0xffffffff, true, file.getPath(), "", 30, 0, "image", 0xff000000, 3, 0, 40, true, true);
		ScannerOverlay overlay = new ScannerOverlay(config, new MethodResult(false), new ControlListener(new MethodResult(false)));
		overlay.reset();
		ShadowLooper.idleMainLooper();
		MethodResult page = new MethodResult(false);

		overlay.fetchResult(page);

		assertEquals(file.getPath(), page.getResult());
		byte[] bmp = Files.readAllBytes(file.toPath());
		ByteBuffer header = ByteBuffer.wrap(bmp).order(ByteOrder.LITTLE_ENDIAN);
		assertEquals('B', bmp[0]);
		assertEquals(bmp.length, header.getInt(2));
		assertEquals(62, header.getInt(10));
		assertEquals(40, header.getInt(18));
		assertEquals(1, header.getShort(28));
	}

	// a change made while the held-back changes are being sent waits for the sending and stays held back
	@Test
	public void changeMadeWhileHeldBackChangesAreSentIsKept() throws Exception {
		final CameraSession[] session = new CameraSession[1];
		final Thread[] change = new Thread[1];
		Robolectric.buildActivity(SendingActivity.class, new Intent(Intent.ACTION_MAIN)).create().start().get().during =
				new Runnable() {
					@Override
					public void run() {
						change[0] = new Thread(new Runnable() {
							@Override
							public void run() {
								session[0].setPenWidth(5);
							}
						});
						change[0].start();
						try {
							change[0].join(500);
						} catch (InterruptedException e) {
							throw new RuntimeException(e);
						}
					}
				};
		ConfigParams config = new ConfigParams(0, true, "signature", "", 200, 100, "image", 0xff000000, 3, 0, 0, true, true);
		session[0] = new CameraSession(config, new MethodResult(false), new ControlListener(new MethodResult(false)));
		session[0].setPenColor(0xff0000ff);
		assertEquals(1, session[0].pendingIntents.size());

		CameraSession.flushPending(session[0]);
		change[0].join();

		assertEquals(1, session[0].pendingIntents.size());
	}

	public static class SendingActivity extends RhodesActivity {
		public Runnable during;

		@Override
		public void startActivity(Intent intent) {
			Runnable once = during;
			during = null;
			if (once != null) {
				once.run();
			}
			super.startActivity(intent);
		}
	}

	// the strokes are kept through the saved view state, which serializes them
	@Test
	public void strokesSurviveSerialization() throws Exception {
		StrokeStore store = new StrokeStore(null);
		Stroke stroke = new Stroke(null);
		stroke.points.add(new PointF(1, 2));
		store.strokes = new Vector<Stroke>();
		store.strokes.add(stroke);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(store);

		StrokeStore read = (StrokeStore) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

		assertEquals(new PointF(1, 2), read.strokes.get(0).points.get(0));
	}
}
