package com.velmelia.rhoelements.plugins;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.rhomobile.rhodes.Logger;
import com.velmelia.rhoelements.Common;

/**
 * Speech recognition through Android's SpeechRecognizer. Its calls run on the main thread; with continuous mode
 * it listens again after each result, and with audio notification it beeps when it is ready for speech.
 */
public class AndroidSpeechRecognition extends SpeechRecognitionBase implements RecognitionListener
{
	private static final String TAG = AndroidSpeechRecognition.class.getSimpleName();

	private SpeechRecognizer recognizer = null;
	private boolean listening = false;

	@Override
	public boolean initialiseSpeechRecognizer()
	{
		final Activity activity = Common.mainActivity;
		if (activity == null || !SpeechRecognizer.isRecognitionAvailable(activity))
		{
			Logger.W(TAG, "no speech recogniser on this device");
			return false;
		}
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				recognizer = SpeechRecognizer.createSpeechRecognizer(activity);
				recognizer.setRecognitionListener(AndroidSpeechRecognition.this);
			}
		});
		return true;
	}

	@Override
	public void startRecognition()
	{
		onUi(new Runnable()
		{
			public void run()
			{
				if (recognizer == null)
				{
					return;
				}
				Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
				intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, Common.mainActivity.getPackageName());
				intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, (int) Math.max(1L, maxAlternatives));
				intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, interimResults);
				if (language != null && language.length() > 0)
				{
					intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
				}
				listening = true;
				recognizer.startListening(intent);
			}
		});
	}

	@Override
	public void stopRecognition()
	{
		onUi(new Runnable()
		{
			public void run()
			{
				listening = false;
				if (recognizer != null)
				{
					recognizer.stopListening();
				}
			}
		});
	}

	@Override
	public void cancelRecognition()
	{
		onUi(new Runnable()
		{
			public void run()
			{
				if (recognizer != null && listening)
				{
					listening = false;
					recognizer.cancel();
					sendEvent("end", null);
				}
			}
		});
	}

	@Override
	public void destroySpeechRecognizer()
	{
		onUi(new Runnable()
		{
			public void run()
			{
				listening = false;
				if (recognizer != null)
				{
					recognizer.destroy();
					recognizer = null;
				}
			}
		});
	}

	/** Hands on the transcripts of one result, the likeliest first. */
	protected void deliverResult(ArrayList<String> transcripts, boolean isFinal)
	{
		JSONObject values = new JSONObject();
		try
		{
			values.put("final", isFinal);
			values.put("transcripts", new JSONArray(transcripts));
		}
		catch (JSONException e)
		{
			Logger.E(TAG, e);
		}
		sendEvent("result", values);
	}

	@Override
	public void onReadyForSpeech(Bundle params)
	{
		if (audioNotification)
		{
			ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
			tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
		}
		sendEvent("start", null);
	}

	@Override
	public void onBeginningOfSpeech()
	{
	}

	@Override
	public void onRmsChanged(float rmsdB)
	{
	}

	@Override
	public void onBufferReceived(byte[] buffer)
	{
	}

	@Override
	public void onEndOfSpeech()
	{
	}

	@Override
	public void onError(int error)
	{
		JSONObject values = new JSONObject();
		try
		{
			values.put("error", error);
		}
		catch (JSONException e)
		{
			Logger.E(TAG, e);
		}
		sendEvent("error", values);
		finish();
	}

	@Override
	public void onResults(Bundle results)
	{
		ArrayList<String> transcripts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
		if (transcripts != null && !transcripts.isEmpty())
		{
			deliverResult(transcripts, true);
		}
		finish();
	}

	@Override
	public void onPartialResults(Bundle partialResults)
	{
		ArrayList<String> transcripts = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
		if (interimResults && transcripts != null && !transcripts.isEmpty())
		{
			deliverResult(transcripts, false);
		}
	}

	@Override
	public void onEvent(int eventType, Bundle params)
	{
	}

	// after a result or an error: listen again in continuous mode, else the recognition has ended
	private void finish()
	{
		if (continuous && listening)
		{
			startRecognition();
			return;
		}
		listening = false;
		sendEvent("end", null);
	}

	private static void onUi(Runnable job)
	{
		Activity activity = Common.mainActivity;
		if (activity != null)
		{
			activity.runOnUiThread(job);
		}
	}
}
