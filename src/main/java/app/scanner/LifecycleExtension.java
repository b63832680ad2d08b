/*
 * Rhodes extension that forwards activity lifecycle and navigation events to an EmdkNotification
 * and writes trace lines around each forwarded call. onStart forwards as a resume, onStop as a
 * pause, and both onDestroy and onNavigateStarted as a stop. Every other callback is empty or
 * returns a neutral value. Log tags and messages are rebuilt at run time from stored literals:
 * each code point is shifted by keys derived from helper generators, and each method uses its own
 * key scheme.
 */
package app.scanner;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.RhodesService;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoWebView;

public class LifecycleExtension extends AbstractRhoExtension implements IRhoListener
{

		/**
		 * Receives the forwarded events and is set once in the constructor. It is never
		 * null-checked, so it must be non-null before the first lifecycle callback arrives.
		 */
		public final EmdkNotification m_em;
		
		public LifecycleExtension(EmdkNotification em)
		{
			m_em = em;
		}
			
	@Override
			public void onCreate(RhodesActivity activity, Intent intent) {}

			// Each lifecycle callback writes a decoded log line before and after notifying m_em.
			@Override
			public void onStart(RhodesActivity activity) 
			{
				// The tag comes from a helper decoder, and the message is rebuilt inline below.
				// Casting to short keeps only the low 16 bits of each derived key, which are
				// sign-extended again when they take part in int arithmetic.
				String tag = FastmathUtils.decodeCaesarPlusBigCipher("", (short) (Rng3.getNonce() ^ 0xa2b));
				short key = (short) (ScrambledRandom.getSeedInt() ^ 0x6a2b);
				short offset = (short) (ScrambledRandom.getSeedInt() ^ 0x44c9);
				// The buffer is sized to the literal's length in chars, which bounds the number of
				// code points. count records how many slots were filled, and new String(int[], 0,
				// count) reads exactly those slots as code points.
				int[] codes = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int count = 0;
				while (cursor.hasNext())
				{
					int ch = cursor.next();
					CharCodec codec = CharCodec.of(ch);
					// Each code point moves up by key + index + offset in the codec's own
					// numbering. For example, with key 3 and offset 1, the character at index 2
					// shifts by 3 + 2 + 1 = 6.
					codes[count] = codec.fromCode(key + count + codec.toCode(ch) + offset);
					count++;
				}
				Logger.T(tag, new String(codes, 0, count));
				// Activity start is reported to the notifier as a resume, between the two trace
				// lines.
				m_em.onActivityResume(activity);
				short key2 = (short) (StateValue3.getFlag() ^ 0x79e);
				short step2 = (short) (StateValue3.getFlag() ^ 0x5d40);
				int[] codes2 = new int["".length()];
				StringCursor cursor2 = new StringCursor("");
				int count2 = 0;
				while (cursor2.hasNext())
				{
					int ch = cursor2.next();
					CharCodec codec = CharCodec.of(ch);
					int code = codec.toCode(ch);
					short[] table = KeyTable.keys;
					// Java binds + tighter than ^, so this adds table[index mod length] XOR
					// (2*key2 + index*step2) to the code. The table index wraps, so a string of
					// any length works.
					codes2[count2] = codec.fromCode((table[count2 % table.length] ^ key2 + key2 + count2 * step2) + code);
					count2++;
				}
				String tag2 = new String(codes2, 0, count2);
				short key3 = (short) (StateValue3.getFlag() ^ 0x695);
				int[] codes3 = new int["".length()];
				StringCursor cursor3 = new StringCursor("");
				int count3 = 0;
				while (cursor3.hasNext())
				{
					int ch = cursor3.next();
					CharCodec codec = CharCodec.of(ch);
					// The shift here is key3 XOR index rather than a sum, so at index 1 it is key3
					// with its lowest bit flipped.
					codes3[count3] = codec.fromCode((key3 ^ count3) + codec.toCode(ch));
					count3++;
				}
				Logger.T(tag2, new String(codes3, 0, count3));
			}
			/**
			 * Resume and pause are not forwarded from these callbacks, because the notifier
			 * already hears of them through onStart and onStop.
			 */
			@Override
			public void onResume(RhodesActivity activity) 
			{		
				
			}
			@Override
			public void onPause(RhodesActivity activity) 
			{	
				
			}
			@Override
			public void onStop(RhodesActivity activity) 
			{	
				String tag = ScannerHelpers.decodeIndexXor("", (short) (StateValue3.getFlag() ^ 0x1424), (short) (StateValue3.getFlag() ^ 0x71e4));
				short key = (short) (PcgRandom.getSalt() ^ 0x6912);
				int[] codes = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int count = 0;
				while (cursor.hasNext())
				{
					int ch = cursor.next();
					CharCodec codec = CharCodec.of(ch);
					// This scheme subtracts key XOR index from each code point instead of adding a
					// shift.
					codes[count] = codec.fromCode(codec.toCode(ch) - (key ^ count));
					count++;
				}
				Logger.T(tag, new String(codes, 0, count));
				// Activity stop is reported to the notifier as a pause.
				m_em.onActivityPause(activity);
				short key2 = (short) (StateValue3.getFlag() ^ 0x6f55);
				int[] codes2 = new int["".length()];
				StringCursor cursor2 = new StringCursor("");
				int count2 = 0;
				while (cursor2.hasNext())
				{
					int ch = cursor2.next();
					CharCodec codec = CharCodec.of(ch);
					// Each code point shifts by three times key2 plus its index.
					codes2[count2] = codec.fromCode(key2 + key2 + key2 + count2 + codec.toCode(ch));
					count2++;
				}
				Logger.T(new String(codes2, 0, count2), FastmathUtils.decodeRotated("", (short) (LinkedListAlt.getTail() ^ 0x74fe)));

			}	
			@Override
			public void onDestroy(RhodesActivity activity) 
			{		
				short key = (short) (PseudoRandom.getSeed() ^ 0xffff99b9);
				int[] codes = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int count = 0;
				while (cursor.hasNext())
				{
					int ch = cursor.next();
					CharCodec codec = CharCodec.of(ch);
					// The subtracted amount is twice the key plus the index. For example, with key
					// 5, index 1 drops by 11.
					codes[count] = codec.fromCode(codec.toCode(ch) - (key + key + count));
					count++;
				}
				Logger.T(new String(codes, 0, count), ScanUtils.decodeShifted("", (short) (PseudoRandom.getSeed() ^ 0xffff9afb), (short) (PseudoRandom.getSeed() ^ 0xfffff06c)));
				// Destroy is reported to the notifier as a stop, after the first trace line.
				m_em.onActivityStop();
				short key2 = (short) (PseudoRandom.getSeed() ^ 0xffff8acc);
				int[] codes2 = new int["".length()];
				StringCursor cursor2 = new StringCursor("");
				int count2 = 0;
				while (cursor2.hasNext())
				{
					int ch = cursor2.next();
					CharCodec codec = CharCodec.of(ch);
					codes2[count2] = codec.fromCode(codec.toCode(ch) - (key2 + count2));
					count2++;
				}
				Logger.T(new String(codes2, 0, count2), ScannerHelpers.decodeTwoKeys("", (short) (Rng3.getNonce() ^ 0x5e5e), (short) (Rng3.getNonce() ^ 0x33b3)));
			}
		
			@Override
			public void onNewIntent(RhodesActivity activity, Intent intent) {}
		
			@Override
			public void onNewIntent(RhodesService service, Intent intent) {}
		
			@Override
			public void onActivityResult(RhodesActivity activity, int requestCode, int resultCode, Intent data) {}
		
			@Override
			public Dialog onCreateDialog(RhodesActivity activity, int id) 
			{ 
				// Always returns null, so this extension supplies no dialogs.
				return null; 
			}
		
			@Override
			public void onConfigurationChanged(RhodesActivity activity, Configuration newConfig) {}

	@Override
	public void onCreateApplication( IRhoExtManager oExtManager
									) { }

	@Override
	public boolean onKey( int keyCode,
						  KeyEvent oEvent
						  ) { return false; }

	@Override
	public void onEBLicenseVisible() { }

	@Override
	public void onEBLicenseHidden() { }

	@Override
	public void onEBLicenseDestroyed() { }

	@Override
	public void onSaveInstanceState(Bundle outState){  }

	@Override
	public boolean onNavigateStarted( IRhoExtManager oExtManager,
									  String  strNewUrl,
									  IRhoWebView oWebView,
									  boolean bIsDialogResult
									  )
	{

		short key = (short) (Rng3.getNonce() ^ 0x5be7);
		short step = (short) (Rng3.getNonce() ^ 0x4456);
		int[] codes = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int count = 0;
		while (cursor.hasNext())
		{
			int ch = cursor.next();
			CharCodec codec = CharCodec.of(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.keys;
			// By precedence, this is code - (table[index mod length] XOR (index*step + key)).
			codes[count] = codec.fromCode(code - (table[count % table.length] ^ count * step + key));
			count++;
		}
		String tag = new String(codes, 0, count);
		short key2 = (short) (TwisterSeed.nextInt() ^ 0xffffe396);
		int[] codes2 = new int["".length()];
		StringCursor cursor2 = new StringCursor("");
		int count2 = 0;
		while (cursor2.hasNext())
		{
			int ch = cursor2.next();
			CharCodec codec = CharCodec.of(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.keys;
			// Here the table entry is XORed with 2*key2 + index, and the result is added to the
			// code.
			codes2[count2] = codec.fromCode((table[count2 % table.length] ^ key2 + key2 + count2) + code);
			count2++;
		}
		Logger.T(tag, new String(codes2, 0, count2));
		// Every navigation start stops the notifier, whatever the target URL or web view.
		m_em.onActivityStop();
		String tag2 = ApkIntegrityChecker.decodeCusp("", (short) (Rng3.getNonce() ^ 0x14be), (short) (Rng3.getNonce() ^ 0x3c01));
		short key3 = (short) (Rng3.getNonce() ^ 0x148);
		short offset3 = (short) (Rng3.getNonce() ^ 0x45e7);
		int[] codes3 = new int["".length()];
		StringCursor cursor3 = new StringCursor("");
		int count3 = 0;
		while (cursor3.hasNext())
		{
			int ch = cursor3.next();
			CharCodec codec = CharCodec.of(ch);
			codes3[count3] = codec.fromCode(codec.toCode(ch) - (key3 + count3) + offset3);
			count3++;
		}
		Logger.T(tag2, new String(codes3, 0, count3));

		// Echoes bIsDialogResult unchanged; the URL and the web view are never inspected.
		return bIsDialogResult;

	}

}
