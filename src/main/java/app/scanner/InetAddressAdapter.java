package app.scanner;

import java.io.IOException;
import java.net.InetAddress;

public final class InetAddressAdapter extends TextCodec<InetAddress> {
	   @Override
	   public InetAddress readValue(JsonReader3 in) throws IOException {
	      if (in.peek() == nYG.QG) {
	         in.skipValue();
	         return null;
	      } else {
	         return InetAddress.getByName(in.nextString());
	      }
	   }

	   @Override
	   public void writeValue(KsG out, InetAddress GetCalls) throws IOException {
	      out.AbG(GetCalls == null?null:GetCalls.getHostAddress());
	   }
}
