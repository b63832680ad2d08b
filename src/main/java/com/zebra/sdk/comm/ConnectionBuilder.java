package com.zebra.sdk.comm;

import scanner.BaseService;
import app.scanner.BluetoothPrinterConnection;
import app.scanner.PluginLoader2;
import app.scanner.ReaderException;
import app.scanner.TcpConnectionParams;
import app.scanner.TimedConnection;

public class ConnectionBuilder {

    public static void WG(Class<? extends BaseService> serviceClass) {
        PluginLoader2.register(serviceClass);
    }

    public static BaseService XG(String deviceAddress) throws ReaderException {
        return PluginLoader2.create(deviceAddress);
    }

    public static void initializeClasses() {
        WG(TcpConnectionParams.class);
        WG(TimedConnection.class);
        WG(BluetoothPrinterConnection.class);
    }
}
