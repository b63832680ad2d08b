/*
 * Plain data holder for a barcode's text, length, offset, checksum and flags, with a getter and a
 * setter for each field. The fields are also public, so callers can read or write them directly,
 * bypassing the accessors.
 */
package app.scanner;

public class BarcodeInfo {
    public String text;
    public boolean enabled;
    public int length;
    public int offset;
    public short checksum;
    public boolean checked;
    public boolean reversed;
    public boolean inverted;

    /**
     * The RfidReaderOps argument is ignored. Every field keeps its Java default: null text, zero
     * numbers and false flags.
     */
    public BarcodeInfo(RfidReaderOps rfidReaderOps) {}
    
    /**
     * Sets only text and length; the RfidReaderOps argument is ignored. Offset, checksum and every
     * flag keep their defaults until a setter assigns them.
     */
    public BarcodeInfo(RfidReaderOps rfidReaderOps, String text, int length) {
        this.text = text;
        this.length = length;
    }
    
    public int getLength() {
        return this.length;
    }
    
    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public boolean isReversed() {
        return this.reversed;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public short getChecksum() {
        return this.checksum;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setChecksum(short checksum) {
        this.checksum = checksum;
    }

    public String getText() {
        return this.text;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isInverted() {
        return this.inverted;
    }

    public boolean isChecked() {
        return this.checked;
    }
}
