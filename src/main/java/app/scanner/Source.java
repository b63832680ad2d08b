package app.scanner;

import java.io.InputStream;

public interface Source
{
    InputStream getInputStream();
    
    String getName();
    
    String getType();
    
    String getValue();
    
    boolean isEnabled();
    
    Source withName(final String p0);
    
    Source withPath(final String p0);
    
    Source withStream(final InputStream p0);
    
    Source withType(final String p0);
}
