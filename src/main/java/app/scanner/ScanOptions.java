/*
 * Holds scan settings: a mode and a level, each with a getter and setter, plus two public fields
 * of types WsG and oKG that no method here reads or sets.
 */
package app.scanner;

public class ScanOptions {

    public TypeTag mode;
    public CodeType2 level;

    public WsG XG;
    public oKG WG;

    public ScanOptions() {
        this(null);
    }

    /**
     * Both constructors end here, giving mode KIND_EMPTY and level ONE, while XG and WG stay null.
     */
    public ScanOptions(TagAccessList parent) {
        mode = TypeTag.KIND_EMPTY;
        level = CodeType2.ONE;
    }

    public TypeTag getMode() {
        return mode;
    }

    public void setLevel(CodeType2 level) {
        this.level = level;
    }

    public CodeType2 getLevel() {
        return level;
    }

    public void setMode(TypeTag mode) {
        this.mode = mode;
    }
}
