package com.velmelia.rhoelements.plugins;

import java.util.HashMap;
import java.util.Locale;

/**
 * A speech engine as TTSSpeechSynthesis drives it.
 */
public interface TTSInterface
{
	void synthesizeText(String text);

	void cancel();

	void pause();

	void resume();

	boolean isSpeaking();

	void setLanguage(Locale language);

	void setPitch(float pitch);

	void setVolume(float volume);

	void setSpeechRate(float rate);

	/** The engine's voices, name to name. */
	HashMap<String, String> getVoice();
}
