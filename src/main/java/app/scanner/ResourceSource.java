/*
 * Contract for an object that supplies image-processing parts on demand: a source and hints
 * directly, and seven other components whose getters may throw DecodeException.
 */
package app.scanner;

public interface ResourceSource {

    ImageSource getSource();

    ScanConfigBase getBinarizer() throws DecodeException;

    RemoteService getLuminance() throws DecodeException;

    ByteSource3 getMatrix() throws DecodeException;

    ImageDrawer getReader() throws DecodeException;

    StreamWriter getEncoder() throws DecodeException;

    RemoteFileStore getDecoder() throws DecodeException;

    ProviderInterface getWriter() throws DecodeException;

    ChannelHolder getHints();

}
