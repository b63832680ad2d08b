/*
 * Describes an input made of a key, a value, a type and an optional stream. Each with method takes
 * one field and returns a Source, so calls can be chained.
 */
package app.scanner;

import java.io.InputStream;

public interface Source
{
    InputStream getInputStream();
    
    String getValue();
    
    String getType();
    
    String getKey();
    
    boolean hasInputStream();
    
    Source withValue(final String value);
    
    Source withKey(final String key);
    
    Source withStream(final InputStream stream);
    
    Source withType(final String type);
}
