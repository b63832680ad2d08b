/*
 * Serializes signature strokes as plain numbers rather than object graphs. writeObject writes the
 * stroke count, then for each stroke its point count followed by each point's x and y floats.
 * readObject reads the same values in the same order and rebuilds each stroke in a new Vector.
 */
package app.scanner;

import android.graphics.PointF;

import java.io.Serializable;
import java.util.Vector;

/**
 *stroke store
 */
public class StrokeStore implements Serializable {
	/**
	 * constructor
	 * 
	 * @param owner
	 *            : the owner view
	 */
	public StrokeStore(SignatureView owner) {
		this.owner = owner;
	}

	/**
	 * write strokes
	 * 
	 * @param out
	 *            : output stream
	 * @throws java.io.IOException
	 *             : exception
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		// For example, two strokes of 3 and 1 points take 4 + (4 + 3*8) + (4 + 8) = 44 bytes.
		out.writeInt(this.strokes.size());

		for (int i = 0; i < this.strokes.size(); i++) {
			Stroke s = (Stroke) this.strokes.elementAt(i);
			out.writeInt(s.points.size());
			for (int j = 0; j < s.points.size(); j++) {
				PointF p = (PointF) s.points.elementAt(j);
				out.writeFloat(p.x);
				out.writeFloat(p.y);
			}
		}
	}

	/**
	 * read strokes
	 * 
	 * @param in
	 *            : input stream
	 * @throws java.io.IOException
	 *             : exception
	 * @throws ClassNotFoundException
	 *             : exception
	 */
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		int count = 0;
		int seq_count = 0;
		count = in.readInt();
		this.strokes = new Vector<Stroke>();
		for (int index = 0; index < count; index++) {
			seq_count = in.readInt();
			// Each rebuilt stroke gets this store's owner and a null second argument, and its
			// points are appended in the order they were read.
			Stroke stroke = new Stroke(this.owner, null);

			for (int pt_index = 0; pt_index < seq_count; pt_index++) {
				PointF point = new PointF();
				point.x = in.readFloat();
				point.y = in.readFloat();
				stroke.points.add(point);
			}

			this.strokes.add(stroke);
		}
	}

	public Vector<Stroke> strokes;
	public final SignatureView owner;
}
