/*
 * Static front for PluginLoader2: register adds a Transport3 class, create builds a Transport3
 * from a description string, and initializeClasses registers the three built-in transports.
 */
package com.zebra.sdk.comm;

import app.scanner.Transport3;
import app.scanner.BluetoothPrinterConnection;
import app.scanner.PluginLoader2;
import app.scanner.ReaderException;
import app.scanner.TcpConnectionParams;
import app.scanner.TimedConnection;

public class ConnectionBuilder {

    public static void register(Class<? extends Transport3> serviceClass) {
        PluginLoader2.register(serviceClass);
    }

    /**
     * Any ReaderException from PluginLoader2.create passes through to the caller unchanged.
     */
    public static Transport3 create(String description) throws ReaderException {
        return PluginLoader2.create(description);
    }

    public static void initializeClasses() {
        register(TcpConnectionParams.class);
        register(TimedConnection.class);
        register(BluetoothPrinterConnection.class);
    }
}
