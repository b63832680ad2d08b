/*
 * A file filter that accepts names of non-directories when they match any pattern in a fixed list,
 * given as one string, an array or a list. Both accept overloads check the directory case first.
 * They then test the name against each pattern with NameMatcher and stop at the first hit.
 */
package app.scanner;

import java.io.File;
import java.io.Serializable;
import java.util.List;

@Deprecated
public class ExtensionFilter extends FileFilterBase implements Serializable {
    /**
     * Fixed at construction. Each constructor builds a new array, so later changes to the caller's
     * array or list do not reach the filter.
     */
    public final String[] extensions;

    public ExtensionFilter(String extension) {
        // Each constructor rejects a null argument with IllegalArgumentException. Null elements
        // inside an array or list are not checked.
        if (extension == null) {
            throw new IllegalArgumentException(ScannerHelpers.decodeXorIndex("", (short)(XorKeyD.getKey() ^ 0x3f5)));
        } else {
            this.extensions = new String[]{extension};
        }
    }

    public ExtensionFilter(String[] exts) {
        if (exts == null) {
            throw new IllegalArgumentException(ApkIntegrityChecker.decodeRotated("", (short)(PcgRandom.getSalt() ^ 0x6184)));
        } else {
            this.extensions = new String[exts.length];
            System.arraycopy(exts, 0, this.extensions, 0, exts.length);
        }
    }

    public ExtensionFilter(List<String> exts) {
        if (exts == null) {
            throw new IllegalArgumentException(ApkIntegrityChecker.decodeOffset("", (short)(MersenneTwister.nextInt() ^ 0xfffffa6d)));
        } else {
            this.extensions = exts.toArray(new String[exts.size()]);
        }
    }

    @Override
    public boolean accept(File dir, String name) {
        // When dir is null, the directory test is skipped and only the name is matched.
        if (dir != null && (new File(dir, name)).isDirectory()) {
            return false;
        } else {
            // If the list is empty, nothing matches and every name is rejected.
            for (String ext : this.extensions) {
                if (NameMatcher.matches(name, ext)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public boolean accept(File file) {
        // Directories are rejected before any pattern is tried. This overload calls
        // file.isDirectory, so a null file throws NullPointerException.
        if (!file.isDirectory()) {
            for (String ext : this.extensions) {
                if (NameMatcher.matches(file.getName(), ext)) {
                    return true;
                }
            }
        }

        return false;
    }
}
