/*
 * Carries a ChannelInfo set from outside; getResult returns its entry, so setScanState must be
 * called first.
 */
package app.scanner;

public class ScanHolder {


    public ChannelInfo scanState;

    public ScanHolder(RfidReader3 rfidReader3) {
      
    }

    public void setScanState(ChannelInfo scanState) {
        this.scanState = scanState;
    }


    public Category5 getResult() {
        return scanState.entry;
    }

}
