package app.scanner;

/**
 * A get PDU for one binding: its observers receive the response's binding.
 */
public class ModemRegister extends PayloadWrapper {
    public Binding value;

    public ModemRegister(Source2 context) {
        super(context);
    }

    @Override
    public void onResult(int i, Binding binding) {
        if (i == 0) {
            value = binding;
        }
    }

    @Override
    public void onComplete() {
        notifyObservers(value);
    }
}
