package app.scanner;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.MethodResult;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.velmelia.audiocapture.AudioCaptureFactorySingleton;
import com.velmelia.audiocapture.IAudioCapture;
import com.velmelia.audiocapture.IAudioCaptureFactory;
import com.velmelia.sensor.ISensor;
import com.velmelia.sensor.ISensorFactory;
import com.velmelia.sensor.SensorFactorySingleton;
import com.velmelia.videocapture.VideocaptureFactorySingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A page lists the sensors and reads one through the factory that SensorRhoListener registers at start, lists the
// video capture devices through VideocaptureRhoListener's factory and records audio through AudioCaptureRhoListener's.
@RunWith(RobolectricTestRunner.class)
public class SensorCaptureTest {

	@Test
	public void startedSensorSendsEachReadingToThePage() {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		SensorManager manager = (SensorManager) RhodesActivity.getContext().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(manager).addSensor(accelerometer);
		ISensorFactory factory = SensorFactorySingleton.getInstance();
		MethodResult names = new MethodResult(false);
		factory.getApiSingleton().enumerate(names);

		// the sensor names are hidden strings (""): the first name, the accelerometer, is the one found
		ISensor sensor = factory.getApiObject((String) ((List<?>) names.getResult()).get(0));
		MethodResult readings = new MethodResult(true);
		sensor.start(readings);
		shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { 0.5f, -1f, 9.75f }).setTimestamp(1).setAccuracy(3).build());
		assertEquals(Arrays.<Object>asList(0.5, -1.0, 9.75), readings.getResult());

		sensor.stop();
		assertFalse(shadowOf(manager).hasListener(((SensorMonitor) sensor).forwarder));
	}

	@Test
	public void videoCaptureListsItsDevice() {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		MethodResult devices = new MethodResult(false);

		VideocaptureFactorySingleton.getInstance().getApiSingleton().enumerate(devices);

		assertEquals(1, ((List<?>) devices.getResult()).size());
	}

	@Test
	public void recordedAudioFileGoesToThePage() {
		IAudioCapture audio = startAudio();
		MethodResult page = new MethodResult(false);
		Map<String, String> props = new HashMap<String, String>();
		props.put("fileName", "memo.3gp");

		audio.start(props, page);
		audio.stop(null);

		Map<?, ?> result = (Map<?, ?>) page.getResult();
		assertEquals("ok", result.get("status"));
		assertTrue(((String) result.get("fileName")).endsWith("/memo.3gp"));
	}

	@Test
	public void navigatingAwayWhileRecordingCancelsIt() {
		IAudioCapture audio = startAudio();
		MethodResult page = new MethodResult(false);
		audio.start(new HashMap<String, String>(), page);

		RhoExtManager.getInstance().navigate("about:blank");
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("cancel", ((Map<?, ?>) page.getResult()).get("status"));
	}

	static IAudioCapture startAudio() {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		IAudioCaptureFactory factory = AudioCaptureFactorySingleton.getInstance();
		return factory.getApiObject(((DefaultAudioCapture) factory.getApiSingleton()).getDefaultID());
	}
}
