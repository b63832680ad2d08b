package app.scanner;

/**
 * Chunk filter that accepts the bytes ArchiveBytes considers valid.
 */
public class ValidatorAdapter implements ChunkFilter
{
	//CHECKSTYLE:OFF

    /**
     * Determine if a set of bytes is valid.
     *
     * @param    bytes   an implementation specific array of bytes
     * @return   true if it's valid, false otherwise 
     */
    @Override
    public boolean accept(final byte[] bytes)
    {
        return (ArchiveBytes.isValid(bytes));
    }
//CHECKSTYLE:ON
}
