/*
 * Daemon thread at maximum priority that drains FileCleaner's reference queue. Each dequeued
 * ManagedFileRef is removed from the trackers and its file is deleted; if deletion fails, the path
 * is added to owner.messages.
 */
package app.scanner;

public final class QueueDrainThread extends Thread {
    public final FileCleaner owner;
    public QueueDrainThread(FileCleaner owner) {
        this.owner = owner;
        // The thread name is built per character from a key derived from XorShiftRandom.
        short key = (short) (XorShiftRandom.getSeedInt() ^ 0x6547);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int next = charCursor.next();
            CharCodec codec = CharCodec.forChar(next);
            iArr[i] = codec.fromCode(key + key + key + i + codec.toCode(next));
            i++;
        }
        super.setName(new String(iArr, 0, i));
        super.setPriority(10);
        super.setDaemon(true);
    }

    // Keeps draining until stopped and no tracked references remain.
    @Override
    public void run() {
        while (!owner.stopped || owner.trackers.size() > 0) {
            try {
                // remove blocks until a reference is queued. An interrupt only restarts the loop,
                // so the stop condition is checked again.
                ManagedFileRef fileRef = (ManagedFileRef) owner.queue.remove();
                owner.trackers.remove(fileRef);
                if (!fileRef.deleteFile()) owner.messages.add(fileRef.getPath());
                fileRef.clear();
            } catch (InterruptedException ignored) {
            }
        }
    }
}
