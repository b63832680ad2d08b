/*
 * Authenticates over the SslSocketClient connection with a challenge-response exchange chosen by
 * mode. verify sends command 13 with the mode code and continues only when that call returns 2. T4
 * digests the value, a separator and the key together. X17 computes an HMAC over the salt from the
 * last reply, hex-encodes it, joins it to the value with a space and digests that. Either way, the
 * result is true only when the final sendCommand returns 0.
 */
package app.scanner;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacAuthenticator extends SslSocketClient {
	
	public HmacAuthenticator() throws NoSuchAlgorithmException {
		super();
	} 
	
	/**
	 * Returns false without sending a digest for any mode other than T4 and X17, or when the mode
	 * command does not return 2.
	 */
	public boolean verify(ModeType2 mode, String value, String key)throws IOException, NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException{
		
		boolean status = false;
		
		if(sendIndexedCommandWithArg(13, mode.getCode()) == 2){
			switch(mode){
			
				case T4 : {
					
					// The digest depends on the concatenation order prefix + value + separator +
					// key, so the receiving side must build the identical string.
					StringBuilder builder = (new StringBuilder(UnMixer.unmix("", (short) (KeySeed.value() ^ 0x40c1),
							(short) (KeySeed.value() ^ 0x2286)))).append(value);
					
					// decode the separator placed between value and key
					short separatorSalt = (short) (KeySeed.value() ^ 0x5c05);
					int[] separatorChars = new int["".length()];
					CodePointReader separatorReader = new CodePointReader("");
					int separatorLength = 0;
					while (separatorReader.hasNext()) {
						int codePoint = separatorReader.next();
						CharCodec codec = CharCodec.of(codePoint);
						separatorChars[separatorLength] = codec.encode((separatorSalt ^ separatorLength) + codec.decode(codePoint));
						separatorLength++;
					}
					
					String data = builder.append(new String(separatorChars, 0, separatorLength)).toString();
					
					data = (new StringBuilder(data)).append(key).toString();
					
					// getBytes and new String both use the platform default charset, so non-ASCII
					// input can produce different bytes on different platforms.
					byte[] encrypt = DigestUtil.digest(data.getBytes());
					
					status = sendCommand(new String(encrypt)) == 0;
					
				}break;
				
				case X17 : {
				
					// Depends on lastReply set by the preceding command: the first two characters
					// are dropped and the trimmed rest is read as hex. substring throws if the
					// reply is shorter than two characters.
					byte salt[] = DigestUtil.fromHex(this.lastReply.substring(2).trim());
					
					// decode the MAC algorithm name
					short macBase = (short) (KeySeed.value() ^ 0x47fc);
					short macStep = (short) (KeySeed.value() ^ 0x672c);
					int[] macChars = new int["".length()];
					CodePointReader macReader = new CodePointReader("");
					int macLength = 0;
					while (macReader.hasNext()) {
						int codePoint = macReader.next();
						CharCodec codec = CharCodec.of(codePoint);
						// Each MAC name character is position times step, XORed with the base,
						// then added to the decoded code point.
						macChars[macLength] = codec.encode((macLength * macStep ^ macBase) + codec.decode(codePoint));
						macLength++;
					}
					
					Mac mac = Mac.getInstance(new String(macChars, 0, macLength)); 
					
					byte keyBytes[] = key.getBytes();
					
					// decode the key algorithm name
					short keySalt = (short) (ShiftSeed.value() ^ 0x1e5c);
					int[] keyChars = new int["".length()];
					CodePointReader keyReader = new CodePointReader("");
					int keyLength = 0;
					while (keyReader.hasNext()) {
						int codePoint = keyReader.next();
						CharCodec codec = CharCodec.of(codePoint);
						keyChars[keyLength] = codec.encode(codec.decode(codePoint) - (keySalt ^ keyLength));
						keyLength++;
					}
					
					mac.init(new SecretKeySpec(keyBytes, new String(keyChars, 0, keyLength)));  
					
					// The HMAC result is carried as lowercase hex text, two characters per byte.
					byte data[] = toHex(mac.doFinal(salt)).getBytes();
					
					byte verify[] = value.getBytes();
					
					// Layout is value bytes, then one space byte at index value length, then the
					// hex bytes; for example, value "ab" with 4 hex characters gives 2 + 1 + 4 = 7
					// bytes.
					byte hashKey[] = new byte[1+data.length+verify.length];
					
					System.arraycopy(verify, 0, hashKey, 0, verify.length);
					
					hashKey[verify.length] = (byte)0x20;//" "
					
					System.arraycopy(data, 0, hashKey, verify.length+1, data.length);
					
					byte hash[] = DigestUtil.digest(hashKey);

					status = sendCommand(new String(hash)) == 0;
				
				}break;
			
				default:
					break;
			
			}
		}
		
		return status; 
	
	}
	
	/**
	 * Hex-encodes each byte as its unsigned value. For 0x00 to 0x0F, a padding string is added
	 * before Integer.toHexString's single digit, so 0x0A gives the padding then "a", while 0x3C
	 * gives "3c".
	 */
	private String toHex(byte[] digest){
		StringBuilder buf = new StringBuilder(digest.length*2);
		for (int i = 0; i<digest.length; i++) {
            if ((digest[i]&0xFF)<=0x0F){
            	// decode the padding placed before a single hex digit
            	int paddingBase = (short) (OffsetSeed.value() ^ 0xffffcef6);
            	short paddingShift = (short) (OffsetSeed.value() ^ 0xffffda1b);
            	int[] paddingChars = new int["".length()];
            	CodePointReader paddingReader = new CodePointReader("");
            	int paddingLength = 0;
            	while (paddingReader.hasNext()) {
            		int codePoint = paddingReader.next();
            		CharCodec codec = CharCodec.of(codePoint);
            		paddingChars[paddingLength] = codec.encode(paddingBase + paddingLength + codec.decode(codePoint) + paddingShift);
            		paddingLength++;
            	}
            	buf.append(new String(paddingChars, 0, paddingLength));
            }
			// Masking with 0xFF makes negative bytes print as 80 to ff instead of sign-extended
			// hex.
			buf.append(Integer.toHexString(digest[i]&0xFF));
		}
		return buf.toString();
	}
}
