/*
 * Turns a text specification of broadcast targets into an array of InetAddress objects, which it
 * hands to the DiscoveryClient superclass along with a port. parseAddresses matches the text
 * against a regular expression and passes the match to expandMatch. expandMatch reads the prefix
 * from group 1, a mode marker from group 2, and host bounds from groups 4 and 6. It then resolves
 * one address per host number in the inclusive range. Every parse or resolve failure surfaces as a
 * ConfigException.
 */
package app.scanner;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddressRange extends DiscoveryClient
{

	public static final String RANGE_SEPARATOR;

	static
	{
		// Each code point of the literal is shifted by the KeyTable entry at n modulo the table
		// length, XORed with this seed-derived key plus n, so the constant depends on
		// RandomSource2 at class load.
		short key = (short)(RandomSource2.getSeedValue() ^ (0x15bb558a ^ 0x3b5dc0a4 ^ 0x2ee6978f));
		// One output code per input code point, so the literal's char length is always enough
		// room.
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int n = 0;
		while( reader.hasMore() )
		{
			int codePoint = reader.nextCodePoint();
			CharShifter shifter = CharShifter.forCodePoint( codePoint );
			int value = shifter.toValue( codePoint );
			short[] table = KeyTable.keys;
			codes[ n ] = shifter.fromValue( value - (table[ n % table.length ] ^ key + n) );
			n++;
		}
		RANGE_SEPARATOR = new String( codes, 0, n );
	}

	/**
	 * Inclusive bounds for a host number; expandMatch uses the whole 1..254 range unless a
	 * diapason narrows it.
	 */
	public static final int MIN_HOST = 1;
	public static final int MAX_HOST = 254;
	
	/**
	 * Uses the default port 6000.
	 */
	public AddressRange( String aBroadcastAddr ) throws ConfigException
	{
		this( aBroadcastAddr,
				6000 );
	}

	public AddressRange( String aBroadcastAddresses, int aNport_or_port ) throws ConfigException
	{
		super( aNport_or_port );
		// Parsing runs after the superclass constructor, so a null or unmatched specification
		// makes construction itself throw ConfigException.
		super.broadcastAddresses = parseAddresses( aBroadcastAddresses );
	}

	/**
	 * Both ends must lie in 1..254 and must not be reversed, e.g. (3, 5) and (7, 7) pass, while
	 * (10, 5) and (0, 4) fail.
	 */
	public static boolean isValidRange( int aLeft, int aRight )
	{
		return aLeft >= MIN_HOST &&
				aLeft <= MAX_HOST &&
				aRight >= MIN_HOST &&
				aRight <= MAX_HOST &&
				aLeft <= aRight;
	}

	/**
	 * Null or empty text yields the default. expandMatch passes host_begin as the default, so a
	 * specification with no end gives a one-host range, e.g. begin 7 becomes 7..7.
	 */
	public static int parseOrDefault( String aHostString, int aDefault )
	{
		return isNotEmpty( aHostString )
				? parseHostPart( aHostString )
				: aDefault;
	}

	/**
	 * Null is reported as ConfigException, but non-numeric text escapes as the unchecked
	 * NumberFormatException from Integer.valueOf.
	 */
	public static int parseNumber( String aString ) throws ConfigException {
		if (aString == null) {
			short key = (short)(PcgRandom.getSalt() ^ 0x2f36);
			short offset = (short)(PcgRandom.getSalt() ^ 0x41dd);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int n = 0;
			while( reader.hasMore() ) {
				int codePoint = reader.nextCodePoint();
				CharShifter shifter = CharShifter.forCodePoint( codePoint );
				codes[ n ] = shifter.fromValue( shifter.toValue( codePoint ) - (key + n) + offset );
				n++;
			}
			throw new ConfigException( new String( codes, 0, n ) );
		} else {
			return Integer.valueOf(aString).intValue();
		}
	}

	/**
	 * One special token maps to MAX_HOST (254). Any other text must be a decimal integer, and the
	 * text must not be null because equals is called on it.
	 */
	public static int parseHostPart( String aHostString )
	{
		return aHostString.equals(Mixer.decodeStringSum("", (short)(PseudoRandom.getSeed() ^ 0xffff8b2a), (short)(PseudoRandom.getSeed() ^ 0xfffff6d8)))
				? MAX_HOST : Integer.valueOf( aHostString ).intValue();
	}

	public static boolean isNotEmpty( String aString )
	{
		return aString != null && aString.length() > 0;
	}

	/**
	 * A null specification is rejected before any pattern work starts.
	 */
	public static InetAddress [] parseAddresses( String aAddressesString ) throws ConfigException {
		if(aAddressesString == null) {
			short key = (short)(XorShiftRandom.getSeedInt() ^ 0x5e97);
			short offset = (short)(XorShiftRandom.getSeedInt() ^ 0x29ed);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int n = 0;
			while( reader.hasMore() ) {
				int codePoint = reader.nextCodePoint();
				CharShifter shifter = CharShifter.forCodePoint( codePoint );
				codes[ n ] = shifter.fromValue( key + n + shifter.toValue( codePoint ) - offset );
				n++;
			}
			throw new ConfigException( new String( codes, 0, n ) );
		} else {
			short key = (short)(SeedSource.getSeedInt() ^ 0x72a);
			short step = (short)(SeedSource.getSeedInt() ^ 0x1e24);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int n = 0;
			while( reader.hasMore() ) {
				int codePoint = reader.nextCodePoint();
				CharShifter shifter = CharShifter.forCodePoint( codePoint );
				int value = shifter.toValue( codePoint );
				short[] table = KeyTable.keys;
				codes[ n ] = shifter.fromValue( value - (table[ n % table.length ] ^ n * step + key) );
				n++;
			}
			// The pattern is rebuilt and recompiled on every call.
			Pattern reg = Pattern.compile( new String( codes, 0, n ) );
			Matcher matcher = reg.matcher( aAddressesString );
			// find accepts the first match anywhere in the text unless the pattern itself anchors
			// it, and any later matches are ignored.
			if( matcher.find() )
			{
				return expandMatch( matcher );
			}
			else
			{
				short messageKey = (short)(PcgRandom.getSalt() ^ 0x4e90);
				int[] messageCodes = new int["".length()];
				CodePointReader messageReader = new CodePointReader("");
				int m = 0;
				while( messageReader.hasMore() ) {
					int codePoint = messageReader.nextCodePoint();
					CharShifter shifter = CharShifter.forCodePoint( codePoint );
					int value = shifter.toValue( codePoint );
					short[] table = KeyTable.keys;
					messageCodes[ m ] = shifter.fromValue( (table[ m % table.length ] ^ messageKey + messageKey + m) + value );
					m++;
				}
				throw new ConfigException( new String( messageCodes, 0, m ) );
			}
		}
	}

	/**
	 * Starts from the full 1..254 range and narrows it only in diapason mode. Builds each name as
	 * group 1, then a separator, then the host number.
	 */
	public static InetAddress [] expandMatch( Matcher aMatcher ) throws ConfigException
	{
		int host_begin = MIN_HOST;
		int host_end = MAX_HOST;

		String is_mask = aMatcher.group( 2 );
		// Without a mode marker the specification cannot be expanded, so it is rejected.
		if( is_mask == null )
		{
			short key = (short)(XorShiftRandom.getSeedInt() ^ 0x3d);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int n = 0;
			while( reader.hasMore() ) {
				int codePoint = reader.nextCodePoint();
				CharShifter shifter = CharShifter.forCodePoint( codePoint );
				codes[ n ] = shifter.fromValue( key + n + shifter.toValue( codePoint ) );
				n++;
			}
			throw new ConfigException( new String( codes, 0, n ) );
		}

		// One marker value keeps the full range. Any other value reads the start from group 4 and
		// the optional end from group 6, then checks both with isValidRange.
		if( !is_mask.equals(Mixer.decodeStringMasked("", (short)(PcgRandom.getSalt() ^ 4117))) )
		{   // diapason mode

			host_begin = parseNumber( aMatcher.group( 4 ) );
			host_end = parseOrDefault( aMatcher.group( 6 ), host_begin );
			if( !isValidRange( host_begin, host_end ) )
				throw new ConfigException(Mixer.decodeStringKey("", (short)(XorShiftRandom.getSeedInt() ^ 32338)));
		}

		List collector = new ArrayList();

		// The loop includes both ends, so begin 3 and end 5 yield three addresses in that order.
		for( int node_addr = host_begin; node_addr <= host_end; ++node_addr )
		{
			try
			{
				// getByName may perform a name lookup when the built text is not a literal
				// address.
				collector.add( InetAddress.getByName( aMatcher.group( 1 ) + ScanUtils.decodeShifted("", (short)(ScrambledRandom.getSeedInt() ^ 11907), (short)(ScrambledRandom.getSeedInt() ^ 25110)) + node_addr ) );
			}
			catch( UnknownHostException e )
			{
				// A single unresolvable host aborts the whole expansion, and no partial list is
				// returned.
				short key = (short)(ScrambledRandom.getSeedInt() ^ 0x2fc);
				int[] codes = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int n = 0;
				while( reader.hasMore() ) {
					int codePoint = reader.nextCodePoint();
					CharShifter shifter = CharShifter.forCodePoint( codePoint );
					codes[ n ] = shifter.fromValue( shifter.toValue( codePoint ) - (key + n) );
					n++;
				}
				throw new ConfigException( new String( codes, 0, n ) );
			}
		}

		return (InetAddress[]) collector.toArray( new InetAddress[ 0 ] );
	}

	/**
	 * Leaves the transport untouched, because every address is fixed in the constructor.
	 */
	@Override
	public void configure( DatagramTransport aTransport ) throws ConfigException
	{
	}
}
