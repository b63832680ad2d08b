package app.scanner;

/**
 * A binary frame: any payload.
 */
public class BasicFrame extends ErrorRaisingBase {

    public BasicFrame() {
        super(FormatType.BASIC);
    }
}
