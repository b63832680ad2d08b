package app.scanner;

/**
 * A get PDU for a fixed number of bindings: its observers receive the response's bindings as an array.
 */
public class MessageSender extends PayloadWrapper {
    public Binding[] values;

    public MessageSender(Source2 context, int count) {
        super(context);
        values = new Binding[count];
    }

    @Override
    public void onResult(int i, Binding binding) {
        if (i < values.length) {
            values[i] = binding;
        }
    }

    @Override
    public void onComplete() {
        notifyObservers(values);
    }
}
