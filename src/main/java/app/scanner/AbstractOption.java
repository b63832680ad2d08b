package app.scanner;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;

/**
 * An SNMP PDU: its type, request id, error status and index, and variable bindings. Sending encodes
 * it through its context and retries until the response comes or the retries run out; the response's
 * bindings go one by one to the value hook and then the done hook, whose subclasses hand them to the
 * observers. The subclasses name the same operations differently, so each operation answers to all
 * of its names: adding a binding (addOid, load, loadText, requestValue, addLine, addRequest, setCommand,
 * setRequest, setMessage, send(String)), sending (send, sendRequest, process, initialize, parse, load,
 * read, validate; execute waits for the answer), the type (setCommand, configure, setFlags, setMode,
 * setCode), the value hooks (onEvent, onResult, onResponse, bind, setItem, setSlot, applyValue, onValue)
 * and the done hooks (onClose, onComplete, onDataReady, unbind, notifyChanged, publish).
 */
public abstract class AbstractOption extends Observable {
    public static final int TIMEOUT_STATUS = -1;
    public static final int[] RETRY_INTERVALS = {500, 1000, 2000, 5000, 5000};
    public static int nextRequestId = 1;

    public Source2 context;
    public byte type = (byte) 0xa0;
    /** The request id. */
    public Integer optionId;
    /** The message id a response copies, when the version has one. */
    public Object optionValue;
    public String name;
    public String description;
    public Vector requestBindings = new Vector();
    public Vector responseBindings = new Vector();
    /** The error status of the response. */
    public int errorStatus;
    /** The error index of the response. */
    public int errorIndex;
    public int offset;
    public int count;
    public int length;
    public Integer maxSize;
    public boolean answered;
    public boolean timedOut;
    public boolean visible;
    public boolean enabled;
    public int[] retryIntervals = RETRY_INTERVALS;

    public AbstractOption(Source2 context) {
        this.context = context;
        synchronized (AbstractOption.class) {
            this.optionId = Integer.valueOf(nextRequestId++);
        }
    }

    // the type

    public void setCommand(byte type) {
        this.type = type;
    }

    public void configure(byte type) {
        setCommand(type);
    }

    public void setFlags(byte type) {
        setCommand(type);
    }

    public void setMode(byte type) {
        setCommand(type);
    }

    public void setCode(byte type) {
        setCommand(type);
    }

    // the bindings

    public void addOid(String oid) {
        requestBindings.addElement(new Binding(oid));
    }

    public void addOid(DataValue binding) {
        requestBindings.addElement(binding);
    }

    public void load(String oid) {
        addOid(oid);
    }

    public void loadText(String oid) {
        addOid(oid);
    }

    public void requestValue(String oid) {
        addOid(oid);
    }

    public void addLine(String oid) {
        addOid(oid);
    }

    public void addRequest(String oid) {
        addOid(oid);
    }

    public void setCommand(String oid) {
        addOid(oid);
    }

    public void setRequest(String oid) {
        addOid(oid);
    }

    public void setMessage(String oid) {
        addOid(oid);
    }

    public void send(String oid) {
        addOid(oid);
    }

    public void addQuery(String oid) {
        addOid(oid);
    }

    public void addArgument(String oid) {
        addOid(oid);
    }

    public void setText(String oid) {
        addOid(oid);
    }

    public void setFrame(Frame oid) {
        addOid(new Binding(oid, null));
    }

    public void addText(String oid, TlvElement value) {
        addOid(new Binding(oid, value));
    }

    public void addFrame(Frame oid, TlvElement value) {
        addOid(new Binding(oid, value));
    }

    public void setBinding(Binding binding) {
        addOid(binding);
    }

    /** The waits between the retries, in milliseconds. */
    public void setThresholds(int[] intervals) {
        if (intervals != null && intervals.length > 0) {
            retryIntervals = intervals;
        }
    }

    public void setThreshold(int[] intervals) {
        setThresholds(intervals);
    }

    public Binding[] getResponseBindings() {
        Binding[] bindings = new Binding[responseBindings.size()];
        responseBindings.copyInto(bindings);
        return bindings;
    }

    // the errors

    public int getErrorStatus() {
        return errorStatus;
    }

    public int getStatus() {
        return errorStatus;
    }

    public int getErrorCode() {
        return errorStatus;
    }

    public int getResultCode() {
        return errorStatus;
    }

    public int getErrorIndex() {
        return errorIndex;
    }

    public void setValue(int errorStatus) {
        this.errorStatus = errorStatus;
    }

    public void setIndex(int errorIndex) {
        this.errorIndex = errorIndex;
    }

    public boolean hasError() {
        return timedOut || errorStatus != 0;
    }

    public boolean hasValue() {
        return answered && !hasError();
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    public boolean isAborted() {
        return timedOut;
    }

    public boolean isClosed() {
        return timedOut;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // sending

    /** True when the PDU waits for a response (a response, report or trap does not). */
    public boolean isSelected() {
        return true;
    }

    public boolean isOpen() {
        return isSelected();
    }

    /** Prepares a new send. */
    public void reset() {
        answered = false;
        timedOut = false;
    }

    /** Sends with the error status and index fields as given (get-bulk gives its repeaters there). */
    public boolean performRequest(int errorStatus, int errorIndex) throws IOException, ConfigException5 {
        reset();
        byte[] packet;
        try {
            packet = context.encodePacket(type, optionId.intValue(), errorStatus, errorIndex, requestBindings.elements(),
                    optionValue);
        } catch (ReceiveException e) {
            throw new ConfigException5(e.getMessage());
        }
        boolean waits = isSelected() && isOpen();
        if (waits && !context.addPdu(this)) {
            return false;
        }
        final byte[] message = packet;
        if (!waits) {
            context.sendPacket(message);
            return true;
        }
        Thread transmitter = new Thread(new Runnable() {
            @Override
            public void run() {
                transmit(message);
            }
        }, "pdu-" + optionId);
        transmitter.setDaemon(true);
        transmitter.start();
        return true;
    }

    /** Sends the message, again after each interval, until the answer comes; then times out. */
    public void transmit(byte[] message) {
        for (int i = 0; i < retryIntervals.length; i++) {
            synchronized (this) {
                if (answered) {
                    return;
                }
            }
            context.sendPacket(message);
            synchronized (this) {
                long end = System.currentTimeMillis() + retryIntervals[i];
                long left;
                while (!answered && (left = end - System.currentTimeMillis()) > 0) {
                    try {
                        wait(left);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (answered) {
                    return;
                }
            }
        }
        synchronized (this) {
            if (answered) {
                return;
            }
            timedOut = true;
            errorStatus = TIMEOUT_STATUS;
            answered = true;
            notifyAll();
        }
        context.removePdu(optionId.intValue());
        fireDone();
    }

    public boolean validate() throws IOException, ConfigException5 {
        return performRequest(errorStatus, errorIndex);
    }

    public boolean send() throws IOException, ConfigException5 {
        return validate();
    }

    public boolean sendRequest() throws IOException, ConfigException5 {
        return validate();
    }

    public boolean process() throws IOException, ConfigException5 {
        return validate();
    }

    public boolean initialize() throws IOException, ConfigException5 {
        return validate();
    }

    public boolean parse() throws IOException, ConfigException5 {
        return validate();
    }

    public boolean load() throws IOException, ConfigException5 {
        return validate();
    }

    public boolean read() throws IOException, ConfigException5 {
        return validate();
    }

    public boolean commit() throws IOException, ConfigException5 {
        return validate();
    }

    public boolean finishSetup() throws IOException, ConfigException5 {
        return validate();
    }

    /** Sends and waits until the response came or the retries ran out. */
    public boolean execute() throws IOException, ConfigException5 {
        boolean sent = validate();
        if (sent && isSelected() && isOpen()) {
            waitForAnswer();
        }
        return sent && !hasError();
    }

    public synchronized void waitForAnswer() {
        while (!answered) {
            try {
                wait();
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    // the response

    /** Takes a received PDU: its error fields and bindings, then the hooks. */
    public void handle(BindingNode pdu) {
        errorStatus = pdu.getErrorStatus();
        errorIndex = pdu.getErrorIndex();
        responseBindings = new Vector();
        ContainerBox list = pdu.getBindings();
        for (int i = 0; i < list.childCount(); i++) {
            Binding binding = new Binding((ContainerBox) list.childAt(i));
            responseBindings.addElement(binding);
        }
        if (!isSelected() || !isOpen()) {
            optionId = Integer.valueOf(pdu.getRequestId());
        }
        context.removePdu(pdu.getRequestId());
        for (int i = 0; i < responseBindings.size(); i++) {
            Binding binding = (Binding) responseBindings.elementAt(i);
            fireValue(i, binding);
        }
        synchronized (this) {
            answered = true;
            notifyAll();
        }
        fireDone();
    }

    public void load(BindingNode pdu) {
        handle(pdu);
    }

    public void fireValue(int i, Binding binding) {
        onEvent(i, binding);
        onResult(i, binding);
        onResponse(i, binding);
        bind(i, binding);
        setItem(i, binding);
        setSlot(i, binding);
        applyValue(i, binding);
        onValue(i, binding);
    }

    public void fireDone() {
        onClose();
        onComplete();
        onDataReady();
        unbind();
        notifyChanged();
        publish();
    }

    public void onEvent(int i, DataValue binding) {
    }

    public void onResult(int i, Binding binding) {
    }

    public void onResponse(int i, Binding binding) {
    }

    public void bind(int i, Binding binding) {
    }

    public void setItem(int i, Binding binding) {
    }

    public void setSlot(int i, DataValue binding) {
    }

    public void applyValue(int i, DataValue binding) {
    }

    public void onValue(int i, DataValue binding) {
    }

    public void onClose() {
    }

    public void onComplete() {
    }

    public void onDataReady() {
    }

    public void unbind() {
    }

    public void notifyChanged() {
    }

    public void publish() {
    }

    @Override
    public void notifyObservers(Object argument) {
        setChanged();
        super.notifyObservers(argument);
    }

    public String describe(boolean withBindings) {
        StringBuffer text = new StringBuffer(getClass().getName()).append('[');
        text.append(context == null ? "" : context.getHost()).append(", ").append(FileWriter2.describeTag(type));
        text.append(", ").append(optionId).append(", ").append(errorStatus).append(", ").append(errorIndex);
        if (withBindings) {
            Enumeration bindings = (answered ? responseBindings : requestBindings).elements();
            while (bindings.hasMoreElements()) {
                text.append(", ").append(bindings.nextElement());
            }
        }
        return text.append(']').toString();
    }

    @Override
    public String toString() {
        return describe(true);
    }
}
