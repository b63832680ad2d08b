/*
 * Builds and holds one instance of each scanner component, each constructed from the same reader,
 * so other code can reach them all through a single object. The constructor fills every component
 * field in one pass. The handler field stays null until setHandler is called. The static accessors
 * only read fields from the registry passed to them.
 */
package app.scanner;

public class ModuleRegistry {
    public ScanOption handler;
    public Notifier notifier;
    public ReaderFeature readerFeature;
    public StatusListener statusListener;
    public ReaderComponent readerComponent;
    public TaskConfig taskConfig;
    public ScanHolder scanHolder;
    public ShortcutBuilder shortcutBuilder;
    public ItemHolder itemHolder;
    public ValueHolder6 valueHolder;
    public ParseState parseState;
    public ReadingRecord readingRecord;
    public SerialState serialState;
    public TextElement2 textElement;
    public StateHolder stateHolder;

    /**
     * Each component receives the same reader reference, so they all share one reader instance.
     */
    public ModuleRegistry(RfidReader3 reader) {
        this.notifier = new Notifier(reader);
        this.readerFeature = new ReaderFeature(reader);
        this.statusListener = new StatusListener(reader);
        this.readerComponent = new ReaderComponent(reader);
        this.taskConfig = new TaskConfig(reader);
        new ConfigWrapper(reader);
        new ReaderService(reader);
        this.scanHolder = new ScanHolder(reader);
        this.shortcutBuilder = new ShortcutBuilder(reader);
        this.itemHolder = new ItemHolder(reader);
        this.valueHolder = new ValueHolder6(reader);
        this.parseState = new ParseState(reader);
        this.readingRecord = new ReadingRecord(reader);
        this.serialState = new SerialState(reader);
        this.textElement = new TextElement2(reader);
        this.stateHolder = new StateHolder(reader);
    }

    /**
     * These static accessors take the registry as an argument, so a null registry raises a
     * NullPointerException.
     */
    public static StatusListener getStatusListener(ModuleRegistry registry) {
        return registry.statusListener;
    }

    public static Notifier getNotifier(ModuleRegistry registry) {
        return registry.notifier;
    }

    public static ShortcutBuilder getShortcutBuilder(ModuleRegistry registry) {
        return registry.shortcutBuilder;
    }

    /**
     * Replaces any earlier handler; passing null clears it again.
     */
    public void setHandler(ScanOption handler) {
        this.handler = handler;
    }

    public ScanOption getHandler() {
        return this.handler;
    }
}
