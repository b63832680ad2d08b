package app.scanner;

/**
 * An element test against an element's index among its siblings (see IndexEvaluator, ThresholdFilter).
 */
public abstract class CodedValue extends Comparer {
    public int code;

    public CodedValue(int code) {
        this.code = code;
    }
}
