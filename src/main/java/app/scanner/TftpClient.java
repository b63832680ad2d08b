/*
 * TFTP client on UdpBase's socket, with a 5000 ms default timeout, server port 69 and 516-byte
 * packets (a 4-byte header plus 512 data bytes). allocateBuffers must run before receiveInto or
 * sendMessage, because those two reuse the preallocated send and receive packets. releaseBuffers
 * drops those packets again. receive and sendRaw build new packets on each call instead, and
 * flushSocket discards datagrams already waiting on the socket.
 */
package app.scanner;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.SocketException;

public class TftpClient extends UdpBase {
   public static final int BLOCK_START = 0;
   public static final int BLOCK_OFFSET = 0;
   public static final int MAX_PACKET_SIZE = 516;
   public static final int PACKET_ACK = 1;
   public static final int PACKET_DATA = 1;
   public static final int PACKET_ERROR = 1;
   public static final int SERVER_PORT = 69;
   public static final int TIMEOUT_MS = 5000;
   public byte[] receiveBuffer;
   public DatagramPacket receivePacket;
   public byte[] sendBuffer;
   public DatagramPacket sendPacket;

   /**
    * The buffers start unallocated, so the methods that reuse them need allocateBuffers first.
    */
   public TftpClient() {
      this.setDefaultTimeout(TIMEOUT_MS);
      this.receiveBuffer = null;
      this.receivePacket = null;
   }

   public final void allocateBuffers() {
      // Each direction gets its own buffer and packet, so a receive does not overwrite bytes being
      // prepared for sending.
      this.receiveBuffer = new byte[MAX_PACKET_SIZE];
      byte[] buffer = this.receiveBuffer;
      this.receivePacket = new DatagramPacket(buffer, buffer.length);
      this.sendBuffer = new byte[MAX_PACKET_SIZE];
      buffer = this.sendBuffer;
      this.sendPacket = new DatagramPacket(buffer, buffer.length);
   }

   public final void releaseBuffers() {
      this.receiveBuffer = null;
      this.receivePacket = null;
      this.sendBuffer = null;
      this.sendPacket = null;
   }

   public static final String modeName(int index) {
      // Indexes into TftpPacket.modes; an out-of-range index throws
      // ArrayIndexOutOfBoundsException.
      return TftpPacket.modes[index];
   }

   // Drains pending datagrams using a minimal timeout, then restores the previous timeout.
   public final void flushSocket() throws IOException {
      DatagramPacket packet = new DatagramPacket(new byte[MAX_PACKET_SIZE], MAX_PACKET_SIZE);
      int previousTimeout = this.getTimeout();
      // Once no datagram arrives within 1 ms, receive throws SocketTimeoutException, which is a
      // subclass of InterruptedIOException, and that ends the loop.
      this.setTimeout(1);

      while(true) {
         try {
            this.socket.receive(packet);
         } catch (SocketException e) {
            break;
         } catch (InterruptedIOException e) {
            break;
         }
      }

      this.setTimeout(previousTimeout);
   }

   public final Packet receiveInto() throws IOException, InterruptedIOException, SocketException, TransferException {
      // Resetting the data and length is needed because each receive shrinks the packet's length
      // to the datagram it got. Without the reset, a later and larger datagram would be truncated.
      this.receivePacket.setData(this.receiveBuffer);
      this.receivePacket.setLength(this.receiveBuffer.length);
      this.socket.receive(this.receivePacket);
      return Packet.parse(this.receivePacket);
   }

   public final void sendMessage(Packet packet) throws IOException {
      // Passes the shared send packet and buffer from allocateBuffers to encode, so repeated sends
      // reuse the same objects.
      this.socket.send(packet.encode(this.sendPacket, this.sendBuffer));
   }

   public final void sendRaw(Packet packet) throws IOException {
      this.socket.send(packet.createPacket());
   }

   public final Packet receive() throws IOException, InterruptedIOException, SocketException, TransferException {
      // Uses a new 516-byte packet on each call, so it works without allocateBuffers.
      DatagramPacket packet = new DatagramPacket(new byte[MAX_PACKET_SIZE], MAX_PACKET_SIZE);
      this.socket.receive(packet);
      return Packet.parse(packet);
   }
}
