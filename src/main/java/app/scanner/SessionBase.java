package app.scanner;

/**
 * The holder that ServiceConfig's constructor creates for itself (it keeps no other state).
 */
public class SessionBase {
    public final ServiceConfig config;

    public SessionBase(ServiceConfig config, Object unused) {
        this.config = config;
    }
}
