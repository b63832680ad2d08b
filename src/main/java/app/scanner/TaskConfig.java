/*
 * Can be constructed from an RfidReader3 but keeps no state and defines no behaviour.
 */
package app.scanner;

public class TaskConfig {
    public TaskConfig(RfidReader3 reader) {
    }
}
