package com.velmelia.audiocapture;

public interface IAudioCaptureSingleton {
}
