/*
 * Polling thread that probes a session and collects the names it finds into a results table.
 * action starts a run only when the host and port are reachable, clearing old results and marking
 * the thread running. run then loops while a session exists and the thread runs, starting a new
 * ReaderWrapper probe whenever none is active and sleeping updateInterval between passes. Each
 * probe reports back through update as an Observer: keys that start with the built prefix are
 * stored and followed by a deeper probe, while other keys or another status end the scan with a
 * property change. run and update share probing and lastActivity.
 */
package app.scanner;

import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;

public class HostScanner extends PollingThread2 implements Observer {
	
    /**
     * Length of the string built in the constructor. update skips this many characters, plus one
     * more, when it cuts the context name out of a key.
     */
    public int prefixLength;
    /**
     * The current probe. run and update each replace it with a new ReaderWrapper on the session,
     * and update also sets it to the observable that called back.
     */
    public ReaderWrapper probe  = null;
    // Time the last scan was started or finished.
    public Date lastActivity = null;
    // holds results of the scan
    public Hashtable results = new Hashtable();
    // true if the machine is being probed
    public boolean probing  = false;

    public Date getLastActivity() {
        return this.lastActivity;
    }

    /**
     * Values are the context names stored by update, keyed by computer name.
     */
    public Enumeration getResultValues() {
        return results.elements();
    }
    
    /**
     * A null key returns null instead of reaching Hashtable.get, which throws NullPointerException
     * for null.
     */
    public String getResult(String key) {
        String ret;
        if (key != null)
        {
            ret = (String)results.get(key);
        }
        else
        {
            ret = null;
        }
        return ret;
    }
    
    public Enumeration getResultNames() {
        return results.keys();
    }

    /**
     * Hashtable locks on the table itself, not on this scanner, so this synchronized keyword does
     * not order calls against update's changes.
     */
    synchronized public int getResultCount() {
        return results.size();
    }

    public HostScanner(){
        super();
        // length of the decoded prefix
        short key = (short) (SeedSource.getSeedInt() ^ 0x70e9);
        short shift = (short) (SeedSource.getSeedInt() ^ 0x1225);
        // Each code point becomes a CharMapper offset, is shifted down by key plus its index and
        // by shift, and is mapped back. The shift therefore grows by one per character: the
        // character at index 2 moves by key + 2 + shift.
        int[] codePoints = new int["".length()];
        CodePointReader decoder = new CodePointReader("");
        int index = 0;
        while (decoder.hasNext()) {
            int codePoint = decoder.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codePoints[index] = mapper.fromOffset(mapper.toOffset(codePoint) - (key + index) - shift);
            index++;
        }
        this.prefixLength = new String(codePoints, 0, index).length();
    }
   
    /**
     * Sets host, port and bind address after the no-argument constructor has set prefixLength.
     */
    public HostScanner(String host, int port, String bindAddress) {
        this();
        setHost(host);
        setPort(port);
        setBindAddress(bindAddress);
    }

    /**
     * Same as the three-argument form, with a null bind address.
     */
    public HostScanner(String host, int port) {
        this(host, port, null);
    }

    /**
     * Does nothing when the host and port are not reachable. Otherwise it clears earlier results,
     * stamps lastActivity and clears probing so that run starts a fresh probe on its first pass.
     */
    @Override
    public void action() {
    	
        if (isHostPortReachable())
        {
        	results.clear();
            lastActivity = new Date();
            probing = false;
            setRunning(true);
        }
    }

    /**
     * Runs until session is null or the thread stops running. probing is set before each probe
     * starts and is cleared only by update or action, so this loop starts no second probe while
     * one is active.
     */
    @Override
    public void run() {
    	
        while (session != null && isRunning())
        {
            if (!probing)
            {
                probing = true;
                // The scanner is registered as observer before execute, so any notification sent
                // during execute already reaches update.
                probe = new ReaderWrapper(session);
                probe.addObserver(this);
                short key = (short) (StaticSeed.getSeedInt() ^ 0x3ecc);
                int[] codePoints = new int["".length()];
                // The request text is built by shifting each code point's CharMapper offset down
                // by key plus its index.
                CodePointReader decoder = new CodePointReader("");
                int index = 0;
                while (decoder.hasNext()) {
                    int codePoint = decoder.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    codePoints[index] = mapper.fromOffset(mapper.toOffset(codePoint) - (key + index));
                    index++;
                }
                probe.setRequest(new String(codePoints, 0, index));
                try 
                {
	                probe.execute();
                } 
                catch (ConfigException5 e)
                {
                	// Config and I/O failures are only printed after a built prefix. probing stays
                	// true, so run starts no further probe until update or action clears it.
                	short errorKey = (short) (SeedSource.getSeedInt() ^ 0x1b2d);
                	short errorShift = (short) (SeedSource.getSeedInt() ^ 0x4a6);
                	int[] errorCodes = new int["".length()];
                	CodePointReader errorDecoder = new CodePointReader("");
                	int errorIndex = 0;
                	while (errorDecoder.hasNext()) {
                		int codePoint = errorDecoder.next();
                		CharMapper mapper = CharMapper.forCodePoint(codePoint);
                		errorCodes[errorIndex] = mapper.fromOffset(errorKey + errorIndex + mapper.toOffset(codePoint) - errorShift);
                		errorIndex++;
                	}
                	System.out.println(new String(errorCodes, 0, errorIndex) + e.getMessage());
                }
                catch( IOException u)
                {
                	short errorKey = (short) (ScrambledRandom.getSeedInt() ^ 0x3c22);
                	short errorShift = (short) (ScrambledRandom.getSeedInt() ^ 0x3b30);
                	int[] errorCodes = new int["".length()];
                	CodePointReader errorDecoder = new CodePointReader("");
                	int errorIndex = 0;
                	while (errorDecoder.hasNext()) {
                		int codePoint = errorDecoder.next();
                		CharMapper mapper = CharMapper.forCodePoint(codePoint);
                		int offset = mapper.toOffset(codePoint);
                		short[] keys = KeyTable.KEYS;
                		// Each shift also uses an entry of KeyTable.KEYS, cycling by index modulo
                		// the table length. Since + and * bind tighter than ^, the entry is XORed
                		// with errorIndex * errorShift + errorKey; at index 1 that operand is
                		// errorShift + errorKey.
                		errorCodes[errorIndex] = mapper.fromOffset(offset - (keys[errorIndex % keys.length] ^ errorIndex * errorShift + errorKey));
                		errorIndex++;
                	}
                	System.out.println(new String(errorCodes, 0, errorIndex) + u.getMessage());
                }
            }
            try
            {
            	// updateInterval is passed to Thread.sleep as milliseconds. An interrupt is
            	// swallowed and the loop rechecks its condition.
            	Thread.sleep(super.updateInterval);
            }
            catch(final InterruptedException e) { }
        }
    }
    
    @Override
    public void update(Observable reader, Object request) {
    	
        // The calling observable becomes the current probe so its status can be read; request is
        // treated as a Binding.
        probe = (ReaderWrapper) reader;
        if (probe.getStatus() == 0)
        {
            Binding binding = (Binding) request;
            Object url = binding.getKey();
            String context = url.toString();
            
            if (context.startsWith(StringCodec.dispatchOrResolve("",(short)(KeyedSeed.getSeedInt() ^ 0xfffff4ff))))
            {
                // The context name is the key text after the first prefixLength + 1 characters.
                // With prefixLength 4, a nine-character key keeps its last four characters; a key
                // shorter than five characters would throw StringIndexOutOfBoundsException.
                String contextName = context.substring(prefixLength + 1);
                String computerName = ((StringValue)binding.getValue()).getName();
                // Results are keyed by computer name, so a later binding with the same name
                // replaces the earlier context name.
                results.put(computerName, contextName);
                // The follow-up probe requests the full key, so deeper entries come back through
                // update in turn. probing stays true while these nested probes run.
                probe = new ReaderWrapper(session);
                probe.addObserver(this);
                probe.setRequest(context);
                try 
                {
	                probe.execute();
                } 
                catch (ConfigException5 e)
                {
    				System.out.println(StringCodec.decodeOffset("", (short)(ScrambledRandom.getSeedInt() ^ 0x4b24), (short)(ScrambledRandom.getSeedInt() ^ 0x5fb0)) + e.getMessage());
                }
                catch( IOException u)
                {
                	System.out.println(MethodDispatch.decodePair("", (short)(ShuffleSeed.getSeedInt() ^ 0x7ad6), (short)(ShuffleSeed.getSeedInt() ^ 0x70cf)) + u.getMessage());
                }
            }
            else
            {
                // A key without the prefix ends the scan. probing is cleared so run may probe
                // again, and listeners get a property change with a built name and null old and
                // new values.
                lastActivity = new Date();
                probing = false;
                short key = (short) (VariantSeed.getSeedInt() ^ 0xc51);
                int[] codePoints = new int["".length()];
                CodePointReader decoder = new CodePointReader("");
                int index = 0;
                while (decoder.hasNext()) {
                    int codePoint = decoder.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    codePoints[index] = mapper.fromOffset(mapper.toOffset(codePoint) - (key + key + key + index));
                    index++;
                }
                firePropertyChange(new String(codePoints, 0, index), null, null);
            }
        }
        else
        {
            // A status other than 0 also ends the scan, firing its own built property name.
            lastActivity = new Date();
            probing = false;
            short key = (short) (ScrambledRandom.getSeedInt() ^ 0x1d7d);
            short shift = (short) (ScrambledRandom.getSeedInt() ^ 0xd1e);
            int[] codePoints = new int["".length()];
            CodePointReader decoder = new CodePointReader("");
            int index = 0;
            while (decoder.hasNext()) {
                int codePoint = decoder.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codePoints[index] = mapper.fromOffset(key + index + mapper.toOffset(codePoint) + shift);
                index++;
            }
            firePropertyChange(new String(codePoints, 0, index), null, null);
        }
    }

    static {
        // The three literal masks are XORed into one constant, which is applied to StaticSeed's
        // value to form the key for LABEL_A.
        short key = (short) (StaticSeed.getSeedInt() ^ (0x18b298a7 ^ 0xab7df28 ^ 0x12052a4d));
        int[] codePoints = new int["".length()];
        CodePointReader decoder = new CodePointReader("");
        int index = 0;
        while (decoder.hasNext()) {
            int codePoint = decoder.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codePoints[index] = mapper.fromOffset(key + key + index + mapper.toOffset(codePoint));
            index++;
        }
        LABEL_A = new String(codePoints, 0, index);
        short secondKey = (short) (StaticSeed.getSeedInt() ^ (0x5478f93f ^ 0x5478992d));
        int[] secondCodes = new int["".length()];
        CodePointReader secondDecoder = new CodePointReader("");
        int secondIndex = 0;
        while (secondDecoder.hasNext()) {
            int codePoint = secondDecoder.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Unlike LABEL_A, here each offset is moved down by twice the key plus the index.
            secondCodes[secondIndex] = mapper.fromOffset(mapper.toOffset(codePoint) - (secondKey + secondKey + secondIndex));
            secondIndex++;
        }
        LABEL_B = new String(secondCodes, 0, secondIndex);
    }
	
	/**
	 * These fields are assigned in the static block above. Java allows this because the block only
	 * assigns them before their declarations and never reads them.
	 */
	public static final String	LABEL_A;
	public static final String	LABEL_B;
}
