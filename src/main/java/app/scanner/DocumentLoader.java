package app.scanner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.jsoup.Jsoup;

/**
 * Reads a page from a file or a stream in the given charset and parses it.
 */
public final class DocumentLoader {

    public static HtmlDocument loadFile(File in, String charsetName, String baseUri) throws IOException {
        return Defaults3.toDocument(Jsoup.parse(in, charsetName, baseUri));
    }

    public static HtmlDocument loadStream(InputStream in, String charsetName, String baseUri) throws IOException {
        return Defaults3.toDocument(Jsoup.parse(in, charsetName, baseUri));
    }

    public static HtmlDocument loadStreamWith(InputStream in, String charsetName, String baseUri, ResponseListener2 parser) throws IOException {
        return parser.parseInput(new String(in.readAllBytes(), charsetName == null ? StandardCharsets.UTF_8 : Charset.forName(charsetName)), baseUri);
    }
}
