/*
 * Adapts a ByteSource2 to ByteSource3, rethrowing each ReaderException as ConfigException3 with
 * only its localized message. The delegate is created only for a STREAMING channel; otherwise it
 * stays null and the methods cannot be used.
 */
package app.scanner;

public class DelegatingSource implements ByteSource3 {

  public ByteSource2 delegate;

  public DelegatingSource(ChannelHolder channel) {
    if (channel.getStatus() == ProviderType.STREAMING) {
      delegate = new ByteSourceReader(channel);
    }
  }

  @Override
  public byte[] readBytes(String address) throws ConfigException3 {
    try {
      return delegate.readBytes(address);
    }
    catch (ReaderException e) {
      throw new ConfigException3(e.getLocalizedMessage());
    }
  }

  @Override
  public byte[] readRemainingBytes() throws ConfigException3 {
    try {
      return delegate.readAllBytes();
    }
    catch (ReaderException e) {
      throw new ConfigException3(e.getLocalizedMessage());
    }
  }

  @Override
  public void close() throws ConfigException3 {
    try {
      delegate.close();
    }
    catch (ReaderException e) {
      throw new ConfigException3(e.getLocalizedMessage());
    }
  }

}
