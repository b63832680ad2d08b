/*
 * Holds a set of descriptive package values, some as single strings and some as string arrays, as
 * a BaseMessage tagged Token4.TOKEN_1. Each value has its own getter, and buildMetadata renders
 * them all into one string through the inherited append helpers. The fields are final, but the
 * arrays are stored and returned by reference, so a change a caller makes to one shows up in later
 * output.
 */
package app.scanner;

public final class ConfigRecord2 extends BaseMessage
{
    public final String[] authors;
    public final String name;
    public final String[] keywords;
    public final String[] licenses;
    public final String version;
    public final String[] tags;
    public final String homepage;
    public final String source;
    public final String website;
    public final String email;
    
    /**
     * The parameter order differs from the order buildMetadata writes, so match each argument to
     * its name rather than to the output layout.
     */
    public ConfigRecord2(final String[] authors, final String name, final String[] keywords, final String[] licenses, final String version, final String[] tags, final String homepage, final String source, final String website, final String email) {
        super(Token4.TOKEN_1);
        this.authors = authors;
        this.name = name;
        this.keywords = keywords;
        this.licenses = licenses;
        this.version = version;
        this.tags = tags;
        this.homepage = homepage;
        this.source = source;
        this.website = website;
        this.email = email;
    }
    
    public String[] getAuthors() {
        return this.authors;
    }
    
    public String getName() {
        return this.name;
    }
    
    public String[] getKeywords() {
        return this.keywords;
    }
    
    public String[] getLicenses() {
        return this.licenses;
    }
    
    public String getVersion() {
        return this.version;
    }
    
    public String[] getTags() {
        return this.tags;
    }
    
    public String getWebsite() {
        return this.website;
    }
    
    public String getHomepage() {
        return this.homepage;
    }
    
    public String getEmail() {
        return this.email;
    }
    
    public String getSource() {
        return this.source;
    }
    
    @Override
    public String buildMetadata() {
        final StringBuffer buffer = new StringBuffer(100);
        // These calls fix the output layout: authors, name, website, homepage, tags, keywords,
        // licenses, email, source, version. Reordering them changes the string produced.
        appendArray(this.authors, buffer);
        appendValue(this.name, buffer);
        appendValue(this.website, buffer);
        appendValue(this.homepage, buffer);
        appendArray(this.tags, buffer);
        appendArray(this.keywords, buffer);
        appendArray(this.licenses, buffer);
        appendValue(this.email, buffer);
        appendValue(this.source, buffer);
        appendValue(this.version, buffer);
        return buffer.toString();
    }
}
