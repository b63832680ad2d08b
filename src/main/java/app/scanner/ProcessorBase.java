/*
 * Base for processors on a Transport3 agent: construction resets counters, state and flags, runs
 * the subclass's onInit once, then derives ready.
 */
package app.scanner;

public abstract class ProcessorBase
{
	public boolean initialized = false;
	public boolean cancelled;
	public boolean paused;
	public boolean stopped;
	public boolean closed;
	public boolean disabled;
	public boolean failed;
	public boolean ready;
	public Transport3 agent;
	public int retryCount;
	public int errorCount;
	public boolean busy;
	public boolean done;
	public AuthMode state;
	public int flags;
	
	public ProcessorBase(Transport3 agent) throws ProcessorException
	{
		this.agent = agent;
		this.retryCount = 0;
		this.errorCount = 0;
		this.busy = false;
		this.done = false;
		this.state = AuthMode.DEFAULT;
		this.flags = 0;
		this.initialize();
	}
	
	private void initialize() throws ProcessorException
	{
		if (!initialized)
		{
			// Initialize the derived class.
			onInit();
			initialized = true;
			// ready ends up true only when stopped, cancelled, paused, failed, closed and disabled
			// are all false, including any of them that onInit just set.
			ready = !stopped;
			ready &= !cancelled;
			ready &= !paused;
			ready &= !failed;
			ready &= !closed;
			ready &= !disabled;
		}
	}
	
	/**
	 * Called from the base constructor, before subclass field initializers have run, so an
	 * implementation must not rely on those fields.
	 */
	public abstract void onInit() throws ProcessorException;
}
