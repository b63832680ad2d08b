package app.scanner;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// A label goes to a printer on this machine as the printer classes join it: the TCP connection, the language that
// ConnectionFactory detects from the printer's answer, a stored format printed with its field values and a picture.
@RunWith(RobolectricTestRunner.class)
public class PrinterTest {

    @Test
    public void labelAndPictureArriveAtThePrinterSocket() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Future<byte[]> received = executor.submit(() -> {
                try (Socket peer = server.accept()) {
                    OutputStream out = peer.getOutputStream();
                    out.write("\"V60\"".getBytes());
                    out.flush();
                    InputStream in = peer.getInputStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    for (int b; (b = in.read()) >= 0; ) {
                        bytes.write(b);
                    }
                    return bytes.toByteArray();
                }
            });
            Transport3 connection = new TcpConnectionParams(server.getInetAddress().getHostAddress(),
                    server.getLocalPort(), 300, 100);
            connection.open();
            ChannelHolder printer = ConnectionFactory.connect(connection);

            Map<Integer, String> fields = new HashMap<>();
            fields.put(2, "42");
            fields.put(1, "Widget");
            printer.invokeWithMap("E:ITEM.ZPL", fields);
            Bitmap picture = Bitmap.createBitmap(8, 2, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < 8; x++) {
                picture.setPixel(x, 0, Color.BLACK);
                picture.setPixel(x, 1, Color.WHITE);
            }
            printer.applySymbolParams(new BitmapImage(picture), 10, 20, 0, 0, true);
            connection.close();

            // the stored format with its fields in number order, then the picture's command (origin 10,20, 2 bytes,
            // 1 byte a row; the hidden command texts leave only the numbers and the code's separator bytes) and rows
            String label = "^XA^XFE:ITEM.ZPL^FS^FN1^FDWidget^FS^FN2^FD42^FS^XZ";
            byte[] bytes = received.get();
            assertEquals(label, new String(bytes, 0, label.length(), "ISO-8859-1"));
            String command = new String(bytes, label.length(), bytes.length - label.length() - 2, "ISO-8859-1");
            assertEquals("1020221", command.replaceAll("[\\x00-\\x1f]", ""));
            assertEquals("[0, -1]", Arrays.toString(Arrays.copyOfRange(bytes, bytes.length - 2, bytes.length)));
        } finally {
            executor.shutdownNow();
        }
    }

    // The printer's status as its reply gives it: out of paper, it is not ready; the label length comes along.
    @Test
    public void statusReplyMakesThePrinterNotReadyWhenOutOfPaper() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Transport3 connection = new TcpConnectionParams(server.getInetAddress().getHostAddress(),
                    server.getLocalPort(), 300, 100);
            connection.open();
            try (Socket peer = server.accept()) {
                peer.getOutputStream().write(("\u0002030,1,0,1245,000,0,0,0,000,0,0,0\u0003\r\n"
                        + "\u0002000,0,0,0,0,2,4,0,00000007,1,000\u0003\r\n\u00021234,0\u0003\r\n").getBytes());
                ProcessorBase status = ConnectionFactory.createConnection(connection, ProviderType.DEFAULT).getReader();
                connection.close();

                assertEquals(true, status.stopped);
                assertEquals(false, status.ready);
                assertEquals(1245, status.flags);
                assertEquals(7, status.retryCount);
            }
        }
    }

    // A printer search whose request cannot be sent reports the error and closes its socket.
    @Test
    public void aSearchThatCannotSendClosesItsSocket() {
        boolean[] closed = {false};
        DatagramTransport socket = (DatagramTransport) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {DatagramTransport.class}, (proxy, method, args) -> {
                    if (method.getName().equals("send")) throw new IOException("unreachable");
                    closed[0] |= method.getName().equals("close");
                    return null;
                });
        DiscoveryClient search = new DiscoveryClient(100) {
            public DatagramTransport createSocket() { return socket; }
            public void configure(DatagramTransport s) { }
        };
        search.broadcastAddresses = new InetAddress[] {InetAddress.getLoopbackAddress()};
        search.listener = (Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Callback.class}, (proxy, method, args) -> null);
        assertFalse(search.discover());
        assertTrue(closed[0]);
    }
}
