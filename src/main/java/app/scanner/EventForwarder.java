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
	public void onEvent(BaseRecord event)
	{
		Transport3 nextOp = event.build();
		ConnectTask4 task = new ConnectTask4(
				this.owner.client,
				nextOp,
				ScanTask.listenerOf(this.owner));
		TaskQueue.enqueueFirst(task);
	}
	
	@Override
	public void onDone()
	{
		ScanTask.listenerOf(this.owner).notifyDone();
	}
	
	@Override
	public void onError(String variant)
	{
		ScanTask.listenerOf(this.owner).onError(variant);
	}
}
