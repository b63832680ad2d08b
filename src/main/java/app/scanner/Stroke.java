/*
 * One pen stroke in a signature: the view that owns it plus the ordered points drawn. Both
 * constructors start the points as a new, empty Vector.
 */
package app.scanner;

import android.graphics.PointF;

import java.util.Vector;

public class Stroke {

    public final SignatureView parent;
    public Stroke(SignatureView parent){
        this.parent = parent;
        points = new Vector<PointF>();
    }

    public Stroke(SignatureView parent, AccessMarker access) {
        this(parent);
    }
    //list of points in the stroke
    public Vector< PointF > points;
}
