package app.scanner;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Parses a CSS selector into the element tests that match it: groups joined by ',', compound
 * selectors joined by white space (descendant), and in each compound a tag or '*', '#id',
 * '.class', attribute tests ([a], [^prefix], [a=v], [a^=v], [a$=v], [a*=v], [a~=regex]) and the
 * pseudo classes :contains, :matches, :eq, :gt, :not, :is, :first-child, :last-child,
 * :only-of-type, :nth-of-type and :nth-last-child.
 */
public final class QueryParser {
    public final String query;
    public int pos;

    public QueryParser(String query) {
        this.query = query.trim();
    }

    public static Comparer parse(String query) {
        Preconditions2.checkNotEmpty(query);
        return new QueryParser(query).parseGroups();
    }

    public Comparer parseGroups() {
        List<Comparer> groups = new ArrayList<>();
        groups.add(parseSequence());
        while (consume(',')) {
            groups.add(parseSequence());
        }
        if (pos < query.length()) {
            throw new IllegalArgumentException(query);
        }
        return groups.size() == 1 ? groups.get(0) : new AnyOfFilter(groups);
    }

    /** Compound selectors joined by white space: each later one must have the earlier as an ancestor. */
    public Comparer parseSequence() {
        skipWhitespace();
        Comparer current = parseCompound();
        while (true) {
            int start = pos;
            skipWhitespace();
            if (pos >= query.length() || peek() == ',' || peek() == ')') {
                return current;
            }
            if (pos == start) {
                throw new IllegalArgumentException(query);
            }
            List<Comparer> both = new ArrayList<>();
            both.add(parseCompound());
            both.add(new PathChecker(current));
            current = new AndFilter(both);
        }
    }

    public Comparer parseCompound() {
        List<Comparer> parts = new ArrayList<>();
        if (consume('*')) {
            parts.add(new AlwaysMatchComparator());
        } else if (pos < query.length() && isNameChar(peek())) {
            parts.add(new ValueMatcher(TextNormalizer.trimLowerCase(readName())));
        }
        while (pos < query.length()) {
            char c = peek();
            if (c == '#') {
                pos++;
                parts.add(new CaseInsensitiveRule("id", quoted(readName())));
            } else if (c == '.') {
                pos++;
                parts.add(new PatternCondition("class", Pattern.compile("(^|\\s)" + Pattern.quote(readName()) + "(\\s|$)", Pattern.CASE_INSENSITIVE)));
            } else if (c == '[') {
                pos++;
                parts.add(parseAttribute(readUntil(']')));
            } else if (c == ':') {
                pos++;
                parts.add(parsePseudo());
            } else {
                break;
            }
        }
        if (parts.isEmpty()) {
            throw new IllegalArgumentException(query);
        }
        return parts.size() == 1 ? parts.get(0) : new AndFilter(parts);
    }

    public Comparer parseAttribute(String test) {
        test = test.trim();
        if (test.startsWith("^")) {
            return new PrefixMatcher(test.substring(1).trim());
        }
        int eq = test.indexOf('=');
        if (eq < 0) {
            return new PatternCondition(test, Pattern.compile(""));
        }
        char op = eq > 0 ? test.charAt(eq - 1) : '=';
        boolean hasOp = op == '^' || op == '$' || op == '*' || op == '~';
        String key = test.substring(0, hasOp ? eq - 1 : eq).trim();
        String value = unquote(test.substring(eq + 1).trim());
        switch (hasOp ? op : '=') {
            case '^':
                return new KeyPrefixMatcher(key, quoted(value));
            case '$':
                return new SuffixMatcher(key, quoted(value));
            case '*':
                return new PatternCondition(key, Pattern.compile(Pattern.quote(value), Pattern.CASE_INSENSITIVE));
            case '~':
                return new PatternCondition(key, Pattern.compile(value));
            default:
                return new CaseInsensitiveRule(key, quoted(value));
        }
    }

    public Comparer parsePseudo() {
        String name = TextNormalizer.trimLowerCase(readName());
        String arg = null;
        if (consume('(')) {
            arg = readBalanced();
        }
        switch (name) {
            case "contains":
                return new ContainsFilter(unquote(required(arg)));
            case "matches":
                return new RegexFilter(Pattern.compile(unquote(required(arg))));
            case "eq":
                return new IndexEvaluator(Integer.parseInt(required(arg).trim()));
            case "gt":
                return new ThresholdFilter(Integer.parseInt(required(arg).trim()));
            case "not":
                return new InvertedComparator(parse(required(arg)));
            case "is":
                return new ValueFilter(required(arg));
            case "first-child":
                return new ParentFilter();
            case "last-child":
                return new ChildLastRule();
            case "only-of-type":
                return new UniqueChildRule();
            case "nth-of-type":
                return nth(required(arg), false);
            case "nth-last-child":
                return nth(required(arg), true);
            default:
                throw new IllegalArgumentException(query);
        }
    }

    /** an+b, odd, even or a plain number. */
    public Comparer nth(String arg, boolean fromEnd) {
        String expr = arg.replace(" ", "").toLowerCase();
        int step;
        int offset;
        if (expr.equals("odd")) {
            step = 2;
            offset = 1;
        } else if (expr.equals("even")) {
            step = 2;
            offset = 0;
        } else if (expr.contains("n")) {
            String a = expr.substring(0, expr.indexOf('n'));
            String b = expr.substring(expr.indexOf('n') + 1);
            step = a.isEmpty() || a.equals("+") ? 1 : a.equals("-") ? -1 : Integer.parseInt(a.replace("+", ""));
            offset = b.isEmpty() ? 0 : Integer.parseInt(b.replace("+", ""));
        } else {
            step = 0;
            offset = Integer.parseInt(expr.replace("+", ""));
        }
        return fromEnd ? new ItemSizeOrder(step, offset) : new DuplicateCounter(step, offset);
    }

    public static String required(String arg) {
        if (arg == null || arg.trim().length() == 0) {
            throw new IllegalArgumentException(String.valueOf(arg));
        }
        return arg;
    }

    public static String unquote(String value) {
        value = value.trim();
        if (value.length() >= 2 && (value.charAt(0) == '"' || value.charAt(0) == '\'')
                && value.charAt(value.length() - 1) == value.charAt(0)) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    /** The value in quotes, as the attribute tests take it (they strip the quotes). */
    public static String quoted(String value) {
        return '"' + value + '"';
    }

    public char peek() {
        return query.charAt(pos);
    }

    public boolean consume(char c) {
        if (pos < query.length() && query.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    public void skipWhitespace() {
        while (pos < query.length() && Character.isWhitespace(query.charAt(pos))) {
            pos++;
        }
    }

    public static boolean isNameChar(char c) {
        return Character.isLetterOrDigit(c) || c == '-' || c == '_' || c == '|';
    }

    public String readName() {
        int start = pos;
        while (pos < query.length() && isNameChar(query.charAt(pos))) {
            pos++;
        }
        if (pos == start) {
            throw new IllegalArgumentException(query);
        }
        return query.substring(start, pos);
    }

    public String readUntil(char end) {
        int close = query.indexOf(end, pos);
        if (close < 0) {
            throw new IllegalArgumentException(query);
        }
        String inside = query.substring(pos, close);
        pos = close + 1;
        return inside;
    }

    /** The text up to the ')' that closes the one just read, nested brackets and quotes included. */
    public String readBalanced() {
        int start = pos;
        int depth = 1;
        char quote = 0;
        while (pos < query.length()) {
            char c = query.charAt(pos++);
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                }
            } else if (c == '"' || c == '\'') {
                quote = c;
            } else if (c == '(') {
                depth++;
            } else if (c == ')' && --depth == 0) {
                return query.substring(start, pos - 1);
            }
        }
        throw new IllegalArgumentException(query);
    }
}
