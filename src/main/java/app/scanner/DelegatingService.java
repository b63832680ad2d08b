package app.scanner;

/**
 * A printer's stored files (RemoteService) over its ChannelHolder: lists them, lists those of the given names, and
 * removes one.
 */
public class DelegatingService implements RemoteService {
    public final ChannelHolder host;

    public DelegatingService(ChannelHolder host) {
        this.host = host;
    }

    @Override
    public String[] listNames() throws ConfigException3, ScanException4 {
        try {
            return host.readStringSettings();
        } catch (ReaderException e) {
            throw new ConfigException3(e.getMessage());
        } catch (ConfigException7 e) {
            throw new ScanException4(e.getMessage());
        }
    }

    @Override
    public String[] queryNames(String[] names) throws ConfigException3, ScanException4 {
        try {
            return host.readNamedSettings(names);
        } catch (ReaderException e) {
            throw new ConfigException3(e.getMessage());
        } catch (ConfigException7 e) {
            throw new ScanException4(e.getMessage());
        }
    }

    @Override
    public void removeName(String name) throws ConfigException3 {
        try {
            host.removeStringSetting(name);
        } catch (ReaderException e) {
            throw new ConfigException3(e.getMessage());
        }
    }
}
