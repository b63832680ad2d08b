/*
 * Relays scan callbacks for a ScanTask: each found device's record is built into a Transport3 and
 * wrapped in a ConnectTask4 that goes to TaskQueue.enqueueFirst, while completion and errors pass
 * straight to the task's listener.
 */
package app.scanner;

public class EventForwarder implements Callback
{
	public final ScanTask owner;
	
	public EventForwarder(ScanTask owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public void onDeviceFound(BaseRecord event)
	{
		Transport3 nextOp = event.build();
		ConnectTask4 task = new ConnectTask4(
				this.owner.client,
				nextOp,
				ScanTask.listenerOf(this.owner));
		TaskQueue.enqueueFirst(task);
	}
	
	@Override
	public void onComplete()
	{
		ScanTask.listenerOf(this.owner).onComplete();
	}
	
	@Override
	public void onError(String message)
	{
		ScanTask.listenerOf(this.owner).onError(message);
	}
}
