/*
 * Builds and holds a fixed set of components, each created from the given filter list's reader or
 * from that reader's configApplier or inventoryManager.
 */
package app.scanner;

import java.util.Objects;

public class ServiceHolder2 {
    /**
     * Not set by the constructor; stays null until setHandler is called.
     */
    public SymbologyType handler;

    /**
     * Not set here and has no setter, so it stays 0 unless the public field is assigned directly.
     */
    public int count;

    public ScaledSize scheduler;

    public TokenRecord leftBuffer;

    public TokenRecord rightBuffer;

    public KeyState cache;

    public Counter pool;

    public ScanRegion2 registry;

    public SyncState loader;

    public TimestampBox factory;

    public LongHolder dispatcher;

    public StatusRecord queue;

    public StreamFrame timer;

    public TimestampHolder store;

    public ValueHolder4 monitor;

    public StateHolder2 tracker;

    /**
     * Components are built in field order. If configApplier or inventoryManager is null,
     * requireNonNull throws NullPointerException when the first component needing it is built,
     * after the earlier ones already exist.
     */
    public ServiceHolder2(FilterList filters) {
        scheduler = new ScaledSize(filters.reader);
        leftBuffer = new TokenRecord(filters.reader);
        rightBuffer = new TokenRecord(filters.reader);
        cache = new KeyState(filters.reader);
        pool = new Counter(filters.reader);
        registry = new ScanRegion2(filters.reader);
        loader = new SyncState(Objects.requireNonNull(filters.reader.configApplier));
        factory = new TimestampBox(Objects.requireNonNull(filters.reader.configApplier));
        dispatcher = new LongHolder(Objects.requireNonNull(filters.reader.configApplier));
        queue = new StatusRecord(Objects.requireNonNull(filters.reader.configApplier));
        timer = new StreamFrame(filters.reader);
        store = new TimestampHolder(Objects.requireNonNull(filters.reader.inventoryManager));
        monitor = new ValueHolder4(Objects.requireNonNull(filters.reader.inventoryManager));
        tracker = new StateHolder2(filters.reader);
    }

    public SymbologyType getHandler() {
        return handler;
    }

    public void setHandler(SymbologyType handler) {
        this.handler = handler;
    }

    public int getCount() {
        return count;
    }
}
