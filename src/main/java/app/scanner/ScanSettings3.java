/*
 * Mutable holder of scan settings: two lists, several collaborator references, three flags, a
 * name, a label and three long values. Each field has a plain getter and setter with no
 * validation. Cloning gives a second holder with the same field values.
 */
package app.scanner;

import java.util.List;

public class ScanSettings3 implements Cloneable {
    /**
     * Raw List types. Setters keep the caller's list reference, so later changes to that list show
     * through getEntries and getItems.
     */
    public List entries;
    public List items;
    public ResultHolder2 handler;
    public DecodeResult2 adapter;
    public TextSpan2 listener;
    public boolean paused;
    public String name;
    public Counters2 config;
    public DecodeRecord codec;
    public boolean ready;
    public boolean enabled;
    public long timeout;
    public long deadline;
    /**
     * The only field with a non-default starting value: -1, while timeout and deadline start at 0.
     */
    public long offset = -1L;
    public String label;

    public List getEntries() {
        return entries;
    }

    public void setEntries(List entries) {
        this.entries = entries;
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public ResultHolder2 getHandler() {
        return handler;
    }

    public void setHandler(ResultHolder2 handler) {
        this.handler = handler;
    }

    public DecodeResult2 getAdapter() {
        return adapter;
    }

    public void setAdapter(DecodeResult2 adapter) {
        this.adapter = adapter;
    }

    public TextSpan2 getListener() {
        return listener;
    }

    public void setListener(TextSpan2 listener) {
        this.listener = listener;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Counters2 getConfig() {
        return config;
    }

    public void setConfig(Counters2 config) {
        this.config = config;
    }

    public DecodeRecord getCodec() {
        return codec;
    }

    public void setCodec(DecodeRecord codec) {
        this.codec = codec;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    /**
     * Shallow copy through Object.clone: both lists and all referenced objects are shared with the
     * original. To make the copies diverge, replace a list rather than editing it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
