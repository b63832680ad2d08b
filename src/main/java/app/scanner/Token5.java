package app.scanner;

public final class Token5 extends Keyed {
    public final String value;

    public Token5(String str) {
        super(Kind.TOKEN_14);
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
