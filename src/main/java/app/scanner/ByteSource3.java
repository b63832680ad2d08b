package app.scanner;

/**
 * This interface provides access to byte data.
 */
public interface ByteSource3
{

    /**
     * Reads the bytes stored for the given key.
     * 
     * @param key Key of the data to read.
     * @return The bytes read.
     * @throws ConfigException3 
     */
    public byte[] readBytes(String key) throws ConfigException3;
    
    /**
     * Reads all remaining bytes.
     * 
     * @return The bytes read.
     * @throws ConfigException3 
     */
    public byte[] readRemainingBytes() throws ConfigException3;
    
    /**
     * Closes the source.
     * 
     * @throws ConfigException3
     */
    public void close() throws ConfigException3;

}
