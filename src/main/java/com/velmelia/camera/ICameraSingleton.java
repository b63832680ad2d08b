package com.velmelia.camera;

public interface ICameraSingleton {
}
