/*
 * Base for values tagged with a ConfigDefaults kind. Callers test the tag with an is-method, then
 * narrow with the matching as-cast. Subclasses supply duplicate for copying.
 */
package app.scanner;

public abstract class KindedValue {
    /**
     * Public and mutable. The is-checks read it, so changing it after construction changes which
     * cast callers pick.
     */
    public ConfigDefaults kind;

    public KindedValue(ConfigDefaults kind) {
        this.kind = kind;
    }

    public String getKindName() {
        return getClass().getSimpleName();
    }

    public static void clearBuilder(StringBuilder builder) {
        // Empties the builder in place and ignores a null builder.
        if (builder != null) {
            builder.delete(0, builder.length());
        }
    }

    public final boolean isTextState() {
        return this.kind == ConfigDefaults.TEXT_STATE;
    }

    public final TextState asTextState() {
        // The cast depends on the runtime class, not the tag, so a wrong tag or wrong class throws
        // ClassCastException.
        return (TextState) this;
    }

    public final boolean isDescribedValue() {
        return this.kind == ConfigDefaults.DESCRIBED_VALUE;
    }

    public final DescribedValue asDescribedValue() {
        return (DescribedValue) this;
    }

    public final boolean isConfigMessage() {
        return this.kind == ConfigDefaults.CONFIG_MESSAGE;
    }

    public final ConfigMessage asConfigMessage() {
        return (ConfigMessage) this;
    }

    public final boolean isTextBuilder() {
        return this.kind == ConfigDefaults.TEXT_BUILDER;
    }

    public final TextBuilder asTextBuilder() {
        return (TextBuilder) this;
    }

    public final boolean isTextValue() {
        return this.kind == ConfigDefaults.TEXT_VALUE;
    }

    public final boolean isLabeledText() {
        // Unlike the other checks, this one tests the runtime class rather than the kind tag.
        return this instanceof LabeledText;
    }

    public final TextValue asTextValue() {
        return (TextValue) this;
    }

    public final boolean isTerminal() {
        return this.kind == ConfigDefaults.TERMINAL;
    }

    public abstract KindedValue duplicate();
}
