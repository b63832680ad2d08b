/*
 * Holds a user, host and path in final fields as a message built with Token4.TOKEN_8. Its key
 * joins only user and path, so endpoints that differ only by host give equal keys.
 */
package app.scanner;

public final class Endpoint3 extends BaseMessage {

    public final String user;

    public final String host;

    public final String path;

    public Endpoint3(String user, String host, String path) {
        super(Token4.TOKEN_8);
        this.user = user;
        this.host = host;
        this.path = path;
    }

    public String getUser() {
        return this.user;
    }

    public String getHost() {
        return this.host;
    }

    public String getPath() {
        return this.path;
    }

    @Override
    public String buildKey() {
        // The capacity of 20 is only a starting size; the buffer grows when the fields are longer.
        StringBuffer buffer = new StringBuffer(20);
        BaseMessage.appendField(this.user, buffer);
        BaseMessage.appendField(this.path, buffer);
        return buffer.toString();
    }
}
