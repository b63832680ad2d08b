package app.scanner;

/**
 * A text frame: its payload must be valid UTF-8.
 */
public class DataFrame extends ErrorRaisingBase {

    public DataFrame() {
        super(FormatType.DATA);
    }

    @Override
    public void process() throws CodedException2 {
        super.process();
        try {
            Codec2.decode(getBuffer().duplicate());
        } catch (IllegalArgumentException e) {
            throw new CodedException2(1007);
        }
    }
}
