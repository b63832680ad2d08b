/*
 * Handles Android broadcasts for the service passed in, and acts only when the intent action
 * equals a string built at runtime from CharScrambler output. On a match, it reads a UsbDevice
 * extra and a boolean extra from the intent while holding this receiver's monitor.
 */
package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;

public class UsbAttachReceiver extends BroadcastReceiver
{

    public final DefaultService owner;
    
    public UsbAttachReceiver(DefaultService owner){
        this.owner = owner;
    }
    
    /* (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent){
        // getAction may return null; calling equals on the built string keeps that case false.
        String action = intent.getAction();
        short escSeed = (short) (SaltSource.getSeed() ^ 0x6e3c);
        int[] codes = new int["".length()];
        CharScrambler encoder = new CharScrambler("");
        int startIndex = 0;
        while (encoder.hasNext()) {
            int c = encoder.nextChar();
            KeyTable table = KeyTable.forCodePoint(c);
            // Each value is shifted down by escSeed plus its position.
            codes[startIndex] = table.fromValue(table.toValue(c) - (escSeed + startIndex));
            startIndex++;
        }
        String appName = new String(codes, 0, startIndex);
        if (appName.equals(action))	{
            synchronized (this) {
                UsbDevice usbdevice = (UsbDevice)intent.getParcelableExtra(LabelDecoder.decode("",
                        (short) (SeedGenerator.getSeed() ^ 0xffffeb8d), (short) (SeedGenerator.getSeed() ^ 0xffffc9bd)));
                intent.getBooleanExtra(MessageDecoder.unscramble("", (short) (PseudoRandom.getSeed() ^ 0x1c58),
                        (short) (PseudoRandom.getSeed() ^ 0x6a42)), false);
            } 
        }
        
    }
    

}
