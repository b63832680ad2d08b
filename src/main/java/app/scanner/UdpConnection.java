/*
 * UDP transport built on a single DatagramSocket. bind listens on a given local port, while
 * connect resolves a target and opens a socket on a system-chosen port. send addresses every
 * datagram to the target host at the port given to connect, and receive waits up to one second for
 * a datagram and records its sender. Socket failures are rethrown as IOException with a message
 * that includes the arguments. Once close has run, the socket is null, so receive returns null and
 * send does nothing.
 */
package app.scanner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class UdpConnection implements Transport2 {

    /**
     * Set by the static initializer from a key derived from two seed sources.
     */
    public static final String tag;

    static {
        int key = PseudoRandom.getSeed() ^ 0x5372FE98;
        tag = CryptoUtil.decodeXorStringC(
                "",
                (short) (PcgRandom.getSalt() ^ key),
                (short) (PcgRandom.getSalt() ^ (0x70CBC69A ^ 0x70CBDD3C))
        );
    }

    /**
     * Null until bind or connect succeeds, and null again after close; every I/O method checks it
     * first.
     */
    public DatagramSocket socket = null;

    /**
     * Set only by connect, and used as the destination of every send.
     */
    public InetAddress targetAddress;

    /**
     * Starts as the connect target and is replaced by the sender of each received datagram.
     */
    public InetAddress peerAddress;

    public int localPort;

    /**
     * Starts equal to localPort and is overwritten with the sender's port by receive.
     */
    public int remotePort;

    public InetAddress bindAddress = null;

    @Override
    public void bind(int port, String localhost) throws IOException {
        localPort = port;
        // Both ports take the same value at first; only receive later changes remotePort.
        remotePort = localPort;

        try {
            bindAddress = null;
            // A null localhost leaves bindAddress null, so the socket binds to the wildcard
            // address.
            if (localhost != null) {
                // An unknown host name throws UnknownHostException here; this method does not
                // catch it, so it reaches the caller unchanged.
                bindAddress = InetAddress.getByName(localhost);
            }

            socket = new DatagramSocket(localPort, bindAddress);
        } catch (SocketException e) {
            // The message combines fixed texts with the port, the host and the cause's message.
            StringBuffer message = new StringBuffer();
            message.append(ApkIntegrityChecker.decodeMixed(
                    "",
                    (short) (XorKeyD.getKeyValue() ^ 0x66FC),
                    (short) (XorKeyD.getKeyValue() ^ 0x58FC)
            ));
            message.append(port);
            message.append(CryptoUtil.decodeXorStringB(
                    "",
                    (short) (SeedSource.getSeedInt() ^ 0x3D57)
            ));
            message.append(localhost);
            message.append(ScannerHelpers.decodeIndexXor(
                    "",
                    (short) (XorShiftRandom.getSeedInt() ^ 0x1A63),
                    (short) (XorShiftRandom.getSeedInt() ^ 0x6FDD)
            ));
            message.append(e.getMessage());
            throw new IOException(message.toString());
        }
    }

    @Override
    public void connect(String targetHost, int port, String localhost) throws IOException {
        localPort = port;
        // The port argument is the destination port for send; the local socket does not use it.
        remotePort = localPort;

        try {
            targetAddress = InetAddress.getByName(targetHost);
            peerAddress = targetAddress;

            bindAddress = null;
            if (localhost != null) {
                bindAddress = InetAddress.getByName(localhost);
            }

            // Port 0 lets the system choose a free local port, bound to bindAddress or to the
            // wildcard address when that is null.
            InetSocketAddress inetSocketAddress = new InetSocketAddress(bindAddress, 0);
            socket = new DatagramSocket(inetSocketAddress);
        } catch (SocketException e) {
            // Socket creation failed; the message includes the target, the port, the local host
            // and the cause.
            StringBuffer message = new StringBuffer();
            message.append(ScannerHelpers.decodeXorIndex(
                    "",
                    (short) (PseudoRandom.getSeed() ^ 0xFFFFCA05)
            ));
            message.append(targetHost);
            message.append(ApkIntegrityChecker.decodeOffset(
                    "",
                    (short) (MersenneTwister.nextInt() ^ 0xFFFF8204)
            ));
            message.append(port);
            message.append(ApkIntegrityChecker.decodeRotated(
                    "",
                    (short) (ScrambledRandom.getSeedInt() ^ 0x2A51)
            ));
            message.append(localhost);
            {
                final short k = (short) (SeedSource.getSeedInt() ^ 0x311A);
                String obf = "";
                final int[] cps = new int[obf.length()];
                int i = 0;
                final IntChar cursor = new IntChar(obf);
                while (cursor.hasNext()) {
                    final int cp = cursor.nextChar();
                    final CharKind kind = CharKind.kindOf(cp);
                    final int key = k + i;
                    final int decoded = kind.decode(cp);
                    final int shifted = key + decoded;
                    cps[i++] = kind.encode(shifted);
                }
                message.append(new String(cps, 0, i));
            }
            message.append(e.getMessage());
            throw new IOException(message.toString());
        } catch (UnknownHostException e) {
            // Either the target or the local host name could not be resolved; the message names
            // only targetHost.
            StringBuffer message = new StringBuffer();
            {
                final short k = (short) (RandomSource2.getSeedValue() ^ 0x784F);
                String obf = "";
                final int[] cps = new int[obf.length()];
                int i = 0;
                final IntChar cursor = new IntChar(obf);
                while (cursor.hasNext()) {
                    final int cp = cursor.nextChar();
                    final CharKind kind = CharKind.kindOf(cp);
                    final int key = k + k + i;
                    final int decoded = kind.decode(cp);
                    final int shifted = key + decoded;
                    cps[i++] = kind.encode(shifted);
                }
                message.append(new String(cps, 0, i));
            }
            message.append(targetHost);
            message.append(Mixer.decodeStringKey(
                    "",
                    (short) (PseudoRandom.getSeed() ^ 0xFFFF86F0)
            ));
            message.append(e.getMessage());
            throw new IOException(message.toString());
        }
    }

    @Override
    public String getPeerHost() {
        return peerAddress != null ? peerAddress.getHostAddress() : null;
    }

    @Override
    public String getTargetHost() {
        return targetAddress != null ? targetAddress.getHostAddress() : null;
    }

    @Override
    public String getLocalAddressText() {
        String localAddress = null;

        if (socket != null) {
            SocketAddress socketAddress = socket.getLocalSocketAddress();
            if (socketAddress != null) {
                localAddress = socketAddress.toString();
            }
        }

        return localAddress;
    }

    @Override
    public String getRemoteAddressText() {
        String remoteAddress = null;

        if (socket != null) {
            SocketAddress socketAddress = socket.getRemoteSocketAddress();
            if (socketAddress != null) {
                remoteAddress = socketAddress.toString();
            }
        }

        return remoteAddress;
    }

    @Override
    public NamedStream receive(int bufferSize) throws IOException {
        NamedStream item = null;

        if (socket != null) {
            // Data past bufferSize in a datagram is dropped by the platform, because the packet
            // holds only this many bytes.
            byte[] bytes = new byte[bufferSize];
            DatagramPacket datagramPacket = new DatagramPacket(bytes, bufferSize);

            // Waits at most 1000 ms; if nothing arrives, receive throws SocketTimeoutException,
            // which is an IOException.
            socket.setSoTimeout(1000);
            socket.receive(datagramPacket);
            // Each datagram records its sender as the peer, so getPeerHost reports the latest
            // sender rather than the connect target.
            peerAddress = datagramPacket.getAddress();
            remotePort = datagramPacket.getPort();

            // Wraps only the received length, not the whole buffer.
            ByteArrayInputStream stream = new ByteArrayInputStream(
                    datagramPacket.getData(), 0, datagramPacket.getLength());

            item = new NamedStream(peerAddress.getHostAddress(), remotePort, stream);
        }

        return item;
    }

    @Override
    public void send(byte[] data) throws IOException {
        if (socket != null) {
            // The destination is the connect target at localPort, which holds the port given to
            // connect.
            DatagramPacket datagramPacket = new DatagramPacket(data, data.length,
                    targetAddress, localPort);

            socket.send(datagramPacket);
        }
    }

    @Override
    public void close() {
        // Setting socket to null makes later calls safe to repeat: close and send do nothing, and
        // receive returns null.
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

}
