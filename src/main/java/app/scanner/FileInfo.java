package app.scanner;

import java.util.Calendar;

/**
 * One entry of an FTP directory listing: name, type, owner, group, size, time and link target.
 */
public class FileInfo {
    public static final int FILE_TYPE = 0;
    public static final int DIRECTORY_TYPE = 1;
    public static final int SYMBOLIC_LINK_TYPE = 2;

    public String name;
    public int type = FILE_TYPE;
    public String group;
    public String owner;
    public long size = -1;
    public Calendar modified;
    public String linkTarget;
    /** [user, group, world][read, write, execute] */
    public final boolean[][] permissions = new boolean[3][3];

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isDirectory() {
        return type == DIRECTORY_TYPE;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Calendar getModified() {
        return modified;
    }

    public void setModified(Calendar modified) {
        this.modified = modified;
    }

    public void setPermission(int access, int permission, boolean value) {
        permissions[access][permission] = value;
    }

    public boolean hasPermission(int access, int permission) {
        return permissions[access][permission];
    }

    public String getLinkTarget() {
        return linkTarget;
    }

    public void setLinkTarget(String linkTarget) {
        this.linkTarget = linkTarget;
    }
}
