package com.velmelia.rhoelements.plugins;

import com.velmelia.rhoelements.PluginSetting;
import com.rhomobile.rhodes.Logger;

import app.scanner.BaseKey;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.CodeKey;
import app.scanner.KeyTable;
import app.scanner.LabelDecoder;
import app.scanner.MaskKey;
import app.scanner.MessageDecoder;
import app.scanner.OffsetKey;
import app.scanner.PadKey;
import app.scanner.PhraseDecoder;
import app.scanner.SaltKey;
import app.scanner.ShiftKey;
import app.scanner.StringDecoder;
import app.scanner.TextDecoder;
import app.scanner.TweakKey;

public class SpeechRecognitionPlugin extends Plugin 
{
	public SpeechRecognitionBase mySpeechRecognition = null;
	// default value
	public boolean isRecognitionAvailable = false;
	
	
	@Override
	public void onSetting(PluginSetting plugin) 
	{
		// log text is decoded at run time, one block per string
		String logTag;
		{
			short key = (short) (SaltKey.get() ^ 0x55bd);
			int[] chars = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext())
			{
				int ch = cursor.next();
				CharKind kind = CharKind.of(ch);
				int value = kind.toValue(ch);
				short[] keys = KeyTable.KEYS;
				chars[count] = kind.fromValue((keys[count % keys.length] ^ key + key + count) + value);
				count++;
			}
			logTag = new String(chars, 0, count);
		}
		String namePrefix;
		{
			short key = (short) (PadKey.get() ^ 0xffffa207);
			short step = (short) (PadKey.get() ^ 0xffff99fd);
			int[] chars = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext())
			{
				int ch = cursor.next();
				CharKind kind = CharKind.of(ch);
				chars[count] = kind.fromValue(kind.toValue(ch) - (count * step ^ key));
				count++;
			}
			namePrefix = new String(chars, 0, count);
		}
		String valueSeparator;
		{
			short key = (short) (PadKey.get() ^ 0xffffe206);
			short offset = (short) (PadKey.get() ^ 0xffff95a9);
			int[] chars = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext())
			{
				int ch = cursor.next();
				CharKind kind = CharKind.of(ch);
				chars[count] = kind.fromValue(kind.toValue(ch) - (key + count) + offset);
				count++;
			}
			valueSeparator = new String(chars, 0, count);
		}
		Logger.I(logTag, namePrefix + plugin.getName() + valueSeparator + plugin.getValue());
		if (mySpeechRecognition!= null && isRecognitionAvailable)
		{
			try 
			{
				// setting names are compared in turn; each handled setting returns
				String startName = TextDecoder.decode("", (short) (MaskKey.get() ^ 0x5e0a), (short) (MaskKey.get() ^ 0x4a5c));
				if (plugin.getName().equalsIgnoreCase(startName))
				{
					String tag;
					{
						short key = (short) (ShiftKey.get() ^ 0x187f);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue((key ^ count) + kind.toValue(ch));
							count++;
						}
						tag = new String(chars, 0, count);
					}
					String message = LabelDecoder.decode("", (short) (PadKey.get() ^ 0xffffedd0), (short) (PadKey.get() ^ 0xfffff051));
					Logger.T(tag, message);
					mySpeechRecognition.startRecognition();
					{
						short key = (short) (ShiftKey.get() ^ 0x4436);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(kind.toValue(ch) - (key ^ count));
							count++;
						}
						tag = new String(chars, 0, count);
					}
					message = TextDecoder.unmask("", (short) (PadKey.get() ^ 0xfffff9d4));
					Logger.T(tag, message);
					return;
				}
				
				String stopName;
				{
					short key = (short) (PadKey.get() ^ 0xffffa874);
					int[] chars = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int count = 0;
					while (cursor.hasNext())
					{
						int ch = cursor.next();
						CharKind kind = CharKind.of(ch);
						chars[count] = kind.fromValue(key + key + count + kind.toValue(ch));
						count++;
					}
					stopName = new String(chars, 0, count);
				}
				if (plugin.getName().equalsIgnoreCase(stopName))
				{
					String tag;
					{
						short key = (short) (BaseKey.get() ^ 0x62b7);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(kind.toValue(ch) - (key + key + count));
							count++;
						}
						tag = new String(chars, 0, count);
					}
					String message;
					{
						short key = (short) (MaskKey.get() ^ 0x4b6f);
						short offset = (short) (MaskKey.get() ^ 0x187f);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(kind.toValue(ch) - (key + count) - offset);
							count++;
						}
						message = new String(chars, 0, count);
					}
					Logger.T(tag, message);
					mySpeechRecognition.stopRecognition();
					tag = LabelDecoder.unmask("", (short) (BaseKey.get() ^ 0x7c52));
					{
						short key = (short) (OffsetKey.get() ^ 0x231f);
						short offset = (short) (OffsetKey.get() ^ 0x254a);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(key + count + kind.toValue(ch) - offset);
							count++;
						}
						message = new String(chars, 0, count);
					}
					Logger.T(tag, message);
					return;
				}
				
				String cancelName = StringDecoder.decode("", (short) (TweakKey.get() ^ 0xfffff68a), (short) (TweakKey.get() ^ 0xfffff1db));
				if (plugin.getName().equalsIgnoreCase(cancelName))
				{
					String tag = PhraseDecoder.unmask("", (short) (SaltKey.get() ^ 0x38fc));
					String message = PhraseDecoder.decode("", (short) (OffsetKey.get() ^ 0x242b), (short) (OffsetKey.get() ^ 0x705e));
					Logger.T(tag, message);
					mySpeechRecognition.cancelRecognition();
					{
						short key = (short) (BaseKey.get() ^ 0x3f3a);
						short offset = (short) (BaseKey.get() ^ 0x16cc);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(kind.toValue(ch) - (key + count) + offset);
							count++;
						}
						tag = new String(chars, 0, count);
					}
					{
						short key = (short) (TweakKey.get() ^ 0xffffdb5f);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(kind.toValue(ch) - (key + key + key + count));
							count++;
						}
						message = new String(chars, 0, count);
					}
					Logger.T(tag, message);
					return;
				}
				
				String continuousName;
				{
					short key = (short) (MaskKey.get() ^ 0x4784);
					short offset = (short) (MaskKey.get() ^ 0x1913);
					int[] chars = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int count = 0;
					while (cursor.hasNext())
					{
						int ch = cursor.next();
						CharKind kind = CharKind.of(ch);
						chars[count] = kind.fromValue(key + count + kind.toValue(ch) + offset);
						count++;
					}
					continuousName = new String(chars, 0, count);
				}
				if (plugin.getName().equalsIgnoreCase(continuousName))
				{
					String tag = TextDecoder.decode("", (short) (OffsetKey.get() ^ 0x17ee), (short) (OffsetKey.get() ^ 0x1aa0));
					String message = MessageDecoder.unmask("", (short) (OffsetKey.get() ^ 0x6b24));
					Logger.T(tag, message);
					String strContinuous = plugin.getValue();
					boolean continuous = false;
					try {
						continuous = Boolean.valueOf(strContinuous);
					} catch (Exception e) {
						String warnTag;
						{
							short key = (short) (TweakKey.get() ^ 0xffffcb60);
							int[] chars = new int["".length()];
							CharCursor cursor = new CharCursor("");
							int count = 0;
							while (cursor.hasNext())
							{
								int ch = cursor.next();
								CharKind kind = CharKind.of(ch);
								chars[count] = kind.fromValue(key + count + kind.toValue(ch));
								count++;
							}
							warnTag = new String(chars, 0, count);
						}
						String warnText = PhraseDecoder.unshift("", (short) (PadKey.get() ^ 0xfffff75d));
						Logger.W(warnTag, warnText + e.getMessage());
					}
					tag = LabelDecoder.decode("", (short) (SaltKey.get() ^ 0x1bb1), (short) (SaltKey.get() ^ 0x3199));
					String label = LabelDecoder.unscramble("", (short) (CodeKey.get() ^ 0x5f83));
					Logger.T(tag, label + continuous);
					mySpeechRecognition.setContinuousMode(continuous);
					tag = TextDecoder.unmask("", (short) (TweakKey.get() ^ 0xffffb9e2));
					{
						short key = (short) (MaskKey.get() ^ 0x5ff7);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							int value = kind.toValue(ch);
							short[] keys = KeyTable.KEYS;
							chars[count] = kind.fromValue(value - (keys[count % keys.length] ^ key + count));
							count++;
						}
						message = new String(chars, 0, count);
					}
					Logger.T(tag, message);
					return;
				}
				
				String audioName;
				{
					short key = (short) (TweakKey.get() ^ 0xffffaf7a);
					int[] chars = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int count = 0;
					while (cursor.hasNext())
					{
						int ch = cursor.next();
						CharKind kind = CharKind.of(ch);
						chars[count] = kind.fromValue(kind.toValue(ch) - (key + key + count));
						count++;
					}
					audioName = new String(chars, 0, count);
				}
				if (plugin.getName().equalsIgnoreCase(audioName))
				{
					String tag;
					{
						short key = (short) (CodeKey.get() ^ 0x30ea);
						short offset = (short) (CodeKey.get() ^ 0x37fa);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(kind.toValue(ch) - (key + count) - offset);
							count++;
						}
						tag = new String(chars, 0, count);
					}
					String message;
					{
						short key = (short) (CodeKey.get() ^ 0x5c2f);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(kind.toValue(ch) - (key + count));
							count++;
						}
						message = new String(chars, 0, count);
					}
					Logger.T(tag, message);
					String strAudioNotification = plugin.getValue();
					boolean audioNotification = true;
					try {
						audioNotification = Boolean.valueOf(strAudioNotification);
					} catch (Exception e) {
						String warnTag = StringDecoder.unshift("", (short) (OffsetKey.get() ^ 0x3c97), (short) (OffsetKey.get() ^ 0x6103));
						String warnText;
						{
							short key = (short) (SaltKey.get() ^ 0x738c);
							int[] chars = new int["".length()];
							CharCursor cursor = new CharCursor("");
							int count = 0;
							while (cursor.hasNext())
							{
								int ch = cursor.next();
								CharKind kind = CharKind.of(ch);
								chars[count] = kind.fromValue(kind.toValue(ch) - (key + key + key + count));
								count++;
							}
							warnText = new String(chars, 0, count);
						}
						Logger.W(warnTag, warnText + e.getMessage());
					}
					tag = LabelDecoder.unshift("", (short) (ShiftKey.get() ^ 0x2ebe), (short) (ShiftKey.get() ^ 0x4ee4));
					String label = StringDecoder.decode("", (short) (MaskKey.get() ^ 0x5aa3), (short) (MaskKey.get() ^ 0x220f));
					Logger.T(tag, label + audioNotification);
					mySpeechRecognition.setAudioNotiication(audioNotification);
					{
						short key = (short) (BaseKey.get() ^ 0x2ac6);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							int value = kind.toValue(ch);
							short[] keys = KeyTable.KEYS;
							chars[count] = kind.fromValue((keys[count % keys.length] ^ key + key + count) + value);
							count++;
						}
						tag = new String(chars, 0, count);
					}
					message = PhraseDecoder.decode("", (short) (SaltKey.get() ^ 0xafe), (short) (SaltKey.get() ^ 0x1541));
					Logger.T(tag, message);
					return;
				}
				
				String languageName;
				{
					short key = (short) (CodeKey.get() ^ 0x345c);
					short offset = (short) (CodeKey.get() ^ 0xfb8);
					int[] chars = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int count = 0;
					while (cursor.hasNext())
					{
						int ch = cursor.next();
						CharKind kind = CharKind.of(ch);
						chars[count] = kind.fromValue(key + count + kind.toValue(ch) + offset);
						count++;
					}
					languageName = new String(chars, 0, count);
				}
				if (plugin.getName().equalsIgnoreCase(languageName))
				{
					String tag;
					{
						short key = (short) (ShiftKey.get() ^ 0x7492);
						short step = (short) (ShiftKey.get() ^ 0x7883);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							int value = kind.toValue(ch);
							short[] keys = KeyTable.KEYS;
							chars[count] = kind.fromValue((keys[count % keys.length] ^ key + key + count * step) + value);
							count++;
						}
						tag = new String(chars, 0, count);
					}
					String message = MessageDecoder.unmask("", (short) (MaskKey.get() ^ 0x799b));
					Logger.T(tag, message);
					String language = plugin.getValue();
					tag = LabelDecoder.decode("", (short) (MaskKey.get() ^ 0x2259), (short) (MaskKey.get() ^ 0x308d));
					String label = LabelDecoder.unscramble("", (short) (CodeKey.get() ^ 0x3e6a));
					Logger.T(tag, label + language);
					{
						short key = (short) (SaltKey.get() ^ 0x752);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(key + key + key + count + kind.toValue(ch));
							count++;
						}
						tag = new String(chars, 0, count);
					}
					{
						short key = (short) (SaltKey.get() ^ 0x3739);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							int value = kind.toValue(ch);
							short[] keys = KeyTable.KEYS;
							chars[count] = kind.fromValue(value - (keys[count % keys.length] ^ key + count));
							count++;
						}
						label = new String(chars, 0, count);
					}
					Logger.T(tag, label + language);
					mySpeechRecognition.setLanguage(language);
					{
						short key = (short) (OffsetKey.get() ^ 0x1b89);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(key + count + kind.toValue(ch));
							count++;
						}
						tag = new String(chars, 0, count);
					}
					label = PhraseDecoder.unshift("", (short) (OffsetKey.get() ^ 0x43fe));
					Logger.T(tag, label + language);
					return;
				}
				
				String maxAlternativesName;
				{
					short key = (short) (MaskKey.get() ^ 0x2250);
					int[] chars = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int count = 0;
					while (cursor.hasNext())
					{
						int ch = cursor.next();
						CharKind kind = CharKind.of(ch);
						chars[count] = kind.fromValue(kind.toValue(ch) - (key + key + count));
						count++;
					}
					maxAlternativesName = new String(chars, 0, count);
				}
				if (plugin.getName().equalsIgnoreCase(maxAlternativesName))
				{
					String tag = StringDecoder.unmask("", (short) (ShiftKey.get() ^ 0x12da), (short) (ShiftKey.get() ^ 0x6836));
					String message;
					{
						short key = (short) (ShiftKey.get() ^ 0x578a);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(kind.toValue(ch) - (key + count));
							count++;
						}
						message = new String(chars, 0, count);
					}
					Logger.T(tag, message);
					String strMaxalternatives = plugin.getValue();
					long maxAlternatives = 1L;
					try {
						maxAlternatives = Long.valueOf(strMaxalternatives);
					} catch (Exception e) {
						String warnTag = MessageDecoder.decode("", (short) (ShiftKey.get() ^ 0x1e0c), (short) (ShiftKey.get() ^ 0x3f34));
						String warnText = TextDecoder.decode("", (short) (CodeKey.get() ^ 0x1d99), (short) (CodeKey.get() ^ 0x5819));
						Logger.T(warnTag, warnText + e.getMessage());
					}
					tag = LabelDecoder.unshift("", (short) (CodeKey.get() ^ 0x6c49), (short) (CodeKey.get() ^ 0x474c));
					String label = StringDecoder.decode("", (short) (PadKey.get() ^ 0xffffa5b1), (short) (PadKey.get() ^ 0xffff8670));
					Logger.T(tag, label + maxAlternatives);
					tag = PhraseDecoder.unmask("", (short) (MaskKey.get() ^ 0x2f3f));
					{
						short key = (short) (BaseKey.get() ^ 0x18b5);
						short step = (short) (BaseKey.get() ^ 0x40ab);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(kind.toValue(ch) - (count * step ^ key));
							count++;
						}
						label = new String(chars, 0, count);
					}
					Logger.T(tag, label + maxAlternatives);
					mySpeechRecognition.setMaxAlternatives(maxAlternatives);
					tag = StringDecoder.unshift("", (short) (BaseKey.get() ^ 0x2ab8), (short) (BaseKey.get() ^ 0x7108));
					{
						short key = (short) (TweakKey.get() ^ 0xffffbc39);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(kind.toValue(ch) - (key + key + key + count));
							count++;
						}
						label = new String(chars, 0, count);
					}
					Logger.T(tag, label + maxAlternatives);
					return;
				}
				
				String interimName;
				{
					short key = (short) (ShiftKey.get() ^ 0xfa4);
					int[] chars = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int count = 0;
					while (cursor.hasNext())
					{
						int ch = cursor.next();
						CharKind kind = CharKind.of(ch);
						chars[count] = kind.fromValue((key ^ count) + kind.toValue(ch));
						count++;
					}
					interimName = new String(chars, 0, count);
				}
				if (plugin.getName().equalsIgnoreCase(interimName))
				{
					String tag = LabelDecoder.decode("", (short) (PadKey.get() ^ 0xffffc6d0), (short) (PadKey.get() ^ 0xfffffc5d));
					String label;
					{
						short key = (short) (OffsetKey.get() ^ 0x73bd);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(kind.toValue(ch) - (key ^ count));
							count++;
						}
						label = new String(chars, 0, count);
					}
					Logger.T(tag, label + plugin.getValue());
					String strInterimResults = plugin.getValue();
					boolean interimResults = false;
					try {
						interimResults = Boolean.valueOf(strInterimResults);
					} catch (Exception e) {
						String warnTag;
						{
							short key = (short) (TweakKey.get() ^ 0xffffb55a);
							int[] chars = new int["".length()];
							CharCursor cursor = new CharCursor("");
							int count = 0;
							while (cursor.hasNext())
							{
								int ch = cursor.next();
								CharKind kind = CharKind.of(ch);
								chars[count] = kind.fromValue(kind.toValue(ch) - (key + key + count));
								count++;
							}
							warnTag = new String(chars, 0, count);
						}
						String warnText = StringDecoder.unmask("", (short) (PadKey.get() ^ 0xfffff23b), (short) (PadKey.get() ^ 0xffff8a0c));
						Logger.W(warnTag, warnText + e.getMessage());
					}
					{
						short key = (short) (BaseKey.get() ^ 0x3dc6);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(key + key + key + count + kind.toValue(ch));
							count++;
						}
						tag = new String(chars, 0, count);
					}
					{
						short key = (short) (SaltKey.get() ^ 0x701c);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							int value = kind.toValue(ch);
							short[] keys = KeyTable.KEYS;
							chars[count] = kind.fromValue(value - (keys[count % keys.length] ^ key + count));
							count++;
						}
						label = new String(chars, 0, count);
					}
					Logger.T(tag, label + interimResults);
					mySpeechRecognition.setInterimResults(interimResults);
					{
						short key = (short) (TweakKey.get() ^ 0xffffbb75);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(key + count + kind.toValue(ch));
							count++;
						}
						tag = new String(chars, 0, count);
					}
					String message;
					{
						short key = (short) (BaseKey.get() ^ 0x2bd1);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(key + key + count + kind.toValue(ch));
							count++;
						}
						message = new String(chars, 0, count);
					}
					Logger.T(tag, message);
					return;
				}
				
				// unknown setting name
				String tag = LabelDecoder.unmask("", (short) (CodeKey.get() ^ 0x41b9));
				String message;
				{
					short key = (short) (TweakKey.get() ^ 0xffffc93d);
					short offset = (short) (TweakKey.get() ^ 0xffffa6eb);
					int[] chars = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int count = 0;
					while (cursor.hasNext())
					{
						int ch = cursor.next();
						CharKind kind = CharKind.of(ch);
						chars[count] = kind.fromValue(key + count + kind.toValue(ch) - offset);
						count++;
					}
					message = new String(chars, 0, count);
				}
				Logger.W(tag, message);
			} 
			catch(Exception ex)
			{
				String tag;
				{
					short key = (short) (BaseKey.get() ^ 0x35de);
					int[] chars = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int count = 0;
					while (cursor.hasNext())
					{
						int ch = cursor.next();
						CharKind kind = CharKind.of(ch);
						int value = kind.toValue(ch);
						short[] keys = KeyTable.KEYS;
						chars[count] = kind.fromValue(value - (keys[count % keys.length] ^ key + count));
						count++;
					}
					tag = new String(chars, 0, count);
				}
				String message = MessageDecoder.unshift("", (short) (SaltKey.get() ^ 0x5a58)) + ex.getMessage();
				Logger.E(tag, message);
			}
		}
		else {
			String tag = TextDecoder.unshift("", (short) (SaltKey.get() ^ 0x5c4a));
			String message;
			{
				short key = (short) (PadKey.get() ^ 0xffffda9a);
				short offset = (short) (PadKey.get() ^ 0xffffcc9b);
				int[] chars = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int count = 0;
				while (cursor.hasNext())
				{
					int ch = cursor.next();
					CharKind kind = CharKind.of(ch);
					chars[count] = kind.fromValue(key + count + kind.toValue(ch) + offset);
					count++;
				}
				message = new String(chars, 0, count);
			}
			Logger.T(tag, message);
		}
	}
}
