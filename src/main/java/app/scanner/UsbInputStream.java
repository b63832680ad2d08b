/*
 * Exposes a USB device connection and endpoint as an InputStream, using bulk transfers with a 500
 * ms timeout. Bytes fetched early are held in pending, and each read method drains pending before
 * asking the device again. read(byte[], int, int) pauses through Sleeper on every call, and
 * read(byte[]) and available also pass through it. Marking is unsupported, and skip discards bytes
 * straight from the device.
 */
package app.scanner;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Provides an InputStream for a USB connection.
 */
public class UsbInputStream extends InputStream
{
    /**
     * Connection and endpoint are used by every bulk transfer; the constructor stores them as
     * given.
     */
    public UsbDeviceConnection connection;
    public UsbEndpoint endpoint;

    /**
     * Constructor.
     * @param connection connection to the device.
     * @param endpoint endpoint to use.
     */
    public UsbInputStream(UsbDeviceConnection connection, UsbEndpoint endpoint)
    {
        this.connection = connection;
        this.endpoint = endpoint;
    }

    @Override
    public int available() throws IOException {
        int result = 0;
        byte[] buffer = new byte[1024];
        int usbBytes = read(buffer);
        if(usbBytes > 0)
        {
            if(this.pending == null || this.pending.length == 0)
            {
                // Stores the bytes just read so that the next read calls return them instead of
                // losing them.
                this.pending = Arrays.copyOfRange(buffer, 0, usbBytes);
            }
            else
            {
                byte[] new_pending = new byte[this.pending.length + usbBytes];
                for(int i = 0; i < pending.length; i++)
                {
                    new_pending[i] = pending[i];
                }
                for(int i = 0; i < usbBytes; i++)
                {
                    new_pending[pending.length + i] = buffer[i]; 
                }
                usbBytes = new_pending.length;
            }
        }
        result = usbBytes;
        if(result < 0)
            result = 0;
        return result;
    }

    @Override
    public boolean markSupported()
    {
        return false;
    }

    
    /**
     * Bytes already taken from the device or from available but not yet handed to a caller. Null
     * or empty means nothing is waiting.
     */
    public byte[] pending = null;
    
    @Override
    public int read() throws IOException {

        int result;
        
        if(pending != null && pending.length > 0)
        {
            result = pending[0] & 0xff;
            pending = Arrays.copyOfRange(pending, 1, pending.length);
        }
        else
        {
            byte[] buffer  = new byte[1];
            int usbBytes = this.connection.bulkTransfer(this.endpoint, buffer, buffer.length, 500);
            // If we didn't actually get anything, then just return something saying
            // that we want to cancel.
            if(usbBytes <= 0 )
            {
                result = -1;
            }
            else
            {   
                result = buffer[0] & 0xff;
            }
        }
        return result;
    }
    
    @Override
    public int read(byte[] bytes) throws IOException
    {
        return read(bytes, 0, bytes.length);
    }

    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException
    {
        /*
         * Pause briefly before each read, then serve pending bytes first and
         * fall back to a bulk transfer from the device.
         */
        int result = -1;
        
        Sleeper.sleep(250);
        
        // If we have bytes, then just get them out of the pending queue.
        if(this.pending != null && this.pending.length > 0)
        {
            result = 0;
            int i = 0;
            // Copies no more than the requested length, the room left after offset, or the pending
            // size. For example, with 10 pending and length 4, the call returns 4 and keeps 6
            // pending.
            while(i < length && offset + i < bytes.length && i < this.pending.length  )
            {
                bytes[offset + i] = this.pending[i];
                result++;
                i++;
            }
            if(result < this.pending.length)
            {
                this.pending = Arrays.copyOfRange(this.pending, result, this.pending.length);
            }
            else
                this.pending = null;
        }
        else
        {   
            byte[] readBytes  = new byte[length];
            // Reads into a temporary array of exactly length bytes. Only -1 makes the method
            // return -1; any other code is copied and returned as the count.
            final int usbResultCode = this.connection.bulkTransfer(this.endpoint, readBytes, readBytes.length, 500);
            if(usbResultCode != -1)
            {
                int i = 0;
                while(i < usbResultCode )
                {
                    bytes[offset + i] = readBytes[i];
                    i++;
                }
                result = usbResultCode;
            }
        }
        return result;
    }
    
    @Override
    public long skip(long n) throws IOException
    {
        // Discards up to n bytes read straight from the device, ignoring pending. A failed
        // transfer reports 0 skipped.
        byte[] buffer = new byte[(int)n];
        int usbBytes = this.connection.bulkTransfer(this.endpoint, buffer, (int)n, 500);
        if (usbBytes < 0)
            usbBytes = 0;
        return usbBytes;
    }
    
}
