/*
 * Callback contract through which a component hands over a logged message string.
 */
package app.scanner;

public interface AudioMsrMessageListener {
	public void audioMSRMessageDel(String keyevent_log);


    
}
