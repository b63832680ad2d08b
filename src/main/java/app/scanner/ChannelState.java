/*
 * Holds three channel slots, each pairing a Tag2 state with a short mode. The fields are public,
 * so callers may write them directly, while the getters only read them.
 */
package app.scanner;

/**
 * <p/>
 * This is the internal class representation of the channel state.
 */
public class ChannelState {
    //member variables

    public Tag2 stateA;

    public short modeA;

    public Tag2 stateB;

    public short modeB;

    public Tag2 stateC;

    public short modeC;


    //methods

    //constructor
    public ChannelState() {
        // Every slot starts with the shared Tag2.INSTANCE and mode zero, so no state field is null
        // right after construction.
        stateA = Tag2.INSTANCE;
        modeA = 0;
        stateB = Tag2.INSTANCE;
        modeB = 0;
        stateC = Tag2.INSTANCE;
        modeC = 0;
    }

    //accessors
    public short getModeB() {
        return modeB;
    }

    public short getModeC() {
        return modeC;
    }

    public Tag2 getStateC() {
        return stateC;
    }

    public Tag2 getStateB() {
        return stateB;
    }

    public short getModeA() {
        return modeA;
    }

    public Tag2 getStateA() {
        return stateA;
    }
}
