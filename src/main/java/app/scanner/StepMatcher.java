/*
 * Abstract matcher that accepts an element when its position, as computed by the subclass's
 * measure, equals step times n plus offset for some n of 0 or more. When step is 0 the position
 * must equal offset exactly. Elements whose parent is null or is an HtmlDocument never match.
 */
package app.scanner;

public abstract class StepMatcher extends Comparer {
    public final int step;
    public final int offset;

    /**
     * The single-argument form uses step 0, so it matches only the exact position offset.
     */
    public StepMatcher(int offset) {
        this(0, offset);
    }

    public StepMatcher(int step, int offset) {
        this.step = step;
        this.offset = offset;
    }

    public abstract String describe();

    public abstract int measure(ElementNode root, ElementNode element);

    @Override
    public boolean matches(ElementNode root, ElementNode element) {
        boolean matched = false;
        ElementNode parent = element.parent();
        if (parent != null && !(parent instanceof HtmlDocument)) {
            int position = this.measure(root, element);
            // Step 0 is handled on its own so the modulo below never divides by zero.
            if (this.step == 0) {
                if (position == this.offset) {
                    matched = true;
                }
            } else if ((position - this.offset) * this.step >= 0) {
                if ((position - this.offset) % this.step == 0) {
                    matched = true;
                }
            }
        }

        return matched;
    }

    @Override
    public String toString() {
        String result;
        Object[] args;
        // Picks one of three format strings depending on whether step or offset is zero, so a zero
        // value is left out of the arguments. describe() is always the first argument.
        if(this.step == 0) {
            short key = (short)(RandomSource2.getSeedValue() ^ 0x1657);
            String format = TextCodec.decode( "", key);
            args = new Object[]{this.describe(), Integer.valueOf(this.offset)};
            result = String.format(format, args);
        } else if(this.offset == 0) {
            short key = (short)(XorShiftRandom.getSeedInt() ^ 0x552e);
            String format = Mixer.decodeStringSum( "", key);
            args = new Object[]{this.describe(), Integer.valueOf(this.step)};
            result = String.format(format, args);
        } else {
            short key = (short)(ScrambledRandom.getSeedInt() ^ 0x4cb4);
            String format = Mixer.decodeStringKey( "", key);
            args = new Object[]{this.describe(), Integer.valueOf(this.step), Integer.valueOf(this.offset)};
            result = String.format(format, args);
        }

        return result;
    }
}
