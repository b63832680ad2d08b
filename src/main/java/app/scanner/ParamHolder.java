/*
 * Mutable holder pairing a target with a count, plus a mode and a step reached through short-named
 * accessors. The constructor ignores its argument, so every field starts at its default value.
 */
package app.scanner;

public class ParamHolder {
    public ParamTarget target; 
    public int count;

    public ParamHolder(ImageInfo collectionHint) { 
    }

    public void setTarget(ParamTarget target) {
        this.target = target;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ParamTarget getTarget() { 
        return target;
    }

    public int getCount() {
        return count;
    }

    public PSG mode;
    public int step;

    public int dVG() {
        // Returns 0 when no mode has been set, otherwise the value the mode reports.
        return mode == null ? 0 : mode.NKG();
    }

    public int vVG() {
        return step;
    }

    public void PVG(PSG mode) {
        this.mode = mode;
    }

    public void cVG(int step) {
        this.step = step;
    }
}
