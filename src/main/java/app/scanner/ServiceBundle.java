/*
 * Builds four services at construction, each given the same RfidReaderOps, so they all act on one
 * reader.
 */
package app.scanner;

public class ServiceBundle {
    public BarcodeInfo readerService;

    public IntRange tagService;

    public ScanOptions2 dataService;

    public ConfigService configService;

    public ServiceBundle(RfidReaderOps readerOps) {
        this.readerService = new BarcodeInfo(readerOps);
        this.tagService = new IntRange(readerOps);
        this.dataService = new ScanOptions2(readerOps);
        this.configService = new ConfigService(readerOps);
    }

}
