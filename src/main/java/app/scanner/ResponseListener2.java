package app.scanner;

import org.jsoup.parser.Parser;

/**
 * The HTML parser: hands the text on to the served jsoup parser.
 */
public class ResponseListener2 {
    public final Parser parser;

    public ResponseListener2(Parser parser) {
        this.parser = parser;
    }

    public static HtmlDocument parseDocument(String html, String baseUri) {
        return new HtmlDocument(Parser.parse(html, baseUri));
    }

    public static HtmlDocument parseFragment(String bodyHtml, String baseUri) {
        return new HtmlDocument(Parser.parseBodyFragment(bodyHtml, baseUri));
    }

    public HtmlDocument parseInput(String html, String baseUri) {
        return new HtmlDocument(parser.parseInput(html, baseUri));
    }

    // the HTML parser that a request uses unless it is given another
    public static ResponseListener2 createDefault() {
        return new ResponseListener2(Parser.htmlParser());
    }
}
