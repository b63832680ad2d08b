/*
 * Runs on a worker after a short pause and keys the store by the TCP params' string form, reusing
 * a stored handle's id when one exists. Otherwise it probes the endpoint by opening and closing
 * it, adds a new Session4 under that key and reports the session's id. A ReaderException instead
 * ends in onResult with a message that names the host and port.
 */
package app.scanner;

/**
 * Looks up a known handle for a TCP host and port. If there is none, opens and closes
 * a connection, registers a new session and reports it to the callback.
 */
public class ScanLookupTask implements Runnable {
    public final DefaultService store;
    public String host = null;
    public String port = null;
    public ReadCallback callback = null;

    public ScanLookupTask(DefaultService store, String host, String port, ReadCallback callback) {
        this.store = store;
        this.host = host;
        this.port = port;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // An interrupt during the pause is swallowed and the lookup goes ahead.
            Thread.sleep(10);
        } catch (final InterruptedException e) {
            // ignored
        }

        final String host = this.host;
        // Integer.parseInt throws NumberFormatException for a non-numeric port, and the exception
        // escapes run().
        final int port = Integer.parseInt(this.port);
        TcpConnectionParams params = new TcpConnectionParams(host, port);
        String key = params.toString();
        DeviceHandle handle = store.findItemByKey(key);
        if (handle != null) {
            ReadCallback listener = this.callback;
            String zAdr = handle.getId();
            listener.onStatus(zAdr);
            callback.onComplete();
        }
        else {
            try {
                params.open();
                params.close();
                String address = null;
                if (params instanceof TcpConnectionParams) {
                    address = ((TcpConnectionParams) params).getHost();
                }
                if ((Object) params instanceof BluetoothPrinterConnection) {
                    address = ((BluetoothPrinterConnection) (Object) params).getAddress();
                }
                // The new id is a generated prefix followed by DefaultService.nextId().
                String id = ScannerHelpers.decodeIndexXor("", (short)(MersenneTwister.nextInt() ^ 0xffffa093), (short)(MersenneTwister.nextInt() ^ 0xfffff6c3)) + DefaultService.nextId();
                Session4 session = new Session4(id, params, key, address, null);
                DefaultService.getItems(this.store).add(session);
                callback.onStatus(session.getId());
                callback.onComplete();
                // Returning here means the onResult call below runs only on the exception path.
                return;
            }
            catch (final ReaderException e) {
                e.printStackTrace();
            }
            callback.onResult(ScannerHelpers.decodeXorIndex("", (short)(RandomSource2.getSeedValue() ^ 0xb04)) + host + ApkIntegrityChecker.decodeOffset("", (short)(SeedSource.getSeedInt() ^ 12174)) + this.port + ApkIntegrityChecker.decodeRotated("", (short)(PcgRandom.getSalt() ^ 5032)));
        }
    }
}
