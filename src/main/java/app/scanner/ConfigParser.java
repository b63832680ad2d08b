/*
 * Turns a configuration string into a key-to-value map: the constructor splits it into items and
 * then splits each item into a key and a value, and getValue looks keys up in that map, returning
 * null for a key that is absent.
 */
package app.scanner;

import java.util.HashMap;

public class ConfigParser {
    public HashMap<String,String> entries;  
       
    public ConfigParser ( String configStr ){    	    	
    	
        entries = new HashMap <String,String> ();
        // Split into key value pairs
        String [] split = configStr.split(ApkIntegrityChecker.decodeMixed("=",
                (short) (0xffffdd11 ^ MersenneTwister.nextInt()),
                 (short) (0xffff86c3 ^ MersenneTwister.nextInt()) ));
        
        for ( String s1 : split ){
        	short keyShort = (short) (0x47bb ^ ScrambledRandom.getSeedInt());
        	int[] chars = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int i = 0;
			while (cursor.hasNext()) {
				int char_;
				CharKind kind;
				int charInt = cursor.nextChar();
				kind = CharKind.kindOf(charInt);
				char_ = kind.decode(charInt);
				chars[i] = (kind.encode(char_ + (keyShort ^ i)));
				i++;
			}
	        String[] pair = s1.split(new String(chars, 0, i));
	        // Items that split into more or fewer than two parts are skipped; a repeated key keeps
	        // the value from its last item.
	        if(2 == pair.length){
	            entries.put(pair[0], pair[1]); 
	        }
        }
    }
    
    public String getValue(String key){
        return entries.get(key); 
    }
}
