/*
 * Immutable holder pairing an optional StatusMessage2 target with an enabled flag; the no-argument
 * constructor gives an enabled candidate with no target, and any constructor not given a target
 * leaves it null.
 */
package app.scanner;

public final class Candidate {
    public final boolean enabled;
    public final StatusMessage2 target;

    public Candidate() {
        this.enabled = true;
        this.target = null;
    }

    public Candidate(boolean enabled) {
        this.enabled = enabled;
        this.target = null;
    }

    public Candidate(StatusMessage2 target, boolean enabled) {
        this.enabled = enabled;
        this.target = target;
    }

    public StatusMessage2 getTarget() {
        return this.target;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
