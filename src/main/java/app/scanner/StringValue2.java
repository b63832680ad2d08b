package app.scanner;

public final class StringValue2 implements Keyed {

    public final String value;

    public StringValue2(String s) {
        this.value = s;
    }

    @Override
    public String getKey() {
        return this.value;
    }

    @Override
    public CharSequence getDescription() {
        return this.value;
    }

    @Override
    public AimTypeEnum getKind() {
        return AimTypeEnum.STRING;
    }

    @Override
    public int hashCode() {
        return this.getKey().hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return !(other instanceof Keyed) ? false : this.getKey().equals(((Keyed) other).getKey());
    }

    @Override
    public String toString() {
        return this.value;
    }
}
