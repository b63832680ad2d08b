package app.scanner;

public class WorkerThread3 extends Thread
{

    public WorkerThread3(FileTask scanner, String s, ScanSettings3 scannercallback, Request scanargs, TaskOptions scanoptions)
    {
        super(s);
        worker = scanner;
        source = scannercallback;
        options = scanargs;
        listener = scanoptions;
    }

    @Override
    public void run()
    {
        try
        {
            worker.execute(source, options, listener);
            listener.begin();
            return;
        }
        catch(TaskException exception)
        {
            return;
        }
    }

    public final FileTask worker;
    public final ScanSettings3 source;
    public final Request options;
    public final TaskOptions listener;
}
