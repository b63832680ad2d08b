/*
 * Groups string and integer fields with a session reference that is fixed by the constructor, and
 * reset returns the other fields to their unset values.
 */
package app.scanner;

public class RotationState
{
    public int index;
    public String label;
    public String name;
    public int rawValue;
    public int rotationValue;
    public final BluetoothSession session;
    public int flags;
    public String value;
    public String summary;
    public int mode;
    public String description;
    
    public RotationState(final BluetoothSession session) {
        this.session = session;
    }
    
    /**
     * After reset every string is null and every int is -1, which marks it as unset; session keeps
     * its value because it is final.
     */
    public void reset() {
        this.value = null;
        this.name = null;
        this.label = null;
        this.description = null;
        this.summary = null;
        this.mode = -1;
        this.index = -1;
        this.rawValue = -1;
        this.flags = -1;
        this.rotationValue = -1;
    }
}
