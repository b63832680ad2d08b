/*
 * Appends a fixed-width bit field as a prefix written by the subclass, followed by a digit value
 * zero-padded to six places.
 */
package app.scanner;

public abstract class PaddedIntWriter extends Ean13Writer {

	public PaddedIntWriter(BitArray enc) {
		super(enc);
	}
	public void appendPadded(StringBuffer ret,int offset,int len) {
		// Reads len bits starting at offset from the inherited bitReader; writeValue and toDigits
		// both receive this same raw value.
		int val=bitReader.readBits(offset,len);
		writeValue(ret,val);
		int partitionedVal=toDigits(val);
		// Zero-pad the value to six digits
		int scale=100000;
		// Checks the five leading positions from 100000 down to 10 and appends '0' for each that
		// is empty. For 42, the four checks at 100000, 10000, 1000 and 100 each add a zero, and 10
		// does not, giving 000042. For 0 the result is 000000. Values of 1000000 or more get no
		// padding.
		for (int i=0;i<5;i++){
			if (partitionedVal/scale==0){
				ret.append('0');
			}
			scale/=10;
		}
		ret.append(partitionedVal);
		
	}
	public abstract void writeValue(StringBuffer ret,int val);
	public abstract int toDigits(int val);

}
