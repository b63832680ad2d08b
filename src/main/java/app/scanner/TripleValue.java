/*
 * Immutable message carrying three strings under the type token TOKEN_11. format emits them
 * through BaseMessage.appendPart into one string.
 */
package app.scanner;

/**
 * A message holding three string values.
 */
public final class TripleValue extends BaseMessage {

    public final String second;
    public final String first;
    public final String third;

    public TripleValue(String first, String second, String third) {
        super(Token4.TOKEN_11);
        this.second = second;
        this.first = first;
        this.third = third;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    public String getThird() {
        return third;
    }

    @Override
    public String format() {
        // The parts go in the order second, first, third, not the constructor's argument order.
        // Reordering these calls changes the formatted output.
        StringBuffer result = new StringBuffer(80);
        BaseMessage.appendPart(second, result);
        BaseMessage.appendPart(first, result);
        BaseMessage.appendPart(third, result);
        return result.toString();
    }
}
