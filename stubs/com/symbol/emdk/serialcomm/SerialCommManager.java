// Stand-in for the device SDK's serial port manager (com.symbol.emdk.serialcomm.SerialCommManager): lists the
// device's serial ports and hands out one loop-back SerialComm each.
package com.symbol.emdk.serialcomm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SerialCommManager {

    private final LinkedHashMap<SerialPortInfo, SerialComm> ports = new LinkedHashMap<SerialPortInfo, SerialComm>();

    public SerialCommManager() {
        SerialPortInfo info = new SerialPortInfo("COM1");
        ports.put(info, new SerialComm(info));
    }

    public List<SerialPortInfo> getSupportedPorts() {
        return new ArrayList<SerialPortInfo>(ports.keySet());
    }

    public SerialComm getPort(SerialPortInfo info) {
        return ports.get(info);
    }
}
