/*
 * Handles MediaPlayer callbacks for a ScanHandler2 owner. It logs errors and starts playback once
 * the player is prepared. On completion or error it releases the player and clears the owner's
 * reference through ScanHandler2.setPlayer. Each log tag and message is built at run time by the
 * same kind of loop. The loop walks a literal with CharCursor and maps each character through
 * CharKind.decode. It then shifts the character by a key made from a seed source, a constant and
 * the character's index, and encodes it back.
 */
package app.scanner;

import android.media.MediaPlayer;

import com.rhomobile.rhodes.Logger;

public class PlayerListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener {

    /**
     * Owner whose player reference is cleared after a release; it is fixed at construction.
     */
    public final ScanHandler2 owner;

    public PlayerListener(ScanHandler2 owner){
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Two keys from the PseudoRandom seed; each character of the literal is shifted down by s1
        // plus its index plus s2 to form the tag.
        short s1 = (short) (PseudoRandom.getSeed() ^ 0xFFFFEC32);
        short s2 = (short) (PseudoRandom.getSeed() ^ 0xFFFFD8A2);
        // idx counts the characters actually produced, and that count, not the array length,
        // bounds the String built after the loop.
        int[] chars = new int["".length()];
        int idx = 0;
        CharCursor cursor = new CharCursor("");
        while (cursor.hasNext()) {
            int raw = cursor.nextChar();
            CharKind kindObj = CharKind.kindOf(raw);
            int payload = kindObj.decode(raw);
            int key = (s1 + idx) + s2;
            int result = payload - key;
            chars[idx] = kindObj.encode(result);
            idx++;
        }
        String tag = new String(chars, 0, idx);
        // Only the error code what is appended to the message; extra is not logged.
        Logger.E(tag, ScannerHelpers.decodeSubtract("", (short) (MersenneTwister.nextInt() ^ 0xFFFF8A86)) + what);

        // The player is released first, then the owner's reference is dropped so the owner does
        // not keep the released instance.
        mp.release();
        ScanHandler2.setPlayer(owner,null);

        short s3 = (short) (PseudoRandom.getSeed() ^ 0xFFFFEE91);
        short s4 = (short) (PseudoRandom.getSeed() ^ 0xFFFFF13E);
        int[] chars2 = new int["".length()];
        int idx2 = 0;
        CharCursor cursor2 = new CharCursor("");
        while (cursor2.hasNext()) {
            int raw2 = cursor2.nextChar();
            CharKind kindObj2 = CharKind.kindOf(raw2);
            int payload2 = kindObj2.decode(raw2);
            // This key adds the payload to s3 plus the index and then subtracts s4.
            int key2 = (s3 + idx2) + payload2;
            int result2 = key2 - s4;
            chars2[idx2] = kindObj2.encode(result2);
            idx2++;
        }
        String temp2 = new String(chars2, 0, idx2);
        short s5 = (short) (RandomSource2.getSeedValue() ^ 0x848);
        short s6 = (short) (RandomSource2.getSeedValue() ^ 0x290C);
        int[] chars3 = new int["".length()];
        int idx3 = 0;
        CharCursor cursor3 = new CharCursor("");
        while (cursor3.hasNext()) {
            int raw3 = cursor3.nextChar();
            CharKind kindObj3 = CharKind.kindOf(raw3);
            int payload3 = kindObj3.decode(raw3);
            int key3 = (idx3 * s6) + s5;
            // This key also mixes in KeyTable.keys, cycled by the index modulo the table length;
            // with 4 keys, character 5 uses keys[1].
            int result3 = payload3 - (KeyTable.keys[idx3 % KeyTable.keys.length] ^ key3);
            chars3[idx3] = kindObj3.encode(result3);
            idx3++;
        }
        String temp3 = new String(chars3, 0, idx3);
        Logger.D(temp2, temp3);
        // Returning false reports the error to MediaPlayer as not handled by this listener.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Logger.D(Mixer.decodeStringShifted("", (short) (PseudoRandom.getSeed() ^ 0xFFFFFB5B)),
                Mixer.decodeStringTwoKeys("", (short) (XorShiftRandom.getSeedInt() ^ 0x6569),
                        (short) (XorShiftRandom.getSeedInt() ^ 0x3FE8)));

        // Playback begins only here, once the player signals that it is prepared.
        mp.start();
        String tag = ScanUtils.decodeOffset("", (short)(MersenneTwister.nextInt() ^ 0xFFFF9E42), (short)(MersenneTwister.nextInt() ^ 0xFFFFAB96));
        short s7 = (short) (RandomSource2.getSeedValue() ^ 0x2EFA);
        int[] chars6 = new int["".length()];
        int idx6 = 0;
        CharCursor cursor6 = new CharCursor("");
        while (cursor6.hasNext()) {
            int raw6 = cursor6.nextChar();
            CharKind kindObj6 = CharKind.kindOf(raw6);
            int payload6 = kindObj6.decode(raw6);
            // The shift is the index plus three times s7.
            int key6 = idx6 + (s7 + s7 + s7);
            int result6 = payload6 - key6;
            chars6[idx6] = kindObj6.encode(result6);
            idx6++;
        }
        String msg = new String(chars6, 0, idx6);
        Logger.D(tag, msg);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        short s0 = (short) (PseudoRandom.getSeed() ^ 0xFFFFECE4);
        int[] chars = new int["".length()];
        int idx = 0;
        CharCursor cursor = new CharCursor("");
        while (cursor.hasNext()) {
            int raw = cursor.nextChar();
            CharKind kindObj = CharKind.kindOf(raw);
            int payload = kindObj.decode(raw);
            // The mask for each character is the KeyTable entry at the index modulo the table
            // length, XORed with s0 plus the index.
            int mask = KeyTable.keys[idx % KeyTable.keys.length] ^ (s0 + idx);
            int result = payload - mask;
            chars[idx] = kindObj.encode(result);
            idx++;
        }
        String temp0 = new String(chars, 0, idx);
        short key = (short) (SeedSource.getSeedInt() ^ 0x2A64);
        int[] chars1 = new int["".length()];
        int idx1 = 0;
        CharCursor cursor1 = new CharCursor("");
        while (cursor1.hasNext()) {
            int raw1 = cursor1.nextChar();
            CharKind kindObj1 = CharKind.kindOf(raw1);
            int payload1 = kindObj1.decode(raw1);
            // Unlike the loop above, this one adds the key and the index to the payload instead of
            // subtracting them.
            int result1 = key + idx1 + payload1;
            chars1[idx1] = kindObj1.encode(result1);
            idx1++;
        }
        String temp1 = new String(chars1, 0, idx1);
        Logger.D(temp0, temp1);
        // Stop, then release, then clear the owner's reference; the player must not be used after
        // release.
        mp.stop();
        mp.release();
        ScanHandler2.setPlayer(owner,null);

        short s1 = (short) (PseudoRandom.getSeed() ^ 0xFFFFC59D);
        int[] chars2 = new int["".length()];
        int idx2 = 0;
        CharCursor cursor2 = new CharCursor("");
        while (cursor2.hasNext()) {
            int raw2 = cursor2.nextChar();
            CharKind kindObj2 = CharKind.kindOf(raw2);
            int payload2 = kindObj2.decode(raw2);
            // The key is twice s1 plus the index, added to each payload.
            int key2 = (s1 + s1) + idx2;
            int result2 = key2 + payload2;
            chars2[idx2] = kindObj2.encode(result2);
            idx2++;
        }
        String temp2 = new String(chars2, 0, idx2);
        short s2 = (short) (PseudoRandom.getSeed() ^ 0xFFFF9C59);
        int[] chars3 = new int["".length()];
        int idx3 = 0;
        CharCursor cursor3 = new CharCursor("");
        while (cursor3.hasNext()) {
            int raw3 = cursor3.nextChar();
            CharKind kindObj3 = CharKind.kindOf(raw3);
            int payload3 = kindObj3.decode(raw3);
            // Same key shape as above with s2, but it is subtracted from the payload.
            int key3 = (s2 + s2) + idx3;
            int result3 = payload3 - key3;
            chars3[idx3] = kindObj3.encode(result3);
            idx3++;
        }
        String temp3 = new String(chars3, 0, idx3);
        Logger.D(temp2, temp3);
    }
}
