package com.velmelia.rhoelements.plugins;

import org.json.JSONException;
import org.json.JSONObject;

import com.rhomobile.rhodes.Logger;
import com.velmelia.rhoelements.Common;
import com.velmelia.rhoelements.ElementsCore;

/**
 * A speech recogniser as SpeechRecognitionPlugin drives it: the settings that the plug-in hands on, and the
 * recogniser's events, which go to the page as a call of its speechRecognitionEvent function with one object
 * (type "start", "result", "error" or "end", and the event's values).
 */
public abstract class SpeechRecognitionBase
{
	public static final String EVENT_FUNCTION = "speechRecognitionEvent";

	protected boolean continuous = false;
	protected boolean audioNotification = true;
	protected String language = null;
	protected long maxAlternatives = 1L;
	protected boolean interimResults = false;

	/** Prepares the recogniser; false when the device has none. */
	public abstract boolean initialiseSpeechRecognizer();

	public abstract void startRecognition();

	public abstract void stopRecognition();

	public abstract void cancelRecognition();

	public abstract void destroySpeechRecognizer();

	public void setContinuousMode(boolean continuous)
	{
		this.continuous = continuous;
	}

	public void setAudioNotiication(boolean audioNotification)
	{
		this.audioNotification = audioNotification;
	}

	public void setLanguage(String language)
	{
		this.language = language;
	}

	public void setMaxAlternatives(long maxAlternatives)
	{
		this.maxAlternatives = maxAlternatives;
	}

	public void setInterimResults(boolean interimResults)
	{
		this.interimResults = interimResults;
	}

	protected void sendEvent(String type, JSONObject values)
	{
		try
		{
			JSONObject event = values != null ? values : new JSONObject();
			event.put("type", type);
			ElementsCore core = Common.getElementsCore();
			if (core != null)
			{
				core.navigate("javascript:if(window." + EVENT_FUNCTION + ")" + EVENT_FUNCTION + "(" + event + ");");
			}
		}
		catch (JSONException e)
		{
			Logger.E(getClass().getSimpleName(), e);
		}
	}
}
