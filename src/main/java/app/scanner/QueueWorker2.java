/*
 * Background thread that repeatedly takes the event at index ReaderFacade.getPending from the
 * reader's pending events and puts it on the reader's event queue unless it is null or already
 * queued. It loops until the reader reports stopped or the thread is interrupted; an
 * InterruptedException logs an INFO message naming this thread and ends the loop, while other
 * exceptions are printed and the loop continues.
 */
package app.scanner;

import java.util.logging.Level;

public class QueueWorker2
  extends Thread
{
  public final RfidReader3 queue;
  
  public QueueWorker2(RfidReader3 reader)
  {
    this.queue = reader;
  }
  
  @Override
  public void run()
  {
    while ((!RfidReader3.isStopped(queue)) && (!isInterrupted()))
    {
      try
      {
        int count = ReaderFacade.getPending();
        RfidEventState event = (RfidEventState)RfidReader3.getPendingEvents(queue).get(count);
        if ((event != null) && (!RfidReader3.getEventQueue(queue).contains(event))) {
          RfidReader3.getEventQueue(queue).put(event);
        }
      }
      catch (InterruptedException interruptedException)
      {
        short key = (short)(PcgRandom.getSalt() ^ 0x37BE);
        short step = (short)(PcgRandom.getSalt() ^ 0x1DF2);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext())
        {
          int ch = cursor.nextChar();
          CharKind kind = CharKind.kindOf(ch);
          codes[index] = kind.encode(kind.decode(ch) - (index * step ^ key));
          index++;
        }
        RfidReader3.DEFAULT_CONFIG.logLeveled(Level.INFO, new StringBuilder().append(new String(codes, 0, index)).append(this).toString());
        break;
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    }
    // Runs on every exit path from the loop, marking the reader's threads not running and the
    // worker stopped.
    RfidReader3.setThreadsRunning(queue, false);
    RfidReader3.setWorkerStopped(queue, true);
  }
}
