/*
 * Passes the given path to SipBase and adds nothing of its own, so all ISip behaviour comes from
 * SipBase.
 */
package app.scanner;

import com.velmelia.sip.ISip;
import com.velmelia.sip.SipBase;

public class SipConnection extends SipBase implements ISip {

    public SipConnection(String path) {
        super(path);
    }

}
