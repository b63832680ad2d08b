/*
 * Immutable message that holds a name, user, secret and domain, and passes Token4.TOKEN_2 to its
 * parent.
 */
package app.scanner;

public final class Credentials extends BaseMessage {

    public final String name;

    public final String user;

    public final String secret;

    public final String domain;

    public Credentials(String name, String user, String secret, String domain) {
        super(Token4.TOKEN_2);
        this.name = name;
        this.user = user;
        this.secret = secret;
        this.domain = domain;
    }

    public String getName() {
        return this.name;
    }

    public String getUser() {
        return this.user;
    }

    public String getSecret() {
        return this.secret;
    }

    public String getDomain() {
        return this.domain;
    }

    @Override
    public String describe() {
        // 30 is only the starting capacity. describe appends name, user and secret but never
        // domain.
        StringBuffer sb = new StringBuffer(30);
        appendField(this.name, sb);
        appendField(this.user, sb);
        appendField(this.secret, sb);
        return sb.toString();
    }

}
