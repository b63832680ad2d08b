package app.scanner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * <p/>
 * This is the daytime protocol client.
 * By default port 13 is used, but the port should be checked beforehand.
 * <pre>
 * // connect to the daytime server we want
 * DaytimeClient msgr = new DaytimeClient();
 * msgr.connect("daytime.example");
 *
 * // reads the date once we connect
 * System.out.println(msgr.readResponse());
 * msgr.disconnect();
 * </pre>
 */
public final class DaytimeClient extends NetClient {

    /**
     * By default, the time server uses port 13.
     */
    public static final int DAYTIME_PORT = 13;

    /**
     * This is the buffer used for reading messages from the remote server.
     */
    public final char[] buffer = new char[64];

    /**
     * Sets default TCP port which is port 13.
     */
    public DaytimeClient() {
        setDefaultPort(DAYTIME_PORT);
    }

    /**
     * Reads the daytime string from the <code>DaytimeClient</code> connection and
     * returns it.
     */
    public String readResponse() throws IOException {
        StringBuilder result = new StringBuilder(buffer.length);
        BufferedReader reader = new BufferedReader(new InputStreamReader(_input_));
        int read;

        while ((read = reader.read(buffer, 0, buffer.length)) > 0) {
            result.append(buffer, 0, read);
        }

        return result.toString();
    }
}
