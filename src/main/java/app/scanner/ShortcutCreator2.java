/*
 * Reads a list of shortcut definitions from an XML file on external storage and pins them as
 * Android launcher shortcuts. XMLParseForShortCutCreation fills four parallel lists (ids, file
 * names, urls, icon paths) that share one position per entry, and counts the entries in
 * shortcutCount. createShorcut sets iconSize and starts a thread running a ShortcutCreator built
 * on this instance. addShortcut then turns entry i into a ShortcutInfo with an intent and an icon,
 * and either asks the launcher to pin it or updates the pinned copy and moves on to nextIndex. The
 * lists must be filled before addShortcut reads them, and iconSize must be set before icons are
 * scaled.
 */
package app.scanner;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.velmelia.shortcutgenerator.IShortcutgeneratorSingleton;
import com.velmelia.shortcutgenerator.ShortcutgeneratorFactory;
import com.velmelia.shortcutgenerator.ShortcutgeneratorSingletonBase;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ShortcutCreator2 extends ShortcutgeneratorSingletonBase implements IShortcutgeneratorSingleton {

	/**
	 * Assigned once in the static initializer and never changed afterwards.
	 */
	public static final String sharedConstant;
	/**
	 * Held only here; the static getHandler and setHandler are the only code in this class that
	 * touches it.
	 */
	public CacheResetReceiver handler;
	/**
	 * Number of matching entries found by the last parse; addShortcut treats any index at or above
	 * it as the end of the list.
	 */
	public int shortcutCount = 0;
	/**
	 * Width and height in pixels for scaled icons; zero until updateIconSize runs.
	 */
	public int iconSize = 0;
	/**
	 * Position k in each of these four lists belongs to the same shortcut entry, so they must
	 * always grow together.
	 */
	public ArrayList<String> fileNames = new ArrayList<String>();
	public ArrayList<String> urls = new ArrayList<String>();
	public ArrayList<String> shortcutIds = new ArrayList<String>();
	public ArrayList<String> iconPaths = new ArrayList<String>();
	/**
	 * Type text of the most recently read entry, kept even when that entry's type does not match.
	 */
	public String currentType = null;
	/**
	 * Position of the shortcut currently being processed; addShortcut advances it only when it
	 * updates a shortcut that is already pinned.
	 */
	public int nextIndex = 0;

	static {
		// Runs once when the class loads, so sharedConstant is fixed for the life of the process.
		int seed = ScrambledRandom.getSeedInt() ^ (0x7845e718 ^ 0xf4ff78b);
		sharedConstant = ScannerHelpers.decodeXorIndex("", (short) (ScrambledRandom.getSeedInt() ^ seed));
	}

	/**
	 * Post-increment: with nextIndex at 2, this returns 2 and leaves the field at 3.
	 */
	public static int incrementIndex(ShortcutCreator2 creator) {
		return creator.nextIndex++;
	}

	public static CacheResetReceiver getHandler(ShortcutCreator2 creator) {
		return creator.handler;
	}

	public static int getIndex(ShortcutCreator2 creator) {
		return creator.nextIndex;
	}

	public static int getShortcutCount(ShortcutCreator2 creator) {
		return creator.shortcutCount;
	}

	public static ArrayList<String> getIconPaths(ShortcutCreator2 creator) {
		return creator.iconPaths;
	}

	/**
	 * Lets code outside this class reach the private addShortcut, including its guard against
	 * indexes past shortcutCount.
	 */
	public static void addShortcutAt(ShortcutCreator2 creator, int index) {
		creator.addShortcut(index);
	}

	public static ArrayList<String> getUrls(ShortcutCreator2 creator) {
		return creator.urls;
	}

	public static ArrayList<String> getFileNames(ShortcutCreator2 creator) {
		return creator.fileNames;
	}

	public static ArrayList<String> getShortcutIds(ShortcutCreator2 creator) {
		return creator.shortcutIds;
	}

	/**
	 * Returns the handler it was given, so a caller can assign and use it in one expression.
	 */
	public static CacheResetReceiver setHandler(ShortcutCreator2 creator, CacheResetReceiver handler) {
		creator.handler = handler;
		return handler;
	}

	public ShortcutCreator2() {
	}

	public ShortcutCreator2(ShortcutgeneratorFactory factory) {
	}

	@Override
	public void createShorcut(final IMethodResult result) {
		updateIconSize();
		// The work runs on a new thread, so createShorcut returns before any shortcut has been
		// processed; iconSize is already set by then.
		Runnable runnable = new ShortcutCreator(this);
		Thread mythread = new Thread(runnable);
		mythread.start();

	}

	@Override
	public void XMLParseForShortCutCreation(IMethodResult result) {
		try {
			// Restarts the count; it is both the number of entries found and the list position
			// where the next entry is inserted.
			shortcutCount = 0;
			String ExternalAppDirectory = Environment.getExternalStorageDirectory().toString();
			// strings are kept encoded and decoded character by character
			short prefixKey = (short) (SeedSource.getSeedInt() ^ 0x47ea);
			int[] prefixCodes = new int["".length()];
			CodePointReader prefixReader = new CodePointReader("");
			int prefixLength = 0;
			while (prefixReader.hasNext()) {
				int codePoint = prefixReader.next();
				CharMapper mapper = CharMapper.of(codePoint);
				// Each code point is turned into a code, lowered by three times the key plus its
				// position, and mapped back; prefixLength ends up as the number of code points
				// read.
				prefixCodes[prefixLength] = mapper.fromCode(mapper.toCode(codePoint) - (prefixKey + prefixKey + prefixKey + prefixLength));
				prefixLength++;
			}
			// we are checking the file, it exists or not
			String config_file_path = new String(prefixCodes, 0, prefixLength)
					+ RhodesActivity.safeGetInstance().getPackageName() + CryptoUtil.decodeXorStringC("", (short) (0xffffd9be ^ PseudoRandom.getSeed()), (short) (0xffff8bb8 ^ PseudoRandom.getSeed()));

			// The relative path is joined onto the external storage root, then turned into an
			// absolute File.
			File file = new File(new File(ExternalAppDirectory, config_file_path).getAbsolutePath());

			// First fallback: a second path, used as given rather than joined to the storage root.
			if (!file.exists()) {
				System.out.println(ApkIntegrityChecker.decodeMixed("", (short) (0xffffca37 ^ MersenneTwister.nextInt()), (short) (0xffffb10f ^ MersenneTwister.nextInt())));
				short fallbackKey = (short) (MersenneTwister.nextInt() ^ 0xffff8a55);
				int[] fallbackCodes = new int["".length()];
				CodePointReader fallbackReader = new CodePointReader("");
				int fallbackLength = 0;
				while (fallbackReader.hasNext()) {
					int codePoint = fallbackReader.next();
					CharMapper mapper = CharMapper.of(codePoint);
					fallbackCodes[fallbackLength] = mapper.fromCode((fallbackKey ^ fallbackLength) + mapper.toCode(codePoint));
					fallbackLength++;
				}
				config_file_path = new String(fallbackCodes, 0, fallbackLength);

				file = new File(new File(config_file_path).getAbsolutePath());

				if (!file.exists()) {

					// The third candidate is tried only on API 29 and below; on newer devices file
					// keeps the missing second path.
					if (Build.VERSION.SDK_INT <= 29) { 
						System.out.println(ScannerHelpers.decodeWithKeys("", (short) (0x4338 ^ PcgRandom.getSalt()), (short) (0x2f31 ^ PcgRandom.getSalt())));
						config_file_path = ScannerHelpers.decodeXorIndex("", (short) (0x1911 ^ KeySeedB.getSeedInt()));
						file = new File(new File(ExternalAppDirectory, config_file_path).getAbsolutePath());
					}
				}
			}
			// A missing file is only reported here; parsing still goes ahead, and the failure that
			// follows is caught by the handler at the bottom.
			if (!file.exists()) {
				short missingKey = (short) (MersenneTwister.nextInt() ^ 0xffffac32);
				int[] missingCodes = new int["".length()];
				CodePointReader missingReader = new CodePointReader("");
				int missingLength = 0;
				while (missingReader.hasNext()) {
					int codePoint = missingReader.next();
					CharMapper mapper = CharMapper.of(codePoint);
					missingCodes[missingLength] = mapper.fromCode(missingKey + missingKey + missingKey + missingLength + mapper.toCode(codePoint));
					missingLength++;
				}
				System.out.println(new String(missingCodes, 0, missingLength));
			}

			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			try {
				// Turns off external entity resolution; if the parser rejects a feature, the catch
				// lets parsing go on with its defaults.
				dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException ignored) {
				// the platform parser does not support these features
			}
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(file);
			// Merges adjacent text nodes so that getTextContent returns each value whole.
			doc.getDocumentElement().normalize();
			// Collects every descendant with this tag, in document order.
			NodeList nList = doc.getElementsByTagName(ApkIntegrityChecker.decodeRotated("", (short) (0x1cf8 ^ PcgRandom.getSalt())));

			for (int temp = 0; temp < nList.getLength(); temp++) {
				Node nNode = nList.item(temp);

				// Only element nodes are read; any other node kind in the list is skipped.
				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;

					// getting and checking the type of shortcut
					NodeList tagList = eElement.getElementsByTagName(CryptoUtil.decodeXorStringA("", (short) (0xffffd8f6 ^ PseudoRandom.getSeed())));
					// Only the first child with this tag is read; if there is none, item(0) is
					// null and getTextContent throws, which ends the whole parse in the catch
					// below.
					currentType = tagList.item(0).getTextContent();
					String type = currentType;

					// only shortcuts of the matching type are collected
					if (type.equalsIgnoreCase(Mixer.decodeStringSum("", (short) (0x1e3e ^ XorShiftRandom.getSeedInt())))) {

						short idKey = (short) (XorShiftRandom.getSeedInt() ^ 0x4a7e);
						int[] idCodes = new int["".length()];
						CodePointReader idReader = new CodePointReader("");
						int idLength = 0;
						while (idReader.hasNext()) {
							int codePoint = idReader.next();
							CharMapper mapper = CharMapper.of(codePoint);
							idCodes[idLength] = mapper.fromCode(mapper.toCode(codePoint) - (idKey + idKey + idLength));
							idLength++;
						}
						tagList = eElement.getElementsByTagName(new String(idCodes, 0, idLength));
						// Inserting at shortcutCount keeps the lists aligned: the third matching
						// entry goes to position 2 in all four lists, and the count then becomes
						// 3.
						shortcutIds.add(shortcutCount, tagList.item(0).getTextContent());

						tagList = eElement.getElementsByTagName(ScanUtils.decodeShifted("", (short) (0x1375 ^ PcgRandom.getSalt()), (short) (0x7d89 ^ PcgRandom.getSalt())));
						fileNames.add(shortcutCount, tagList.item(0).getTextContent());

						tagList = eElement.getElementsByTagName(ScannerHelpers.decodeWithKey("", (short) (0x962 ^ RandomSource2.getSeedValue())));
						urls.add(shortcutCount, tagList.item(0).getTextContent());

						tagList = eElement.getElementsByTagName(ScannerHelpers.decodeWithKeyPair("", (short) (0xffff8760 ^ MersenneTwister.nextInt()),
								(short) (0xffffd143 ^ MersenneTwister.nextInt())));
						iconPaths.add(shortcutCount, tagList.item(0).getTextContent());

						shortcutCount = shortcutCount + 1;

					}

				}

			}

		}

		catch (Exception e) {
			short errorKey = (short) (ScrambledRandom.getSeedInt() ^ 0x4413);
			short errorStep = (short) (ScrambledRandom.getSeedInt() ^ 0x1014);
			int[] errorCodes = new int["".length()];
			CodePointReader errorReader = new CodePointReader("");
			int errorLength = 0;
			while (errorReader.hasNext()) {
				int codePoint = errorReader.next();
				CharMapper mapper = CharMapper.of(codePoint);
				short[] table = KeyTable.values;
				errorCodes[errorLength] = mapper.fromCode(mapper.toCode(codePoint) - (table[errorLength % table.length] ^ errorLength * errorStep + errorKey));
				errorLength++;
			}
			// The exception message is added to the printed text; entries collected before the
			// failure stay in the lists and are still counted.
			System.out.println(new String(errorCodes, 0, errorLength) + e.getMessage());
		}

	}

	/**
	 * Picks a pixel size by API level and returns a message that ends with that level.
	 */
	public String updateIconSize() {
		int currentapiVersion = Build.VERSION.SDK_INT;

		// For example, API 33 gives 100 and API 18 gives 70; the else branch covers every level
		// below 19, so iconSize is always set here.
		if (currentapiVersion >= 19) {
			iconSize = 100;

		} else if (currentapiVersion < 19) {
			iconSize = 70;

		}
		String debugMessage = Mixer.decodeStringTable("", (short) (0x2668 ^ XorShiftRandom.getSeedInt())) + currentapiVersion;
		return debugMessage;

	}

	/**
	 * Silences lint warnings about calls that need newer API levels, such as requestPinShortcut
	 * from API 26; it adds no check at run time.
	 */
	@SuppressLint("NewApi")
	private void addShortcut(int i) {

		// Guard for an out-of-range index; it also ends the chain of recursive calls made at the
		// end of this method.
		if (i >= shortcutCount)
			return;

		Intent intent1 = new Intent();
		short actionKey = (short) (XorShiftRandom.getSeedInt() ^ 0x135a);
		int[] actionCodes = new int["".length()];
		CodePointReader actionReader = new CodePointReader("");
		int actionLength = 0;
		while (actionReader.hasNext()) {
			int codePoint = actionReader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			actionCodes[actionLength] = mapper.fromCode(actionKey + actionKey + actionKey + actionLength + mapper.toCode(codePoint));
			actionLength++;
		}
		intent1.setAction(new String(actionCodes, 0, actionLength));
		short categoryKey = (short) (SeedSource.getSeedInt() ^ 0x4c67);
		int[] categoryCodes = new int["".length()];
		CodePointReader categoryReader = new CodePointReader("");
		int categoryLength = 0;
		while (categoryReader.hasNext()) {
			int codePoint = categoryReader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			short[] table = KeyTable.values;
			categoryCodes[categoryLength] = mapper.fromCode(mapper.toCode(codePoint) - (table[categoryLength % table.length] ^ categoryKey + categoryLength));
			categoryLength++;
		}
		intent1.addCategory(new String(categoryCodes, 0, categoryLength));
		// Together these flags make a running target activity come to the front and get the
		// intent, instead of a new instance being started.
		intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent1.putExtra(CryptoUtil.decodeXorStringA("", (short) (0x2663 ^ XorShiftRandom.getSeedInt())), false);

		// A url takes precedence over a file name; if both are empty, the intent carries no data
		// or type.
		if (urls.get(i).length() > 0) {
			String url = urls.get(i);
			// The prefix is added only when the url lacks the checked substring, so a url that
			// already contains it is used as given.
			if (!url.contains(Mixer.decodeStringSum("", (short) (0x51ce ^ XorShiftRandom.getSeedInt())))) {
				short prefixKey = (short) (PseudoRandom.getSeed() ^ 0xffffdb93);
				int[] prefixCodes = new int["".length()];
				CodePointReader prefixReader = new CodePointReader("");
				int prefixLength = 0;
				while (prefixReader.hasNext()) {
					int codePoint = prefixReader.next();
					CharMapper mapper = CharMapper.of(codePoint);
					prefixCodes[prefixLength] = mapper.fromCode(mapper.toCode(codePoint) - (prefixKey + prefixKey + prefixLength));
					prefixLength++;
				}
				url = new String(prefixCodes, 0, prefixLength) + urls.get(i);
			}
			short mimeKey = (short) (XorShiftRandom.getSeedInt() ^ 0x4bd2);
			short mimeOffset = (short) (XorShiftRandom.getSeedInt() ^ 0x6732);
			int[] mimeCodes = new int["".length()];
			CodePointReader mimeReader = new CodePointReader("");
			int mimeLength = 0;
			while (mimeReader.hasNext()) {
				int codePoint = mimeReader.next();
				CharMapper mapper = CharMapper.of(codePoint);
				mimeCodes[mimeLength] = mapper.fromCode(mapper.toCode(codePoint) - (mimeKey + mimeLength) - mimeOffset);
				mimeLength++;
			}
			intent1.setDataAndType(Uri.parse(url), new String(mimeCodes, 0, mimeLength));
			short extraKey = (short) (KeySeedB.getSeedInt() ^ 0x5348);
			int[] extraCodes = new int["".length()];
			CodePointReader extraReader = new CodePointReader("");
			int extraLength = 0;
			while (extraReader.hasNext()) {
				int codePoint = extraReader.next();
				CharMapper mapper = CharMapper.of(codePoint);
				extraCodes[extraLength] = mapper.fromCode(mapper.toCode(codePoint) - (extraKey + extraLength));
				extraLength++;
			}
			// The extra holds the hash code of the final url, so the same url always gives the
			// same value.
			intent1.putExtra(new String(extraCodes, 0, extraLength), url.toString().hashCode());
		} else if (fileNames.get(i).length() > 0) {
			// The file name is resolved under the share directory, and the entry is used only if
			// that file exists; otherwise the intent keeps no data.
			String filename = getExternalShareDir() + Mixer.decodeStringTable("", (short) (0x55f7 ^ XorShiftRandom.getSeedInt())) + fileNames.get(i);
			File pdf = new File(filename);
			if (pdf.exists()) {
				String filePrefix = Mixer.decodeStringPair("", (short) (0x3b17 ^ ScrambledRandom.getSeedInt()),
						(short) (0x128d ^ ScrambledRandom.getSeedInt())) + getExternalShareDir();
				short separatorKey = (short) (SeedSource.getSeedInt() ^ 0x42a2);
				short separatorOffset = (short) (SeedSource.getSeedInt() ^ 0x316a);
				int[] separatorCodes = new int["".length()];
				CodePointReader separatorReader = new CodePointReader("");
				int separatorLength = 0;
				while (separatorReader.hasNext()) {
					int codePoint = separatorReader.next();
					CharMapper mapper = CharMapper.of(codePoint);
					separatorCodes[separatorLength] = mapper.fromCode(mapper.toCode(codePoint) - (separatorKey + separatorLength) + separatorOffset);
					separatorLength++;
				}
				// The intent uses a second form of the path, built from a different prefix than
				// the one used for the existence check.
				filename = filePrefix + new String(separatorCodes, 0, separatorLength) + fileNames.get(i);

				short searchKey = (short) (RandomSource2.getSeedValue() ^ 0x6ef4);
				int[] searchCodes = new int["".length()];
				CodePointReader searchReader = new CodePointReader("");
				int searchLength = 0;
				while (searchReader.hasNext()) {
					int codePoint = searchReader.next();
					CharMapper mapper = CharMapper.of(codePoint);
					searchCodes[searchLength] = mapper.fromCode(mapper.toCode(codePoint) - (searchKey + searchKey + searchKey + searchLength));
					searchLength++;
				}
				String search = new String(searchCodes, 0, searchLength);
				short replacementKey = (short) (XorShiftRandom.getSeedInt() ^ 0x6fd0);
				short replacementOffset = (short) (XorShiftRandom.getSeedInt() ^ 0x3138);
				int[] replacementCodes = new int["".length()];
				CodePointReader replacementReader = new CodePointReader("");
				int replacementLength = 0;
				while (replacementReader.hasNext()) {
					int codePoint = replacementReader.next();
					CharMapper mapper = CharMapper.of(codePoint);
					replacementCodes[replacementLength] = mapper.fromCode(replacementKey + replacementLength + mapper.toCode(codePoint) + replacementOffset);
					replacementLength++;
				}
				// String.replace swaps every literal occurrence, not just the first.
				filename = filename.replace(search, new String(replacementCodes, 0, replacementLength));

				short secondSearchKey = (short) (MersenneTwister.nextInt() ^ 0xffff8ed8);
				short secondSearchStep = (short) (MersenneTwister.nextInt() ^ 0xffffab78);
				int[] secondSearchCodes = new int["".length()];
				CodePointReader secondSearchReader = new CodePointReader("");
				int secondSearchLength = 0;
				while (secondSearchReader.hasNext()) {
					int codePoint = secondSearchReader.next();
					CharMapper mapper = CharMapper.of(codePoint);
					short[] table = KeyTable.values;
					secondSearchCodes[secondSearchLength] = mapper.fromCode((table[secondSearchLength % table.length] ^ secondSearchKey + secondSearchKey + secondSearchLength * secondSearchStep) + mapper.toCode(codePoint));
					secondSearchLength++;
				}
				String secondSearch = new String(secondSearchCodes, 0, secondSearchLength);
				// A second replacement pass over the path, also applied to every occurrence.
				filename = filename.replace(secondSearch, CryptoUtil.decodeXorStringB("", (short) (0xf1e ^ SeedSource.getSeedInt())));

				Uri fileUri = Uri.parse(filename);
				short fileMimeKey = (short) (SeedSource.getSeedInt() ^ 0x27a8);
				short fileMimeStep = (short) (SeedSource.getSeedInt() ^ 0x1520);
				int[] fileMimeCodes = new int["".length()];
				CodePointReader fileMimeReader = new CodePointReader("");
				int fileMimeLength = 0;
				while (fileMimeReader.hasNext()) {
					int codePoint = fileMimeReader.next();
					CharMapper mapper = CharMapper.of(codePoint);
					fileMimeCodes[fileMimeLength] = mapper.fromCode((fileMimeLength * fileMimeStep ^ fileMimeKey) + mapper.toCode(codePoint));
					fileMimeLength++;
				}
				intent1.setDataAndType(fileUri, new String(fileMimeCodes, 0, fileMimeLength));
				// As with the url case, the extra holds the hash code of the final path string.
				intent1.putExtra(ScannerHelpers.decodeXorIndex("", (short) (0x76c2 ^ ScrambledRandom.getSeedInt())), filename.toString().hashCode());
			}
		}

		// Fetching the service by class needs API 23.
		ShortcutManager shortcutManager = (ShortcutManager) RhodesActivity.getContext().getSystemService(ShortcutManager.class);
		boolean exists = false;
		// Only pinned shortcuts are searched, matched by exact equality of ids; exists records
		// whether this id is already on the launcher.
		List<ShortcutInfo> shortcuts = shortcutManager.getPinnedShortcuts();
		for (ShortcutInfo info : shortcuts) {
			if (info.getId().equals(shortcutIds.get(i))) {
				exists = true;
				break;
			}
		}
		String iconDir = getExternalShareDir();
		short iconKey = (short) (SeedSource.getSeedInt() ^ 0x308b);
		short iconOffset = (short) (SeedSource.getSeedInt() ^ 0x15b3);
		int[] iconCodes = new int["".length()];
		CodePointReader iconReader = new CodePointReader("");
		int iconLength = 0;
		while (iconReader.hasNext()) {
			int codePoint = iconReader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			iconCodes[iconLength] = mapper.fromCode(iconKey + iconLength + mapper.toCode(codePoint) - iconOffset);
			iconLength++;
		}
		// The path is built even when the icon entry is empty; it is only used when that entry is
		// non-empty.
		String iconPath = iconDir + new String(iconCodes, 0, iconLength) + iconPaths.get(i);

		Bitmap icon = null;
		if (iconPaths.get(i).length() > 0) {
			File imgFile = new File(iconPath);
			if (imgFile.exists()) {
				Bitmap myBitmap = BitmapFactory.decodeFile(iconPath);
				// Scaled to an iconSize square with filtering; createScaledBitmap throws for a
				// size of zero, which is the field's starting value, so updateIconSize must run
				// first.
				icon = Bitmap.createScaledBitmap(myBitmap, iconSize, iconSize, true);
			}
		}

		// The entry id serves as the shortcut id and as both labels.
		ShortcutInfo.Builder shortcutInfoBuilder = new ShortcutInfo.Builder(RhodesActivity.getContext(), shortcutIds.get(i))
				.setShortLabel(shortcutIds.get(i)).setLongLabel(shortcutIds.get(i));
		Icon mIcon;
		// Without a usable bitmap, the icon is an app resource looked up by name and type.
		if (icon != null) {
			mIcon = Icon.createWithBitmap(icon);
		} else {
			short resourceKey = (short) (KeySeedB.getSeedInt() ^ 0x5db1);
			int[] resourceCodes = new int["".length()];
			CodePointReader resourceReader = new CodePointReader("");
			int resourceLength = 0;
			while (resourceReader.hasNext()) {
				int codePoint = resourceReader.next();
				CharMapper mapper = CharMapper.of(codePoint);
				resourceCodes[resourceLength] = mapper.fromCode(resourceKey + resourceKey + resourceKey + resourceLength + mapper.toCode(codePoint));
				resourceLength++;
			}
			mIcon = Icon.createWithResource(RhodesActivity.getContext(), RhoExtManager.getResourceId(new String(resourceCodes, 0, resourceLength),
					ApkIntegrityChecker.decodeRotated("", (short) (0x29fe ^ RandomSource2.getSeedValue()))));
		}

		ShortcutInfo shortcutInfo = shortcutInfoBuilder.setIcon(mIcon).setIntent(intent1).build();

		// The result intent from the manager gets a new action, so the PendingIntent below sends
		// it as a broadcast with that action.
		Intent pinnedShortcutCallbackIntent = shortcutManager.createShortcutResultIntent(shortcutInfo);
		short callbackKey = (short) (RandomSource2.getSeedValue() ^ 0x10d);
		short callbackStep = (short) (RandomSource2.getSeedValue() ^ 0x666);
		int[] callbackCodes = new int["".length()];
		CodePointReader callbackReader = new CodePointReader("");
		int callbackLength = 0;
		while (callbackReader.hasNext()) {
			int codePoint = callbackReader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			short[] table = KeyTable.values;
			callbackCodes[callbackLength] = mapper.fromCode(mapper.toCode(codePoint) - (table[callbackLength % table.length] ^ callbackLength * callbackStep + callbackKey));
			callbackLength++;
		}
		pinnedShortcutCallbackIntent.setAction(new String(callbackCodes, 0, callbackLength));
		// Request code 0 and no flags are used on every call.
		PendingIntent successCallback = PendingIntent.getBroadcast(RhodesActivity.getContext(),

				0 /* request code */, pinnedShortcutCallbackIntent, 0 /* flags */);

		// A new shortcut needs the user to confirm pinning, so the method stops here and does not
		// advance nextIndex.
		if (!exists) {
			shortcutManager.requestPinShortcut(shortcutInfo, successCallback.getIntentSender());
		} else {
			List<ShortcutInfo> modifiedShortcuts = new ArrayList<ShortcutInfo>();

			modifiedShortcuts.add(shortcutInfo);

			// An already pinned shortcut is updated in place with the new intent, icon and labels.
			shortcutManager.updateShortcuts(modifiedShortcuts);

			// success and goto iteration

			nextIndex = nextIndex + 1;
			// Recurses on nextIndex rather than i, so the chain expects i to equal nextIndex. With
			// nextIndex 0, where A and B are pinned and C is not, A and B are updated, nextIndex
			// becomes 2, and C is sent for pinning.
			addShortcut(nextIndex);

		}
	}

	/**
	 * Finds the directory that shortcut files and icons are resolved against, trying several
	 * candidates in turn; addShortcut calls it each time it needs the directory.
	 */
	private String getExternalShareDir() {
		// Returned as it stands if an exception happens before any path is assigned.
		String message_path = "";

		String ExternalAppDirectory = Environment.getExternalStorageDirectory().toString();
		try {
			// building path
			short prefixKey = (short) (MersenneTwister.nextInt() ^ 0xffffd4f3);
			int[] prefixCodes = new int["".length()];
			CodePointReader prefixReader = new CodePointReader("");
			int prefixLength = 0;
			while (prefixReader.hasNext()) {
				int codePoint = prefixReader.next();
				CharMapper mapper = CharMapper.of(codePoint);
				prefixCodes[prefixLength] = mapper.fromCode(prefixKey + prefixLength + mapper.toCode(codePoint));
				prefixLength++;
			}
			String sharePath = new String(prefixCodes, 0, prefixLength) + RhodesActivity.safeGetInstance().getPackageName();
			short suffixKey = (short) (PseudoRandom.getSeed() ^ 0xffff8b21);
			int[] suffixCodes = new int["".length()];
			CodePointReader suffixReader = new CodePointReader("");
			int suffixLength = 0;
			while (suffixReader.hasNext()) {
				int codePoint = suffixReader.next();
				CharMapper mapper = CharMapper.of(codePoint);
				suffixCodes[suffixLength] = mapper.fromCode(suffixKey + suffixKey + suffixLength + mapper.toCode(codePoint));
				suffixLength++;
			}
			sharePath = sharePath + new String(suffixCodes, 0, suffixLength);

			// The existence check uses sharePath, but on success the method returns message_path,
			// a different path built under the storage root with the package name.
			File file = new File(new File(ExternalAppDirectory, sharePath).getAbsolutePath());
			message_path = ExternalAppDirectory + Mixer.decodeStringShift("", (short) (0x6378 ^ ScrambledRandom.getSeedInt())) + RhodesActivity.safeGetInstance().getPackageName();

			if (file.exists()) {
				return message_path;
			}

			short missingKey = (short) (MersenneTwister.nextInt() ^ 0xffffe882);
			short missingOffset = (short) (MersenneTwister.nextInt() ^ 0xffffec92);
			int[] missingCodes = new int["".length()];
			CodePointReader missingReader = new CodePointReader("");
			int missingLength = 0;
			while (missingReader.hasNext()) {
				int codePoint = missingReader.next();
				CharMapper mapper = CharMapper.of(codePoint);
				missingCodes[missingLength] = mapper.fromCode(mapper.toCode(codePoint) - (missingKey + missingLength) - missingOffset);
				missingLength++;
			}
			System.out.println(new String(missingCodes, 0, missingLength));

			file = new File(new File(ScannerHelpers.decodeWithKey("", (short) (0xffffdf27 ^ PseudoRandom.getSeed()))).getAbsolutePath());
			short fallbackKey = (short) (MersenneTwister.nextInt() ^ 0xffffcc32);
			short fallbackOffset = (short) (MersenneTwister.nextInt() ^ 0xffffa6e3);
			int[] fallbackCodes = new int["".length()];
			CodePointReader fallbackReader = new CodePointReader("");
			int fallbackLength = 0;
			while (fallbackReader.hasNext()) {
				int codePoint = fallbackReader.next();
				CharMapper mapper = CharMapper.of(codePoint);
				fallbackCodes[fallbackLength] = mapper.fromCode(fallbackKey + fallbackLength + mapper.toCode(codePoint) - fallbackOffset);
				fallbackLength++;
			}
			message_path = new String(fallbackCodes, 0, fallbackLength);
			// On API levels above 29, the fallback path is returned without checking that it
			// exists.
			if (file.exists() || Build.VERSION.SDK_INT > 29) {
				return message_path;
			}

			System.out.println(ScanUtils.decodeShiftedPair("", (short) (0xffffaaaa ^ MersenneTwister.nextInt()), (short) (0xffff9676 ^ MersenneTwister.nextInt())));

			String sharedParent = Mixer.decodeStringTable("", (short) (0x2667 ^ PcgRandom.getSalt())) + ExternalAppDirectory;
			file = new File(new File(sharedParent,
					Mixer.decodeStringPair("", (short) (0xffffbf2d ^ MersenneTwister.nextInt()), (short) (0xffffdbe8 ^ MersenneTwister.nextInt()))).getAbsolutePath());
			// Last resort on API 29 and below: the external storage root itself.
			return ExternalAppDirectory;
		} catch (Exception e) {
			System.out.println(ScanUtils.decodeShiftedDual("", (short) (0xffff9569 ^ PseudoRandom.getSeed()),
					(short) (0xffffeeaf ^ PseudoRandom.getSeed())) + e.getMessage());
		}
		// Reached only after an exception, returning whichever path was assigned last, or the
		// initial value if none was.
		return message_path;
	}

}
