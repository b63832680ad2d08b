package app.scanner;

/**
 * The transfer side of a printer that its probe found able to take settings and files: hands out the printer's
 * connection.
 */
public class TransferSession implements Document2 {

    public final ChannelHolder printer;

    public TransferSession(ChannelHolder printer) {
        this.printer = printer;
    }

    @Override
    public Transport3 getService() {
        return printer.getChannel2();
    }

    public Transport3 getTransport() {
        return printer.getChannel2();
    }
}
