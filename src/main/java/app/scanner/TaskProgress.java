/*
 * A mutable progress record for a long-running task. It holds counters for the total and processed
 * amounts, a percent derived from them, a status, a message, an error code, an error, and finished
 * and paused flags. Workers report through addProcessed, which also blocks while paused is set, so
 * another caller can halt a worker with setPaused(true). resetState clears the counters and
 * message but keeps status, percent and error; begin, failWith and resetFully build on it.
 */
package app.scanner;

public class TaskProgress
{
  /**
   * These status values are kept in status, but setStatus accepts any int and does not enforce
   * them.
   */
  public static final int STATUS_NOT_STARTED = -1;
  public static final int STATUS_IDLE = 0;
  public static final int STATUS_RUNNING = 1;
  public static final int STATUS_FAILED = 2;
  public static final int STATUS_DONE = 3;
  public static final int STATUS_CANCELLED = 4;
  public static final int RESULT_OK = 0;
  public static final int RESULT_BUSY = 1;
  public static final int RESULT_ERROR = 2;
  public static final int RESULT_ABORTED = 3;
  public static final int STATE_READY = 0;
  public static final int STATE_WORKING = 1;
  public int step;
  public long total;
  public long processed;
  public int percent;
  public int status;
  public String message;
  public int errorCode;
  public Throwable error;
  public boolean finished;
  public boolean paused;
  
  public TaskProgress()
  {
    // resetState does not touch percent, so the constructor sets it separately.
    resetState();
    this.percent = 0;
  }
  
  public int getStep()
  {
    return this.step;
  }
  
  public void setStep(int step)
  {
    this.step = step;
  }
  
  public long getTotal()
  {
    return this.total;
  }
  
  public void setTotal(long total)
  {
    this.total = total;
  }
  
  public long getProcessed()
  {
    return this.processed;
  }
  
  public void addProcessed(long processed)
  {
    this.processed += processed;
    if (this.total > 0) {
      // Integer division: with total 400 and processed reaching 150, the result is 15000/400 = 37.
      // When total is 0, percent keeps its previous value.
      this.percent = ((int)(this.processed * 100L / this.total));
    }
    // If processed ever exceeds total, percent is capped at 100.
    if (this.percent > 100) {
      this.percent = 100;
    }
    // Blocks the calling worker, checking every 150 ms until paused is cleared; an interrupt is
    // swallowed and the loop goes on.
    while (this.paused) {
      try
      {
        Thread.sleep(150L);
      }
      catch (InterruptedException e) {}
    }
  }
  
  public int getPercent()
  {
    return this.percent;
  }
  
  public void setPercent(int percent)
  {
    this.percent = percent;
  }
  
  public int getStatus()
  {
    return this.status;
  }
  
  public void setStatus(int status)
  {
    this.status = status;
  }
  
  public String getMessage()
  {
    return this.message;
  }
  
  public void setMessage(String message)
  {
    this.message = message;
  }
  
  public int getErrorCode()
  {
    return this.errorCode;
  }
  
  public void setErrorCode(int errorCode)
  {
    this.errorCode = errorCode;
  }
  
  public Throwable getError()
  {
    return this.error;
  }
  
  public void setError(Throwable error)
  {
    this.error = error;
  }
  
  public void begin()
    throws CodedException
  {
    // Clears the counters and sets status to idle; error and percent are left as they were.
    resetState();
    this.status = STATUS_IDLE;
  }
  
  public void failWith(Throwable error)
    throws CodedException
  {
    // Counters are cleared first, then the failed status and the error are stored.
    resetState();
    this.status = STATUS_FAILED;
    this.error = error;
  }
  
  public void resetState()
  {
    // -1 marks that no error code has been set.
    this.errorCode = -1;
    this.step = 0;
    this.message = null;
    this.total = 0L;
    this.processed = 0L;
  }
  
  /**
   * Unlike resetState, this also clears error, status and percent.
   */
  public void resetFully()
  {
    resetState();
    this.error = null;
    this.status = STATUS_IDLE;
    this.percent = 0;
  }
  
  public boolean isFinished()
  {
    return this.finished;
  }
  
  /**
   * No method here clears finished once it has been set.
   */
  public void markFinished()
  {
    this.finished = true;
  }
  
  public boolean isPaused()
  {
    return this.paused;
  }
  
  public void setPaused(boolean p)
  {
    this.paused = p;
  }
}
