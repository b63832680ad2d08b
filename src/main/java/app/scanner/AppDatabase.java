/*
 * Database singleton type built on DatabaseSingletonBase and exposed through IDatabaseSingleton,
 * constructed from a DatabaseFactory.
 */
package app.scanner;

import com.velmelia.database.DatabaseFactory;
import com.velmelia.database.DatabaseSingletonBase;
import com.velmelia.database.IDatabaseSingleton;

public class AppDatabase extends DatabaseSingletonBase implements IDatabaseSingleton {
    public AppDatabase(DatabaseFactory factory) {

    }
}
