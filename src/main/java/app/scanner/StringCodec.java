package app.scanner;

public class StringCodec implements ResponseFetcher {
   public String text = "";


   public StringCodec(String text) {
      this.text = text;
   }

   @Override
   public byte[] fetchAll(Transport3 transport) throws ReaderException {
      return this.fetchChunk(transport, transport.available(), transport.getTimeout());
   }

   @Override
   public byte[] fetchChunk(Transport3 transport, int length, int timeout) throws ReaderException {
      return this.fetchSegment(transport, length, timeout, (String)null);
   }

   @Override
   public byte[] fetchSegment(Transport3 transport, int length, int timeout, String tag) throws ReaderException {
      return transport.sendText(this.text.getBytes(), length, timeout, tag);
   }
}
