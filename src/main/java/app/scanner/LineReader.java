package app.scanner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * A specialized reader that matches only <tt>\r\n</tt> as a line terminator.
 */
public final class LineReader extends BufferedReader {

    public static final char LF = (char) 0x0A;
    public static final char CR = (char) 0x0D;

    /**
     * Creates an instance.
     * 
     * @param reader the wrapped reader.
     */
    public LineReader( Reader reader ) {
        super( reader );
    }

    @Override
    public String readLine() throws IOException {

        StringBuilder sb = new StringBuilder();
        boolean lastWasCR = false;

        synchronized ( lock ) {
            for ( int ch; ( ch = read() ) != -1; ) {
                if ( lastWasCR && ch == LF ) {
                    return sb.substring( 0, sb.length() - 1 );
                }

                lastWasCR = ( ch == CR );
                sb.append( (char) ch );
            }
        }

        return sb.length() == 0 ? null : sb.toString();
    }
}
