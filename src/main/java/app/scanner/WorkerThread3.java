/*
 * Named thread that runs one FileTask with its settings, request and options, and calls begin on
 * the options only after execute returns normally. A TaskException skips begin and ends the thread
 * without reporting anything.
 */
package app.scanner;

public class WorkerThread3 extends Thread
{

    public WorkerThread3(FileTask worker, String name, ScanSettings3 archive, Request entry, TaskOptions options)
    {
        super(name);
        this.worker = worker;
        this.archive = archive;
        this.entry = entry;
        this.options = options;
    }

    @Override
    public void run()
    {
        try
        {
            worker.execute(archive, entry, options);
            // begin is reached only when execute did not throw TaskException.
            options.begin();
            return;
        }
        catch(TaskException exception)
        {
            return;
        }
    }

    public final FileTask worker;
    public final ScanSettings3 archive;
    public final Request entry;
    public final TaskOptions options;
}
