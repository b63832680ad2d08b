/*
 * Holds an enabled flag and a priority; the constructor and configure do nothing.
 */
package app.scanner;

public class OrientationOptions
{
    public boolean enabled;
    public int priority;
    
    public OrientationOptions(final StateOwner stateOwner) {
    }
    
    public void configure(final IntHolder3 intHolder3) {
    }
}
