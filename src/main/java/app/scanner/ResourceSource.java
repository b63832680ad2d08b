package app.scanner;

public interface ResourceSource {

    ImageSource getSource();

    ScanConfigBase getBinarizer() throws ConfigException3;

    RemoteService getLuminance() throws ConfigException3;

    ByteSource3 getMatrix() throws ConfigException3;

    ImageDrawer getReader() throws ConfigException3;

    StreamWriter getEncoder() throws ConfigException3;

    RemoteFileStore getDecoder() throws ConfigException3;

    ProviderInterface getWriter() throws ConfigException3;

    ChannelHolder getHints();

}
