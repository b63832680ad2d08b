/*
 * A Runnable that, when run, draws one fixed segment with negative coordinates on the target view.
 */
package app.scanner;

public class ViewportTask implements Runnable
{
	public final SignatureView target;

	public ViewportTask(SignatureView target)
	{
		this.target = target;
	}

	@Override
	public void run()
	{
		SignatureView.drawSegmentOn(target, -10.0F, -10.0F, -11.0F, -11.0F);
	}
}
