package app.scanner;

import com.velmelia.cardreader.services.MSRService;

public class MsrReaderHolder {
    public final MSRService msrService;

    public static final int TRACK_ONE = 0;
    public static final int TRACK_TWO = 1;

    public MsrReaderHolder(MSRService msrService) {
        this.msrService = msrService;
    }

}
