/*
 * Offers constructors that take a service config, and optionally a receiver, but keep neither.
 */
package app.scanner;

public class ControllerLink {
	
	public ControllerLink( ServiceConfig controller ) {
	}
	
	public ControllerLink( ServiceConfig controller, ActionReceiver2 actionReceiver ) {
		this( controller );
	}
}
