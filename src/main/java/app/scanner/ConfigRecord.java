package app.scanner;

/**
 * One section of a SectionedConfig, kept as the text its part of the title gives.
 */
public class ConfigRecord {
    public String text;

    public void parse(String text) {
        this.text = text;
    }

    public String serialize() {
        return this.text;
    }
}
