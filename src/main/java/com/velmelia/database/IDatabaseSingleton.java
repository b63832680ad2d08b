package com.velmelia.database;

public interface IDatabaseSingleton {
}
