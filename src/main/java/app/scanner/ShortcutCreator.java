/*
 * Runs as a Runnable that turns the owner's parallel lists of URLs, file names, shortcut ids and
 * icon paths into home-screen shortcut broadcasts. It first has the owner parse its XML and
 * registers a receiver under a permission. From API level 26 on, it hands one shortcut back to the
 * owner and returns. Below that level, each index gets a launch Intent whose data URI comes from
 * the URL or an existing external-storage file; that Intent is wrapped with a label, a flag and an
 * icon and broadcast under two actions. Afterwards all four lists are cleared, and any exception
 * is only printed.
 */
package app.scanner;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import java.io.File;

public class ShortcutCreator implements Runnable {

    @Override
    public void run() {

        // Everything, the early return included, sits inside this try. A failure at any step is
        // printed, and the lists are then left uncleared because the clearing at the end is
        // skipped.
        try {
            // Runs before any list is read, so the loop below sees whatever state the owner holds
            // after this call.
            owner.XMLParseForShortCutCreation(null);
            // A CacheResetReceiver bound to the owner is stored on the owner, so the registration
            // on the next lines can fetch the same instance back.
            ShortcutCreator2.setHandler(owner, new CacheResetReceiver(owner));
            final IntentFilter filter = new IntentFilter();
            filter.addAction(StringDecoderJ.decodeRotated("", (short) (KeySeedA.getSeedInt() ^ 0x6d3f)));
            // The receiver listens for one computed action and only accepts broadcasts from
            // senders holding a computed permission. The null handler means onReceive runs on the
            // main thread.
            RhodesActivity.getContext().registerReceiver(ShortcutCreator2.getHandler(owner), filter, StringDecoderD2.decodeXorStringA("", (short) (RandomSource2.getSeedValue() ^ 0x6596)), null);

            // Kept across iterations; only entries with a url or a file name update it
            boolean notExists = false;
            // From API level 26 on the owner adds the shortcuts itself
            if (Build.VERSION.SDK_INT >= 26) {
                // On these levels nothing is broadcast here. If there is at least one shortcut,
                // the owner adds the one at its own stored index. Because of the return, the lists
                // are not cleared on this path.
                if (ShortcutCreator2.getShortcutCount(owner) > 0) {
                    ShortcutCreator2.addShortcutAt(owner, ShortcutCreator2.getIndex(owner));
                }
                return;
            }
            // The lists are read at the same index, so they must stay parallel: one shortcut's
            // URL, file name, id and icon path share a position. Each list needs at least
            // getShortcutCount entries, or get(i) throws and the catch ends the whole run.
            for (int i = 0; i < ShortcutCreator2.getShortcutCount(owner); i++) {

                // The launch Intent the shortcut will fire when tapped; it is later stored as an
                // extra inside the install broadcast.
                Intent shortcut = new Intent();

                shortcut.setAction(StringDecoderB2.decodeStringSum("", (short) (KeySeedA.getSeedInt() ^ 0x812)));

                // Each computed key and text in this method is built the same way: every code
                // point of a literal is mapped through CharMapper, shifted by seed-based amounts,
                // collected into an int array, and turned into a String. Here the shift subtracts
                // twice the seed plus the index.
                String categoryText = "";
                short categorySeed = (short) (PseudoRandom.getSeed() ^ 0xffffdfde);
                int[] categoryChars = new int[categoryText.length()];
                CodePointReader categoryReader = new CodePointReader(categoryText);
                int categoryLength = 0;
                while (categoryReader.hasNext()) {
                    int codePoint = categoryReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    categoryChars[categoryLength] = mapper.toCodePoint(mapper.toValue(codePoint) - (categorySeed + categorySeed + categoryLength));
                    categoryLength++;
                }
                shortcut.addCategory(new String(categoryChars, 0, categoryLength));
                // Clear-top together with single-top makes a launch reuse a matching activity
                // already at the top of the task instead of stacking a new copy.
                shortcut.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                shortcut.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // A non-empty URL takes priority over a file name at the same index. The file name
                // is only looked at when the URL is empty.
                if (ShortcutCreator2.getUrls(owner).get(i).length() > 0) {

                    String url = ShortcutCreator2.getUrls(owner).get(i);
                    String scheme = StringDecoderD.decodeSubtractA("", (short) (KeySeedA.getSeedInt() ^ 0x1805), (short) (KeySeedA.getSeedInt() ^ 0x75b7));
                    String shortcutUrl;
                    // A URL that already contains the computed scheme text is used unchanged. Any
                    // other URL gets a computed prefix put in front, so an entry "x" becomes that
                    // prefix followed by "x".
                    if (url.contains(scheme)) {
                        shortcutUrl = ShortcutCreator2.getUrls(owner).get(i);
                    } else {
                        String urlPrefixText = "";
                        short urlPrefixSeed = (short) (KeySeedB.getKey() ^ 0x7460);
                        int[] urlPrefixChars = new int[urlPrefixText.length()];
                        CodePointReader urlPrefixReader = new CodePointReader(urlPrefixText);
                        int urlPrefixLength = 0;
                        while (urlPrefixReader.hasNext()) {
                            int codePoint = urlPrefixReader.next();
                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                            // Each prefix code point has the seed plus its index subtracted.
                            urlPrefixChars[urlPrefixLength] = mapper.toCodePoint(mapper.toValue(codePoint) - (urlPrefixSeed + urlPrefixLength));
                            urlPrefixLength++;
                        }
                        shortcutUrl = new String(urlPrefixChars, 0, urlPrefixLength) + ShortcutCreator2.getUrls(owner).get(i);
                    }
                    shortcut.setDataAndType(Uri.parse(shortcutUrl), StringDecoderB.decodeAddDifference("", (short) (FieldKeyProvider.getSeedInt() ^ 0x373d), (short) (FieldKeyProvider.getSeedInt() ^ 0x70f)));
                    // The extra holds the hashCode of the final URL text, so two shortcuts
                    // pointing at the same URL carry the same number.
                    shortcut.putExtra(StringDecoderD.decodeShifted("", (short) (KeySeedA.getSeedInt() ^ 0x9df), (short) (KeySeedA.getSeedInt() ^ 0x5b46)), shortcutUrl.toString().hashCode());
                    // This reset matters because notExists carries over between iterations.
                    // Without it, a missing file at an earlier index would also suppress this URL
                    // shortcut.
                    notExists = false;

                } else if (ShortcutCreator2.getFileNames(owner).get(i).length() > 0) {

                    // The file is looked for under the external storage root, joined to the file
                    // name by a computed separator. Here only its existence is checked.
                    String filePath = Environment.getExternalStorageDirectory().toString() + StringDecoderB.decodeIndexXor("", (short) (KeyProviderB.getSeedInt() ^ 0x79fa), (short) (KeyProviderB.getSeedInt() ^ 0x3852)) + ShortcutCreator2.getFileNames(owner).get(i);
                    // A missing file marks this index to be skipped: no install broadcast is sent
                    // for it.
                    if (!new File(filePath).exists()) {
                        notExists = true;
                    } else {
                        notExists = false;

                        String fileSchemeText = "";
                        short fileSchemeSeed = (short) (KeySeedB.getKey() ^ 0x1c40);
                        int[] fileSchemeChars = new int[fileSchemeText.length()];
                        CodePointReader fileSchemeReader = new CodePointReader(fileSchemeText);
                        int fileSchemeLength = 0;
                        while (fileSchemeReader.hasNext()) {
                            int codePoint = fileSchemeReader.next();
                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                            fileSchemeChars[fileSchemeLength] = mapper.toCodePoint(mapper.toValue(codePoint) - (fileSchemeSeed ^ fileSchemeLength));
                            fileSchemeLength++;
                        }
                        // The URI text is assembled apart from filePath above: a computed scheme
                        // prefix, the storage root, another computed separator and the file name.
                        String fileUrl = new String(fileSchemeChars, 0, fileSchemeLength) + Environment.getExternalStorageDirectory() + StringDecoderJ.decodeSeeded("\r", (short) (KeyProviderB.getSeedInt() ^ 0x1adb)) + ShortcutCreator2.getFileNames(owner).get(i);

                        String firstTargetText = "";
                        short firstTargetSeed = (short) (KeyC.getSeedInt() ^ 0x7b4c);
                        int[] firstTargetChars = new int[firstTargetText.length()];
                        CodePointReader firstTargetReader = new CodePointReader(firstTargetText);
                        int firstTargetLength = 0;
                        while (firstTargetReader.hasNext()) {
                            int codePoint = firstTargetReader.next();
                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                            int value = mapper.toValue(codePoint);
                            short[] table = ShiftTable.KEYS;
                            // The table entry is chosen by index modulo the table length. By Java
                            // precedence, seed plus index is computed before the XOR. For example,
                            // an entry of 3, a seed of 4 and index 1 give 3 ^ 5 = 6, which is
                            // subtracted from the code point value.
                            firstTargetChars[firstTargetLength] = mapper.toCodePoint(value - (table[firstTargetLength % table.length] ^ firstTargetSeed + firstTargetLength));
                            firstTargetLength++;
                        }
                        String firstTarget = new String(firstTargetChars, 0, firstTargetLength);

                        String firstReplacementText = "";
                        short firstReplacementSeed = (short) (RandomSource2.getSeedValue() ^ 0x21b1);
                        int[] firstReplacementChars = new int[firstReplacementText.length()];
                        CodePointReader firstReplacementReader = new CodePointReader(firstReplacementText);
                        int firstReplacementLength = 0;
                        while (firstReplacementReader.hasNext()) {
                            int codePoint = firstReplacementReader.next();
                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                            firstReplacementChars[firstReplacementLength] = mapper.toCodePoint(firstReplacementSeed + firstReplacementLength + mapper.toValue(codePoint));
                            firstReplacementLength++;
                        }
                        String firstReplacement = new String(firstReplacementChars, 0, firstReplacementLength);
                        // Two literal replacements are applied to the URI text in order, and the
                        // second works on the result of the first. String.replace swaps every
                        // occurrence, not just the first.
                        fileUrl = fileUrl.replace(firstTarget, firstReplacement);

                        String secondTargetText = "\t";
                        short secondTargetSeed = (short) (KeyProviderB.getSeedInt() ^ 0x4696);
                        int[] secondTargetChars = new int[secondTargetText.length()];
                        CodePointReader secondTargetReader = new CodePointReader(secondTargetText);
                        int secondTargetLength = 0;
                        while (secondTargetReader.hasNext()) {
                            int codePoint = secondTargetReader.next();
                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                            // This source literal is a single character, so the second target is
                            // one mapped character: its value plus twice the seed plus zero.
                            secondTargetChars[secondTargetLength] = mapper.toCodePoint(secondTargetSeed + secondTargetSeed + secondTargetLength + mapper.toValue(codePoint));
                            secondTargetLength++;
                        }
                        String secondTarget = new String(secondTargetChars, 0, secondTargetLength);

                        String secondReplacementText = "";
                        short secondReplacementSeed = (short) (KeySeedB.getKey() ^ 0x534c);
                        int[] secondReplacementChars = new int[secondReplacementText.length()];
                        CodePointReader secondReplacementReader = new CodePointReader(secondReplacementText);
                        int secondReplacementLength = 0;
                        while (secondReplacementReader.hasNext()) {
                            int codePoint = secondReplacementReader.next();
                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                            secondReplacementChars[secondReplacementLength] = mapper.toCodePoint(mapper.toValue(codePoint) - (secondReplacementSeed + secondReplacementSeed + secondReplacementLength));
                            secondReplacementLength++;
                        }
                        String secondReplacement = new String(secondReplacementChars, 0, secondReplacementLength);
                        fileUrl = fileUrl.replace(secondTarget, secondReplacement);

                        // Data and type must be set in one setDataAndType call, because setData
                        // and setType each clear the other.
                        shortcut.setDataAndType(Uri.parse(fileUrl), StringDecoderD.decodeSubtractA("", (short) (KeySeedE.getSeedInt() ^ 0xfffff5ee), (short) (KeySeedE.getSeedInt() ^ 0xffff8fbb)));
                        // As in the URL branch, the extra is the hash code of the final URI text,
                        // taken after both replacements.
                        shortcut.putExtra(StringDecoderB.decodeSubtract("", (short) (FieldKeyProvider.getSeedInt() ^ 0x48ff)), fileUrl.toString().hashCode());
                    }
                }
                // If both the URL and the file name are empty, notExists keeps the previous
                // index's value. Such an entry is then sent with a launch Intent that has no data,
                // unless the previous file was missing.
                if (!notExists) {
                    // The broadcast Intent that carries the launch Intent, the label, a boolean
                    // flag and the icon as extras under computed keys.
                    Intent addIntent2 = new Intent();

                    String shortcutKeyText = "";
                    short shortcutKeySeed = (short) (KeyC.getSeedInt() ^ 0x714e);
                    int[] shortcutKeyChars = new int[shortcutKeyText.length()];
                    CodePointReader shortcutKeyReader = new CodePointReader(shortcutKeyText);
                    int shortcutKeyLength = 0;
                    while (shortcutKeyReader.hasNext()) {
                        int codePoint = shortcutKeyReader.next();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        int value = mapper.toValue(codePoint);
                        short[] table = ShiftTable.KEYS;
                        // By precedence the table entry is XORed with twice the seed plus the
                        // index, and the result is added to the code point value rather than
                        // subtracted.
                        shortcutKeyChars[shortcutKeyLength] = mapper.toCodePoint((table[shortcutKeyLength % table.length] ^ shortcutKeySeed + shortcutKeySeed + shortcutKeyLength) + value);
                        shortcutKeyLength++;
                    }
                    addIntent2.putExtra(new String(shortcutKeyChars, 0, shortcutKeyLength), shortcut);

                    String nameKeyText = "";
                    short nameKeySeed = (short) (FieldKeyProvider.getSeedInt() ^ 0x33e);
                    short nameKeyStep = (short) (FieldKeyProvider.getSeedInt() ^ 0x61c3);
                    int[] nameKeyChars = new int[nameKeyText.length()];
                    CodePointReader nameKeyReader = new CodePointReader(nameKeyText);
                    int nameKeyLength = 0;
                    while (nameKeyReader.hasNext()) {
                        int codePoint = nameKeyReader.next();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        // Index times step is computed first and then XORed with the seed. For
                        // example, index 2, step 3 and seed 1 give 6 ^ 1 = 7, which is subtracted
                        // from the value.
                        nameKeyChars[nameKeyLength] = mapper.toCodePoint(mapper.toValue(codePoint) - (nameKeyLength * nameKeyStep ^ nameKeySeed));
                        nameKeyLength++;
                    }
                    // The label extra comes from the id list at the same index as the URL or file.
                    addIntent2.putExtra(new String(nameKeyChars, 0, nameKeyLength), ShortcutCreator2.getShortcutIds(owner).get(i));

                    String duplicateKeyText = "";
                    short duplicateKeySeed = (short) (KeySeedA.getSeedInt() ^ 0x6308);
                    short duplicateKeyOffset = (short) (KeySeedA.getSeedInt() ^ 0xd36);
                    int[] duplicateKeyChars = new int[duplicateKeyText.length()];
                    CodePointReader duplicateKeyReader = new CodePointReader(duplicateKeyText);
                    int duplicateKeyLength = 0;
                    while (duplicateKeyReader.hasNext()) {
                        int codePoint = duplicateKeyReader.next();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        duplicateKeyChars[duplicateKeyLength] = mapper.toCodePoint(mapper.toValue(codePoint) - (duplicateKeySeed + duplicateKeyLength) + duplicateKeyOffset);
                        duplicateKeyLength++;
                    }
                    // A fixed false is stored under a third computed key, the same for every
                    // shortcut.
                    addIntent2.putExtra(new String(duplicateKeyChars, 0, duplicateKeyLength), false);

                    // The icon path is built before the list entry is checked. With an empty entry
                    // it is only the root plus separator, and the else branch below never uses it.
                    String iconPath = Environment.getExternalStorageDirectory() + StringDecoderJ.decodeCipher("", (short) (KeyProviderB.getSeedInt() ^ 0x186a)) + ShortcutCreator2.getIconPaths(owner).get(i);
                    // There are three icon cases. A non-empty path to an existing file gives a
                    // scaled bitmap. A non-empty path to a missing file falls back to an app
                    // resource looked up by name through RhoExtManager. An empty path also falls
                    // back to such a resource, built with different computed names.
                    if (ShortcutCreator2.getIconPaths(owner).get(i).length() > 0) {
                        if (new File(iconPath).exists()) {
                            // The image is scaled to an owner.iconSize square with filtering. If
                            // decodeFile returns null, the scale call throws and the catch ends
                            // the run.
                            Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(iconPath), owner.iconSize, owner.iconSize, true);

                            String iconKeyText = "";
                            short iconKeySeed = (short) (KeySeedA.getSeedInt() ^ 0x375a);
                            short iconKeyOffset = (short) (KeySeedA.getSeedInt() ^ 0x1ad1);
                            int[] iconKeyChars = new int[iconKeyText.length()];
                            CodePointReader iconKeyReader = new CodePointReader(iconKeyText);
                            int iconKeyLength = 0;
                            while (iconKeyReader.hasNext()) {
                                int codePoint = iconKeyReader.next();
                                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                // Seed, index, code point value and offset are all added; nothing
                                // is subtracted here.
                                iconKeyChars[iconKeyLength] = mapper.toCodePoint(iconKeySeed + iconKeyLength + mapper.toValue(codePoint) + iconKeyOffset);
                                iconKeyLength++;
                            }
                            addIntent2.putExtra(new String(iconKeyChars, 0, iconKeyLength), bitmap);
                        } else {
                            addIntent2.putExtra(StringDecoderD.decodeShifted("", (short) (PseudoRandom.getSeed() ^ 0xffff960a), (short) (PseudoRandom.getSeed() ^ 0xfffff83f)), Intent.ShortcutIconResource.fromContext(RhodesActivity.getContext(), RhoExtManager.getResourceId(StringDecoderB2.decodeStringTable("", (short) (KeySeedB.getKey() ^ 0x56c6)), StringDecoderB2.decodeStringTwoKeys("", (short) (FieldKeyProvider.getSeedInt() ^ 0x56e4), (short) (FieldKeyProvider.getSeedInt() ^ 0xa81)))));
                        }
                    } else {
                        String defaultIconKeyText = "";
                        short defaultIconKeySeed = (short) (KeySeedA.getSeedInt() ^ 0x1f21);
                        short defaultIconKeyOffset = (short) (KeySeedA.getSeedInt() ^ 0x7ed);
                        int[] defaultIconKeyChars = new int[defaultIconKeyText.length()];
                        CodePointReader defaultIconKeyReader = new CodePointReader(defaultIconKeyText);
                        int defaultIconKeyLength = 0;
                        while (defaultIconKeyReader.hasNext()) {
                            int codePoint = defaultIconKeyReader.next();
                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                            // The value has the seed plus the index subtracted, and then the
                            // offset added.
                            defaultIconKeyChars[defaultIconKeyLength] = mapper.toCodePoint(mapper.toValue(codePoint) - (defaultIconKeySeed + defaultIconKeyLength) + defaultIconKeyOffset);
                            defaultIconKeyLength++;
                        }
                        addIntent2.putExtra(new String(defaultIconKeyChars, 0, defaultIconKeyLength), Intent.ShortcutIconResource.fromContext(RhodesActivity.getContext(), RhoExtManager.getResourceId(StringDecoderJ.decodeCipher("", (short) (FieldKeyProvider.getSeedInt() ^ 0x212d)), StringDecoderD2.decodeXorStringC("", (short) (KeyC.getSeedInt() ^ 0x4f21), (short) (KeyC.getSeedInt() ^ 0x21a5)))));
                    }

                    String installActionText = "";
                    short installActionSeed = (short) (KeySeedE.getSeedInt() ^ 0xffffb310);
                    short installActionStep = (short) (KeySeedE.getSeedInt() ^ 0xfffff6fb);
                    int[] installActionChars = new int[installActionText.length()];
                    CodePointReader installActionReader = new CodePointReader(installActionText);
                    int installActionLength = 0;
                    while (installActionReader.hasNext()) {
                        int codePoint = installActionReader.next();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        int value = mapper.toValue(codePoint);
                        short[] table = ShiftTable.KEYS;
                        // The XOR's right operand is twice the seed plus the index times the step,
                        // by precedence. The XOR result is added to the code point value.
                        installActionChars[installActionLength] = mapper.toCodePoint((table[installActionLength % table.length] ^ installActionSeed + installActionSeed + installActionLength * installActionStep) + value);
                        installActionLength++;
                    }
                    addIntent2.setAction(new String(installActionChars, 0, installActionLength));
                    // The same Intent is sent twice, first under this action and then under a
                    // second computed one, so receivers of either action get identical extras.
                    RhodesActivity.getContext().sendBroadcast(addIntent2);
                    addIntent2.setAction(StringDecoderD2.decodeXorStringB("", (short) (RandomSource2.getSeedValue() ^ 0x11e3)));
                    RhodesActivity.getContext().sendBroadcast(addIntent2);
                }
            }
            // The four lists are cleared only after a full pass on the older-platform path, so a
            // later run starts empty unless the owner refills them.
            ShortcutCreator2.getFileNames(owner).clear();
            ShortcutCreator2.getUrls(owner).clear();
            ShortcutCreator2.getShortcutIds(owner).clear();
            ShortcutCreator2.getIconPaths(owner).clear();
        } catch (Exception e) {
            // On any failure, a computed prefix and the exception's message are printed to
            // standard output, and nothing is rethrown.
            String messageText = "";
            short messageSeed = (short) (KeySeedA.getSeedInt() ^ 0x2e75);
            short messageOffset = (short) (KeySeedA.getSeedInt() ^ 0x4dcb);
            int[] messageChars = new int[messageText.length()];
            CodePointReader messageReader = new CodePointReader(messageText);
            int messageLength = 0;
            while (messageReader.hasNext()) {
                int codePoint = messageReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                messageChars[messageLength] = mapper.toCodePoint(messageSeed + messageLength + mapper.toValue(codePoint) - messageOffset);
                messageLength++;
            }
            System.out.println(new String(messageChars, 0, messageLength) + e.getMessage());
        }
    }

    /**
     * The owner supplies the lists, the receiver holder and iconSize. It is held in a final field
     * and read again at every step instead of being copied.
     */
    public ShortcutCreator(ShortcutCreator2 owner) {
        this.owner = owner;
    }

    public final ShortcutCreator2 owner;
}
