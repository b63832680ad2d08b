package com.zebra.sdk.comm;

import app.scanner.Transport3;
import app.scanner.BluetoothPrinterConnection;
import app.scanner.PluginLoader2;
import app.scanner.ReaderException;
import app.scanner.TcpConnectionParams;
import app.scanner.TimedConnection;

public class ConnectionBuilder {

    public static void WG(Class<? extends Transport3> serviceClass) {
        PluginLoader2.register(serviceClass);
    }

    public static Transport3 XG(String deviceAddress) throws ReaderException {
        return PluginLoader2.create(deviceAddress);
    }

    public static void initializeClasses() {
        WG(TcpConnectionParams.class);
        WG(TimedConnection.class);
        WG(BluetoothPrinterConnection.class);
    }
}
