package com.velmelia.intent;

public interface IIntentSingleton {
}
