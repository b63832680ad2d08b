/*
 * Builds a W3C DOM Document from parse-tree callbacks: head runs when a node is entered and tail
 * when it is left, and together they keep current pointing at the open DOM element. Each head
 * pushes a copy of the enclosing prefix map and each tail pops it, so namespace declarations reach
 * only an element and its descendants. Elements get the namespace bound to their tag prefix, and
 * text and comment content is appended to current. Calls must arrive as matched head/tail pairs in
 * document order.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Stack;

import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * ParseListener that renders the parse tree into a W3C Document, resolving
 * namespace prefixes as it walks.
 */
public class XmlWriter implements ParseListener {
	public final Document document;
	public Element current;
	/**
	 * The base map pushed by the constructor stays at the bottom, so peek never fails while head
	 * and tail calls are balanced.
	 */
	public final Stack<HashMap<String, String>> prefixStack;
	public static final String blankNamespace;
	public static final String blankValue;

	static {
		// Runs once per class load. Each key is NonceSource or PepperSource XORed with a constant
		// that is itself a compile-time XOR of three literals.
		short namespaceKey = (short) (NonceSource.value() ^ (0x6de84521 ^ 0x6abd680b ^ 0x7557ef5));
		int[] namespaceChars = new int["".length()];
		CodePointCursor namespaceCursor = new CodePointCursor("");
		int namespaceCount = 0;
		while (namespaceCursor.hasNext()) {
			int codePoint = namespaceCursor.next();
			GlyphMap glyph = GlyphMap.of(codePoint);
			int index = glyph.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			namespaceChars[namespaceCount] = glyph.fromIndex(index - (keys[namespaceCount % keys.length] ^ namespaceKey + namespaceCount));
			namespaceCount++;
		}
		blankNamespace = new String(namespaceChars, 0, namespaceCount);
		short valueKey = (short) (PepperSource.value() ^ (0x1308ddf9 ^ 0x6cd1df5a ^ 0x8026fa05));
		int[] valueChars = new int["".length()];
		CodePointCursor valueCursor = new CodePointCursor("");
		int valueCount = 0;
		while (valueCursor.hasNext()) {
			int codePoint = valueCursor.next();
			GlyphMap glyph = GlyphMap.of(codePoint);
			valueChars[valueCount] = glyph.fromIndex(valueKey + valueCount + glyph.toIndex(codePoint));
			valueCount++;
		}
		blankValue = new String(valueChars, 0, valueCount);
	}

	public XmlWriter(Document document) {
		prefixStack = new Stack<HashMap<String, String>>();
		this.document = document;
		// Provides an empty base map for the first head call to copy.
		prefixStack.push(new HashMap<String, String>());
	}

	@Override
	public void head(Node3 node, int depth) {
		// The copy is pushed for every node kind, not only elements, because tail pops
		// unconditionally. Skipping either side would leave the stack out of step with the tree.
		prefixStack.push(new HashMap<String, String>(prefixStack.peek()));
		if (node instanceof ElementNode) {
			ElementNode elementNode = (ElementNode) node;
			// resolvePrefix writes this element's own declarations into the map just pushed before
			// the lookup runs, so they apply to the element's own tag.
			String prefix = resolvePrefix(elementNode);
			String namespace = prefixStack.peek().get(prefix);
			String tagname = elementNode.getTagName();
			Element element;
			// With no namespace bound to the prefix, a tag containing a built marker string gets
			// an empty namespace URI; any other such tag is passed a null namespace.
			if (namespace == null) {
				short markKey = (short) (OffsetSource.value() ^ 0x2d93);
				int[] markChars = new int["".length()];
				CodePointCursor markCursor = new CodePointCursor("");
				int markCount = 0;
				while (markCursor.hasNext()) {
					int codePoint = markCursor.next();
					GlyphMap glyph = GlyphMap.of(codePoint);
					int index = glyph.toIndex(codePoint);
					short[] keys = KeyTable.KEYS;
					markChars[markCount] = glyph.fromIndex((keys[markCount % keys.length] ^ markKey + markKey + markCount) + index);
					markCount++;
				}
				if (tagname.contains(new String(markChars, 0, markCount))) {
					element = document.createElementNS("", tagname);
				} else {
					element = document.createElementNS(namespace, tagname);
				}
			} else {
				element = document.createElementNS(namespace, tagname);
			}
			copyAttributes(elementNode, element);
			// current is null only before the first element arrives, so that element becomes the
			// document root and later ones go under current.
			if (current == null) {
				document.appendChild(element);
			} else {
				current.appendChild(element);
			}
			current = element;
		} else if (node instanceof Child) {
			Child textNode = (Child) node;
			Text text = document.createTextNode(textNode.getText());
			// A text or comment node arriving before any element meets a null current and throws
			// NullPointerException.
			current.appendChild(text);
		} else if (node instanceof MarkupNode) {
			MarkupNode commentNode = (MarkupNode) node;
			Comment comment = document.createComment(commentNode.getContent());
			current.appendChild(comment);
		} else if (node instanceof TextNode) {
			TextNode cpdata = (TextNode) node;
			Text text = document.createTextNode(cpdata.getText());
			current.appendChild(text);
		}
	}

	@Override
	public void tail(Node3 node, int depth) {
		if (node instanceof ElementNode) {
			// At the root the parent is the Document, not an Element, so current stays on the root
			// element after it closes.
			if (current.getParentNode() instanceof Element) {
				current = (Element) current.getParentNode();
			}
		}
		// Popped for every node to match the unconditional push in head.
		prefixStack.pop();
	}

	private void copyAttributes(Node3 source, Element target) {
		// For each attribute key, a built pattern is removed with replaceAll, which treats it as a
		// regex. The attribute is copied only when the stripped name fully matches a second
		// decoded regex; all other attributes are dropped without notice.
		for (Attribute2 attribute : source.attributes()) {
			String key = attribute.getKey();
			short stripKey = (short) (PadSource.value() ^ 0xffffa967);
			int[] stripChars = new int["".length()];
			CodePointCursor stripCursor = new CodePointCursor("");
			int stripCount = 0;
			while (stripCursor.hasNext()) {
				int codePoint = stripCursor.next();
				GlyphMap glyph = GlyphMap.of(codePoint);
				stripChars[stripCount] = glyph.fromIndex(stripKey + stripKey + stripCount + glyph.toIndex(codePoint));
				stripCount++;
			}
			String name = key.replaceAll(new String(stripChars, 0, stripCount), "");
			if (name.matches(TextDecoder.decodeMasked("", (short) (OffsetSource.value() ^ 0x34ec)))) {
				// setAttribute is used rather than setAttributeNS, so copied attributes carry no
				// namespace.
				target.setAttribute(name, attribute.getValue());
			}
		}
	}

	private String resolvePrefix(ElementNode elementNode) {
		// One exact key declares the default namespace and binds the empty prefix. Keys that start
		// with a built prefix bind the remainder of the key, and all other keys are skipped.
		// Bindings go into the top map, so a later declaration overwrites an earlier one for the
		// same prefix.
		for (Attribute2 attribute : elementNode.attributes()) {
			String key = attribute.getKey();
			short defaultKey = (short) (MaskSource.value() ^ 0x1fb7);
			short defaultShift = (short) (MaskSource.value() ^ 0x14cc);
			int[] defaultChars = new int["".length()];
			CodePointCursor defaultCursor = new CodePointCursor("");
			int defaultCount = 0;
			while (defaultCursor.hasNext()) {
				int codePoint = defaultCursor.next();
				GlyphMap glyph = GlyphMap.of(codePoint);
				defaultChars[defaultCount] = glyph.fromIndex(glyph.toIndex(codePoint) - (defaultKey + defaultCount) - defaultShift);
				defaultCount++;
			}
			String fqname;
			if (key.equals(new String(defaultChars, 0, defaultCount))) {
				fqname = "";
			} else {
				short startKey = (short) (ShiftSource.value() ^ 0x21fb);
				int[] startChars = new int["".length()];
				CodePointCursor startCursor = new CodePointCursor("");
				int startCount = 0;
				while (startCursor.hasNext()) {
					int codePoint = startCursor.next();
					GlyphMap glyph = GlyphMap.of(codePoint);
					startChars[startCount] = glyph.fromIndex(glyph.toIndex(codePoint) - (startKey + startCount));
					startCount++;
				}
				if (!key.startsWith(new String(startChars, 0, startCount))) {
					continue;
				}
				// The number of leading characters removed is the length of a separate string
				// decoded from SaltSource keys.
				fqname = key
						.substring(ScannerHelpers.decodeInterleaved("", (short) (SaltSource.value() ^ 0x1f4c), (short) (SaltSource.value() ^ 0x528c)).length());
			}
			prefixStack.peek().put(fqname, attribute.getValue());
		}
		String tagname = elementNode.getTagName();
		short colonKey = (short) (PadSource.value() ^ 0xffff9a77);
		short colonStep = (short) (PadSource.value() ^ 0xffffb1a6);
		int[] colonChars = new int["".length()];
		CodePointCursor colonCursor = new CodePointCursor("");
		int colonCount = 0;
		while (colonCursor.hasNext()) {
			int codePoint = colonCursor.next();
			GlyphMap glyph = GlyphMap.of(codePoint);
			int index = glyph.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			colonChars[colonCount] = glyph.fromIndex(index - (keys[colonCount % keys.length] ^ colonCount * colonStep + colonKey));
			colonCount++;
		}
		// The prefix is the text before the first occurrence of a built separator. indexOf > 0
		// means a separator that is absent or at position 0 yields the empty prefix; with the
		// separator at index 3, the first three characters form the prefix.
		int indexOf = tagname.indexOf(new String(colonChars, 0, colonCount));
		return indexOf > 0 ? elementNode.getTagName().substring(0, indexOf) : "";
	}}
