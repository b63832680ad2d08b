/*
 * Lists the classes of a named package by asking the thread's context class loader for the
 * package's resource path. It then either walks the entries of a jar file or walks directories on
 * disk. findClasses picks the branch by comparing the resource URL's protocol with a string built
 * at run time. findClassSet and findSubclasses build on its array, and findClassesIn recurses
 * through folders, extending the package name as it descends. Each class found is loaded with
 * Class.forName, so loading failures reach the caller as ClassNotFoundException and static
 * initializers of the loaded classes run.
 */
package app.scanner;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Holds no state, so every call rescans the class path from scratch.
 */
public class ClassFinder {

    /**
     * Returns classes in discovery order; the same Class can appear twice when one package path is
     * reachable through more than one directory root, which findClassSet collapses.
     */
    public static Class<?>[] findClasses(String pckgname)
            throws ClassNotFoundException, IOException {
        ClassLoader cld = Thread.currentThread().getContextClassLoader();

        // The assert only fires when assertions are enabled; otherwise a null loader fails with a
        // NullPointerException at the getResource call.
        assert cld != null;

        // Class loader resources use slashes, so app.scanner becomes app/scanner; this same path
        // is later the prefix tested against jar entry names.
        String path = pckgname.replace('.', '/');
        // getResource returns null when nothing matches, and reading the protocol below would then
        // throw NullPointerException.
        URL resource = cld.getResource(path);

        List<Class<?>> classes = new ArrayList<Class<?>>();

        String protocol = resource.getProtocol();
        // Two shorts derived from XorKeyD.getKey() drive the loop below, which maps the code point
        // at position i to fromCode(key + i + toCode(cp) + offset).
        short protocolKey = (short) (XorKeyD.getKey() ^ 0x6ee3);
        short protocolOffset = (short) (XorKeyD.getKey() ^ 0x1a80);
        int[] protocolCodes = new int["".length()];
        CodePointIterator protocolIterator = new CodePointIterator("");
        int protocolIndex = 0;
        while (protocolIterator.hasNext()) {
            int codePoint = protocolIterator.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            protocolCodes[protocolIndex] = mapper.fromCode(protocolKey + protocolIndex + mapper.toCode(codePoint) + protocolOffset);
            protocolIndex++;
        }

        // The jar branch runs only when the URL protocol equals the string just built; any other
        // protocol goes to the directory branch.
        if (protocol.equals(new String(protocolCodes, 0, protocolIndex))) {
            // The URL's file part is URL-decoded with an encoding name built by
            // ApkIntegrityChecker.decodeMixed, so escapes such as %20 become literal characters
            // before the path is cut.
            final String path2 = URLDecoder.decode(resource.getFile(), ApkIntegrityChecker.decodeMixed("", (short) (ScrambledRandom.getSeedInt() ^ 0x43cb), (short) (ScrambledRandom.getSeedInt() ^ 0x7df2)));
            // Position i of this string is built as fromCode((key ^ i) + toCode(cp)).
            short separatorKey = (short) (ScrambledRandom.getSeedInt() ^ 0x6fd6);
            int[] separatorCodes = new int["".length()];
            CodePointIterator separatorIterator = new CodePointIterator("");
            int separatorIndex = 0;
            while (separatorIterator.hasNext()) {
                int codePoint = separatorIterator.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                separatorCodes[separatorIndex] = mapper.fromCode((separatorKey ^ separatorIndex) + mapper.toCode(codePoint));
                separatorIndex++;
            }
            // Drops the first five characters and stops before the first occurrence of the
            // separator just built; if the separator is absent, indexOf gives -1 and substring
            // throws StringIndexOutOfBoundsException.
            final String filePath = path2.substring(5, path2.indexOf(new String(separatorCodes, 0, separatorIndex)));
            final JarFile jarFile = new JarFile(filePath);
            Enumeration<JarEntry> entries = jarFile.entries();
            // Every entry in the whole jar is visited, not only those under the package folder.
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                String entryName = entry.getName();
                // The prefix test has no trailing slash, so app/scanner also matches entries under
                // app/scanner2; the length test requires more than five characters beyond the
                // path.
                if (entryName.startsWith(path) && entryName.length() > path.length() + 5) {
                    // Multiplication binds tighter than XOR, so the shift at position i is (i *
                    // step) ^ key, which at index 0 is just key.
                    short suffixKey = (short) (SeedSource.getSeedInt() ^ 0x55f2);
                    short suffixStep = (short) (SeedSource.getSeedInt() ^ 0x7e8);
                    int[] suffixCodes = new int["".length()];
                    CodePointIterator suffixIterator = new CodePointIterator("");
                    int suffixIndex = 0;
                    while (suffixIterator.hasNext()) {
                        int codePoint = suffixIterator.next();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        suffixCodes[suffixIndex] = mapper.fromCode((suffixIndex * suffixStep ^ suffixKey) + mapper.toCode(codePoint));
                        suffixIndex++;
                    }
                    if (entryName.endsWith(new String(suffixCodes, 0, suffixIndex))) {
                        // Slashes become dots and the last six characters are dropped before
                        // loading, so an entry a/b/Name plus six trailing characters loads
                        // a.b.Name.
                        String className = entryName.replace('/', '.');
                        classes.add(Class.forName(className.substring(0, className.length() - 6)));
                    }
                }
            }
        } else {
            // getResources returns every match on the class path, so a package split over several
            // directories is scanned in each of them.
            Enumeration<URL> resources = cld.getResources(path);
            List<File> dirs = new ArrayList<File>();
            while (resources.hasMoreElements()) {
                URL resourse = resources.nextElement();
                dirs.add(new File(resourse.getFile()));
            }

            // Every root is walked with the same starting package name, and all results go into
            // one list.
            for (File directory : dirs) {
                classes.addAll(findClassesIn(directory, pckgname));
            }
        }

        return classes.toArray(new Class[classes.size()]);
    }

    /**
     * Keeps only non-abstract classes assignable to type; interfaces are dropped too, because
     * their modifiers include ABSTRACT, and type itself stays if it is concrete and in the
     * package.
     */
    public static Set<Class<?>> findSubclasses(String pckgname, Class<?> type)
            throws ClassNotFoundException, IOException {
        Set<Class<?>> subclasses = findClassSet(pckgname);
        // Removal goes through the iterator, because removing from the set directly while looping
        // would throw ConcurrentModificationException.
        for (Iterator<Class<?>> i = subclasses.iterator(); i.hasNext(); ) {
            Class<?> clazz = i.next();
            if (Modifier.isAbstract(clazz.getModifiers()) || !type.isAssignableFrom(clazz)) {
                i.remove();
            }
        }
        return subclasses;
    }

    public static Set<Class<?>> findClassSet(String pckgname)
            throws ClassNotFoundException, IOException {
        // The HashSet removes duplicate Class objects and drops the discovery order.
        return new HashSet<Class<?>>(Arrays.asList(findClasses(pckgname)));
    }

    /**
     * A directory that does not exist yields an empty list rather than an error.
     */
    public static List<Class<?>> findClassesIn(File directory, String packageName)
        throws ClassNotFoundException
    {
        List<Class<?>> classes = new ArrayList<Class<?>>();
        if (!directory.exists()) {
            return classes;
        }
        for (File file : directory.listFiles()) {
            if (file.isDirectory()) {
                // This check on folder names runs only when assertions are enabled.
                assert !file.getName().contains(Mixer.decodeStringTwoKeys(" ", (short) (ScrambledRandom.getSeedInt() ^ 0x65f7), (short) (ScrambledRandom.getSeedInt() ^ 0x7f0f)));
                // The child package name is the parent name, then a separator from
                // KeyedDecoder.decodeOffset, then the folder name, so each nesting level adds one
                // segment per recursive call.
                classes.addAll(findClassesIn(file, packageName + KeyedDecoder.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xffffebed), (short) (PseudoRandom.getSeed() ^ 0xffffda21)) + file.getName()));
            } else {
                String name = file.getName();
                // Position i is built as fromCode(toCode(cp) - (3 * key + i)).
                short suffixKey = (short) (SeedSource.getSeedInt() ^ 0x48ae);
                int[] suffixCodes = new int["".length()];
                CodePointIterator suffixIterator = new CodePointIterator("");
                int suffixIndex = 0;
                while (suffixIterator.hasNext()) {
                    int codePoint = suffixIterator.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    suffixCodes[suffixIndex] = mapper.fromCode(mapper.toCode(codePoint) - (suffixKey + suffixKey + suffixKey + suffixIndex));
                    suffixIndex++;
                }
                if (name.endsWith(new String(suffixCodes, 0, suffixIndex))) {
                    // Appends the file name minus its last six characters to packageName and loads
                    // the result.
                    classes.add(Class.forName(packageName + "" + file.getName().substring(0, file.getName().length() - 6)));
                }
            }
        }
        return classes;
    }
}
