package app.scanner;

/**
 * <p/>
 * Runs a command over a connection and keeps the error, if any.
 */
public class ConnectionTask implements Runnable {

    //The callback.
    public BitEventListener callback = null;
    //The command.
    public String command = null;
    //The connection.
    public Transport3 connection;
    //The error.
    public Exception error = null;

    /**
     * Constructor
     */
    public ConnectionTask(Transport3 connection, String command, BitEventListener evt) {
        this.connection = connection;
        this.command = command;
        this.callback = evt;
    }

    /**
     * Accessor function to get the callback.
     */
    public static BitEventListener getCallback(ConnectionTask task) {
        return task.callback;
    }

    /**
     * <p>
     * Description : This method is checks whether the error exists or not.
     * </p>
     */
    public boolean hasError() {

        return error != null;
    }

    /**
     * <p>
     * Description : This method is accessor function to get the error message.
     * </p>
     */
    public String getErrorMessage() {

        return error.getMessage();
    }

    @Override
    public void run() {

        try {
            ChannelHolder ch = ConnectionFactory.connect(connection);
            ch.setStringSetting(command, new PositionForwarder(this));
        } catch (Exception ex) {
            error = ex;
            if (connection.isConnected()) {
                try {
                    connection.close();
                } catch (ReaderException ex1) {
                }
            }
        }
    }
}
