package app.scanner;

import org.jsoup.nodes.Document;

/**
 * How a page is written back out: charset, escaping, pretty printing (the served jsoup output settings).
 */
public class RenderSettings extends Document.OutputSettings {
}
