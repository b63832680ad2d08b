/*
 * Runnable that packs a PendingResult's method, data and id into a map under three decoded keys
 * and delivers it through IMethodResult.set when run.
 */
package app.scanner;

import com.rhomobile.rhodes.api.IMethodResult;

import java.util.HashMap;
import java.util.Map;

public class ResultPublisher implements Runnable {

    public final Channel source;
    public final PendingResult info;
    public final IMethodResult result;

    public ResultPublisher(Channel source, PendingResult info, IMethodResult result) {
        this.source = source;
        this.info = info;
        this.result = result;
    }

    @Override
    public void run() {
        // A fresh map is built on each run, so repeated runs deliver separate maps.
        Map map = new HashMap();
        map.put(ScannerHelpers.decodeAddDifference("", (short) (SeedSource.getSeedInt() ^ 0x52b3), (short) (SeedSource.getSeedInt() ^ 0x52aa)), info.method);
        map.put(ScanUtils.decodeKeyed("", (short) (PseudoRandom.getSeed() ^ 0xffffe79e), (short) (PseudoRandom.getSeed() ^ 0xffffca0a)), info.data);
        // The id is converted to a String by concatenation, while method and data are stored as
        // they are.
        map.put(CryptoUtil.decodeStringTable("", (short) (PseudoRandom.getSeed() ^ 0xffff8fdc)), info.id + "");
        result.set(map);
    }

}
