package app.scanner;

/**
 * A get PDU whose integer values are statuses: each binding's code becomes its Status (FIRST, SECOND
 * or THIRD), handed to setStatusAt; notifyStatusChanged follows the last one.
 */
public abstract class Framework10 extends PayloadWrapper {

    public Framework10(Source2 context) {
        super(context);
    }

    public void setQuery(String oid) {
        addOid(oid);
    }

    public static Status statusOf(TlvElement value) {
        if (value instanceof IntValue) {
            int code = ((IntValue) value).getValue();
            Status[] statuses = {Status.FIRST, Status.SECOND, Status.THIRD};
            for (Status status : statuses) {
                if (status.matches(code)) {
                    return status;
                }
            }
        }
        return null;
    }

    @Override
    public void onResult(int i, Binding binding) {
        setStatusAt(i, statusOf(binding.getValue()));
    }

    @Override
    public void onComplete() {
        notifyStatusChanged();
    }

    public abstract void setStatusAt(int index, Status status);

    public abstract void notifyStatusChanged();
}
