package app.scanner;

/**
 * The filters of FTP listing entries: the default keeps every entry that parsed.
 */
public final class FactoryRegistry {

    public static final ItemFilter DEFAULT_FILTER = new ItemFilter() {
        @Override
        public boolean accept(FileInfo entry) {
            return entry != null;
        }
    };
}
