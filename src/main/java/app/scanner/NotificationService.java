/*
 * Handles each intent on the IntentService worker thread. It logs a trace message, reads two int
 * extras and passes them to closePopupById on the popup service from NotificationFactorySingleton.
 * The log text and both extra names are produced at run time by shifting each code point's
 * CharCodec index with a 16-bit key.
 */
package app.scanner;

import android.app.IntentService;
import android.content.Intent;

import com.velmelia.notification.NotificationFactorySingleton;
import com.rhomobile.rhodes.Logger;

public class NotificationService extends IntentService {
    public static final String TAG = NotificationService.class.getSimpleName();
    public NotificationService () {
        super(TAG);
    }
    @Override
    public void onHandleIntent(Intent intent) {
        // Only the low 16 bits of the XOR are kept. Each index drops by three times the key plus
        // its position, so with key 2 the code point at position 1 drops by 7.
        short messageKey = (short) (KeyProvider.getKey() ^ 0xffffecdf);
        int[] messageChars = new int["".length()];
        CodePointIterator messageIt = new CodePointIterator("");
        int messageLength = 0;
        while (messageIt.hasNext()) {
            int cp = messageIt.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(cp);
            messageChars[messageLength] = codec.fromIndex(codec.toIndex(cp) - (messageKey + messageKey + messageKey + messageLength));
            messageLength++;
        }
        Logger.T(TAG, new String(messageChars, 0, messageLength));

        short idKey = (short) (PcgRandom.getSalt() ^ 0x24c2);
        short idStep = (short) (PcgRandom.getSalt() ^ 0x71ea);
        int[] idChars = new int["".length()];
        CodePointIterator idIt = new CodePointIterator("");
        int idLength = 0;
        while (idIt.hasNext()) {
            int cp = idIt.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(cp);
            idChars[idLength] = codec.fromIndex(idKey + idLength + codec.toIndex(cp) + idStep);
            idLength++;
        }
        // An extra that is absent from the intent yields -1.
        int id = intent.getIntExtra(new String(idChars, 0, idLength), -1);

        short flagKey = (short) (PcgRandom.getSalt() ^ 0xca5);
        short flagStep = (short) (PcgRandom.getSalt() ^ 0x7e29);
        int[] flagChars = new int["".length()];
        CodePointIterator flagIt = new CodePointIterator("");
        int flagLength = 0;
        while (flagIt.hasNext()) {
            int cp = flagIt.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(cp);
            int index = codec.toIndex(cp);
            short[] table = KeyTable.KEYS;
            // Because + binds tighter than ^, the table entry is XORed with flagKey + flagKey +
            // position * flagStep. With a four-entry table, position 5 reuses entry 1.
            flagChars[flagLength] = codec.fromIndex((table[flagLength % table.length] ^ flagKey + flagKey + flagLength * flagStep) + index);
            flagLength++;
        }
        int flag = intent.getIntExtra(new String(flagChars, 0, flagLength), -1);

        // This only logs. closePopupById still receives the values as read, including -1.
        if (id == -1 || flag == -1)
            Logger.E(TAG, CryptoUtil.decodeXorStringB("", (short) (RandomSource2.getSeedValue() ^ 0x7572)));

        NotificationService2 service = (NotificationService2) NotificationFactorySingleton.getInstance().getApiSingleton();
        service.closePopupById(id, flag);
    }
}
