/*
 * Runs off the main thread as an AsyncTask. It builds a message from a decoded prefix plus one of
 * two decoded words, chosen by whether the KeyEvent in the intent is a key-down. It then hands the
 * message to the onError of the listener that RfidReaderConnection returns for the receiver's
 * owner.
 */
package app.scanner;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.KeyEvent;

public class KeyEventTask
		extends AsyncTask<Void, Void, Boolean>
{
	public KeyEventTask(StateReceiver receiver, Intent intent)
	{
		this.receiver = receiver;
		this.intent = intent;
	}

	@Override
	public Boolean doInBackground(Void... arg)
	{
		String s = KeyedDecoder.decodeKeyed("",
				(short) (SeedSource.getSeed() ^ 0x2d5e),
				(short) (SeedSource.getSeed() ^ 0x61cb));
		// decode the name of the key event extra code point by code point
		short key = (short) (KeySource.getSeed() ^ 0x6355);
		int[] codes = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int count = 0;
		while (iterator.hasNext())
		{
			int codePoint = iterator.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			int value = codec.toValue(codePoint);
			short[] table = KeyTable.VALUES;
			// By operator precedence, the KeyTable entry at index modulo table length is XORed
			// with (key + key + index), and the result is added to the code point's value.
			codes[count] = codec.fromValue((table[count % table.length] ^ key + key + count) + value);
			count++;
		}
		String extraName = new String(codes, 0, count);
		// The extra is cast straight to KeyEvent; an intent without that extra makes getAction
		// throw NullPointerException.
		s = (new StringBuilder()).append(s).append(((KeyEvent) intent.getParcelableExtra(extraName)).getAction() == KeyEvent.ACTION_DOWN ? TextDecoder.decodeTwoKeys(
				"",
				(short) (SeedSource.getSeed() ^ 0x62ab),
				(short) (SeedSource.getSeed() ^ 0x2864)) : KeyedDecoder.decodeOffset(
				"",
				(short) (SeedSource.getSeed() ^ 0x74a1),
				(short) (SeedSource.getSeed() ^ 0x273d))).toString();
		RfidReaderConnection.getListener(receiver.owner).onError(s);
		return null;
	}

	/**
	 * Supplies the owner that the listener lookup is keyed on.
	 */
	public final StateReceiver receiver;
	public final Intent intent;
}
