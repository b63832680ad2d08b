package app.scanner;

public class ReaderHolder {
    public static final int TOKEN_A = 0;
    public static final int TOKEN_B = 1;
    public final MsrService reader;

    public ReaderHolder(MsrService msrService) {
        this.reader = msrService;
    }
}
