/*
 * A Thread subclass whose pause method throws NullPointerException on every call, because throw
 * null raises that exception.
 */
package app.scanner;

public class WorkerThread4 extends Thread {
    public void pause() {
        throw null;
    }
}
