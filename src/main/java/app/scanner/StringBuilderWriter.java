package app.scanner;

import java.io.Serializable;
import java.io.Writer;

/**
 * Implementation of {@link Writer} that outputs to a {@link StringBuilder}.
 * <p/>
 * <strong>NOTE:</strong> This implementation, as an alternative to
 * <code>java.io.StringWriter</code>, is unsynchronized.
 */
public class StringBuilderWriter extends Writer implements Serializable
{

    /**
     * The {@link StringBuilder} to output to.
     */
    public final StringBuilder builder;

    /**
     * Construct a new {@link StringBuilder} instance with default capacity.
     */
    public StringBuilderWriter()
    {
        builder = new StringBuilder();
    }

    /**
     * Construct a new {@link StringBuilder} instance with the specified
     * capacity.
     *
     * @param capacity The initial capacity of the underlying {@link StringBuilder}
     */
    public StringBuilderWriter( final int capacity )
    {
        builder = new StringBuilder( capacity );
    }

    /**
     * Construct a new instance with the specified {@link StringBuilder}.
     * <p/>
     * If {@code builder} is null, a new {@link StringBuilder} instance with default
     * capacity will be created.
     *
     * @param builder The String builder. May be null.
     */
    public StringBuilderWriter( final StringBuilder builder )
    {
        this.builder = ( builder != null ? builder : new StringBuilder() );
    }

    /**
     * Appends the specified character to this writer.
     *
     * @param value, the character to append
     * @return This writer instance
     */
    @Override
    public Writer append( final char value )
    {
        builder.append( value );
        return this;
    }

    /**
     * Appends the specified character sequence to this writer.
     *
     * @param value The character sequence to append
     * @return This writer instance
     */
    @Override
    public Writer append( final CharSequence value )
    {
        builder.append( value );
        return this;
    }

    /**
     * Append a range of characters to this writer.
     *
     * @param value The characters to append
     * @param start The index of the first character
     * @param end   The index of the last character + 1
     * @return The writer
     */
    @Override
    public Writer append( final CharSequence value,
                          final int start,
                          final int end )
    {
        builder.append( value, start, end );
        return this;
    }

    /**
     * Closing this writer has no effect.
     */
    @Override
    public void close()
    {
    }

    /**
     * Flushing this writer has no effect.
     */
    @Override
    public void flush()
    {
    }

    /**
     * Write a String to the builder.
     *
     * @param value The value to write
     */
    @Override
    public void write( final String value )
    {
        if ( value != null )
        {
            builder.append( value );
        }
    }

    /**
     * Write a portion of a character array to the builder.
     *
     * @param value  The value to write from
     * @param offset The index of the first character to write
     * @param length The number of characters to write
     */
    @Override
    public void write( final char[] value,
                       final int offset,
                       final int length )
    {
        if ( value != null )
        {
            builder.append( value, offset, length );
        }
    }

    /**
     * Returns {@link StringBuilder} being used by this writer.
     *
     * @return the underlying builder
     */
    public StringBuilder getBuilder()
    {
        return builder;
    }

    /**
     * Returns the contents of the underlying builder.
     *
     * @return The contents of the String builder.
     */
    @Override
    public String toString()
    {
        return builder.toString();
    }

}
