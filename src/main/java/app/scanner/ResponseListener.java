/*
 * Callback interface with separate notifications for read events and status-change events.
 */
package app.scanner;

public interface ResponseListener
{
	public void eventReadNotify(ReadEvent event);
	public void eventStatusNotify(ChangeEvent event);
}
