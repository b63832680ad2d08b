package com.velmelia.database;

import app.scanner.AppDatabase;

public class DatabaseFactory implements IDatabaseFactory {

	public AppDatabase singleton = null;

	@Override
	public IDatabaseSingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new AppDatabase(this);
		}
		return singleton;
	}

	@Override
	public IDatabase getApiObject(String id) {
		return null;
	}
}
