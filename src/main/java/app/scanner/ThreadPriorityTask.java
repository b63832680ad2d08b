/*
 * A Runnable that logs a debug line under Notifier's log tag, lowers the priority of the thread
 * running it to background, and then stores the context, key, message and flag through
 * PrefsStore.add. The priority is lowered before the store call, so that write runs at background
 * priority.
 */
package app.scanner;

import android.content.Context;
import android.util.Log;

public final class ThreadPriorityTask implements Runnable {
    public final Context context;
    public final String key;
    public final String message;
    public final String flag;

    public ThreadPriorityTask(Context context, String key, String message, String flag) {
        this.context = context;
        this.key = key;
        this.message = message;
        this.flag = flag;
    }

    @Override
    public void run() {
        String tag = Notifier.getLogTag();
        short seed = (short) (RandomSource2.getSeedValue() ^ 0x6023);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharDecoder charDecoder = CharDecoder.kindOf(ch);
            chars[i] = charDecoder.encode(charDecoder.decode(ch) - (seed ^ i));
            i++;
        }
        Log.d(tag, new String(chars, 0, i));
        // setThreadPriority changes the calling thread, so invoking run() directly rather than on
        // a worker thread lowers the caller's own thread priority.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        PrefsStore.add(this.context, this.key, this.message, this.flag);
    }
}
