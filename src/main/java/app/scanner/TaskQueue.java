package app.scanner;

import java.util.ArrayList;

/**
 * The queue of the discovery and connection tasks: QueueWorker takes them one at a time on its own
 * thread, which the first enqueued task starts.
 */
public final class TaskQueue {
    public static final ArrayList<Runnable> taskQueue = new ArrayList<Runnable>();
    public static volatile Runnable currentTask;
    public static Thread worker;

    public static ArrayList<Runnable> getTaskQueue() {
        return taskQueue;
    }

    public static Runnable getCurrentTask() {
        return currentTask;
    }

    public static void setCurrentTask(Runnable task) {
        currentTask = task;
    }

    public static void enqueue(Runnable task) {
        synchronized (taskQueue) {
            taskQueue.add(task);
        }
        startWorker();
    }

    public static void enqueueFirst(Runnable task) {
        synchronized (taskQueue) {
            taskQueue.add(0, task);
        }
        startWorker();
    }

    /** True when the running task or a queued one is of the type. */
    public static boolean hasTaskOfType(Class<?> type) {
        if (type.isInstance(currentTask)) {
            return true;
        }
        synchronized (taskQueue) {
            for (Runnable task : taskQueue) {
                if (type.isInstance(task)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static synchronized void startWorker() {
        if (worker == null) {
            worker = new Thread(new QueueWorker());
            worker.setDaemon(true);
            worker.start();
        }
    }
}
