package app.scanner;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FileTreeWalker implements Serializable {

    // Fields.

    /** Root {@link FileNode}. */
    public final FileNode root;

    /** {@link FileFilter} for walking. */
    public final FileFilter filter;

    /** {@link Comparator} to sort the children of each node. */
    public final Comparator<File> comparator;

    /** {@link CopyOnWriteArrayList} of {@link FileEventListener} registered. */
    public final List<FileEventListener> listeners = new CopyOnWriteArrayList<>();

    // Constructors.

    /**
     * Constructs a new {@link FileTreeWalker} object that walks the specified
     * {@code root} directory.
     */
    public FileTreeWalker(String root) {
        this(new File(root));
    }

    /**
     * Constructs a new {@link FileTreeWalker} object that walks the specified
     * {@code root} directory and {@link FileFilter filters} with default
     * {@link FilterMode mode},
     */
    public FileTreeWalker(String root, FileFilter filter) {
        this(new File(root), filter);
    }

    /**
     * Constructs a new {@link FileTreeWalker} object that walks the specified
     * {@code root} directory and {@link FileFilter filters} according to the
     * given {@link FilterMode mode}.
     */
    public FileTreeWalker(String root, FileFilter filter, FilterMode mode) {
        this(new File(root), filter, mode);
    }

    /**
     * Constructs a new {@link FileTreeWalker} object that walks the specified
     * {@code root} directory.
     */
    public FileTreeWalker(File root) {
        this(root, (FileFilter)null);
    }

    /**
     * Constructs a new {@link FileTreeWalker} object that walks the specified
     * {@code root} directory and {@link FileFilter filters} with default
     * {@link FilterMode mode},
     */
    public FileTreeWalker(File root, FileFilter filter) {
        this(root, filter, (FilterMode)null);
    }

    /**
     * Constructs a new {@link FileTreeWalker} object that walks the specified
     * {@code root} directory and {@link FileFilter filters} according to the
     * given {@link FilterMode mode}.
     */
    public FileTreeWalker(File root, FileFilter filter, FilterMode mode) {
        this(new FileNode(root), filter, mode);
    }

    /**
     * Constructs a new {@link FileTreeWalker} object for the specified
     * {@code root} node and with an optional {@link FileFilter filter}.
     */
    public FileTreeWalker(FileNode root, FileFilter filter, FilterMode mode) {
        if(root == null) {
            short key = (short)(SeedSource.getSeed() ^ 0x61bc);
            int[] dst = new int["".length()];
            int i = 0;
            CharCursor it = new CharCursor("");
            while(it.hasNext()) {
                int orig = it.nextChar();
                CharDecoder decoder = CharDecoder.kindOf(orig);
                dst[i] = decoder.encode(decoder.decode(orig) - (key ^ i));
                ++i;
            }
            throw new IllegalArgumentException(new String(dst, 0, i));
        }
        if(root.getFile() == null) {
            short key = (short)(SeedSource.getSeed() ^ 0x7d4f);
            int[] dst = new int["".length()];
            int i = 0;
            CharCursor it = new CharCursor("");
            while(it.hasNext()) {
                int orig = it.nextChar();
                CharDecoder decoder = CharDecoder.kindOf(orig);
                dst[i] = decoder.encode(key + key + key + i + decoder.decode(orig));
                ++i;
            }
            throw new IllegalArgumentException(new String(dst, 0, i));
        }

        this.root = root;
        this.filter = filter;

        // The mode picks the comparator used to sort the children.
        if(mode == null || mode.equals(FilterMode.SYSTEM)) {
            this.comparator = Comparators.SYSTEM;
        }
        else if(mode.equals(FilterMode.INSENSITIVE)) {
            this.comparator = Comparators.INSENSITIVE;
        }
        else {
            this.comparator = Comparators.SENSITIVE;
        }
    }

    // Getters.

    /**
     * Returns the root {@link File}.
     */
    public File getRoot() {
        return root.getFile();
    }

    /**
     * Returns the {@link FileFilter filter} for walking.
     */
    public FileFilter getFilter() {
        return this.filter;
    }

    // Event management.

    /**
     * Adds the specified {@link FileEventListener listener}.
     */
    public void addListener(FileEventListener listener) {
        if(listener != null) {
            this.listeners.add(listener);
        }
    }

    /**
     * Removes the specified {@link FileEventListener listener}.
     */
    public void removeListener(FileEventListener listener) {
        if(listener != null) {
            while(this.listeners.remove(listener)) {
                // Nothing.
            }
        }
    }

    /**
     * Returns an {@link Iterable} for the {@link FileEventListener listeners}.
     */
    public Iterable<FileEventListener> getListeners() {
        return this.listeners;
    }

    // Refresh everything about what we're walking.

    /**
     * Refreshes the root {@link FileNode node} and builds its children.
     */
    public void refresh() throws Exception {
        this.root.refresh(this.root.getFile());

        File[] files = listChildren(this.root.getFile());
        FileNode[] children = files.length > 0 ?
            new FileNode[files.length] : FileNode.EMPTY;

        for(int i = 0; i < files.length; i++) {
            File file = files[i];
            children[i] = buildNode(this.root, file);
        }

        this.root.setChildren(children);
    }

    /**
     * Releases the currently walked {@link FileNode} resources.
     */
    public void release() throws Exception {
        // Nothing.
    }

    // Synchronize to catch changes and fire the appropriate events.

    /**
     * Walks and reloads the previously walked {@link FileNode node}.
     */
    public void reload() {
        for(FileEventListener listener : this.listeners) {
            listener.onEntryAdded(this);
        }

        File root = this.root.getFile();
        if(root.exists()) {
            syncChildren(this.root, this.root.getChildren(), listChildren(root));
        }
        else if(this.root.exists()) {
            syncChildren(this.root, this.root.getChildren(), FileArrays.EMPTY);
        }

        for(FileEventListener listener : this.listeners) {
            listener.onEntryRemoved(this);
        }
    }

    /**
     * Synchronizes the specified {@link FileNode node}'s {@code children} with
     * the specified {@link File} {@code files}, ignoring common traversal
     * checks.
     */
    private void syncChildren(FileNode node, FileNode[] children, File[] files) {
        int j = 0;
        FileNode[] nodes = files.length > 0 ?
            new FileNode[files.length] : FileNode.EMPTY;

        for(int i = 0; i < children.length; i++) {
            FileNode child = children[i];

            while(j < files.length &&
                this.comparator.compare(child.getFile(), files[j]) > 0) {
                // Added file(s).
                FileNode added = buildNode(node, files[j]);
                fireAdded(added);

                nodes[j] = added;
                j++;
            }

            if(j < files.length &&
                this.comparator.compare(child.getFile(), files[j]) == 0) {
                // Common file(s).
                fireChanged(child, files[j]);

                syncChildren(child, child.getChildren(), listChildren(files[j]));

                nodes[j] = child;
                j++;
            }
            else {
                // Removed file(s).
                syncChildren(child, child.getChildren(), FileArrays.EMPTY);

                fireRemoved(child);
            }
        }

        for(; j < files.length; j++) {
            FileNode added = buildNode(node, files[j]);
            fireAdded(added);

            nodes[j] = added;
        }

        node.setChildren(nodes);
    }

    /**
     * Builds and returns a new {@link FileNode} for the specified {@link File}
     * {@code file}.
     */
    private FileNode buildNode(FileNode parent, File file) {
        FileNode node = parent.newChild(file);
        node.refresh(file);

        File[] files = listChildren(file);
        FileNode[] children = files.length > 0 ?
            new FileNode[files.length] : FileNode.EMPTY;

        for(int i = 0; i < files.length; i++) {
            children[i] = buildNode(node, files[i]);
        }

        node.setChildren(children);

        return node;
    }

    // Utilities.

    /**
     * Fires an add event for the specified {@link FileNode node}.
     */
    private void fireAdded(FileNode node) {
        for(FileEventListener listener : this.listeners) {
            if(node.isDirectory()) {
                listener.onDirCreated(node.getFile());
            }
            else {
                listener.onFileAdded(node.getFile());
            }
        }

        for(FileNode child : node.getChildren()) {
            fireAdded(child);
        }
    }

    /**
     * Fires a change event for the specified {@link FileNode node} and
     * {@link File} {@code file}.
     */
    private void fireChanged(FileNode node, File file) {
        if(node.refresh(file)) {
            for(FileEventListener listener : this.listeners) {
                if(node.isDirectory()) {
                    listener.onFileOpened(file);
                }
                else {
                    listener.onFileClosed(file);
                }
            }
        }
    }

    /**
     * Fires a remove event for the specified {@link FileNode node}.
     */
    private void fireRemoved(FileNode node) {
        for(FileEventListener listener : this.listeners) {
            if(node.isDirectory()) {
                listener.onDirRemoved(node.getFile());
            }
            else {
                listener.onFileRemoved(node.getFile());
            }
        }
    }

    /**
     * Lists and sorts the {@link File} children of the specified directory
     * {@link File} according to the {@link #comparator} and {@link #filter}
     * fields. Never <code>null</code>; could be empty as well.
     */
    private File[] listChildren(File directory) {
        File[] children = null;
        if(directory.isDirectory()) {
            if(this.filter == null) {
                children = directory.listFiles();
            }
            else {
                children = directory.listFiles(this.filter);
            }
        }

        if(children == null) {
            children = FileArrays.EMPTY;
        }

        if(this.comparator != null && children.length > 1) {
            Arrays.sort(children, this.comparator);
        }

        return children;
    }

    // Object methods.

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(ApkIntegrityChecker.decodeRotated("",  (short) (RandomSource2.getSeedValue() ^ 0x79bd)));
        sb.append(getRoot().getPath());
        sb.append('\'');

        FileFilter filter = getFilter();
        if(filter != null) {
            short filterKey = (short)(PseudoRandom.getSeed() ^ 0xffffa4be);
            int[] filterChars = new int["".length()];
            int i = 0;
            CharCursor it = new CharCursor("");
            while(it.hasNext()) {
                int orig = it.nextChar();
                CharDecoder decoder = CharDecoder.kindOf(orig);
                filterChars[i] = decoder.encode(filterKey + i + decoder.decode(orig));
                ++i;
            }
            sb.append(new String(filterChars, 0, i));
            sb.append(filter.toString());
        }

        short listenersKey = (short)(RandomSource2.getSeedValue() ^ 0xe7a);
        int[] listenersChars = new int["".length()];
        int i = 0;
        CharCursor it = new CharCursor("");
        while(it.hasNext()) {
            int orig = it.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(orig);
            listenersChars[i] = decoder.encode(listenersKey + listenersKey + i + decoder.decode(orig));
            ++i;
        }
        sb.append(new String(listenersChars, 0, i)).append(listeners.size());

        short suffixKey = (short)(SeedSource.getSeed() ^ 0x4843);
        int[] suffixChars = new int["".length()];
        int j = 0;
        CharCursor suffixCursor = new CharCursor("");
        while(suffixCursor.hasNext()) {
            int orig = suffixCursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(orig);
            suffixChars[j] = decoder.encode(decoder.decode(orig) - (suffixKey + suffixKey + j));
            ++j;
        }
        sb.append(new String(suffixChars, 0, j));

        return sb.toString();
    }

}
