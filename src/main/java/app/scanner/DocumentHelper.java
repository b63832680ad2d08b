/*
 * Gives static entry points that produce an HtmlDocument from a string, file, stream or URL, and
 * that clean HTML against a TagAllowList. Each method hands off to ResponseListener2,
 * DocumentLoader, UrlConnector or HtmlCleaner. The clean methods parse the input as a fragment
 * through parseRaw, run HtmlCleaner on it, and return only the cleaned body rendered back to HTML.
 */
package app.scanner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class DocumentHelper {
    public static HtmlDocument parseString(final String html, final String baseUri) {
        return ResponseListener2.parseDocument(html, baseUri);
    }

    public static HtmlDocument parseWith(final String html, final String baseUri, final ResponseListener2 parser) {
        return parser.parseInput(html, baseUri);
    }

    public static HtmlDocument parseText(final String html) {
        return ResponseListener2.parseDocument(html, "");
    }

    public static UrlConnector openConnection(final String url) {
        return UrlConnector.connectTo(url);
    }

    public static HtmlDocument parseFile(final File in, final String charsetName, final String baseUri) throws IOException {
        return DocumentLoader.loadFile(in, charsetName, baseUri);
    }

    public static HtmlDocument parseFileAt(final File in, final String charsetName) throws IOException {
        // Passes the file's absolute path as the base URI in place of a caller-supplied one.
        return DocumentLoader.loadFile(in, charsetName, in.getAbsolutePath());
    }

    public static HtmlDocument parseStream(final InputStream in, final String charsetName, final String baseUri) throws IOException {
        return DocumentLoader.loadStream(in, charsetName, baseUri);
    }

    public static HtmlDocument parseStreamWith(final InputStream in, final String charsetName, final String baseUri, final ResponseListener2 parser) throws IOException {
        return DocumentLoader.loadStreamWith(in, charsetName, baseUri, parser);
    }

    public static HtmlDocument parseRaw(final String html, final String baseUri) {
        return ResponseListener2.parseFragment(html, baseUri);
    }

    public static HtmlDocument parseRawText(final String html) {
        return ResponseListener2.parseFragment(html, "");
    }

    /**
     * The timeout is set on the connector before fetch is called, so it applies to this request.
     */
    public static HtmlDocument fetchUrl(final URL url, final int timeoutMillis) throws IOException {
        final UrlConnector con = UrlConnector.connectUrl(url);
        con.setTimeout(timeoutMillis);
        return con.fetch();
    }

    /**
     * Parsing goes through parseRaw, so the input is handled as a fragment. Only the cleaned
     * document's body is serialized, not the whole document.
     */
    public static String cleanText(final String html, final String baseUri, final TagAllowList whitelist) {
        final HtmlDocument dirty = parseRaw(html, baseUri);
        final HtmlCleaner cleaner = new HtmlCleaner(whitelist);
        final HtmlDocument clean = cleaner.clean(dirty);
        return clean.getBody().toHtml();
    }

    public static String cleanDefault(final String html, final TagAllowList whitelist) {
        return cleanText(html, "", whitelist);
    }

    /**
     * Works like cleanText, except the output settings are applied to the cleaned document before
     * toHtml runs, so they govern how the result is rendered.
     */
    public static String cleanWith(final String html, final String baseUri, final TagAllowList whitelist, final RenderSettings outputSettings) {
        final HtmlDocument dirty = parseRaw(html, baseUri);
        final HtmlCleaner cleaner = new HtmlCleaner(whitelist);
        final HtmlDocument clean = cleaner.clean(dirty);
        clean.setOutputSettings(outputSettings);
        return clean.getBody().toHtml();
    }

    /**
     * Hands validation to a new HtmlCleaner built with the same allow list; no document is
     * produced.
     */
    public static boolean isValid(final String bodyHtml, final TagAllowList whitelist) {
        return new HtmlCleaner(whitelist).isValid(bodyHtml);
    }
}
