package com.velmelia.rhoelements.plugins;

import java.util.ArrayList;

import org.json.JSONObject;

import com.velmelia.rhoelements.Common;
import com.velmelia.rhoelements.ElementsCore;

/**
 * The voice wedge: recognises speech as AndroidSpeechRecognition does, and types each final result into the
 * page's focused field, as a keyboard would, besides handing it to the page as an event.
 */
public class VoiceWedgeSpeechRecognition extends AndroidSpeechRecognition
{
	@Override
	protected void deliverResult(ArrayList<String> transcripts, boolean isFinal)
	{
		super.deliverResult(transcripts, isFinal);
		ElementsCore core = Common.getElementsCore();
		if (isFinal && core != null)
		{
			core.navigate("javascript:(function(e,t){if(e&&'value' in e){e.value+=t;"
					+ "e.dispatchEvent(new Event('input',{bubbles:true}));}})(document.activeElement,"
					+ JSONObject.quote(transcripts.get(0)) + ");");
		}
	}
}
