package com.velmelia.database;

public abstract class DatabaseSingletonBase {

	public DatabaseSingletonBase() {
	}
}
