/*
 * Fetches the output settings and the parser from a node's owner document, and falls back to fresh
 * defaults when there is no document or no parser.
 */
package app.scanner;

public final class DocumentHelper2 {

	public static OutputSettings extractInfo(Node3 node) {
		HtmlDocument od = node.ownerDocument();
		return od != null ? 
				od.getOutputSettings() : (new HtmlDocument("")).getOutputSettings();
	}

	public static ResponseListener2 extractSettings(Node3 node) {
		HtmlDocument od = node.ownerDocument();
		return (od != null && od.getParser() != null) ? 
				od.getParser() : new ResponseListener2(new Defaults3());
	}
}
