package app.scanner;

/**
 * A get-next PDU over an interface's counters, in InterfaceStats' order: up time, description,
 * operational status, octets in, octets out. ScanJob compares two of them for the rate.
 */
public class StatusReport extends AbstractOption {
    public long startTime;
    public char kind;
    public long offset;
    public long endTime;
    public boolean ready;

    public StatusReport(Source2 context) {
        super(context);
        setCommand((byte) 0xa1);
    }

    @Override
    public void onResult(int i, Binding binding) {
        TlvElement value = binding.getValue();
        if (getErrorStatus() != 0) {
            ready = false;
            return;
        }
        try {
            switch (i) {
                case 0:
                    startTime = ((LongValue) value).getLong();
                    break;
                case 1:
                    // the description is not kept
                    break;
                case 2:
                    kind = (char) ((IntValue) value).getValue();
                    break;
                case 3:
                    offset = ((LongValue) value).getLong();
                    break;
                case 4:
                    endTime = ((LongValue) value).getLong();
                    ready = true;
                    break;
                default:
                    ready = false;
            }
        } catch (ClassCastException e) {
            ready = false;
        }
    }

    @Override
    public void onComplete() {
        notifyObservers(this);
    }
}
