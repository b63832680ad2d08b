package app.scanner;

/**
 * What an archive extraction leaves out of the files it writes: set, a flag keeps the file's own attribute of that
 * kind from being applied (binary: all of them).
 */
public class ConnectionFlags {

    public boolean binary;
    public boolean ascii;
    public boolean secure;
    public boolean passive;
    public boolean verbose;
    public boolean compressed;

    public boolean getBinary() {
        return binary;
    }

    public boolean getAscii() {
        return ascii;
    }

    public boolean getSecure() {
        return secure;
    }

    public boolean getPassive() {
        return passive;
    }

    public boolean getVerbose() {
        return verbose;
    }

    public boolean getCompressed() {
        return compressed;
    }
}
