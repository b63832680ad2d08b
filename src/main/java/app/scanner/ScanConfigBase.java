/*
 * Holds decoding settings as public fields. They start at zero, false and DecodeMode.NONE, and are
 * filled from a reader obtained through a ChannelHolder. applyFrom copies each reader field into a
 * setting and translates the reader's mode enum. Failures of the three caught exception types are
 * rethrown as DecodeException carrying only the localized message.
 */
package app.scanner;

public abstract class ScanConfigBase {

    public int minLength = 0;
    public int maxLength = 0;
    public DecodeMode decodeMode;
    public int priority = 0;

    public boolean aimEnabled = false;
    public boolean inverse = false;
    public boolean checkDigit = false;
    public boolean reportCheck = false;
    public boolean stripCheck = false;
    public boolean multiRead = false;
    public boolean preferStrong = false;
    public boolean reversed = false;
    public boolean invertedImage = false;

    public ScanConfigBase(Transport transport) throws DecodeException {
        this.decodeMode = DecodeMode.NONE;
    }

    /**
     * Maps an {@link AuthMode} value to the matching {@link DecodeMode} value.
     */
    private DecodeMode mapMode(AuthMode authMode) {
        // Each listed mode maps to the DecodeMode constant of the same name; any other value gives
        // NONE.
        switch (authMode) {
            case IOTA: return DecodeMode.IOTA;
            case GAMMA: return DecodeMode.GAMMA;
            case ETA: return DecodeMode.ETA;
            case DELTA: return DecodeMode.DELTA;
            case THETA: return DecodeMode.THETA;
            case EPSILON: return DecodeMode.EPSILON;
            case KAPPA: return DecodeMode.KAPPA;
            case LAMBDA: return DecodeMode.LAMBDA;
            case BETA: return DecodeMode.BETA;
            case ZETA: return DecodeMode.ZETA;
            case ALPHA: return DecodeMode.ALPHA;
            default: return DecodeMode.NONE;
        }
    }

    /**
     * Applies settings from the given {@link ChannelHolder} into this config object.
     */
    public ScanConfigBase applyFrom(ChannelHolder holder) throws DecodeException {
        try {
            ProcessorBase setup = holder.getReader();
            // Settings are paired by assignment, not by name; for example, minLength takes
            // retryCount and maxLength takes errorCount, so check each pair before changing either
            // side.
            this.decodeMode = mapMode(setup.state);
            this.priority = setup.flags;
            this.minLength = setup.retryCount;
            this.maxLength = setup.errorCount;
            this.aimEnabled = setup.busy;
            this.inverse = setup.done;
            this.checkDigit = setup.closed;
            this.reportCheck = setup.failed;
            this.invertedImage = setup.stopped;
            this.reversed = setup.disabled;
            this.preferStrong = setup.paused;
            this.stripCheck = setup.cancelled;
            this.multiRead = setup.ready;
            return this;
        } catch (ServiceException | ScannerException | ReaderException e) {
            // The original exception is not attached as a cause; only its message survives.
            throw new DecodeException(e.getLocalizedMessage());
        }
    }
}
