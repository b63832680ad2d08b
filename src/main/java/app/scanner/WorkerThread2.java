/*
 * Background worker that runs one AbstractOption at a time. The constructor starts a
 * minimum-priority thread whose loop blocks in waitForTask until pendingTask is set, then runs the
 * task while holding the object's monitor and clears it afterwards. setTask hands over work
 * without notifying, so a waiting worker picks it up only once something wakes it, such as
 * wakeWaiters. stopThread ends the loop by clearing the thread field and waking waiters.
 */
package app.scanner;

public class WorkerThread2 implements Runnable
{
    /**
     * Built once when the class loads, by shifting each source character by key + index - offset,
     * with key and offset taken from MersenneTwister and XorKeyD.
     */
    public static final String tag;
    public Thread thread;
    public String name;
    public AbstractOption pendingTask = null;

    static
    {
        int mask = MersenneTwister.nextInt() ^ (0xf545dd0 ^ 0x7b618973);
        short key = (short)(XorKeyD.nextKey() ^ mask);
        short offset = (short)(XorKeyD.nextKey() ^ (0x4c689e65 ^ 0x4c68b34a));
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext())
        {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            codePoints[length] = mapper.fromValue(key + length + mapper.toValue(codePoint) - offset);
            length++;
        }
        tag = new String(codePoints, 0, length);
    }

    public WorkerThread2(String name)
    {
        thread = new Thread(this, name);
        thread.setPriority(Thread.MIN_PRIORITY);
        if (TlvElement.debugLevel > 12)
            System.out.println(ScanUtils.decodeKeyed("", (short)(0x4e49 ^ ScrambledRandom.getSeedInt()), (short)(0x52ff ^ ScrambledRandom.getSeedInt())) + name);
        this.name = name;
        // Started last, after name is assigned, so run and toString never see a name this
        // constructor has not yet set.
        thread.start();
    }

    @Override
    public void run()
    {
        while (thread != null)
        {
            waitForTask();
            // Holding the monitor while execute runs blocks setTask, waitForTask and wakeWaiters
            // until the task finishes.
            synchronized (this)
            {
                if (pendingTask != null)
                {
                    try {
                        pendingTask.execute();
                    } catch (java.io.IOException | ConfigException5 e) {
                        // the task is left unanswered; its sender sees it so
                    }
                    // Cleared even when execute threw one of the caught exceptions; any other
                    // exception leaves run and ends the worker thread.
                    pendingTask = null;
                }
            }
        }
    }


    @Override
    public String toString()
    {
        StringBuffer result = new StringBuffer(this.getClass().getName()).append(StringDecoder.decode("", (short)(0x1a3b ^ SeedSource.getSeedInt())));
        result.append(StringDecoder.decodeKeyed("", (short)(0x6094 ^ SeedSource.getSeedInt()), (short)(0x1a52 ^ SeedSource.getSeedInt()))).
            append(name);
        short key = (short)(PseudoRandom.getSeed() ^ 0xffffc552);
        short offset = (short)(PseudoRandom.getSeed() ^ 0xffff9d9a);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext())
        {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Example shift: at index 2 a value v becomes v - (key + 2) + offset.
            codePoints[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + length) + offset);
            length++;
        }
        return result.append(new String(codePoints, 0, length)).toString();
    }

    public synchronized void setTask(AbstractOption task)
    {
        pendingTask = task;
    }

    public synchronized void waitForTask()
    {
        while (thread != null && pendingTask == null)
        {
            try {
                // An interrupt, for example from interruptThread, is swallowed, and the loop waits
                // again unless thread is null or a task has arrived.
                wait();
            }
            catch (InterruptedException ie) {}
        }
    }

    public synchronized void wakeWaiters()
    {
        notifyAll();
    }

    public void interruptThread()
    {
        if (thread != null)
            thread.interrupt();
    }

    public void stopThread()
    {
        // Written outside the monitor; wakeWaiters then lets a blocked waitForTask see the null
        // thread and return, so run leaves its loop.
        thread = null;
        pendingTask = null;
        wakeWaiters();
    }
}
