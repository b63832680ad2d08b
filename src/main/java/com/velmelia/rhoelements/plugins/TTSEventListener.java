package com.velmelia.rhoelements.plugins;

/**
 * Told by a speech engine how an utterance goes.
 */
public interface TTSEventListener
{
	void onStartEvent();

	void onDoneEvent();

	void onErrorEvent();

	void onPauseEvent();

	void onResumeEvent();

	void onCancelEvent();
}
