/*
 * Declares eight distinct constant instances with no fields. equals is inherited from Object, so
 * they can only be told apart by identity.
 */
package app.scanner;

// Marker instances compared by identity
public final class StateFlag {

	public static final StateFlag Alpha = new StateFlag();
	public static final StateFlag Beta = new StateFlag();
	public static final StateFlag Gamma = new StateFlag();
	public static final StateFlag Delta = new StateFlag(); 
	public static final StateFlag Epsilon = new StateFlag();
	public static final StateFlag Zeta = new StateFlag();
	public static final StateFlag Eta = new StateFlag();
	public static final StateFlag Theta = new StateFlag();

}
