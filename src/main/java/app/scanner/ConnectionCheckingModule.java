/*
 * Passes the identifier to the inherited connection-checking base and adds nothing, so all
 * behaviour comes from ConnectionCheckingBase.
 */
package app.scanner;

import com.velmelia.connectionchecking.ConnectionCheckingBase;
import com.velmelia.connectionchecking.IConnectionChecking;

public class ConnectionCheckingModule extends ConnectionCheckingBase implements IConnectionChecking {
    public ConnectionCheckingModule(String id) {
        super(id);
    }
}
