package scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import app.scanner.CryptoUtil;
import app.scanner.IntentExtraKeys;
import app.scanner.MessageDecoder;
import app.scanner.Mixer;
import app.scanner.PcgRandom;
import app.scanner.SeedSource;

import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.util.ContextFactory;
import com.velmelia.cardreader.CardreaderFactory;
import com.velmelia.cardreader.ICardReader;
import com.velmelia.cardreader.services.MSRService;

import java.util.HashMap;
import java.util.Map;

/**
 * The card reader object (MSRService, SymbolCardReader and IntentExtraKeys end their log tags with its name): opens
 * and closes the device's reader through the card reader service's commands (IntentExtraKeys, or MSRService where
 * the device has the older reader library) and hands each swipe that the service broadcasts to the page's callback.
 */
public class ReaderSession extends BroadcastReceiver implements ICardReader {

    public final String id;
    public IMethodResult callback;

    public ReaderSession(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void open(IMethodResult result) {
        Context context = ContextFactory.getContext();
        IntentFilter filter = new IntentFilter(MessageDecoder.decodeWithPair("", (short) (SeedSource.getSeedInt() ^ 0xd8d),
                (short) (SeedSource.getSeedInt() ^ 0x1a)));
        filter.addAction(Mixer.decodeStringXor("", (short) (PcgRandom.getSalt() ^ 0x3e63)));
        context.registerReceiver(this, filter);
        result.keepAlive();
        callback = result;
        context.startService(command(context, 0));
    }

    @Override
    public void close() {
        Context context = ContextFactory.getContext();
        context.startService(command(context, 1));
        if (callback != null) {
            context.unregisterReceiver(this);
            callback.release();
            callback = null;
        }
    }

    // the command extra of the service for the device's reader library: 0 opens the reader, 1 closes it
    public static Intent command(Context context, int code) {
        if (CardreaderFactory.isSymbolCardReaderDevice()) {
            return new Intent(context, IntentExtraKeys.class)
                    .putExtra(MessageDecoder.unmask("", (short) (SeedSource.getSeedInt() ^ 0x5d9e)), code);
        }
        return new Intent(context, MSRService.class).putExtra(CryptoUtil.decodeXorStringC("",
                (short) (PcgRandom.getSalt() ^ 0x7b04), (short) (PcgRandom.getSalt() ^ 0x10d8)), code);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Map<String, Object> swipe = new HashMap<String, Object>();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                swipe.put(key, extras.get(key));
            }
        }
        callback.set(swipe);
    }
}
