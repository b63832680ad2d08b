package app.scanner;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64OutputStream extends FilterOutputStream 
{


	/* ********  E N C O D I N G   M E M B E R S  ******** */


	public boolean breakLines;     // Break lines at less than 80 characters
	public boolean encode;         // Encode or decode
	public int bufferSize;         // Amount of bytes to cache before processing
	public int currentLineLength;  // Keep track of current line length
	public byte[] tmpBuffer;       // Used for encoding - 4 bytes
	public byte[] buffer;          // Buffer for holding bytes between write
	// operations
	public int bufferPos;          // Where we are in the cache buffer
	public boolean suspended;
	
	public Base64OutputStream( OutputStream out )
	{	this( out, 1 );                                           // Options == encode
	}

	public Base64OutputStream( OutputStream out, int options )
	{	super( out );
	this.breakLines   = (options & 8) != 8;
	this.encode       = (options & 1) == 1;
	this.bufferSize   = encode ? 3 : 4;
	this.buffer       = new byte[ bufferSize ];
	this.bufferPos    = 0;
	this.currentLineLength = 0;
	this.suspended = false;
	this.tmpBuffer    = new byte[4];
	}  // end constructor
	
	public void resumeEncoding()
	{
		suspended = false;
	}
	public void close() throws IOException
	{							// 1. Ensure that pending characters are written
		flushBuffer();

		// 2. Actually close the stream
		// Base class both flushes and closes.
		super.close();

		buffer = null;
		out    = null;
	}  // end close
	
	public void flushBuffer() throws IOException
	{
		if( bufferPos > 0 )
		{   // Something is left in buffer
			if( encode )
			{
				out.write( Base64Codec2.encode(tmpBuffer, buffer, bufferPos) );
			}   // end if: encoding
			else {
				throw new IOException(ApkIntegrityChecker.decodeRotated("",(short)(0xac1b ^ PseudoRandom.getSeed())));
			}
			bufferPos = 0;
		}   // end if: buffer partially full
	}  // end flushBuffer


	public void suspendEncoding() throws IOException
	{
		flushBuffer();
		suspended = true;
	}

	public void write (byte[] theBytes, int off, int len) throws IOException { 
		if(suspended)
			out.write(theBytes, off, len);
		else
			for (int i = 0; i < len; i++)
				write(theBytes[off + i]);
	} // end write

	/**
	 * <p>Writes the byte to the output stream after converting to/from Base64
	 * notation. When encoding, bytes are buffered three at a time before the output
	 * stream actually gets a write() call. When decoding, bytes are buffered four
	 * at a time.</p>
	 *
	 * @param theByte the byte to write
	 */
	public void write (int theByte) throws IOException
	{
		if(suspended)
			out.write(theByte);
		else
		{
			if( encode )
			{   // Encoding
				buffer[ bufferPos++ ] = (byte) theByte;
				if( bufferPos >= bufferSize )
				{   // Enough to encode.
					out.write( Base64Codec2.encode(tmpBuffer, buffer, bufferSize) );
					
					currentLineLength += 4;
					if( breakLines && currentLineLength >= Base64Codec.MAX_LINE_LENGTH)
					{
						out.write( '\n' );
						currentLineLength = 0;
					}   // end if: end of line

					bufferPos = 0;
				}   // end if: enough to output
			}   // end if: encoding
			else
			{   // Decoding

				// Meaningful Base64 character?
				if( Base64Codec2.getDecodabet()[ theByte & 0x7f ] > Base64Codec.WHITE_SPACE_ENC )
				{
					buffer[ bufferPos++ ] = (byte) theByte;
					if( bufferPos >= bufferSize )
					{   // Enough to output.
						int len = Base64Codec2.decode4to3( buffer, 0, tmpBuffer, 0 );
						out.write( tmpBuffer, 0, len );
						bufferPos = 0;
					}   // end if: enough to output
				}   // end if: meaningful base64 character
				else if( Base64Codec2.getDecodabet()[ theByte & 0x7f ] != Base64Codec.WHITE_SPACE_ENC )
				{
					throw new IOException( CryptoUtil.decodeXorStringA("",(short)(ScrambledRandom.getSeedInt() ^ 0x1877)) );
				}   // end else: not white space either
			}   // end else: decoding
		}   // end else: not suspended
	}  // end write

}
