package app.scanner;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * A tree builder: reads the tokens of the input and builds the document from them, keeping the
 * open elements on a stack.
 */
public abstract class AbstractParser {
    public ResponseListener2 parser;
    public BufferedScanner reader;
    public HtmlTokenizer tokenizer;
    public HtmlDocument output;
    public ArrayList<ElementNode> stack;
    public String baseUri;
    public ParseOptions rules;

    public abstract ParseOptions getRules();

    public abstract boolean applyState(KindedValue token);

    public abstract List<Node3> transform(String inputFragment, ElementNode context, String baseUri, ResponseListener2 parser);

    public void initParse(Reader input, String baseUri, ResponseListener2 parser) {
        Preconditions2.checkNotNull(input);
        Preconditions2.checkNotNull(baseUri);
        this.output = new HtmlDocument(baseUri);
        this.output.parser = parser;
        this.parser = parser;
        this.rules = parser.getSettings();
        this.reader = new BufferedScanner(input);
        this.tokenizer = new HtmlTokenizer(reader, parser.errors);
        this.stack = new ArrayList<>(32);
        this.baseUri = baseUri;
    }

    public HtmlDocument parse(Reader input, String baseUri, ResponseListener2 parser) {
        initParse(input, baseUri, parser);
        parseLoop();
        reader.close();
        return output;
    }

    public void parseLoop() {
        while (true) {
            KindedValue token = tokenizer.nextToken();
            applyState(token);
            if (token.isTerminal()) {
                break;
            }
            token.duplicate();
        }
    }

    /** The element that new nodes are added to: the innermost open element. */
    public ElementNode popStack() {
        int size = stack.size();
        return size > 0 ? stack.get(size - 1) : null;
    }
}
