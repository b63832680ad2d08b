/*
 * Holds a pending call's id, method name and data, together with the IMethodResult used to answer
 * it.
 */
package app.scanner;

import com.rhomobile.rhodes.api.IMethodResult;

public class PendingResult {
    public int id;
    public String method;
    public String data;
    public IMethodResult result;
    public PendingResult(int id, String method, String data, IMethodResult result) {
        this.id = id;
        this.method = method;
        this.data = data;
        this.result = result;
    }
}
