package app.scanner;

/**
 * A printer's tools (StreamWriter) over its ChannelHolder, each step handed to the matching ConnectionControl call.
 */
public class HostStreamWriter implements StreamWriter {
    public final ChannelHolder host;

    public HostStreamWriter(ChannelHolder host) {
        this.host = host;
    }

    @Override
    public void advance() throws ConfigException3 {
        try {
            host.flushPending();
        } catch (ReaderException e) {
            throw new ConfigException3(e.getMessage());
        }
    }

    @Override
    public void rewind() throws ConfigException3 {
        try {
            host.closeSession();
        } catch (ReaderException e) {
            throw new ConfigException3(e.getMessage());
        }
    }

    @Override
    public void finish() throws ConfigException3 {
        try {
            host.commitChanges();
        } catch (ReaderException e) {
            throw new ConfigException3(e.getMessage());
        }
    }

    @Override
    public void setName(String memento) throws ConfigException3 {
        try {
            host.writeRecord(memento);
        } catch (ReaderException e) {
            throw new ConfigException3(e.getMessage());
        }
    }

    @Override
    public void reset() throws ConfigException3 {
        try {
            host.reset();
        } catch (ReaderException e) {
            throw new ConfigException3(e.getMessage());
        }
    }
}
