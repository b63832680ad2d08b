package app.scanner;

public class FlagHolder {

	public boolean id = true;

	public final ContextType barcodes;

	public FlagHolder(ContextType codes) {
		barcodes = codes;
	}

}
