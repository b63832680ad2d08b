package app.scanner;

import java.util.Hashtable;
import java.util.Vector;

public final class MultipleResultReader implements TileSource {
	public static final int BORDER_SIZE = 100;

	public final BarcodeReader2 delegate;

	public MultipleResultReader(BarcodeReader2 delegate) {
		this.delegate = delegate;
	}

	@Override
	public Payload[] decodeMultiple(BitmapWrapper image) throws NoMatchException {
		return decodeMultiple(image, null);
	}

	@Override
	public Payload[] decodeMultiple(BitmapWrapper image, Hashtable hints)
			throws NoMatchException {
		Vector results = new Vector();
		collect(image, hints, results, 0, 0);
		if (results.isEmpty()) {
			throw NoMatchException.getInstance();
		}
		int numResults = results.size();
		Payload[] resultArray = new Payload[numResults];
		for (int i = 0; i < numResults; i++) {
			resultArray[i] = (Payload) results.elementAt(i);
		}
		return resultArray;
	}

	private void collect(BitmapWrapper image, Hashtable hints, Vector results,
			int xOffset, int yOffset) {
		Payload result;
		try {
			result = delegate.decodeWithHints(image, hints);
		} catch (LookupException re) {
			// No code detected
			return;
		}
		// Look for duplicates

		boolean alreadyFound = false;
		for (int i = 0; i < results.size(); i++) {
			Payload other = (Payload) results.elementAt(i);
			if (other.getName().equals(result.getName())) {
				alreadyFound = true;
				break;
			}
		}
		if (!alreadyFound) {

			// Add to the list of results. Note that we have adjust the points
			// by adding (xOffset, yOffset) since this may come from a crop.

			results.addElement(offsetResult(result, xOffset, yOffset));

			// Try to find more codes in the 4 quadrants

			FloatPoint[] points = result.getParts();
			if (points == null || points.length == 0) {
				return;
			}
			int width = image.getWidth();
			int height = image.getHeight();
			float minx = width;
			float miny = height;
			float maxx = 0.0f;
			float maxy = 0.0f;
			for (int i = 0; i < points.length; i++) {
				FloatPoint point = points[i];
				float x = point.getX();
				float y = point.getY();
				if (x < minx) {
					minx = x;
				}
				if (y < miny) {
					miny = y;
				}
				if (x > maxx) {
					maxx = x;
				}
				if (y > maxy) {
					maxy = y;
				}
			}

			// Crop left
			if (minx > BORDER_SIZE) {
				collect(image.crop(0, 0, (int) minx, height), hints, results,
						xOffset, yOffset);
			}
			// Crop top
			if (miny > BORDER_SIZE) {
				collect(image.crop(0, 0, width, (int) miny), hints, results,
						xOffset, yOffset);
			}
			// Crop right
			if (maxx < width - BORDER_SIZE) {
				collect(image.crop((int) maxx, 0, width - (int) maxx, height),
						hints, results, xOffset + (int) maxx, yOffset);
			}
			// Crop bottom
			if (maxy < height - BORDER_SIZE) {
				collect(image.crop(0, (int) maxy, width, height - (int) maxy),
						hints, results, xOffset, yOffset + (int) maxy);
			}

		}
	}

	/**
	 * Returns a new Payload that is a copy of the given <code>result</code>,
	 * except it offsets the cornerpoints of the old result by the given amounts
	 * instead. The name, content and kind remain the same in the new
	 * result. A result without corner points is returned as it is.
	 */
	public static Payload offsetResult(Payload result, int xOffset,
			int yOffset) {
		FloatPoint[] oldCornerpoints = result.getParts();
		if (oldCornerpoints == null) {
			return result;
		}
		FloatPoint[] newCornerpoints = new FloatPoint[oldCornerpoints.length];
		for (int i = 0; i < oldCornerpoints.length; i++) {
			FloatPoint oldPoint = oldCornerpoints[i];
			newCornerpoints[i] = new FloatPoint(
					oldPoint.getX() + xOffset, oldPoint.getY() + yOffset);
		}
		return new Payload(result.getName(), result.getContent(),
				newCornerpoints, result.getKind());
	}
}
