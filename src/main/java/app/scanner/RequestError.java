package app.scanner;

public class RequestError extends CheckedException {
	public static final long serialVersionUID7 = 6908339749836826785L;

	public RequestError() {
		super(1009);
	}
	public RequestError(String message) {
		super(1009, message);
	}
}
