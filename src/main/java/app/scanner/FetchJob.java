package app.scanner;

import java.io.IOException;
import java.util.Date;
import java.util.Observer;

/**
 * Asks an agent for its up time (sysUpTime) and gives the time it came up. With an observer it
 * answers the observer; without one it waits for the answer.
 */
public class FetchJob extends PayloadWrapper {
    public static final String UP_TIME_OID = "1.3.6.1.2.1.1.3.0";
    public Date updateTime;

    public FetchJob(Source2 context, Observer observer) throws IOException {
        super(context);
        addOid(UP_TIME_OID);
        try {
            if (observer != null) {
                addObserver(observer);
                send();
            } else {
                execute();
            }
        } catch (ConfigException5 e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /** The up time in hundredths of a second, counted back from now. */
    @Override
    public void onResult(int i, Binding binding) {
        if (i == 0 && binding.getValue() instanceof LongValue) {
            long ticks = ((LongValue) binding.getValue()).getValue();
            updateTime = new Date(System.currentTimeMillis() - ticks * 10);
        }
    }

    @Override
    public void onComplete() {
        notifyObservers(updateTime);
    }

    public boolean isDone() {
        return answered;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getErrorMessage() {
        return String.valueOf(getErrorStatus());
    }
}
