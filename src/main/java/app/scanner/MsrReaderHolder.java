/*
 * Bridges MSR swipe callbacks to an MSRService: each onSwype passes the raw bytes and their length
 * unchanged to MSRService.dispatchSwipeData, together with the held service.
 */
package app.scanner;

import com.motorolasolutions.emdk.msr.MSR;
import com.velmelia.cardreader.services.MSRService;

public class MsrReaderHolder implements MSR.SwypeCallback {
    public final MSRService msrService;

    public static final int TRACK_ONE = 0;
    public static final int TRACK_TWO = 1;

    public MsrReaderHolder(MSRService msrService) {
        this.msrService = msrService;
    }

    public void onSwype(byte[] data, int length) {
        MSRService.dispatchSwipeData(msrService, data, length);
    }

}
