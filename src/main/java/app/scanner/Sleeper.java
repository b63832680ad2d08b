/*
 * Runs thread sleeps through one lazily created Sleeper instance, reached via the static sleep
 * method.
 */
package app.scanner;

public class Sleeper {

    public static Sleeper instance;

    public static void sleep( final long duration )
    {
        getInstance().doSleep( duration );
    }

    public static Sleeper getInstance()
    {
        // The instance is created on first use and then reused by later calls.
        if ( instance == null )
        {
            instance = new Sleeper();
        }
        return instance;
    }

    public void doSleep( final long duration )
    {
        try
        {
            // An interrupt ends the sleep early, and no exception reaches the caller.
            Thread.sleep( duration );
        }
        catch( final InterruptedException e )
        {
            // ignore
        }
    }
}
