/*
 * Adapts the MSR swipe callback by passing each swipe's bytes and length to processSwipe
 * unchanged.
 */
package app.scanner;

import com.symbol.msr.MSR;

public class ReaderHolder implements MSR.SwypeCallback {
    public static final int TOKEN_A = 0;
    public static final int TOKEN_B = 1;
    public final IntentExtraKeys reader;

    public ReaderHolder(IntentExtraKeys msrService) {
        this.reader = msrService;
    }

    public void onSwype(byte[] data, int length) {
        reader.processSwipe(data, length);
    }
}
