/*
 * Mutable holder for a label with alpha and x and y offsets, exposed through plain getters and
 * setters with no validation; unset fields keep Java's defaults of 0 and null.
 */
package app.scanner;

public class TextOverlay {
    public float alpha;
    public String label;
    public float offsetX;
    public float offsetY;

    public float getAlpha() {
        return this.alpha;
    }

    public String getLabel() {
        return this.label;
    }

    public float getOffsetX() {
        return this.offsetX;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setAlpha(float value) {
        this.alpha = value;
    }

    public float getOffsetY() {
        return this.offsetY;
    }

    public void setOffsetX(float value) {
        this.offsetX = value;
    }

    public void setOffsetY(float value) {
        this.offsetY = value;
    }
}
