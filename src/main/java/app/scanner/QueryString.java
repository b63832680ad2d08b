package app.scanner;

/**
 * A text message read from a barcode: the numbers to send to (with their via parameters), the
 * subject and the body.
 */
public final class QueryString extends BaseMessage {
    public final String[] numbers;
    public final String[] vias;
    public final String subject;
    public final String body;

    public QueryString(String number, String via, String subject, String body) {
        this(new String[] { number }, new String[] { via }, subject, body);
    }

    public QueryString(String[] numbers, String[] vias, String subject, String body) {
        super(Token4.TOKEN_9);
        this.numbers = numbers;
        this.vias = vias;
        this.subject = subject;
        this.body = body;
    }

    public String[] getNumbers() {
        return numbers;
    }

    public String[] getVias() {
        return vias;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String describe() {
        StringBuffer result = new StringBuffer(100);
        appendArray(numbers, result);
        appendField(subject, result);
        appendField(body, result);
        return result.toString();
    }
}
