/*
 * A message holding one string, which serves as both its value and its key. Its type is fixed as
 * TOKEN_14.
 */
package app.scanner;

public final class Token5 extends BaseMessage {
    public final String value;

    public Token5(String str) {
        super(Token4.TOKEN_14);
        this.value = str;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String getKey() {
        return this.value;
    }
}
