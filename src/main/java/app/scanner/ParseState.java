/*
 * Holds parse bookkeeping in public fields. One setter fills the owner, handler and flags
 * together, and another fills the label, index and width together. The constructor ignores its
 * reader, so every field stays null or zero until those setters run.
 */
package app.scanner;

public class ParseState {
    public ParseOwner owner;
    public ResultCode handler;
    public short flags;
    public String label;
    public int index;
    public int width;


    public ParseState(RfidReader3 inputReader) {

    }


    public ParseOwner getOwner() {
        return owner;
    }


    /**
     * The short value is sign-extended to int, so stored flags of -1 read back as -1.
     */
    public int getFlags() {
        return flags;
    }


    public int getWidth() {
        return width;
    }


    public void setLabelRange(String label, int index, int width) {
        this.label = label;
        this.index = index;
        this.width = width;
    }


    public int getIndex() {
        return index;
    }


    public ResultCode getHandler() {
        return handler;
    }


    public void setOwnerHandlerFlags(ParseOwner owner, ResultCode handler, short flags) {
        this.owner = owner;
        this.handler = handler;
        this.flags = flags;

    }


    public String getLabel() {
        return label;
    }
}
