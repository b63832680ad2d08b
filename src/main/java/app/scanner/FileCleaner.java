package app.scanner;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class FileCleaner {
    public Thread cleanerThread;
    public ReferenceQueue<Object> queue = new ReferenceQueue();
    public final Collection<ManagedFileRef> trackers = Collections.synchronizedSet(new HashSet());
    public final List<String> messages = Collections.synchronizedList(new ArrayList());
    public volatile boolean stopped = false;

    public void trackFile(File tempFile, Object context) {
        trackFileWith(tempFile, context, (FileDeleter) null);
    }

    public void trackFileWith(File tempFile, Object context, FileDeleter deleter) {
        if (tempFile == null) {
            throw new NullPointerException(StringDecoder.decodeKeyed("", (short) (SeedSource.getSeedInt() ^ 0x19c2), (short) (SeedSource.getSeedInt() ^ 0x7c12)));
        }
        addTracker(tempFile.getPath(), context, deleter);
    }

    public void trackPath(String tempFilePath, Object context) {
        trackPathWith(tempFilePath, context, (FileDeleter) null);
    }

    public void trackPathWith(String tempFilePath, Object context, FileDeleter deleter) {
        if (tempFilePath == null) {
            short key = (short) (RandomSource2.getSeedValue() ^ 0x7894);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                short[] table = KeyTable.KEYS;
                codes[n] = mapper.fromValue((table[n % table.length] ^ key + key + n) + value);
                n++;
            }
            throw new NullPointerException(new String(codes, 0, n));
        }
        addTracker(tempFilePath, context, deleter);
    }

    private synchronized void addTracker(String tempFilePath, Object context, FileDeleter deleter) {
        if (this.stopped) {
            short key = (short) (XorKeyD.nextKey() ^ 0x5324);
            short offset = (short) (XorKeyD.nextKey() ^ 0x4e8f);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes[n] = mapper.fromValue(key + n + mapper.toValue(codePoint) - offset);
                n++;
            }
            throw new IllegalStateException(new String(codes, 0, n));
        }
        if (this.cleanerThread == null) {
            this.cleanerThread = new QueueDrainThread(this);
            this.cleanerThread.start();
        }
        this.trackers.add(new ManagedFileRef(tempFilePath, deleter, context, this.queue));
    }

    public int getTrackerCount() {
        return this.trackers.size();
    }

    public List<String> getMessages() {
        return this.messages;
    }

    public synchronized void shutdown() {
        this.stopped = true;
        if (this.cleanerThread != null) {
            synchronized (this.cleanerThread) {
                this.cleanerThread.interrupt();
            }
        }
    }
}
