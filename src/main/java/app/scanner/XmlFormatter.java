/*
 * Reserializes an XML string by parsing it with a SAX reader and passing it through an identity
 * Transformer configured with two output properties whose names and values are built at runtime.
 * Each stage is guarded: creating the transformer, setting the first property, and the final
 * parse-and-transform step. If any stage fails, the exception message is logged under LOG_TAG and
 * the caller gets the original input back rather than an exception.
 */
package app.scanner;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class XmlFormatter
{
	/**
	 * This field is static and assigned only in the constructor, so it holds the simple class name
	 * only once an instance has been created.
	 */
	public static String LOG_TAG = "";

	public XmlFormatter()
	{
		LOG_TAG = XmlFormatter.class.getSimpleName();
	}

	public String format( String input )
	{
		Transformer xform;
		try
		{
			// If no Transformer can be created, the input is returned unchanged.
			xform = SAXTransformerFactory.newInstance().newTransformer();
		}
		catch( Exception e )
		{
			Log.e( LOG_TAG, e.getMessage() );
			return input;
		}

		short nameSeed = (short) (ScrambledRandom.getSeedInt() ^ 0x1fff);
		int[] nameCodes = new int["".length()];
		CodePointReader nameReader = new CodePointReader("");
		int nameLen = 0;
		while( nameReader.hasNext() )
		{
			int c = nameReader.next();
			GlyphMap map = GlyphMap.of(c);
			// The property name is built by shifting each code point down by seed XOR position.
			nameCodes[nameLen] = map.fromOffset(map.toOffset(c) - (nameSeed ^ nameLen));
			nameLen++;
		}
		String firstKey = new String( nameCodes, 0, nameLen );

		short valueSeed = (short) (PcgRandom.getSalt() ^ 0x4045);
		int[] valueCodes = new int["".length()];
		CodePointReader valueReader = new CodePointReader("");
		int valueLen = 0;
		while( valueReader.hasNext() )
		{
			int c = valueReader.next();
			GlyphMap map = GlyphMap.of(c);
			// The value is shifted up by three times the seed plus position; with seed 2, position
			// 1 is shifted up by 7.
			valueCodes[valueLen] = map.fromOffset(valueSeed + valueSeed + valueSeed + valueLen + map.toOffset(c));
			valueLen++;
		}
		String firstValue = new String( valueCodes, 0, valueLen );

		try 
		{
			// An unsupported property makes setOutputProperty throw IllegalArgumentException,
			// which is logged, and the input is returned unchanged.
			xform.setOutputProperty( firstKey, firstValue );
		}
		catch( Exception e ) 
		{
			Log.e( LOG_TAG, e.getMessage() );
			return input;
		}

		short salt = (short) (XorShiftRandom.getSeedInt() ^ 0x5acf);
		int[] keyCodes = new int["".length()];
		CodePointReader keyReader = new CodePointReader("");
		int keyLen = 0;
		while( keyReader.hasNext() )
		{
			int c = keyReader.next();
			GlyphMap map = GlyphMap.of(c);
			int offset = map.toOffset(c);
			short[] sKey = KeyTable.keys;
			// Addition binds tighter than XOR, so each shift is keys[i % length]^(salt+i), cycling
			// through KeyTable.keys by position.
			keyCodes[keyLen] = map.fromOffset(offset - (sKey[keyLen % sKey.length] ^ salt + keyLen)); // using the index as salt
			keyLen++;
		}
		String key = new String( keyCodes, 0, keyLen );

		String value = CryptoUtil.decodeXorStringA("", (short) (RandomSource2.getSeedValue() ^ 0x2299));
		try
		{
			xform.setOutputProperty( key, value );

			// parse without resolving external entities
			XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
			// Both external-entity features are turned off before parsing, so entity references in
			// the input are not fetched from outside sources.
			reader.setFeature( "http://xml.org/sax/features/external-general-entities", false );
			reader.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
			// getBytes() encodes with the platform default charset, and the output bytes are later
			// decoded with that same default.
			SAXSource streamSrc = new SAXSource( reader, new InputSource( new ByteArrayInputStream( input.getBytes() ) ) );
			StreamResult result = new StreamResult( new ByteArrayOutputStream() );
			xform.transform( streamSrc, result );

			input = new String(((ByteArrayOutputStream)result.getOutputStream()).toByteArray());
			return input;
		}
		catch( Exception e )
		{
			Log.e( LOG_TAG, e.getMessage() );
		}

		return input;
	}
}
