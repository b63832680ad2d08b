/*
 * Splits a non-null name at its first slash into a group and a version, rejecting null with
 * IllegalArgumentException, and reports the full name, group and version through getMimeType,
 * getUrl and getDescription.
 */
package app.scanner;

public abstract class NamedKey implements Encodable {
    public final String fullName;
    public final String group;
    public final String version;

    public NamedKey(String fullName) {
        if (fullName == null) throw new IllegalArgumentException(ApkIntegrityChecker.decodeOffset("", (short) (XorKeyD.nextKey() ^ 0x2A41)));
        this.fullName = fullName;
        int idx = fullName.indexOf('/');
        // For "a/b/c" the group is "a" and the version "b/c"; without a slash the group is the
        // whole name and the version is null.
        if (idx != -1) {
            this.group = fullName.substring(0, idx);
            this.version = fullName.substring(idx + 1);
        } else {
            this.group = fullName;
            this.version = null;
        }
    }

    @Override
    public String getMimeType() {
        return fullName;
    }

    @Override
    public String getUrl() {
        return group;
    }

    @Override
    public String getDescription() {
        return version;
    }
}
