/*
 * Converts InetAddress values to and from JSON strings, mapping JSON null to Java null in both
 * directions.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.net.InetAddress;

public final class InetAddressAdapter extends TextCodec<InetAddress> {
	   @Override
	   public InetAddress readValue(JsonReader3 in) throws IOException {
	      if (in.peek() == JsonToken.NULL) {
	         in.skipValue();
	         return null;
	      } else {
	         // getByName may perform a name lookup for a host name and throws UnknownHostException
	         // on failure.
	         return InetAddress.getByName(in.nextString());
	      }
	   }

	   @Override
	   public void writeValue(JsonWriter out, InetAddress value) throws IOException {
	      out.value(value == null?null:value.getHostAddress());
	   }
}
