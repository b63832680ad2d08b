/*
 * Builds a node tree from tokens without enforcing nesting rules. Each token is appended as a
 * child of the element popStack() returns. Start tags that are not self-closing are pushed, so
 * later nodes land inside them. End tags pop the stack back to the nearest element with the same
 * name. initParse seeds the stack with the output document, and parseToList runs the whole loop
 * over a string and returns that document's child nodes.
 */
package app.scanner;

import java.io.Reader;
import java.io.StringReader;
import java.util.List;

public class ScriptParser extends AbstractParser {

    @Override
    public ParseOptions getRules() {
        return ParseOptions.NORMALIZED;
    }

    @Override
    public void initParse(Reader reader, String baseUri, ResponseListener2 listener) {
        super.initParse(reader, baseUri, listener);
        // The output document is pushed as the open element that top-level nodes attach to.
        this.stack.add(this.output);
        this.output.getOutputSettings().setSyntax(Syntax.HTML);
    }

    public HtmlDocument parse(Reader input, String baseUri) {
        return parse(input, baseUri, new ResponseListener2(this));
    }

    public HtmlDocument parseString(String str, String baseUri) {
        return parse(new StringReader(str), baseUri, new ResponseListener2(this));
    }

    @Override
    public boolean applyState(KindedValue token) {
        switch (token.kind) {
            case CONFIG:
                removeBlock(token.asConfigMessage());
                break;
            case GRAPHIC:
                addGraphic(token.asTextState());
                break;
            case EMPTY:
                break;
            case BUILDER:
                insertResult(token.asTextBuilder());
                break;
            case BLOCK:
                addBlock(token.asDescribedValue());
                break;
            case TEXT:
                addText(token.asTextValue());
                break;
            default:
                // Any other kind is rejected with an exception naming it; every handled kind
                // returns true.
                String errorMsg = ApkIntegrityChecker.decodeCipher("",
                        (short) (RandomSource2.getSeedValue() ^ 0x496f)) + token.kind;
                Preconditions2.throwIllegalArgument(errorMsg);
                break;
        }
        return true;
    }

    private void addResult(Node3 node) {
        popStack().appendChild(node);
    }


    public ElementNode addBlock(DescribedValue startTag) {
        ElementTag tag = ElementTag.of(startTag.getText(), this.rules);
        if (startTag.attributes != null) {
            // Duplicate attributes are removed according to the parse rules before the element is
            // created.
            startTag.attributes.deduplicate(this.rules);
        }
        ElementNode el = new ElementNode(tag, null, this.rules.finishRecord(startTag.attributes));
        addResult(el);
        // A self-closing tag marks its tag as empty and is not pushed, so the next node becomes
        // its sibling rather than its child.
        if (startTag.isFinal()) {
            if (!tag.isEmpty()) {
                tag.setEmpty();
            }
        } else {
            this.stack.add(el);
        }
        return el;
    }

    public void insertResult(TextBuilder t) {
        Node3 node;
        MarkupNode insertNode = new MarkupNode(t.contents());
        // The MarkupNode is kept unless the token has pending content and the node is special. In
        // that case parseLink is tried, and its result is used when it is non-null.
        if (!t.hasPending || !insertNode.isSpecial()) {
            node = insertNode;
        } else {
            KeyValueItem insertEl = insertNode.parseLink();
            if (insertEl != null) {
                node = insertEl;
            } else {
                node = insertNode;
            }
        }
        addResult(node);
    }

    public void addText(TextValue token) {
        String data = token.getValue();
        // Labeled text becomes a TextElement, and other text a Child node.
        addResult(token.isLabeledText() ? new TextElement(data) : new Child(data));
    }

    public void addGraphic(TextState d) {
        DocType doctypeNode = new DocType(this.rules.cleanKey(d.getBody()), d.getHeader(), d.getFooter());
        doctypeNode.setSystemId(d.getUrl());
        addResult(doctypeNode);
    }

    private void removeBlock(ConfigMessage endTag) {
        String name = this.rules.cleanKey(endTag.text);
        ElementNode firstFound = null;
        // Searches from the top of the stack downward. An end tag with no matching open element
        // leaves the stack unchanged.
        int i = this.stack.size() - 1;
        while (true) {
            if (i >= 0) {
                ElementNode next = this.stack.get(i);
                if (next.nodeName().equals(name)) {
                    firstFound = next;
                    break;
                }
                i--;
            } else {
                break;
            }
        }
        // Example: with open elements root, div, p, b and an end tag for div, this removes b, p
        // and div and leaves root.
        if (firstFound != null) {
            // Pop everything down to and including the matching element
            for (int pos = this.stack.size() - 1; pos >= 0; pos--) {
                ElementNode next = this.stack.get(pos);
                this.stack.remove(pos);
                if (next == firstFound) {
                    return;
                }
            }
        }
    }

    public List<Node3> parseToList(String str, String baseUri, ResponseListener2 res) {
        initParse(new StringReader(str), baseUri, res);
        parseLoop();
        return this.output.unmodifiableChildNodes();
    }

    @Override
    public List<Node3> transform(String inputHtml, ElementNode context, String baseUri, ResponseListener2 state) {
        // The context element is not used, and the input is parsed as a standalone fragment.
        return parseToList(inputHtml, baseUri, state);
    }
}
