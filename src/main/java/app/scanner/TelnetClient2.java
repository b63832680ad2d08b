/*
 * Telnet client built on TelnetOptionNegotiator that offers buffered input and output streams once
 * connected. _connectAction_ wraps the raw input in an InputFilter and calls the filter's start
 * only when filtering is on. It wraps the client itself in a TelnetOutputStream for output.
 * disconnect closes both streams before the parent's disconnect runs. Most other methods hand
 * option, command and spy-stream work to the parent. A listener, guarded by the instance lock, is
 * notified when input is available.
 */
package app.scanner;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TelnetClient2 extends TelnetOptionNegotiator {
   /**
    * Read only inside _connectAction_, so a change affects later connections, not the current one.
    */
   public boolean filtering = true;
   /**
    * Stays null until _connectAction_ runs, so the getters return null before a connection is
    * made.
    */
   public InputStream inputStream = null;
   public OutputStream outputStream = null;
   public TelnetInputListener listener;

   public TelnetClient2() {
      // A static method can be called inside super(...) because it needs no instance.
      super(decodeDefaultName());
   }

   // Decodes the name handed to the superclass by the no-argument constructor.
   private static String decodeDefaultName() {
      short base = (short)(PseudoRandom.getSeed() ^ 0xffffc852);
      short step = (short)(PseudoRandom.getSeed() ^ 0xffffd511);
      int[] codes = new int["".length()];
      CodePointIterator it = new CodePointIterator("");
      int index = 0;
      while (it.hasNext()) {
         int codePoint = it.next();
         CharTransform transform = CharTransform.forCodePoint(codePoint);
         // The subtracted shift is index times step XORed with base, so position 0 is shifted by
         // base alone.
         codes[index] = transform.fromValue(transform.toValue(codePoint) - (index * step ^ base));
         index++;
      }
      return new String(codes, 0, index);
   }

   public TelnetClient2(String termtype) {
      super(termtype);
   }

   public void flushOutput() throws IOException {
      this._output_.flush();
   }

   public void closeOutput() throws IOException {
      this._output_.close();
   }

   @Override
   public void _connectAction_() throws IOException {
      // The parent's connect step runs first, and only after it is its _input_ wrapped by the
      // filter.
      super._connectAction_();
      InputFilter filter = new InputFilter(this._input_, this, this.filtering);
      // With filtering off the filter is never started, but it still serves as the source of the
      // buffered input stream.
      if(this.filtering) {
         filter.start();
      }

      this.inputStream = new BufferedInputStream(filter);
      this.outputStream = new TelnetOutputStream(this);
   }

   @Override
   public void disconnect() throws IOException {
      // The null checks let disconnect run even if no connection was made; both streams are closed
      // before the parent disconnects.
      if(this.inputStream != null) {
         this.inputStream.close();
      }

      if(this.outputStream != null) {
         this.outputStream.close();
      }

      super.disconnect();
   }

   public OutputStream getOutputStream() {
      return this.outputStream;
   }

   public InputStream getInputStream() {
      return this.inputStream;
   }

   public boolean isOptionEnabled(int option) {
      // True only when both local checks hold; isOptionActive below applies the same rule to the
      // remote side.
      return this.isLocalOn(option) && this.isLocalPending(option);
   }

   public boolean isOptionActive(int option) {
      return this.isRemoteOn(option) && this.isRemotePending(option);
   }

   public boolean sendAreYouThere(long timeoutMS) throws IOException, IllegalArgumentException, InterruptedException {
      return this.sendAreYouThereAndWait(timeoutMS);
   }

   public void sendCommands(int[] commands) throws IOException, IllegalArgumentException {
      // An empty array is rejected with a decoded message before anything is sent; a null array
      // throws NullPointerException at this length check.
      if(commands.length < 1) {
         short base = (short)(SeedSource.getSeedInt() ^ 0x5cc4);
         short offset = (short)(SeedSource.getSeedInt() ^ 0x27bc);
         int[] codes = new int["".length()];
         CodePointIterator it = new CodePointIterator("");
         int index = 0;
         while (it.hasNext()) {
            int codePoint = it.next();
            CharTransform transform = CharTransform.forCodePoint(codePoint);
            codes[index] = transform.fromValue(transform.toValue(codePoint) - (base + index) + offset);
            index++;
         }
         String message = new String(codes, 0, index);
         throw new IllegalArgumentException(message);
      } else {
         this.sendSubnegotiation(commands);
      }
   }

   public void sendByte(byte b) throws IOException, IllegalArgumentException {
      this.sendCommand(b);
   }

   @Override
   public void addOptionHandler(RfidSessionFlags opthand) throws ErrorCodeException2, IOException {
      super.addOptionHandler(opthand);
   }

   @Override
   public void removeOptionHandler(int optcode) throws ErrorCodeException2, IOException {
      super.removeOptionHandler(optcode);
   }

   public void setSpyStream(OutputStream spystream) {
      // stopSpyStream undoes this through the parent's clearSpyStream.
      super.setSpyStream(spystream);
   }

   public void stopSpyStream() {
      super.clearSpyStream();
   }

   @Override
   public void setOptionListener(NegotiationListener listener) {
      super.setOptionListener(listener);
   }

   @Override
   public void clearOptionListener() {
      super.clearOptionListener();
   }

   public void setFiltering(boolean filtering) {
      this.filtering = filtering;
   }

   public boolean isFiltering() {
      return this.filtering;
   }

   /**
    * The setter, clearListener and the read in notifyInputAvailable all use the instance lock, so
    * a reader always sees the latest assignment.
    */
   public synchronized void setListener(TelnetInputListener listener) {
      this.listener = listener;
   }

   public synchronized void clearListener() {
      this.listener = null;
   }

   public void notifyInputAvailable() {
      TelnetInputListener current;
      // The listener is copied under the lock and called outside it, so the callback never runs
      // while the lock is held, and a clearListener running at the same time cannot set it to null
      // between the check and the call.
      synchronized (this) {
         current = this.listener;
      }
      if(current == null) {
         return;
      }

      current.telnetInputAvailable();
   }
}
