/*
 * Plain mutable record of an int level and a short code, both public, starting at zero, with
 * getters and setters.
 */
package app.scanner;

public class StatusRecord2 {
    public int level = 0;

    public short code = 0;

    public int getLevel() {
        return level;
    }

    public short getCode() {
        return code;
    }

    public void setCode(short code) {
        this.code = code;
    }

    public void setLevel(int level) {
        this.level = level;
    }

}
