/*
 * Handles a click on a view whose tag is a PendingResult: it copies the result's method, data and
 * id into a fresh map under three keys built at run time, hands that map to the result holder if
 * there is one, and dismisses the dialog. Each key is built the same way, by walking a string's
 * code points, decoding each with GlyphCodec, shifting it by a seed-derived amount and its
 * position, and re-encoding it.
 */
package app.scanner;

import android.app.Dialog;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class DismissClickListener implements View.OnClickListener {
    public Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public synchronized void onClick(View view) {
        // The tag must be a PendingResult; any other tag fails the cast before the map is built or
        // the dialog dismissed.
        PendingResult pendingResult = (PendingResult) view.getTag();
        Map<String, String> hashMap = new HashMap<>();

        // The shift grows by one per character: the character at position k is moved down by
        // methodShift + k.
        short methodShift = (short) (ScrambledRandom.getSeedInt() ^ 28665);
        int[] methodKeyChars = new int["".length()];
        CodePointIterator methodKeyIterator = new CodePointIterator("");
        int methodKeyLength = 0;
        while (methodKeyIterator.hasNext()) {
            int codePoint = methodKeyIterator.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            methodKeyChars[methodKeyLength] = codec.encode(codec.decode(codePoint) - (methodShift + methodKeyLength));
            methodKeyLength++;
        }
        hashMap.put(new String(methodKeyChars, 0, methodKeyLength), pendingResult.method);

        short dataShift = (short) (PcgRandom.getSalt() ^ 7450);
        short dataBase = (short) (PcgRandom.getSalt() ^ 7310);
        int[] dataKeyChars = new int["".length()];
        CodePointIterator dataKeyIterator = new CodePointIterator("");
        int dataKeyLength = 0;
        while (dataKeyIterator.hasNext()) {
            int codePoint = dataKeyIterator.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            dataKeyChars[dataKeyLength] = codec.encode(dataShift + dataKeyLength + codec.decode(codePoint) - dataBase);
            dataKeyLength++;
        }
        hashMap.put(new String(dataKeyChars, 0, dataKeyLength), pendingResult.data);

        short idOffset = (short) (RandomSource2.getSeedValue() ^ 11735);
        short idFactor = (short) (RandomSource2.getSeedValue() ^ 14047);
        int[] idKeyChars = new int["".length()];
        CodePointIterator idKeyIterator = new CodePointIterator("");
        int idKeyLength = 0;
        while (idKeyIterator.hasNext()) {
            int codePoint = idKeyIterator.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            int decoded = codec.decode(codePoint);
            short[] keys = ShiftTable.KEYS;
            // Unlike the other two keys, the shift here also mixes in ShiftTable.KEYS, cycling
            // through it by position modulo its length.
            idKeyChars[idKeyLength] = codec.encode(decoded - (keys[idKeyLength % keys.length] ^ idKeyLength * idFactor + idOffset));
            idKeyLength++;
        }
        // The numeric id is stored as its decimal text, since the map holds only strings.
        hashMap.put(new String(idKeyChars, 0, idKeyLength), pendingResult.id + "");

        // With no result holder the map is dropped, but the dialog is still dismissed below.
        if (pendingResult.result != null) {
            pendingResult.result.set(hashMap);
        }
        this.dialog.dismiss();
    }
}
