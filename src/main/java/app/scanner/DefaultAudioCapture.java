/*
 * Audio capture singleton on the library base class; its only addition is the initial default ID,
 * which is built at run time by a string decoder.
 */
package app.scanner;

import com.velmelia.audiocapture.AudioCaptureSingletonBase;
import com.velmelia.audiocapture.IAudioCaptureFactory;
import com.velmelia.audiocapture.IAudioCaptureSingleton;

/**
 * Audio capture singleton that supplies the initial default ID.
 */
public class DefaultAudioCapture extends AudioCaptureSingletonBase implements
		IAudioCaptureSingleton {
	public DefaultAudioCapture(IAudioCaptureFactory factory) {
		super(factory);
	}

	@Override
	public String getInitialDefaultID() {
		// Both keys are the runtime XorKeyD key XORed with different constants and cut to a short,
		// so the ID depends on that key.
		return ScannerHelpers.decodeAddDifference("",
				(short) (XorKeyD.getKey() ^ 0x79C3),
				(short) (XorKeyD.getKey() ^ 0x7820));
	}

}
