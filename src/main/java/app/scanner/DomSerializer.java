package app.scanner;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

public class DomSerializer {
	
	public DocumentBuilderFactory factory;
	
	public DomSerializer() {
		factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
	}
	
	/**
	 * Convenience entry point that builds a new serializer, and so a new factory, on every call.
	 */
	public static Document toDocument2(HtmlDocument doc){
		return (new DomSerializer()).toDocument(doc);
	}
	
	/**
	 * A null map skips the caller's output settings. A TransformerException from creating the
	 * transformer or from transforming is rethrown as IllegalStateException, so callers handle no
	 * checked exception.
	 */
	public static String toXmlString(Document doc, Map<String, String> outputSettings) {
	    
	    String res = "";
	    
	    try{
	    	DOMSource domSrc = new DOMSource(doc);
		    StringWriter writer = new StringWriter();
		    StreamResult result = new StreamResult(writer);
		    
		    TransformerFactory tf = TransformerFactory.newInstance();
		    Transformer transformer = tf.newTransformer();
		    
		    // subsetting outputProperties
		    if (outputSettings != null) {
		        // Applied before the doctype properties, so any key set further down overrides the
		        // same key from outputSettings.
		        transformer.setOutputProperties(toProperties(outputSettings));
		    }
	
		    // if document has public or system identifier,
		    // then serialize it with external ids
		    if (doc.getDoctype() != null) {
		        // Doctype-derived output properties are added only when the document has a
		        // doctype.
		        DocumentType docTypeEl = doc.getDoctype();
		        if (!StringUtil.isBlank(docTypeEl.getPublicId())) {
		            String publicKey = CryptoUtil.decodeKeyed("", (short) (SaltProvider.value() ^ 0x5daf));
		            // The public id is passed through only when it is not blank.
		            transformer.setOutputProperty(publicKey, docTypeEl.getPublicId());
		        }
		        if (!StringUtil.isBlank(docTypeEl.getSystemId())) {
		            // decode the output property key for the system identifier
		            short systemSalt = (short) (MaskProvider.value() ^ 0x683e);
		            short systemShift = (short) (MaskProvider.value() ^ 0x53bb);
		            int[] systemChars = new int["".length()];
		            CodePointReader systemReader = new CodePointReader("");
		            int systemLength = 0;
		            while (systemReader.hasNext()) {
		                int codePoint = systemReader.next();
		                CharCodec codec = CharCodec.of(codePoint);
		                // Each key character subtracts the salt plus its position, and then the
		                // shift, from the decoded code point.
		                systemChars[systemLength] = codec.encode(codec.decode(codePoint) - (systemSalt + systemLength) - systemShift);
		                systemLength++;
		            }
		            String systemKey = new String(systemChars, 0, systemLength);
		            transformer.setOutputProperty(systemKey, docTypeEl.getSystemId());
		        } else {
		            // Reached whenever the system id is blank, whether or not a public id was set
		            // above.
		            String name = docTypeEl.getName();
		            // decode the doctype name to compare against
		            short nameSalt = (short) (SeedProvider.value() ^ 0x7f9a);
		            int[] nameChars = new int["".length()];
		            CodePointReader nameReader = new CodePointReader("");
		            int nameLength = 0;
		            while (nameReader.hasNext()) {
		                int codePoint = nameReader.next();
		                CharCodec codec = CharCodec.of(codePoint);
		                nameChars[nameLength] = codec.encode(codec.decode(codePoint) - (nameSalt + nameLength));
		                nameLength++;
		            }
		            if (name.equalsIgnoreCase(new String(nameChars, 0, nameLength)) &&
		                    StringUtil.isBlank(docTypeEl.getPublicId()) &&
		                    StringUtil.isBlank(docTypeEl.getSystemId())){
		                // decode the output property key and its value
		                short keyBase = (short) (SeedProvider.value() ^ 0x2bc6);
		                short keyShift = (short) (SeedProvider.value() ^ 0x7c4c);
		                int[] keyChars = new int["".length()];
		                CodePointReader keyReader = new CodePointReader("");
		                int keyLength = 0;
		                while (keyReader.hasNext()) {
		                    int codePoint = keyReader.next();
		                    CharCodec codec = CharCodec.of(codePoint);
		                    keyChars[keyLength] = codec.encode(keyBase + keyLength + codec.decode(codePoint) - keyShift);
		                    keyLength++;
		                }
		                String propertyKey = new String(keyChars, 0, keyLength);
		                String propertyValue = StringCipher.decipher("", (short) (SaltProvider.value() ^ 0x641c),
		                        (short) (SaltProvider.value() ^ 0x284e));
		                transformer.setOutputProperty(propertyKey, propertyValue);
		            }
		        }
		    }
		    
		    transformer.transform(domSrc, result);
	        res = writer.toString();
	    }catch (TransformerException ex) {
	        throw new IllegalStateException(ex);
	    }
	    
	    return res;
	    
	}
    
    /**
     * Copies every entry into a fresh Properties; within this class it is called only after a null
     * check.
     */
    public static Properties toProperties(Map<String, String> map) {
        Properties props = new Properties();
        props.putAll(map);
        return props;
    }
    
    /**
     * Single-entry map whose value comes from TextDecoder and whose key is built by mapOf.
     */
    public static HashMap<String, String> defaultProperties(){
    	return mapOf(TextDecoder.decode("", (short) (MaskProvider.value() ^ 0x7dc0)));
    }
    
    /**
     * Same shape as defaultProperties, but the value comes from CryptoUtil.
     */
    public static HashMap<String, String> emptyProperties(){
    	return mapOf(CryptoUtil.decodeKeyedScheme("", (short) (SaltProvider.value() ^ 0x4ba8)));
    }
    
    /**
     * Returns a new map with exactly one entry, the given value under a key built at call time, so
     * defaultProperties and emptyProperties share the same key.
     */
    public static HashMap<String, String> mapOf(String value){
    	HashMap<String, String> map = new HashMap<String, String>();
    	// decode the key under which the value is stored
    	short salt = (short) (SaltProvider.value() ^ 0xc5d);
    	int[] keyChars = new int["".length()];
    	CodePointReader reader = new CodePointReader("");
    	int length = 0;
    	while (reader.hasNext()) {
    		int codePoint = reader.next();
    		CharCodec codec = CharCodec.of(codePoint);
    		int decoded = codec.decode(codePoint);
    		short[] keys = KeyTable.VALUES;
    		// As in the other name builders, ^ binds looser than +, so the KeyTable entry is XORed
    		// with twice the salt plus the position before the decoded code point is added.
    		keyChars[length] = codec.encode((keys[length % keys.length] ^ salt + salt + length) + decoded);
    		length++;
    	}
    	map.put(new String(keyChars, 0, length), value);
    	return map;
    }

	/**
	 * Rethrows ParserConfigurationException as IllegalStateException. The doctype is appended
	 * before fillDocument adds content, because a DOM doctype must come before the document
	 * element.
	 */
	public Document toDocument(HtmlDocument doc){
	
	    Preconditions2.checkNotNull(doc);
	    try{
	    	
	    	DocumentBuilder builder = factory.newDocumentBuilder();
	    	DOMImplementation impl = builder.getDOMImplementation();
	    	
	    	Document document = builder.newDocument();
	    	
	    	// The doctype source is whatever findFirstTextNode returns; when it returns null, the
	    	// DOM gets no doctype.
	    	DocType documentType = doc.findFirstTextNode();
	    	
	    	if (documentType != null) {
	            
	    		org.w3c.dom.DocumentType documentType2 = impl
	    				.createDocumentType(
	            				documentType.getName(), 
	            				documentType.getPublicId(), 
	            				documentType.getSystemId()
	            		);
	    		document.appendChild(documentType2);
	            
	        }
	    	
	    	document.setXmlStandalone(true);
	    	
	    	fillDocument(doc, document);
	    	
	    	return document;
	    	
	    }catch(ParserConfigurationException e){
	    	throw new IllegalStateException(e);
	    }
	    
	}
	
	/**
	 * Sets the DOM document URI only when the base URI is non-blank, then converts child 0 of the
	 * HtmlDocument; no other top-level child is visited here.
	 */
	public void fillDocument(HtmlDocument document, Document doc) {
		
	    if (!StringUtil.isBlank(document.getBaseUri())) {
	    	doc.setDocumentURI(document.getBaseUri());
	    }
	    
	    ElementNode documentElement = document.getChild(0);
	    
	    XmlWriter visitor = new XmlWriter(doc);
		TreeWalker.traverse(visitor, documentElement);
		
	}

	/**
	 * Serializes with no extra output settings; the doctype handling in toXmlString still applies.
	 */
	public String serialize(Document document) {
		return toXmlString(document, null);
	}
	
}
