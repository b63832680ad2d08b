// Stand-in for the device SDK's serial port error (com.symbol.emdk.serialcomm.SerialCommException).
package com.symbol.emdk.serialcomm;

public class SerialCommException extends Exception {

    public enum Result {
        PORT_NOT_ENABLED("The port is not enabled"),
        FAILURE("The operation failed");

        private final String description;

        Result(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    private final Result result;

    public SerialCommException(Result result) {
        super(result.getDescription());
        this.result = result;
    }

    public Result getResult() {
        return result;
    }
}
