package app.scanner;

/**
 * Looks up a known handle for a TCP host and port. If there is none, opens and closes
 * a connection, registers a new session and reports it to the callback.
 */
public class ScanLookupTask implements Runnable {
    public final DefaultService store;
    public String code = null;
    public String codeType = null;
    public ReadCallback callback = null;

    public ScanLookupTask(DefaultService store, String code, String name, ReadCallback callback) {
        this.store = store;
        this.code = code;
        this.codeType = name;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(10);
        } catch (final InterruptedException e) {
            // ignored
        }

        final String code = this.code;
        final int port = Integer.parseInt(codeType);
        TcpConnectionParams params = new TcpConnectionParams(code, port);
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
                params.flush();
                params.close();
                String address = null;
                if (params instanceof TcpConnectionParams) {
                    address = ((TcpConnectionParams) params).getHost();
                }
                if ((Object) params instanceof BluetoothPrinterConnection) {
                    address = ((BluetoothPrinterConnection) (Object) params).getAddress();
                }
                String id = ScannerHelpers.decodeIndexXor("", (short)(MersenneTwister.nextInt() ^ 0xffffa093), (short)(MersenneTwister.nextInt() ^ 0xfffff6c3)) + DefaultService.nextId();
                Session4 session = new Session4(id, params, key, address, null);
                DefaultService.getItems(this.store).add(session);
                callback.onStatus(session.getId());
                callback.onComplete();
                return;
            }
            catch (final ReaderException e) {
                e.printStackTrace();
            }
            callback.onResult(ScannerHelpers.decodeXorIndex("", (short)(RandomSource2.getSeedValue() ^ 0xb04)) + code + ApkIntegrityChecker.decodeOffset("", (short)(SeedSource.getSeedInt() ^ 12174)) + codeType + ApkIntegrityChecker.decodeRotated("", (short)(PcgRandom.getSalt() ^ 5032)));
        }
    }
}
