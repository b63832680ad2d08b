/*
 * Adapts any ByteChannel to the ByteChannelStream interface by delegating to the wrapped channel.
 * Reads, writes, close and isOpen always go straight to the channel. Flush, isClosed, isReady and
 * readInto are forwarded only when the wrapped channel is itself a ByteChannelStream; otherwise
 * they do nothing or return false or 0. The second constructor accepts a ByteChannelStream
 * directly, which compiles because that interface is a ByteChannel.
 */
package app.scanner;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;
import java.nio.channels.SocketChannel;

public class ChannelWrapper implements ByteChannelStream {
   public final ByteChannel channel;


   public ChannelWrapper(ByteChannel channel) {
      this.channel = channel;
   }

   public ChannelWrapper(ByteChannelStream stream) {
      this.channel = stream;
   }

   @Override
   public void close() throws IOException {
      this.channel.close();
   }

   @Override
   public void flush() throws IOException {
      // Plain channels have nothing to flush, so a non-stream channel makes this a no-op.
      if(this.channel instanceof ByteChannelStream) {
         ((ByteChannelStream)this.channel).flush();
      }

   }

   @Override
   public boolean isClosed() {
      // For a plain channel this reports false even after close; callers wanting that state should
      // use isOpen.
      return this.channel instanceof ByteChannelStream?((ByteChannelStream)this.channel).isClosed():false;
   }

   @Override
   public boolean isEnd() {
      return this.channel instanceof SocketChannel?((SocketChannel)this.channel).isBlocking():(this.channel instanceof ByteChannelStream?((ByteChannelStream)this.channel).isEnd():false);
   }

   @Override
   public boolean isOpen() {
      return this.channel.isOpen();
   }

   @Override
   public boolean isReady() {
      return this.channel instanceof ByteChannelStream?((ByteChannelStream)this.channel).isReady():false;
   }

   @Override
   public int read(ByteBuffer buffer) throws IOException {
      return this.channel.read(buffer);
   }

   @Override
   public int readInto(ByteBuffer buffer) throws IOException {
      // Returns 0 for plain channels, so callers cannot tell "no data" from "unsupported" by the
      // result alone.
      return this.channel instanceof ByteChannelStream?((ByteChannelStream)this.channel).readInto(buffer):0;
   }

   @Override
   public int write(ByteBuffer buffer) throws IOException {
      return this.channel.write(buffer);
   }
}
