/*
 * Immutable 3×3 projective matrix that maps 2D points through homogeneous coordinates.
 * squareToQuad maps the unit square onto a quadrilateral, quadToSquare inverts that mapping via
 * the adjoint, and quadToQuad chains the two to map one quadrilateral onto another. The transform
 * methods overwrite the caller's arrays with mapped coordinates, dividing by the third row each
 * time.
 */
package app.scanner;

public final class PerspectiveTransform {

    /**
     * Field mRC holds the entry at zero-based row R and column C.
     */
    public final float m00;
    public final float m10;
    public final float m20;
    public final float m01;
    public final float m11;
    public final float m21;
    public final float m02;
    public final float m12;
    public final float m22;

    /**
     * Arguments are row-major, so aRC with one-based row R and column C is stored in m(R-1)(C-1).
     */
    public PerspectiveTransform(float a11, float a12, float a13,
                                float a21, float a22, float a23,
                                float a31, float a32, float a33) {
        m00 = a11;
        m10 = a21;
        m20 = a31;
        m01 = a12;
        m11 = a22;
        m21 = a32;
        m02 = a13;
        m12 = a23;
        m22 = a33;
    }

    public static PerspectiveTransform quadToQuad(float x0,
                                                  float y0,
                                                  float x1,
                                                  float y1,
                                                  float x2,
                                                  float y2,
                                                  float x3,
                                                  float y3,
                                                  float x0p,
                                                  float y0p,
                                                  float x1p,
                                                  float y1p,
                                                  float x2p,
                                                  float y2p,
                                                  float x3p,
                                                  float y3p) {
        // Order matters: multiply returns this * other, so qToS acts on the point first and sToQ
        // second.
        PerspectiveTransform qToS = quadToSquare(x0, y0, x1, y1, x2, y2, x3, y3);
        PerspectiveTransform sToQ = squareToQuad(x0p, y0p, x1p, y1p, x2p, y2p, x3p, y3p);
        return sToQ.multiply(qToS);
    }

    /**
     * Expects interleaved x,y pairs, so the length must be even; an odd length reads past the end
     * at i + 1. Fields are copied into locals before the loop.
     */
    public void transformPoints(float[] points) {
        int max = points.length;
        float _a11 = m00;
        float _a21 = m10;
        float _a31 = m20;
        float _a12 = m01;
        float _a22 = m11;
        float _a32 = m21;
        float _a13 = m02;
        float _a23 = m12;
        float _a33 = m22;
        for (int i = 0; i < max; i += 2) {
            float x = points[i];
            float y = points[i + 1];
            // A zero denominator yields Infinity or NaN under float rules rather than an
            // exception.
            float denominator = _a31 * x + _a32 * y + _a33;
            points[i] = (_a11 * x + _a12 * y + _a13) / denominator;
            points[i + 1] = (_a21 * x + _a22 * y + _a23) / denominator;
        }
    }

    /**
     * yValues must be at least as long as xValues; results overwrite both arrays in place.
     */
    public void transformPointPairs(float[] xValues, float[] yValues) {
        int numPoints = xValues.length;
        for (int i = 0; i < numPoints; i++) {
            float x = xValues[i];
            float y = yValues[i];
            float denominator = m20 * x + m21 * y + m22;
            xValues[i] = (m00 * x + m01 * y + m02) / denominator;
            yValues[i] = (m10 * x + m11 * y + m12) / denominator;
        }
    }

    /**
     * Maps unit-square corners (0,0), (1,0), (1,1) and (0,1) to (x0,y0) through (x3,y3) in that
     * order. Example: for the corners of the unit square itself, dx3 and dy3 are 0 and the affine
     * branch returns the identity matrix.
     */
    public static PerspectiveTransform squareToQuad(float x0,
                                                    float y0,
                                                    float x1,
                                                    float y1,
                                                    float x2,
                                                    float y2,
                                                    float x3,
                                                    float y3) {
        float dx3 = x0 - x1 + x2 - x3;
        float dy3 = y0 - y1 + y2 - y3;
        // A zero sum means the quadrilateral is a parallelogram, so an affine matrix with bottom
        // row 0, 0, 1 is enough.
        if (dx3 == 0.0f && dy3 == 0.0f) {
            return new PerspectiveTransform(x1 - x0, x2 - x1, x0,
                    y1 - y0, y2 - y1, y0,
                    0.0f, 0.0f, 1.0f);
        } else {
            float dx1 = x1 - x2;
            float dx2 = x3 - x2;
            float dy1 = y1 - y2;
            float dy2 = y3 - y2;

            // Cross product of the edges from corner 2; it is zero when corners 1, 2 and 3 are
            // collinear, and the divisions below then give Infinity or NaN.
            float denominator = dx1 * dy2 - dx2 * dy1;
            float a13 = (dx3 * dy2 - dx2 * dy3) / denominator;
            float a23 = (dx1 * dy3 - dx3 * dy1) / denominator;
            float a11 = x1 - x0 + a13 * x1;
            float a21 = y1 - y0 + a13 * y1;
            float a12 = x3 - x0 + a23 * x3;
            float a22 = y3 - y0 + a23 * y3;
            return new PerspectiveTransform(a11, a12, x0,
                    a21, a22, y0,
                    a13, a23, 1.0f);
        }
    }

    /**
     * The adjoint equals the inverse scaled by the determinant. Since mapped points are divided by
     * the third row, the scale cancels out.
     */
    public static PerspectiveTransform quadToSquare(float x0,
                                                    float y0,
                                                    float x1,
                                                    float y1,
                                                    float x2,
                                                    float y2,
                                                    float x3,
                                                    float y3) {
        // Here, the adjoint serves as the inverse:
        return squareToQuad(x0, y0, x1, y1, x2, y2, x3, y3).invert();
    }

    /**
     * @return the adjoint of this matrix
     */
    public PerspectiveTransform invert() {
        // Each entry is a 2×2 cofactor, transposed, so the result is the adjugate matrix.
        return new PerspectiveTransform(m11 * m22 - m21 * m12,
                m21 * m02 - m01 * m22,
                m01 * m12 - m11 * m02,
                m20 * m12 - m10 * m22,
                m00 * m22 - m20 * m02,
                m10 * m02 - m00 * m12,
                m10 * m21 - m20 * m11,
                m20 * m01 - m00 * m21,
                m00 * m11 - m10 * m01);
    }

    /**
     * Matrix multiplication.
     *
     * @param other a second transformation matrix
     * @return this * other
     */
    public PerspectiveTransform multiply(PerspectiveTransform other) {
        // Entry (r,c) of the result is row r of this matrix dotted with column c of other.
        return new PerspectiveTransform(m00 * other.m00 + m01 * other.m10 + m02 * other.m20,
                m00 * other.m01 + m01 * other.m11 + m02 * other.m21,
                m00 * other.m02 + m01 * other.m12 + m02 * other.m22,
                m10 * other.m00 + m11 * other.m10 + m12 * other.m20,
                m10 * other.m01 + m11 * other.m11 + m12 * other.m21,
                m10 * other.m02 + m11 * other.m12 + m12 * other.m22,
                m20 * other.m00 + m21 * other.m10 + m22 * other.m20,
                m20 * other.m01 + m21 * other.m11 + m22 * other.m21,
                m20 * other.m02 + m21 * other.m12 + m22 * other.m22);
    }


}
