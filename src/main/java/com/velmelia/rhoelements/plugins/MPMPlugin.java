/*
 * Connects plugin settings to one MPM device object and reports device events back through
 * navigation. onSetting lowercases each setting name and walks a nested if/else chain, comparing
 * it with names rebuilt at run time by character loops and decoder calls. A match either stores
 * the callback URL, calls an mpm method directly, or splits the setting value on a rebuilt
 * separator and passes the parts on. The constructor registers the plugin as mpm's listener, and
 * handleMPMEventClassEvent logs each event and navigates to the stored callback URL with the
 * event's data and method under the two NAMES. Until the callback setting is applied, events
 * navigate with the empty default URL.
 */
package com.velmelia.rhoelements.plugins;

import com.velmelia.rhoelements.Common;
import com.velmelia.rhoelements.LogEntry;
import com.velmelia.rhoelements.NavigateException;
import com.velmelia.rhoelements.PluginSetting;
import com.velmelia.rhoelements.Version;

import java.util.EventObject;

import scanner.BiasSource;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import scanner.KeyTable;
import scanner.LabelDecoder;
import scanner.MaskSource;
import scanner.NameDecoder;
import scanner.OffsetSource;
import scanner.PadSource;
import scanner.SaltSource;
import app.scanner.SeedSource;
import scanner.ShiftSource;
import scanner.StringDecoder;
import scanner.TextDecoder;
import scanner.TweakSource;
import scanner.ValueDecoder;

/**
 * Serves both as the plugin that receives settings and as the listener for events raised by its
 * own mpm instance.
 */
public class MPMPlugin extends Plugin implements MPMEventClassListener
{

	/**
	 * Target passed to navigate for every device event; only the first branch of onSetting changes
	 * it.
	 */
	public String dataEventCallbackUrl = "";
	/**
	 * One device object per plugin; every setting branch and the registered listener work against
	 * this same instance.
	 */
	public MPM mpm = new MPM();
	
	public MPMPlugin()
	{
		// Registering here means events that mpm raises reach handleMPMEventClassEvent as soon as
		// the plugin exists, before any setting has been applied.
		mpm.addEventListener(this);
	}
	
	@Override
	public void onShutdown()
	{
	}
	
	@Override
	public void onSetting(PluginSetting setting)
	{
		// The name is lowercased before any comparison, and a null name throws here before any
		// branch is tried.
		String name = setting.getName().toLowerCase();
		String value = setting.getValue();
		String[] parts;
		
		// Setting names and separators are stored encoded and decoded on demand
		short key1 = (short) (MaskSource.key() ^ 0xffff95b1);
		short key2 = (short) (MaskSource.key() ^ 0xffffe5a9);
		// The buffer is sized to the source literal, and i counts the entries actually written, so
		// new String(chars, 0, i) uses only the filled part.
		int[] chars = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		while (cursor.hasNext())
		{
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			// Each code is shifted by key1 + key2 plus its position, so the entry at index 3 moves
			// by key1 + key2 + 3 and equal characters at different positions map differently.
			chars[i] = kind.fromCode(key1 + i + kind.toCode(ch) + key2);
			i++;
		}
		// Only this branch writes dataEventCallbackUrl; the value is stored as given, without
		// splitting.
		if(name.equals(new String(chars, 0, i)) )
		{ 
			dataEventCallbackUrl = value; 
		}
		else if(name.equals(NameDecoder.decode("", (short) (SaltSource.key() ^ 0x55c1), (short) (SaltSource.key() ^ 0x5074))) )
		{ 
			//Open the IO stream to the MPM uc.
			parts = value.split(LabelDecoder.decodeShifted("", (short) (BiasSource.key() ^ 0x5256)));
			// mpm.Open receives every field of the value, split on the rebuilt separator.
			mpm.Open(parts);
		}
		else if(name.equals(StringDecoder.decode("", (short) (ShiftSource.key() ^ 0x2301), (short) (ShiftSource.key() ^ 0x1229))) )
		{			
			//Close the IO stream to the MPM uc.
			mpm.Close();
		}
		else
		{
			// Each later name check follows the same pattern: derive a key from one source,
			// rebuild the name character by character, then compare.
			short key3 = (short) (SeedSource.key() ^ 0x3b22);
			int[] chars1 = new int["".length()];
			CharCursor cursor1 = new CharCursor("");
			int i1 = 0;
			while (cursor1.hasNext())
			{
				int ch = cursor1.next();
				CharKind kind = CharKind.of(ch);
				// The XOR is bracketed, so index 2 subtracts key3 ^ 2, not key3 with 2 added.
				chars1[i1] = kind.fromCode(kind.toCode(ch) - (key3 ^ i1));
				i1++;
			}
			if(name.equals(new String(chars1, 0, i1)) )
			{			
				//Display menu selection prompts, at both primary and secondary levels
				short key4 = (short) (BiasSource.key() ^ 0x21d9);
				int[] chars2 = new int["".length()];
				CharCursor cursor2 = new CharCursor("");
				int i2 = 0;
				while (cursor2.hasNext())
				{
					int ch = cursor2.next();
					CharKind kind = CharKind.of(ch);
					// The shift is three times key4 plus the position.
					chars2[i2] = kind.fromCode(key4 + key4 + key4 + i2 + kind.toCode(ch));
					i2++;
				}
				// String.split treats the separator as a regular expression and drops trailing
				// empty fields, so "a,b,," split on "," yields two parts.
				parts = value.split(new String(chars2, 0, i2));
				mpm.MenuChoiceSelection(parts);
			}
			else if(name.equals(NameDecoder.decodeShifted("", (short) (MaskSource.key() ^ 0xfffffa5f))) )
			{			
				//Enable MPM command capabilities
				mpm.EnableKeyPad();
			}
			else if(name.equals(LabelDecoder.decodeMasked("", (short) (TweakSource.key() ^ 0xffff8152))) )
			{				
				//Enable MPM sound capabilities
				mpm.EnableKeyBeep();
			}
			else if(name.equals(ValueDecoder.decodeMasked("", (short) (SaltSource.key() ^ 0x171))) )
			{				
				//Disable MPM command capabilities
				mpm.DisableKeyPad();
			}
			else if(name.equals(ValueDecoder.decodeRotated("", (short) (MaskSource.key() ^ 0xffff9359))) )
			{			
				//Disable MPM sound capabilities
				mpm.DisableKeyBeep();
			}
			else if(name.equals(TextDecoder.decode("", (short) (MaskSource.key() ^ 0xffff84ba), (short) (MaskSource.key() ^ 0xffffda52))) )
			{				
				short key4 = (short) (BiasSource.key() ^ 0x59d5);
				int[] chars2 = new int["".length()];
				CharCursor cursor2 = new CharCursor("");
				int i2 = 0;
				while (cursor2.hasNext())
				{
					int ch = cursor2.next();
					CharKind kind = CharKind.of(ch);
					// The subtraction undoes a shift of key4 plus the position.
					chars2[i2] = kind.fromCode(kind.toCode(ch) - (key4 + i2));
					i2++;
				}
				parts = value.split(new String(chars2, 0, i2)); //Request card data from the MPM
				mpm.GetCardData(parts);
			}
			else if(name.equals(StringDecoder.decodeMixed("", (short) (PadSource.key() ^ 0x1ce4), (short) (PadSource.key() ^ 0xc11))) )
			{				
				//Display message for a specific time, or until the specified key press
				short key4 = (short) (SeedSource.key() ^ 0xc9a);
				short key5 = (short) (SeedSource.key() ^ 0x113a);
				int[] chars2 = new int["".length()];
				CharCursor cursor2 = new CharCursor("");
				int i2 = 0;
				while (cursor2.hasNext())
				{
					int ch = cursor2.next();
					CharKind kind = CharKind.of(ch);
					int code = kind.toCode(ch);
					short[] table = KeyTable.KEYS;
					// Multiplication and addition bind tighter than XOR, so index 2 subtracts
					// table[2 % length] ^ (2 * key5 + key4).
					chars2[i2] = kind.fromCode(code - (table[i2 % table.length] ^ i2 * key5 + key4));
					i2++;
				}
				parts = value.split(new String(chars2, 0, i2));
				mpm.PromptMessage(parts);
			}
			else
			{
				short key4 = (short) (OffsetSource.key() ^ 0x7b5d);
				int[] chars2 = new int["".length()];
				CharCursor cursor2 = new CharCursor("");
				int i2 = 0;
				while (cursor2.hasNext())
				{
					int ch = cursor2.next();
					CharKind kind = CharKind.of(ch);
					int code = kind.toCode(ch);
					short[] table = KeyTable.KEYS;
					// This reads as table entry XOR (2 * key4 + i2), and the result is added to
					// the code; the modulo wraps the index, so the position equal to the table
					// length reuses table[0].
					chars2[i2] = kind.fromCode((table[i2 % table.length] ^ key4 + key4 + i2) + code);
					i2++;
				}
				if(name.equals(new String(chars2, 0, i2)) )
				{					
					//Alphanumeric menu selection prompt#
					short key5 = (short) (TweakSource.key() ^ 0xffff8295);
					// key5 and key6 both derive from TweakSource.key(), so they differ only in the
					// constants XORed in.
					short key6 = (short) (TweakSource.key() ^ 0xffff9357);
					int[] chars3 = new int["".length()];
					CharCursor cursor3 = new CharCursor("");
					int i3 = 0;
					while (cursor3.hasNext())
					{
						int ch = cursor3.next();
						CharKind kind = CharKind.of(ch);
						// XOR binds looser than multiplication, so index 2 subtracts (2 * key6) ^
						// key5.
						chars3[i3] = kind.fromCode(kind.toCode(ch) - (i3 * key6 ^ key5));
						i3++;
					}
					parts = value.split(new String(chars3, 0, i3));
					mpm.DataEntryRequest(parts);
				}
				else
				{
					short key5 = (short) (SeedSource.key() ^ 0xfaf);
					short key6 = (short) (SeedSource.key() ^ 0x5a94);
					int[] chars3 = new int["".length()];
					CharCursor cursor3 = new CharCursor("");
					int i3 = 0;
					while (cursor3.hasNext())
					{
						int ch = cursor3.next();
						CharKind kind = CharKind.of(ch);
						// The net shift is key6 - key5 - i3, so each later position shifts one
						// step lower.
						chars3[i3] = kind.fromCode(kind.toCode(ch) - (key5 + i3) + key6);
						i3++;
					}
					if(name.equals(new String(chars3, 0, i3)) )
					{					
						//PIN block read
						short key7 = (short) (BiasSource.key() ^ 0x484f);
						int[] chars4 = new int["".length()];
						CharCursor cursor4 = new CharCursor("");
						int i4 = 0;
						while (cursor4.hasNext())
						{
							int ch = cursor4.next();
							CharKind kind = CharKind.of(ch);
							// Three times key7 plus the position is subtracted from each code.
							chars4[i4] = kind.fromCode(kind.toCode(ch) - (key7 + key7 + key7 + i4));
							i4++;
						}
						parts = value.split(new String(chars4, 0, i4));
						mpm.GetPinBlock(parts);
					}
					else if(name.equals(LabelDecoder.decode("", (short) (OffsetSource.key() ^ 0x2f7b), (short) (OffsetSource.key() ^ 0x2ae1))) )
					{				
						//Cancel the last command
						mpm.CancelCommand();
					}
					else if(name.equals(NameDecoder.decode("", (short) (OffsetSource.key() ^ 0x1f7), (short) (OffsetSource.key() ^ 0x6e2b))) )
					{				
						//Request the strength of the battery
						mpm.QueryBatteryLevel();
					}
					else if(name.equals(LabelDecoder.decodeShifted("", (short) (ShiftSource.key() ^ 0x666f))) )
					{				
						//Create a Message Authentication Code
						mpm.CreateMAC(value);
					}
					else if(name.equals(StringDecoder.decode("", (short) (OffsetSource.key() ^ 0x4f83), (short) (OffsetSource.key() ^ 0x75f0))) )
					{				
						//Validate a Message Authentication Code
						parts = (value + StringDecoder.decodeShifted("", (short) (MaskSource.key() ^ 0xffffd367)))
								.split(NameDecoder.decodeMasked("", (short) (ShiftSource.key() ^ 0x1df3)));
						// Before splitting, the decoded suffix is appended to the value, so the
						// array ValidateMAC receives includes any fields that suffix adds after
						// the caller's own.
						mpm.ValidateMAC(parts);
					}
					else
					{
						short key7 = (short) (OffsetSource.key() ^ 0x6687);
						int[] chars4 = new int["".length()];
						CharCursor cursor4 = new CharCursor("");
						int i4 = 0;
						while (cursor4.hasNext())
						{
							int ch = cursor4.next();
							CharKind kind = CharKind.of(ch);
							int code = kind.toCode(ch);
							short[] table = KeyTable.KEYS;
							// Parsed as table entry XOR (key7 + i4), subtracted from the code.
							chars4[i4] = kind.fromCode(code - (table[i4 % table.length] ^ key7 + i4));
							i4++;
						}
						if(name.equals(new String(chars4, 0, i4)) )
						{				
							//Authorize a payment transaction in EMV format
							String text = value + LabelDecoder.decodeMasked("", (short) (PadSource.key() ^ 0x78fa));
							// The separator for the EMV split is rebuilt with a shift of twice
							// key8 plus the position.
							short key8 = (short) (BiasSource.key() ^ 0x29e7);
							int[] chars5 = new int["".length()];
							CharCursor cursor5 = new CharCursor("");
							int i5 = 0;
							while (cursor5.hasNext())
							{
								int ch = cursor5.next();
								CharKind kind = CharKind.of(ch);
								chars5[i5] = kind.fromCode(key8 + key8 + i5 + kind.toCode(ch));
								i5++;
							}
							// The split runs on text, the value with its decoded suffix, not on
							// value alone.
							parts = text.split(new String(chars5, 0, i5));
							mpm.CompleteOnlineEMV(parts);
						}
						else
						{
							short key8 = (short) (OffsetSource.key() ^ 0x3bf3);
							int[] chars5 = new int["".length()];
							CharCursor cursor5 = new CharCursor("");
							int i5 = 0;
							while (cursor5.hasNext())
							{
								int ch = cursor5.next();
								CharKind kind = CharKind.of(ch);
								// This subtracts twice key8 plus the position, reusing the name
								// key8 in a separate scope.
								chars5[i5] = kind.fromCode(kind.toCode(ch) - (key8 + key8 + i5));
								i5++;
							}
							if(name.equals(new String(chars5, 0, i5)) )
							{			
								//Return the value of EMV tags
								short key9 = (short) (ShiftSource.key() ^ 0x2e0f);
								short key10 = (short) (ShiftSource.key() ^ 0x5113);
								int[] chars6 = new int["".length()];
								CharCursor cursor6 = new CharCursor("");
								int i6 = 0;
								while (cursor6.hasNext())
								{
									int ch = cursor6.next();
									CharKind kind = CharKind.of(ch);
									// The net shift is -(key9 + key10 + i6).
									chars6[i6] = kind.fromCode(kind.toCode(ch) - (key9 + i6) - key10);
									i6++;
								}
								parts = value.split(new String(chars6, 0, i6));
								mpm.GetEMVTags(parts);
							}
							else if(name.equals(StringDecoder.decodeMasked("", (short) (TweakSource.key() ^ 0xffffb450))) )
							{				
								//Display EMV transaction information
								String text = value + StringDecoder.decodeMixed("", (short) (TweakSource.key() ^ 0xfffff5b5),
										(short) (TweakSource.key() ^ 0xffffaf98));
								short key10 = (short) (OffsetSource.key() ^ 0xafa);
								short key11 = (short) (OffsetSource.key() ^ 0x537);
								int[] chars6 = new int["".length()];
								CharCursor cursor6 = new CharCursor("");
								int i6 = 0;
								while (cursor6.hasNext())
								{
									int ch = cursor6.next();
									CharKind kind = CharKind.of(ch);
									int code = kind.toCode(ch);
									short[] table = KeyTable.KEYS;
									// Same shape as the other table loops: table entry XOR (i6 *
									// key11 + key10), subtracted from the code.
									chars6[i6] = kind.fromCode(code - (table[i6 % table.length] ^ i6 * key11 + key10));
									i6++;
								}
								parts = text.split(new String(chars6, 0, i6));
								mpm.SetEMVTags(parts);
							}
							else
							{
								short key9 = (short) (SaltSource.key() ^ 0x5261);
								int[] chars6 = new int["".length()];
								CharCursor cursor6 = new CharCursor("");
								int i6 = 0;
								while (cursor6.hasNext())
								{
									int ch = cursor6.next();
									CharKind kind = CharKind.of(ch);
									int code = kind.toCode(ch);
									short[] table = KeyTable.KEYS;
									// Added rather than subtracted: table entry XOR (2 * key9 +
									// i6) plus the code.
									chars6[i6] = kind.fromCode((table[i6 % table.length] ^ key9 + key9 + i6) + code);
									i6++;
								}
								if(name.equals(new String(chars6, 0, i6)) )
								{				
									//Request authorization for the card
									String text = value
											+ ValueDecoder.decode("", (short) (BiasSource.key() ^ 0x11c7), (short) (BiasSource.key() ^ 0x1ae4));
									short key11 = (short) (SaltSource.key() ^ 0x7438);
									short key12 = (short) (SaltSource.key() ^ 0x4d50);
									int[] chars7 = new int["".length()];
									CharCursor cursor7 = new CharCursor("");
									int i7 = 0;
									while (cursor7.hasNext())
									{
										int ch = cursor7.next();
										CharKind kind = CharKind.of(ch);
										// The net shift is key12 - key11 - i7.
										chars7[i7] = kind.fromCode(kind.toCode(ch) - (key11 + i7) + key12);
										i7++;
									}
									// As in the other suffix cases, the suffix becomes part of
									// what AuthorizeCard receives.
									parts = text.split(new String(chars7, 0, i7));
									mpm.AuthorizeCard(parts);
								}
								else
								{
									short key10 = (short) (ShiftSource.key() ^ 0x4e43);
									int[] chars7 = new int["".length()];
									CharCursor cursor7 = new CharCursor("");
									int i7 = 0;
									while (cursor7.hasNext())
									{
										int ch = cursor7.next();
										CharKind kind = CharKind.of(ch);
										// Three times key10 plus the position is subtracted; this
										// is the last name test, and it has no else.
										chars7[i7] = kind.fromCode(kind.toCode(ch) - (key10 + key10 + key10 + i7));
										i7++;
									}
									if(name.equals(new String(chars7, 0, i7)) )
									{				
										//Display messages to remove the card (or errors)
										short key11 = (short) (ShiftSource.key() ^ 0x3b9d);
										short key12 = (short) (ShiftSource.key() ^ 0x2e50);
										int[] chars8 = new int["".length()];
										CharCursor cursor8 = new CharCursor("");
										int i8 = 0;
										while (cursor8.hasNext())
										{
											int ch = cursor8.next();
											CharKind kind = CharKind.of(ch);
											// The shift is key11 + key12 plus the position, added
											// to the code.
											chars8[i8] = kind.fromCode(key11 + i8 + kind.toCode(ch) + key12);
											i8++;
										}
										parts = value.split(new String(chars8, 0, i8));
										mpm.RemoveCard(parts);
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	@Override
	public void handleMPMEventClassEvent(EventObject event)
	{
		short key1 = (short) (ShiftSource.key() ^ 0x1bfc);
		short key2 = (short) (ShiftSource.key() ^ 0x2e5f);
		int[] chars = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		while (cursor.hasNext())
		{
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			// The net shift is key2 - key1 - i, which rebuilds the text put before the event data
			// in the log line.
			chars[i] = kind.fromCode(kind.toCode(ch) - (key1 + i) + key2);
			i++;
		}
		String prefix = new String(chars, 0, i);
		short key3 = (short) (TweakSource.key() ^ 0xffffabca);
		int[] chars1 = new int["".length()];
		CharCursor cursor1 = new CharCursor("");
		int i1 = 0;
		while (cursor1.hasNext())
		{
			int ch = cursor1.next();
			CharKind kind = CharKind.of(ch);
			// Three times key3 plus the position is subtracted; the rebuilt text goes between data
			// and method in the log entry.
			chars1[i1] = kind.fromCode(kind.toCode(ch) - (key3 + key3 + key3 + i1));
			i1++;
		}
		// An event that is not an MPMEventData throws ClassCastException here, before any
		// navigation.
		Common.logger.add(new LogEntry(LogEntry.PB_LOG_INFO, 
				prefix + ((MPMEventData)event).data + new String(chars1, 0, i1) + ((MPMEventData)event).method));
		
		try {
			// The two values follow the order of NAMES, data first and method second.
			this.navigate(this.dataEventCallbackUrl, NAMES, 
					new String[] { ((MPMEventData)event).data, ((MPMEventData)event).method });
		} catch (NavigateException e) {
			// A failed navigation is only printed; the handler returns normally, and nothing is
			// retried.
			e.printStackTrace();
		}
	}
	
	/**
	 * Holds the two parameter names used for every callback navigation, built once when the class
	 * loads.
	 */
	public static final String[] NAMES;

	static
	{
		String[] names = new String[2];
		short key1 = (short) (SeedSource.key() ^ 0x33b0);
		short key2 = (short) (SeedSource.key() ^ 0x41e7);
		int[] chars = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		while (cursor.hasNext())
		{
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			int code = kind.toCode(ch);
			short[] table = KeyTable.KEYS;
			// Parsed as table entry XOR (i * key2 + key1), subtracted from each code.
			chars[i] = kind.fromCode(code - (table[i % table.length] ^ i * key2 + key1));
			i++;
		}
		names[0] = new String(chars, 0, i);
		names[1] = ValueDecoder.decodeShifted("", (short) (OffsetSource.key() ^ 0x5ba0));
		// The field is assigned only after both entries are filled.
		NAMES = names;
	}

	/**
	 * Builds a new Version from a decoded string on every call; no instance is cached.
	 */
	public static Version getVersion()
	{
		return new Version(ValueDecoder.decode("", (short) (OffsetSource.key() ^ 0x9e7), (short) (OffsetSource.key() ^ 0x3bf9)));
	}
}
