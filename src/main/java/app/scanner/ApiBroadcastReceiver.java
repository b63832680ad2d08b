/*
 * Takes each broadcast intent, builds a key string with a per-character transform, and hands the
 * key and the intent to the shared ApiSingleton's handleIntent.
 */
package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velmelia.intent.IntentFactorySingleton;

public class ApiBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent){
        // The factory's singleton is cast to ApiSingleton, so any other runtime type throws
        // ClassCastException before the intent is handled.
        ApiSingleton api = (ApiSingleton) IntentFactorySingleton.getInstance().getApiSingleton();
        String string = "";
        short seed = (short) (XorKeyD.getKey() ^ 0x1c55);
        int[] data = new int["".length()];
        CharCursor iterator = new CharCursor(string);
        int index = 0;
        while (iterator.hasNext()) {
            int letter = iterator.nextChar();
            CharKind kind = CharKind.kindOf(letter);
            int decoded = kind.decode(letter);
            short[] table = KeyTable.keys;
            // Key entries cycle through the table: with four entries, index 5 reads table[1]. The
            // sum seed + seed + index is computed in int, so it does not wrap at 16 bits.
            int keyIndex = index % table.length;
            int result = decoded + (table[keyIndex] ^ (seed + seed + index));
            data[index] = kind.encode(result);
            index++;
        }
        String key = new String(data, 0, index);

        api.handleIntent(key, intent);
    }
}
