package app.scanner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class StringDecoderJ {

    public static String decodeCipher(String encoded, short k) {
        int[] buf = new int[encoded.length()];
        CodePointReader r = new CodePointReader(encoded);
        int n = 0;
        while (r.hasNext()) {
            int c = r.nextChar();
            CharDecoder f = CharDecoder.kindOf(c);
            int v = f.decode(c) - (k + k + k + n);
            buf[n] = f.encode(v);
            n++;
        }
        return new String(buf, 0, n);
    }

    // region APK verify
    public static void verifyApk() throws Throwable {
        List<String> apkPaths = getApkPaths();
        boolean invalid = false;

        MessageDigest digest = null;
        {
            String mac = StringDecoderB.decodeXorIndex("", (short) (KeySeedA.getSeedInt() ^ (0x646a39b4 ^ 0x179e46db ^ 0x73f40158)));
            try {
                digest = MessageDigest.getInstance(mac);
            } catch (Exception ignored) {
            }
        }

        Map<ByteArrayKey, Long> crc32Map;
        {
            String className = decodeOffset("", (short) (SeedKeyC.getSeedValue() ^ (0x59e1172d ^ 0xadd3b9 ^ 0x594c8d0a)));
            String fieldName = decodeRotated("", (short) (BundleKeyProvider.getSeed() ^ (0x9a5ac43 ^ 0x34b6a60e ^ 0xc2ece282)));
            Object result = null;
            try {
                Class<?> target = Class.forName(className);
                Field field;
                if (false) {
                    field = target.getField(fieldName);
                } else {
                    field = target.getDeclaredField(fieldName);
                }
                field.setAccessible(true);
                result = field.get(null);
            } catch (Throwable ignored) {
            }
            crc32Map = (Map<ByteArrayKey, Long>) result;
        }
        crc32Map = new TreeMap<>(crc32Map);

        long addeds;
        {
            String className;
            {
                short k = (short) (KeyProviderB.getSeedInt() ^ (0x63b43ec1 ^ 0x43445845 ^ 0x20f0403d));
                int[] buf = new int["".length()];
                CodePointReader r = new CodePointReader("");
                int n = 0;
                while (r.hasNext()) {
                    int c = r.nextChar();
                    CharDecoder f = CharDecoder.kindOf(c);
                    int v = k + n + f.decode(c);
                    buf[n] = f.encode(v);
                    n++;
                }
                className = new String(buf, 0, n);
            }
            String fieldName;
            {
                short k = (short) (RuntimeSeed.getSeedInt() ^ (0x5dbc4a8c ^ 0x40b493c9 ^ 0x1d08dbab));
                int[] buf = new int["".length()];
                CodePointReader r = new CodePointReader("");
                int n = 0;
                while (r.hasNext()) {
                    int c = r.nextChar();
                    CharDecoder f = CharDecoder.kindOf(c);
                    int v = k + k + n + f.decode(c);
                    buf[n] = f.encode(v);
                    n++;
                }
                fieldName = new String(buf, 0, n);
            }
            Object result = null;
            try {
                Class<?> target = Class.forName(className);
                Field field;
                if (false) {
                    field = target.getField(fieldName);
                } else {
                    field = target.getDeclaredField(fieldName);
                }
                field.setAccessible(true);
                result = field.get(null);
            } catch (Throwable ignored) {
            }
            addeds = (long) result + crc32Map.size();
            {
                String targetName;
                {
                    short k = (short) (KeySeedA.getSeedInt() ^ (0x2e8c71ae ^ 0x356aa586 ^ 0x1be6e681));
                    int[] buf = new int["".length()];
                    CodePointReader r = new CodePointReader("");
                    int n = 0;
                    while (r.hasNext()) {
                        int c = r.nextChar();
                        CharDecoder f = CharDecoder.kindOf(c);
                        int v = f.decode(c) - (k + k + n);
                        buf[n] = f.encode(v);
                        n++;
                    }
                    targetName = new String(buf, 0, n);
                }
                String targetField;
                {
                    short k = (short) (KeyProviderB.getSeedInt() ^ (0x681cffef ^ 0x264903b5 ^ 0x4e559aa1));
                    short k2 = (short) (KeyProviderB.getSeedInt() ^ (0x71de864c ^ 0x39e0ee47 ^ 0x483e0be2));
                    int[] buf = new int["".length()];
                    CodePointReader r = new CodePointReader("");
                    int n = 0;
                    while (r.hasNext()) {
                        int c = r.nextChar();
                        CharDecoder f = CharDecoder.kindOf(c);
                        int v = f.decode(c) - (k + n) - k2;
                        buf[n] = f.encode(v);
                        n++;
                    }
                    targetField = new String(buf, 0, n);
                }
                try {
                    Class<?> target = Class.forName(targetName);
                    Field field;
                    if (false) {
                        field = target.getField(targetField);
                    } else {
                        field = target.getDeclaredField(targetField);
                    }
                    field.setAccessible(true);
                    field.set(null, addeds);
                } catch (Throwable ignored) {
                }
            }
        }

        // Every entry of every APK is checked against the recorded CRC table
        for (String apkPath : apkPaths) {
            ZipFile archive;
            try {
                archive = new ZipFile(apkPath);
            } catch (ZipException e) {
                invalid = true;
                continue;
            } catch (IOException e) {
                invalid = true;
                continue;
            } catch (Exception e) {
                continue;
            }
            try (ZipFile zip = archive) {
                if (!zip.getName().equals(apkPath)) {
                    invalid = true;
                } else {
                    Enumeration<? extends ZipEntry> entries = zip.entries();
                    while (entries.hasMoreElements()) {
                        if (!checkEntry(entries.nextElement(), digest, crc32Map))
                            invalid = true;
                    }
                }
            } catch (ZipException e) {
                invalid = true;
            } catch (IOException e) {
                invalid = true;
            } catch (Exception e) {
                continue;
            }
        }

        Map<ByteArrayKey, Long> crc32MapStry = new TreeMap<>(crc32Map);
        for (Map.Entry<ByteArrayKey, Long> crcEntry : crc32MapStry.entrySet()) {
            String className;
            {
                short k = (short) (KeySeedA.getSeedInt() ^ (0x76c6d9c4 ^ 0x76c6ca9c));
                int[] buf = new int["".length()];
                CodePointReader r = new CodePointReader("");
                int n = 0;
                while (r.hasNext()) {
                    int c = r.nextChar();
                    CharDecoder f = CharDecoder.kindOf(c);
                    int v = f.decode(c) - (k + n);
                    buf[n] = f.encode(v);
                    n++;
                }
                className = new String(buf, 0, n);
            }
            String fieldName;
            {
                short k = (short) (KeySourceB.nextInt() ^ (0x755afe22 ^ 0x72a5a7f0 ^ 0xf8008ab3));
                short k2 = (short) (KeySourceB.nextInt() ^ (0x6b72afe9 ^ 0x948d5379));
                int[] buf = new int["".length()];
                CodePointReader r = new CodePointReader("");
                int n = 0;
                while (r.hasNext()) {
                    int c = r.nextChar();
                    CharDecoder f = CharDecoder.kindOf(c);
                    int v = k + n + f.decode(c) - k2;
                    buf[n] = f.encode(v);
                    n++;
                }
                fieldName = new String(buf, 0, n);
            }
            Object result = null;
            try {
                Class<?> target = Class.forName(className);
                Field field;
                if (false) {
                    field = target.getField(fieldName);
                } else {
                    field = target.getDeclaredField(fieldName);
                }
                field.setAccessible(true);
                result = field.get(null);
            } catch (Throwable ignored) {
            }
            Long originalCrc = ((Map<ByteArrayKey, Long>) result).get(crcEntry.getKey());
            if (originalCrc == null) {
                invalid = true;
                break;
            }
            long extra = originalCrc;
            // Entries whose high and low 32 bits differ are no longer expected
            if ((0xFFFFFFFF00000000L & extra ^ extra << 32) != 0L) {
                crc32Map.remove(crcEntry.getKey());
            }
        }
        crc32MapStry.clear();

        if (invalid || crc32Map.size() != 0) {
            StringDecoderB2.initRuntime();
        } else {
            StringDecoderB.reportFault();
        }
    }

    public static List<String> getApkPaths() throws Throwable {
        Class<?> activityThreadClass = Class.forName(decodeCipher("", (short) (StartupSeed.getSeedInt() ^ (0x66bcbbac ^ 0x66bc9a7b))));
        String currentPackageName;
        {
            int mask = SeedSource.getSeedInt() ^ (0x83e874 ^ 0x3e348e6f);
            int mask2 = SeedKeyC.getSeedValue() ^ (0x519a41ad ^ 0xf03120f1);
            short k = (short) (KeyProviderB.getSeedInt() ^ mask);
            short k2 = (short) (KeyProviderB.getSeedInt() ^ mask2);
            int[] buf = new int["".length()];
            CodePointReader r = new CodePointReader("");
            int n = 0;
            while (r.hasNext()) {
                int c = r.nextChar();
                CharDecoder f = CharDecoder.kindOf(c);
                int v = k + n + f.decode(c) + k2;
                buf[n] = f.encode(v);
                n++;
            }
            Object result = null;
            final Method method = activityThreadClass.getDeclaredMethod(new String(buf, 0, n));
            try {
                method.setAccessible(true);
                result = method.invoke(null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            currentPackageName = ((Context) result).getPackageName();
        }
        Object currentApplication;
        {
            Class<?> contextClass = Class.forName(decodeMixed("", (short) (SeedKeyC.getSeedValue() ^ (0x34a661aa ^ 0x34a611e8)), (short) (SeedKeyC.getSeedValue() ^ (0xa8aea5d ^ 0xa8af8be))));
            short k = (short) (BundleKeyProvider.getSeed() ^ (0x1b60b3f ^ 0x115c24b8 ^ 0xef15d1d4));
            int[] buf = new int["".length()];
            CodePointReader r = new CodePointReader("");
            int n = 0;
            while (r.hasNext()) {
                int c = r.nextChar();
                CharDecoder f = CharDecoder.kindOf(c);
                int v = (k ^ n) + f.decode(c);
                buf[n] = f.encode(v);
                n++;
            }
            Object result = null;
            final Method method = contextClass.getDeclaredMethod(new String(buf, 0, n));
            try {
                method.setAccessible(true);
                result = method.invoke(null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            currentApplication = result;
        }
        PackageManager pm = ((Context) currentApplication).getPackageManager();
        List<String> apkPaths = new ArrayList<>();

        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(currentPackageName, 0);
            apkPaths.add(appInfo.publicSourceDir);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                apkPaths.addAll(Arrays.asList(appInfo.splitPublicSourceDirs));
            }
        } catch (Throwable ignored) {
        }

        return apkPaths;
    }

    // region Utilities
    public static int readIntBytes(byte[] buf, int offset, int len) {
        if (offset + len > buf.length)
            throw new IllegalArgumentException();
        int val = 0;
        for (int i = 0; i < len; i++) {
            val <<= 8;
            val |= buf[offset + i] & 0xFF;
        }
        return val;
    }

    public static Context getAppContext() {
        if (AppContextHolder.context == null) {
            StringDecoderB2.decodeStringKey();
        }
        return AppContextHolder.context;
    }

    public static String internString(String s) {
        if (s != null)
            return s.intern();
        return s;
    }

    public static String decodeRotated(String encoded, short k) {
        int[] buf = new int[encoded.length()];
        CodePointReader r = new CodePointReader(encoded);
        int n = 0;
        while (r.hasNext()) {
            int c = r.nextChar();
            CharDecoder f = CharDecoder.kindOf(c);
            int v = f.decode(c) - (n + k ^ KeyTable.keys[n % KeyTable.keys.length]);
            buf[n] = f.encode(v);
            n++;
        }
        return new String(buf, 0, n);
    }

    public static boolean checkEntry(ZipEntry archiveEntry, MessageDigest digest, Map<ByteArrayKey, Long> crc32Map) {
        {
            String className = StringDecoderB.decodeXorIndex("", (short) (SeedSource.getSeedInt() ^ (0x65451cd ^ 0x29b94747 ^ 0x2fed7507)));
            String fieldName = decodeOffset("", (short) (KeyProviderB.getSeedInt() ^ (0x6f794b84 ^ 0x6f790746)));
            Object result = null;
            try {
                Class<?> target = Class.forName(className);
                Field field;
                if (false) {
                    field = target.getField(fieldName);
                } else {
                    field = target.getDeclaredField(fieldName);
                }
                field.setAccessible(true);
                result = field.get(null);
            } catch (Throwable ignored) {
            }
            digest.update((byte[]) result);
        }
        byte[] entryNameBytes = archiveEntry.getName().getBytes(StandardCharsets.UTF_8);
        digest.update(entryNameBytes);

        ByteArrayKey entryNameDigest = new ByteArrayKey(digest.digest());
        long expectedCrc;
        {
            String className = decodeRotated("", (short) (KeyProviderB.getSeedInt() ^ (0x42224841 ^ 0x31ea5cb1 ^ 0x73c801ec)));
            String fieldName;
            {
                short k = (short) (KeySourceB.nextInt() ^ (0x1434191b ^ 0xebcbd6ba));
                int[] buf = new int["".length()];
                CodePointReader r = new CodePointReader("");
                int n = 0;
                while (r.hasNext()) {
                    int c = r.nextChar();
                    CharDecoder f = CharDecoder.kindOf(c);
                    int v = k + n + f.decode(c);
                    buf[n] = f.encode(v);
                    n++;
                }
                fieldName = new String(buf, 0, n);
            }
            Object result = null;
            try {
                Class<?> target = Class.forName(className);
                Field field;
                if (false) {
                    field = target.getField(fieldName);
                } else {
                    field = target.getDeclaredField(fieldName);
                }
                field.setAccessible(true);
                result = field.get(null);
            } catch (Throwable ignored) {
            }
            expectedCrc = (long) result + entryNameDigest.data[0];
            {
                String targetName = StringDecoderB2.decodeStringSum("", (short) (BundleKeyProvider.getSeed() ^ (0x3df0d343 ^ 0x5669280b ^ 0x94663747)));
                String targetField;
                {
                    short k = (short) (KeySeedA.getSeedInt() ^ (0x2e11c141 ^ 0x2e118c3d));
                    int[] buf = new int["".length()];
                    CodePointReader r = new CodePointReader("");
                    int n = 0;
                    while (r.hasNext()) {
                        int c = r.nextChar();
                        CharDecoder f = CharDecoder.kindOf(c);
                        int v = f.decode(c) - (k + k + n);
                        buf[n] = f.encode(v);
                        n++;
                    }
                    targetField = new String(buf, 0, n);
                }
                try {
                    Class<?> target = Class.forName(targetName);
                    Field field;
                    if (false) {
                        field = target.getField(targetField);
                    } else {
                        field = target.getDeclaredField(targetField);
                    }
                    field.setAccessible(true);
                    field.set(null, expectedCrc);
                } catch (Throwable ignored) {
                }
            }
        }

        Long originalCrc = crc32Map.remove(entryNameDigest);
        if (originalCrc == null) return true;
        final long crc = originalCrc;
        if (crc != archiveEntry.getCrc()) {
            return false;
        }
        int size = crc32Map.size();
        {
            String className = StringDecoderD.decodeShifted("", (short) (KeySourceB.nextInt() ^ (0x242d63ce ^ 0x707fb9f3 ^ 0xabad541d)), (short) (KeySourceB.nextInt() ^ (0x1c4e5c34 ^ 0xe3b18591)));
            String fieldName;
            {
                short k = (short) (BundleKeyProvider.getSeed() ^ (0x66132c24 ^ 0x787b3182 ^ 0xe197d5ba));
                int[] buf = new int["".length()];
                CodePointReader r = new CodePointReader("");
                int n = 0;
                while (r.hasNext()) {
                    int c = r.nextChar();
                    CharDecoder f = CharDecoder.kindOf(c);
                    int v = f.decode(c) - (k + n);
                    buf[n] = f.encode(v);
                    n++;
                }
                fieldName = new String(buf, 0, n);
            }
            Object result2 = null;
            try {
                Class<?> target = Class.forName(className);
                Field field;
                if (false) {
                    field = target.getField(fieldName);
                } else {
                    field = target.getDeclaredField(fieldName);
                }
                field.setAccessible(true);
                result2 = field.get(null);
            } catch (Throwable ignored) {
            }
            long flagsMask2 = (long) result2;
            // Checks that ZipEntry keeps CRC values exactly as they are set
            if ((flagsMask2 & 1L) == 1L) {
                ZipEntry header = new ZipEntry(archiveEntry);
                archiveEntry.setCrc((size ^ crc) & 0xFFFFFFFFL);
                if (archiveEntry.getCrc() != (((crc ^ -1L) & size | ~size & crc) & 0xFFFFFFFFL)) {
                    return false;
                }
                if (header.getCrc() != crc) {
                    return false;
                }
                long flip = -1L;
                long mask = 0xFFFFFFFFL;
                header.setCrc((crc ^ flip) & mask);
                if (header.getCrc() != ((flip ^ crc) & mask)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static String decodeOffset(String encoded, short k) {
        int[] buf = new int[encoded.length()];
        CodePointReader r = new CodePointReader(encoded);
        int n = 0;
        while (r.hasNext()) {
            int c = r.nextChar();
            CharDecoder f = CharDecoder.kindOf(c);
            int v = f.decode(c) + (k + k + k + n);
            buf[n] = f.encode(v);
            n++;
        }
        return new String(buf, 0, n);
    }

    public static String decodeMixed(String encoded, short k, short s) {
        int[] buf = new int[encoded.length()];
        CodePointReader r = new CodePointReader(encoded);
        int n = 0;
        while (r.hasNext()) {
            int c = r.nextChar();
            CharDecoder f = CharDecoder.kindOf(c);
            int v = f.decode(c) + (k + k + n * s ^ KeyTable.keys[n % KeyTable.keys.length]);
            buf[n] = f.encode(v);
            n++;
        }
        return new String(buf, 0, n);
    }
    // endregion

    // Other forms that the callers use (a decode form returns the text it is given)
    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeIndexedKey(String text, short key) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodeMixedKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeOffset2(String text, short key) {
        return text;
    }

    public static String decodeRangeChunks(String text, short key, short key2) {
        return text;
    }

    public static String decodeRotatedKey(String text, short key) {
        return text;
    }

    public static String decodeSeeded(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String decodeTwoKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeXor(String text, short key) {
        return text;
    }

    public static String decodeXorStringKey(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }
}
