/*
 * Copies a request's stored attributes and time onto an existing file. applyAttributesWith checks
 * the request, the file and whether the file exists, throwing CodedException on the first failure.
 * It then applies the modified time and the attribute bits, each limited by the optional flags.
 * setAttributes decodes the first external-attribute byte into calls on FileOps.
 */
package app.scanner;

import java.io.File;

public class FileCleaner2 {

    public static void applyAttributes(Request request, File file) throws CodedException {
        applyAttributesWith(request, file, null);
    }

    /**
     * A null flags object means nothing is ignored: the time and all four attribute kinds are
     * applied.
     */
    public static void applyAttributesWith(Request request, File file, ConnectionFlags flags) throws CodedException {
        if (request == null) {
            short key1 = (short) (XorKeyD.getKey() ^ 0x1225);
            short key2 = (short) (XorKeyD.getKey() ^ 0x526);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMap map = CharMap.forCode(codePoint);
                chars[i] = map.encode(key1 + i + map.decode(codePoint) - key2);
                i++;
            }
            throw new CodedException(new String(chars, 0, i));
        }
        if (file == null) {
            short key1 = (short) (ScrambledRandom.getSeedInt() ^ 0xd6a);
            short key2 = (short) (ScrambledRandom.getSeedInt() ^ 0x39f3);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMap map = CharMap.forCode(codePoint);
                int offset = map.decode(codePoint);
                short[] table = KeyTable.VALUES;
                chars[i] = map.encode(offset - (table[i % table.length] ^ i * key2 + key1));
                i++;
            }
            throw new CodedException(new String(chars, 0, i));
        }
        // The existence check runs before anything is changed, so a missing file is never touched.
        if (!FileOps.fileExists(file)) {
            short key = (short) (XorKeyD.getKey() ^ 0x13ae);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMap map = CharMap.forCode(codePoint);
                int offset = map.decode(codePoint);
                short[] table = KeyTable.VALUES;
                chars[i] = map.encode((table[i % table.length] ^ key + key + i) + offset);
                i++;
            }
            throw new CodedException(new String(chars, 0, i));
        }

        if(flags == null || !flags.getIgnoreModifiedTime()) {
            applyModifiedTime(request, file);
        }
        if(flags == null) {
            setAttributes(request, file, true, true, true, true);
            return;
        }

        // ignoreAllAttributes overrides the four separate ignore flags. setAttributes still runs,
        // but with every permission false it changes nothing.
        if(flags.getIgnoreAllAttributes()) {
            setAttributes(request, file, false, false, false, false);
        } else {
            // Each permission is the inverse of its ignore flag. For example, with ignoreHidden
            // true and the others false, read-only, archive and system are applied but hidden is
            // skipped.
            setAttributes(request, file, !flags.getIgnoreReadOnly(), !flags.getIgnoreHidden(), !flags.getIgnoreArchive(), !flags.getIgnoreSystem());
        }
    }

    public static void setAttributes(Request request, File file, boolean readOnly, boolean hidden, boolean archive, boolean system) throws CodedException {
        if(request == null) {
            throw new CodedException(Mixer.decodeStringTwoKeys("",	(short) (0x6285 ^ XorShiftRandom.getSeedInt()), (short) (0x6572 ^ XorShiftRandom.getSeedInt())));
        }

        // Without external attributes nothing is set. An empty array fails at attributes[0] with
        // ArrayIndexOutOfBoundsException.
        byte[] attributes = request.getExternalAttributes();
        if(attributes == null) {
            return;
        }

        // The cases combine single values: 3 does what both 1 and 2 do, and 35 sets archive,
        // read-only and hidden, each only when its permission is true. Any byte value without a
        // case changes nothing.
        switch(attributes[0]) {
            case 1:
                if(readOnly) FileOps.setReadOnly(file);
                break;
            case 2:
            case 18:
                if(hidden) FileOps.setHidden(file);
                break;
            case 3:
                if(readOnly) FileOps.setReadOnly(file);
                if(hidden) FileOps.setHidden(file);
                break;
            case 32:
            case 48:
                if(archive) FileOps.setArchive(file);
                break;
            case 33:
                if(archive) FileOps.setArchive(file);
                if(readOnly) FileOps.setReadOnly(file);
                break;
            case 34:
            case 50:
                if(archive) FileOps.setArchive(file);
                if(hidden) FileOps.setHidden(file);
                break;
            case 35:
                if(archive) FileOps.setArchive(file);
                if(readOnly) FileOps.setReadOnly(file);
                if(hidden) FileOps.setHidden(file);
                break;
            case 38:
                if(readOnly) FileOps.setReadOnly(file);
                if(hidden) FileOps.setHidden(file);
                if(system) FileOps.setSystem(file);
                break;
        }
    }

    /**
     * request.getSize() is used as the timestamp, after conversion by FileOps.toJavaTime. It is
     * applied only when that value is positive and the file exists, and the boolean result of
     * setLastModified is not checked.
     */
    public static void applyModifiedTime(Request request, File file) throws CodedException {
        if(request.getSize() > 0 && file.exists()) {
            file.setLastModified(FileOps.toJavaTime(request.getSize()));
        }
    }
}
