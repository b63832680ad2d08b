/*
 * Describes a run of text with font, metrics, per-glyph widths and codes, and an optional
 * transform. merge builds a new span from this one and another.
 */
package app.scanner;

import android.graphics.Matrix;

import java.util.ArrayList;

public class TextSpan {
    public ArrayList<Float> widths = new ArrayList();
    public ArrayList<Integer> codes = new ArrayList();
    public String fontName;
    public String text;
    public boolean bold;
    public float descent;
    public float ascent;
    public float top;
    public float right;
    public float spacing;
    public float left;
    public float scale;
    public Matrix transform = null;

    public TextSpan() {
    }

    /**
     * The access marker is ignored; this behaves like the no-argument constructor.
     */
    public TextSpan(AccessMarker access) {
        this();
    }

    /**
     * Font, style, metrics and position come from the argument, while the text, widths and codes
     * come from this span. The lists are assigned by reference, so both spans share them.
     */
    public TextSpan merge(TextSpan right) {
        TextSpan result = new TextSpan();
        result.fontName = right.fontName;
        result.text = text;
        result.bold = right.bold;
        result.descent = right.descent;
        result.ascent = right.ascent;
        result.top = right.top;
        result.right = right.right;
        result.spacing = right.spacing;
        result.left = right.left;
        result.scale = right.scale;
        result.widths = widths;
        result.codes = codes;
        // If either transform is missing, the other one is reused by reference. If both exist, the
        // result is this transform pre-concatenated with the argument's transform, so the
        // argument's transform is applied to points first.
        if (right.transform != null) {
            if (transform == null) {
                result.transform = right.transform;
            } else {
                // Copying first keeps this span's own matrix unchanged by preConcat.
                Matrix ctm = new Matrix(transform);
                ctm.preConcat(right.transform);
                result.transform = ctm;
            }
        } else {
            result.transform = transform;
        }

        return result;
    }
}
