package app.scanner;

public class ControllerLink {
	
	public ControllerLink( ScannerController controller ) {
	}
	
	public ControllerLink( ScannerController controller, ActionReceiver2 actionReceiver ) {
		this( controller );
	}
}
