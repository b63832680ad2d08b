/*
 * A TimerTask that, on each run, copies the manager's current connections into staleConnections
 * and walks them. Any RequestResult whose last activity is older than connectionLostTimeout times
 * 1500 milliseconds is closed, RequestResults that are still open are pinged, and entries of any
 * other type are skipped. The list is cleared again at the end of the run.
 */
package app.scanner;

import java.util.ArrayList;
import java.util.TimerTask;

public class ConnectionWatchdog extends TimerTask {

    public final ConnectionManager manager;

    public ConnectionWatchdog(ConnectionManager manager) {
        this.manager = manager;
    }

    public ArrayList<Response> staleConnections = new ArrayList<>();

    // Closes connections idle for longer than 1.5 timeouts and pings the open rest.
    @Override
    public void run() {
        staleConnections.clear();
        staleConnections.addAll(manager.connections());
        long now = System.currentTimeMillis();
        long timeout = manager.connectionLostTimeout * 1500;
        for (Response connection : staleConnections) {
            if (!(connection instanceof RequestResult)) {
                continue;
            }
            RequestResult ws = (RequestResult) connection;
            // The comparison is a strict less-than. With a timeout of 60 the limit is 90000 ms, so
            // a connection last active exactly 90000 ms ago survives this run.
            if (ws.getLastActivity() < now - timeout) {
                if (RequestResult.debug) System.out.println(Mixer.decodeStringSum("",
                        (short) (ScrambledRandom.getSeedInt()
                                ^ 0x2D39)) + connection);
                // The connection is closed with code 1006 and the loop continues, so a connection
                // closed here is not also pinged.
                ws.close(1006, false);
                continue;
            }
            if (ws.isOpen()) {
                ws.sendPing();
            } else {
                if (RequestResult.debug) {
                    short key = (short) (PcgRandom.getSalt() ^ 0x748F);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        CharKind kind = CharKind.kindOf(ch);
                        codes[index] = kind.encode(kind.decode(ch) - (key + key + index));
                        index++;
                    }
                    System.out.println(new StringBuilder()
                            .append(new String(codes, 0, index))
                            .append(connection).toString());
                }
            }
        }
        // Clearing the list at the end means it holds no connection references between runs.
        staleConnections.clear();
    }
}
