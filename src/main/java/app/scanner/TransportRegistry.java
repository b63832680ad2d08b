package app.scanner;

/**
 * Gives the message socket for a socket type: the UDP one.
 */
public class TransportRegistry {

    public static Transport2 find(String socketType) {
        return new UdpConnection();
    }
}
