package app.scanner;

/**
 * How a page is written back out: charset, escaping, pretty printing.
 */
public class RenderSettings extends OutputSettings {
}
