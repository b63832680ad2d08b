package com.velmelia.rhoelements.plugins;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.velmelia.rhoelements.Common;

/**
 * Speech output through Android's TextToSpeech, with the default engine or the one named. Android has no pause,
 * so pause stops the utterance and resume speaks the rest of it from the last word that was reached. The engine's
 * progress goes to TTSSpeechSynthesis as its events.
 */
public class TTSGmsManager implements TTSInterface, TextToSpeech.OnInitListener
{
	private static final String TAG = TTSGmsManager.class.getSimpleName();
	private static TTSGmsManager manager = null;

	private final String engine;
	private final TextToSpeech tts;
	private final Bundle params = new Bundle();
	private boolean ready = false;
	private String pending = null;
	private String text = null;
	private int base = 0;
	private int reached = 0;
	private boolean paused = false;
	private int utterances = 0;

	public static synchronized TTSInterface getManager()
	{
		return getManager(null);
	}

	public static synchronized TTSInterface getManager(String engine)
	{
		if (manager != null && (engine == null ? manager.engine == null : engine.equals(manager.engine)))
		{
			return manager;
		}
		if (manager != null)
		{
			manager.tts.shutdown();
		}
		manager = new TTSGmsManager(engine);
		return manager;
	}

	private TTSGmsManager(String engine)
	{
		this.engine = engine;
		Context context = Common.mainActivity != null ? Common.mainActivity : RhodesActivity.getContext();
		tts = engine == null ? new TextToSpeech(context, this) : new TextToSpeech(context, this, engine);
		tts.setOnUtteranceProgressListener(new Progress());
	}

	@Override
	public synchronized void onInit(int status)
	{
		ready = status == TextToSpeech.SUCCESS;
		Logger.T(TAG, "engine " + (engine == null ? "default" : engine) + (ready ? " ready" : " failed: " + status));
		if (!ready)
		{
			listener().onErrorEvent();
		}
		else if (pending != null)
		{
			String t = pending;
			pending = null;
			speak(t, 0);
		}
	}

	@Override
	public synchronized void synthesizeText(String text)
	{
		if (text == null || text.length() == 0)
		{
			return;
		}
		if (!ready)
		{
			pending = text;
			return;
		}
		speak(text, 0);
	}

	private void speak(String text, int from)
	{
		this.text = text;
		this.base = from;
		this.reached = from;
		this.paused = false;
		tts.speak(text.substring(from), TextToSpeech.QUEUE_FLUSH, params, "tts" + (++utterances));
	}

	@Override
	public synchronized void cancel()
	{
		paused = false;
		pending = null;
		text = null;
		tts.stop();
	}

	@Override
	public synchronized void pause()
	{
		if (text != null && tts.isSpeaking())
		{
			paused = true;
			tts.stop();
		}
	}

	@Override
	public synchronized void resume()
	{
		if (paused && text != null)
		{
			listener().onResumeEvent();
			speak(text, reached);
		}
	}

	@Override
	public boolean isSpeaking()
	{
		return tts.isSpeaking();
	}

	@Override
	public void setLanguage(Locale language)
	{
		if (language != null)
		{
			tts.setLanguage(language);
		}
	}

	@Override
	public void setPitch(float pitch)
	{
		tts.setPitch(pitch);
	}

	@Override
	public synchronized void setVolume(float volume)
	{
		params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume);
	}

	@Override
	public void setSpeechRate(float rate)
	{
		tts.setSpeechRate(rate);
	}

	@Override
	public HashMap<String, String> getVoice()
	{
		HashMap<String, String> voices = new HashMap<String, String>();
		Set<Voice> all = tts.getVoices();
		if (all != null)
		{
			for (Voice voice : all)
			{
				voices.put(voice.getName(), voice.getName());
			}
		}
		return voices;
	}

	private static TTSEventListener listener()
	{
		return TTSSpeechSynthesis.getInstance();
	}

	private synchronized boolean isCurrent(String utteranceId)
	{
		return ("tts" + utterances).equals(utteranceId);
	}

	private class Progress extends UtteranceProgressListener
	{
		@Override
		public void onStart(String utteranceId)
		{
			if (isCurrent(utteranceId))
			{
				listener().onStartEvent();
			}
		}

		@Override
		public void onRangeStart(String utteranceId, int start, int end, int frame)
		{
			synchronized (TTSGmsManager.this)
			{
				if (isCurrent(utteranceId) && text != null)
				{
					// start counts from where this utterance began in the whole text
					reached = base + start;
				}
			}
		}

		@Override
		public void onDone(String utteranceId)
		{
			if (isCurrent(utteranceId))
			{
				synchronized (TTSGmsManager.this)
				{
					text = null;
				}
				listener().onDoneEvent();
			}
		}

		@Override
		public void onStop(String utteranceId, boolean interrupted)
		{
			if (!isCurrent(utteranceId))
			{
				return;
			}
			boolean wasPaused;
			synchronized (TTSGmsManager.this)
			{
				wasPaused = paused;
			}
			if (wasPaused)
			{
				listener().onPauseEvent();
			}
			else
			{
				listener().onCancelEvent();
			}
		}

		@Override
		public void onError(String utteranceId)
		{
			if (isCurrent(utteranceId))
			{
				listener().onErrorEvent();
			}
		}
	}
}
