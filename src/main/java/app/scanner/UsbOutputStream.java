/*
 * OutputStream that sends each write as a USB bulk transfer on one endpoint with a 500 ms timeout;
 * close and flush do nothing, leaving the connection with the caller.
 */
package app.scanner;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public class UsbOutputStream extends OutputStream {
	
	public UsbDeviceConnection connection;
	public UsbEndpoint endpoint;

	
	public UsbOutputStream(UsbDeviceConnection connection, UsbEndpoint endpoint) {
		this.connection = connection;
		this.endpoint = endpoint;
	}
	
	@Override
	public void close() throws IOException {
	}

	
	
	@Override
	public void flush() throws IOException {
	}

	
	
	@Override
	public void write(int b) throws IOException {
		// Wraps the single byte in a one-element array so it goes out as a one-byte transfer.
		connection.bulkTransfer(endpoint, new byte[]{(byte)b}, 1, 500);
	}

	
	
	@Override
	public void write(byte[] buffer) throws IOException {
		connection.bulkTransfer(endpoint, buffer, buffer.length, 500);
	}

	
	
	@Override
	public void write(byte[] buffer, int offset, int count) throws IOException {
		// Copies the slice so the array overload can send it from index 0; copyOfRange pads with
		// zeros when offset+count passes the end and throws when offset does.
		write(Arrays.copyOfRange(buffer, offset, offset+count));
	}

}
