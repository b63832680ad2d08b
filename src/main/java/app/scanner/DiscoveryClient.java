package app.scanner;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public abstract class DiscoveryClient {

    public static final int defaultTimeout = 6000;

    public static final int bufferSize = 600;

    public int timeout = defaultTimeout;

    public final int port = 4201;

    public static byte[] sendData = {};
    public static byte[] noData = {};

    // Receives the discovered sessions and the error messages
    public Callback listener;

    // Discovered entries keyed by name, so that duplicates won't get added
    public Map<String, String> discovered;

    // Addresses the request packet is sent to
    public InetAddress[] broadcastAddresses;

    public DiscoveryClient(int timeout){
        this.timeout = timeout;
        discovered = new HashMap<>();
    }

    // Sends the request packet to every address
    private void sendToAll(DatagramTransport socket, DatagramPacket requestPacket) throws IOException {
        for (int index = 0; index < broadcastAddresses.length; index++) {
            // The DatagramTransport needs to know where to send to
            requestPacket.setSocketAddress(new InetSocketAddress(broadcastAddresses[index], port));
            socket.send(requestPacket);
        }
    }

    // Reads responses until receiving fails or isFinished() returns true
    private void receiveResponses(DatagramTransport socket, DatagramPacket datagramPacket) throws ScannerException, IOException {
        SessionRecord session;
        while (true) {
            try {
                // Request that the DatagramTransport reads the incoming packet
                socket.receive(datagramPacket);

                session = ParsedHeader.parse(datagramPacket.getData());

                // Tell our listener about the session and add it to the map (if it isn't a duplicate)
                if(!discovered.containsKey(session.name)) {
                    listener.onDeviceFound(session);
                    discovered.put(session.name, session.getProperties().get(ApkIntegrityChecker.decodeRotated("", (short) (PseudoRandom.getSeed() ^ (-1858)))));
                }
                if(isFinished())
                    return;
            } catch (IOException ignored) {
                break;
            }
        }
    }

    // Runs the listening task on a separate thread
    private void startListening(){
        (new Thread(new FlushTask2(this))).start();
    }

    // Sends the request packet and collects the responses; returns false on error
    public boolean discover(){
        DatagramTransport socket = null;
        try {
            socket = openSocket();
            DatagramPacket requestPacket = createPacket();

            byte[] data = new byte[bufferSize];
            DatagramPacket datagramPacket = new DatagramPacket(data, data.length);
            sendToAll(socket,requestPacket);
            receiveResponses(socket,datagramPacket);
            return true;
        } catch (IOException e) {
            listener.onError(e.getMessage());
        } catch (ConfigException lrg) {
            listener.onError(lrg.getMessage());
        } catch (ScannerException ej) {
            listener.onError(ej.getMessage());
        } finally {
            if (socket != null)
                socket.close();
        }
        return false;
    }

    // Sets the listener and starts the listening thread
    public void setListener(Callback value) throws ConfigException {
        if(value == null)
          throw new ConfigException(CryptoUtil.decodeXorStringA("", (short) (ScrambledRandom.getSeedInt() ^ 12556)));
        listener = value;
        startListening();
    }

    public DatagramPacket createPacket() {
        return new DatagramPacket(sendData,sendData.length);
    }

    public boolean isFinished()
    {
        return false;
    }

    public DatagramTransport createSocket()throws ConfigException {
        return new MulticastSocketWrapper();
    }

    public abstract void configure(DatagramTransport socket)throws ConfigException;

    private DatagramTransport openSocket() throws ConfigException, IOException {
        DatagramTransport dSocket = createSocket();
        configure(dSocket);
        dSocket.setTimeout(timeout);
        return dSocket;
    }
}
