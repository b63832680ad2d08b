/*
 * Abstract base for a view drawn over the Rhodes web view; subclasses supply its size through
 * computeWidth and computeHeight and redraw their content in relayout. attachToWebView must run
 * first: it stores the rotation, forces a first layout and adds the still hidden view to the web
 * view's parent group, and only show makes it visible. Later calls to rotate or updateLayout place
 * it again through AbsoluteLayout parameters, swapping width and height unless the placement is qG
 * or WG. Static helpers turn script arguments into a placement, a color or an int, and throw
 * InvalidParameterException with a message that holds the rejected value.
 */
package app.scanner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import java.security.InvalidParameterException;

public abstract class BaseOverlayView extends View {
	
	/**
	 * Position and rotation from the last attachToWebView, rotate or updateLayout; rotate compares
	 * the stored rotation with its argument to decide whether relayout is forced.
	 */
	public int left;
	public int top;
	public int rotation;
	/**
	 * Null until the first updateLayout, so isExpanded may only be called after attachToWebView or
	 * updateLayout.
	 */
	public OverlayPlacement placement;

	/**
	 * Tag for the debug logs written by attachToWebView, built once when the class loads.
	 */
	public static String logTag;
	static {
		// Each code point is moved within its CharTable by a key that mixes its position with two
		// values derived from RandomSource2.
		final short shift = (short) (RandomSource2.getSeedValue() ^ 0x5dbd);
		final short step = (short) (RandomSource2.getSeedValue() ^ 0x152f);
		final int[] codes = new int["".length()];
		final CodePointCursor cursor = new CodePointCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			final int codePoint = cursor.next();
			final CharTable table = CharTable.forCodePoint(codePoint);
			codes[count] = table.fromIndex(table.toIndex(codePoint) - (count * step ^ shift));
			count++;
		}
		logTag = new String(codes, 0, count);
	}
	

	public BaseOverlayView(final Context context) {
		super(context);
		// The view draws through a software layer from construction on; show, refresh and
		// attachToWebView set the same layer type again.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}
	
	public abstract int computeWidth();
	public abstract int computeHeight();
	public abstract void relayout();
	
	/**
	 * force asks for relayout, and it is also turned on when the placement differs from the stored
	 * one, so a change of placement always redraws the content in its new shape.
	 */
	public void updateLayout(final int left, final int top, final OverlayPlacement placement, final int width, final int height, boolean force) {
		this.left = left;
		this.top = top;
		if (this.placement != placement) {
			force = true;
		}
		this.placement = placement;
		
		int w = width;
		int h = height;
		
		// the layout gets (h, w): qG and WG keep the computed size, the other placements swap it
		if (placement == OverlayPlacement.qG || placement == OverlayPlacement.WG) {
			h = width;
			w = height;
		}
		
		// relayout runs before the new parameters are set, with left, top and placement already
		// stored.
		if (force)
			relayout();

		// AbsoluteLayout.LayoutParams takes width, height, x and y in that order, so x comes from
		// top and y from left. With width 200 and height 100, under JG the view gets width 100 and
		// height 200, while under qG it stays 200 by 100.
		final AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(h, w, this.top, this.left);
		setLayoutParams(lp);
	}
	
	public void show() {
		setVisibility(View.VISIBLE);
		invalidate();
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	/**
	 * INVISIBLE keeps the view's space in its parent, unlike the GONE set by attachToWebView.
	 */
	public void hide() {
		setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Call once per view: addView on a view that already has a parent throws
	 * IllegalStateException.
	 */
	public void attachToWebView(final int left, final int top, final OverlayPlacement placement, final int rotation) {
		final StringBuilder message = new StringBuilder();
		final short prefixShift = (short) (ScrambledRandom.getSeedInt() ^ 0x6750);
		final int[] prefixCodes = new int["".length()];
		final CodePointCursor prefixCursor = new CodePointCursor("");
		int prefixCount = 0;
		while (prefixCursor.hasNext()) {
			final int codePoint = prefixCursor.next();
			final CharTable table = CharTable.forCodePoint(codePoint);
			prefixCodes[prefixCount] = table.fromIndex(prefixShift + prefixShift + prefixCount + table.toIndex(codePoint));
			prefixCount++;
		}
		// The log line joins the built text pieces with left, top, placement and rotation.
		message.append(new String(prefixCodes, 0, prefixCount)).append(left)
				.append(Mixer.decodeStringSeeded("", (short) (PcgRandom.getSalt() ^ 0x4757))).append(top);
		final short middleOffset = (short) (MersenneTwister.nextInt() ^ 0xffff9859);
		final short middleBias = (short) (MersenneTwister.nextInt() ^ 0xffffcd85);
		final int[] middleCodes = new int["".length()];
		final CodePointCursor middleCursor = new CodePointCursor("");
		int middleCount = 0;
		while (middleCursor.hasNext()) {
			final int codePoint = middleCursor.next();
			final CharTable table = CharTable.forCodePoint(codePoint);
			middleCodes[middleCount] = table.fromIndex(table.toIndex(codePoint) - (middleOffset + middleCount) - middleBias);
			middleCount++;
		}
		Logger.D(logTag, message.append(new String(middleCodes, 0, middleCount)).append(placement)
				.append(ScannerHelpers.decodeSubtract("", (short) (PcgRandom.getSalt() ^ 0x2aa4))).append(rotation).toString());
		// Size comes from the subclass before layout, and the layout is forced here even if the
		// placement is unchanged.
		final int width = computeWidth();
		final int height = computeHeight();
		this.rotation = rotation;
		updateLayout(left, top, placement, width, height, true);
		
		// Color 0 is fully transparent, and GONE keeps the view out of layout until show is
		// called.
		setBackgroundColor(0);
		setVisibility(View.GONE);
		
		final View wv = RhoExtManager.getImplementationInstance().getWebView().getView();
		// the overlay goes into the web view's parent, or its grandparent when the web view is no group
		if (wv instanceof ViewGroup) {
			ViewGroup group = (ViewGroup)wv;
			group = (ViewGroup)group.getParent();
			if (group != null && this != null) {
				// The overlay is raised above its siblings, including the web view, and then takes
				// focus.
				group.addView(this);
				group.bringChildToFront(this);
				requestFocus();
				bringToFront();
				invalidate();
			}
		} else {
			ViewGroup group = (ViewGroup)wv.getParent().getParent();
			if (group != null && this != null) {
				group.addView(this);
				group.bringChildToFront(this);
				requestFocus();
				bringToFront();
				invalidate();
			}
		}
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		Logger.D(logTag, ScannerHelpers.decodeAddDifference("", (short) (XorKeyD.getKey() ^ 0x4583), (short) (XorKeyD.getKey() ^ 0x2e2a)));
	}
	
	/**
	 * True only for qG or WG, the placements whose width and height are not swapped; a placement
	 * that was never stored makes equals throw NullPointerException.
	 */
	public boolean isExpanded() {
		return placement.equals(OverlayPlacement.qG) || placement.equals(OverlayPlacement.WG);
	}
	
	/**
	 * Stores the rotation and re-lays out the view; the relayout is forced only when the rotation changed.
	 */
	public void rotate(final int left, final int top, final OverlayPlacement placement, final int rotation) {
		// Going from rotation 0 to 90 forces relayout; passing 90 again does not, unless
		// updateLayout sees a new placement.
		final boolean force = this.rotation != rotation;
		this.rotation = rotation;
		updateLayout(left, top, placement, computeWidth(), computeHeight(), force);
	}
	
	/**
	 * Redraws without changing layout or visibility.
	 */
	public void refresh() {
		invalidate();
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	/**
	 * Compares the string with four enum names, ignoring case, so "jg" yields JG; null and any
	 * other string throw.
	 */
	public static OverlayPlacement parsePlacement(final String placement) throws InvalidParameterException {
		if (placement == null) {
			throw new InvalidParameterException(ApkIntegrityChecker.decodeRotated("", (short) (XorShiftRandom.getSeedInt() ^ 0x5d6d)));
		} else if (placement.equalsIgnoreCase(OverlayPlacement.JG.name())) {
			return OverlayPlacement.JG;
		} else if (placement.equalsIgnoreCase(OverlayPlacement.IG.name())) {
			return OverlayPlacement.IG;
		} else if (placement.equalsIgnoreCase(OverlayPlacement.qG.name())) {
			return OverlayPlacement.qG;
		} else if (placement.equalsIgnoreCase(OverlayPlacement.WG.name())) {
			return OverlayPlacement.WG;
		} else {
			final short shift = (short) (ScrambledRandom.getSeedInt() ^ 0x7b1a);
			final int[] codes = new int["".length()];
			final CodePointCursor cursor = new CodePointCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				final int codePoint = cursor.next();
				final CharTable table = CharTable.forCodePoint(codePoint);
				codes[count] = table.fromIndex(shift + count + table.toIndex(codePoint));
				count++;
			}
			throw new InvalidParameterException(new String(codes, 0, count));
		}
	}
	
	/**
	 * Only strings are parsed; any other object, null included, throws with the value appended to
	 * the message.
	 */
	public static OverlayPlacement toPlacement(final Object _placement) throws InvalidParameterException {
		if (_placement instanceof String) {
			return parsePlacement((String)_placement);
		} else {
			final StringBuilder message = new StringBuilder();
			final short shift = (short) (XorKeyD.getKey() ^ 0x78e7);
			final int[] codes = new int["".length()];
			final CodePointCursor cursor = new CodePointCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				final int codePoint = cursor.next();
				final CharTable table = CharTable.forCodePoint(codePoint);
				codes[count] = table.fromIndex(shift + shift + shift + count + table.toIndex(codePoint));
				count++;
			}
			throw new InvalidParameterException(message.append(new String(codes, 0, count)).append(_placement).toString());
		}
	}
	
	/**
	 * A string must start with the prefix from ScanUtils.decodeOffset and be exactly 7 characters
	 * long before Color.parseColor sees it. If parseColor still rejects it, its
	 * IllegalArgumentException is turned into InvalidParameterException. Non-strings throw in the
	 * last branch.
	 */
	public static int parseColor(final Object color) throws InvalidParameterException {
		if (color instanceof String) {
			final String colorString = (String)color;
			if (colorString.startsWith(ScanUtils.decodeOffset("", (short) (ScrambledRandom.getSeedInt() ^ 0x1d37), (short) (ScrambledRandom.getSeedInt() ^ 0x5da4))) && colorString.length() == 7) {
				try {
					return Color.parseColor(colorString);
				} catch (final IllegalArgumentException e) { 
					throw new InvalidParameterException(
					CryptoUtil.decodeXorStringC("", (short) (PseudoRandom.getSeed() ^ 0xffffe0f6), (short) (PseudoRandom.getSeed() ^ 0xfffff834)) + color);
				}
			} else {
				final StringBuilder message = new StringBuilder();
				final short shift = (short) (MersenneTwister.nextInt() ^ 0xffffeae3);
				final int[] codes = new int["".length()];
				final CodePointCursor cursor = new CodePointCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					final int codePoint = cursor.next();
					final CharTable table = CharTable.forCodePoint(codePoint);
					codes[count] = table.fromIndex(table.toIndex(codePoint) - (shift + shift + shift + count));
					count++;
				}
				throw new InvalidParameterException(message.append(new String(codes, 0, count)).append(color).toString());
			}
		} else {
			final StringBuilder message = new StringBuilder();
			final short shift = (short) (MersenneTwister.nextInt() ^ 0xffff8836);
			final short step = (short) (MersenneTwister.nextInt() ^ 0xffffa095);
			final int[] codes = new int["".length()];
			final CodePointCursor cursor = new CodePointCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				final int codePoint = cursor.next();
				final CharTable table = CharTable.forCodePoint(codePoint);
				final int index = table.toIndex(codePoint);
				final short[] keys = KeyTable.keys;
				codes[count] = table.fromIndex((keys[count % keys.length] ^ shift + shift + count * step) + index);
				count++;
			}
			throw new InvalidParameterException(message.append(new String(codes, 0, count)).append(color).toString());
		}
	}
	
	/**
	 * An Integer of 0 or more is returned as it is, and a String goes through Integer.parseInt,
	 * whose NumberFormatException becomes InvalidParameterException. A negative Integer is not a
	 * String, so it falls to the last branch: for -3 the message holds -3 followed by
	 * java.lang.Integer.
	 */
	public static int parseNonNegativeInt(final Object number) throws InvalidParameterException {
		if (number instanceof Integer && ((Integer)number) >= 0) {
			return (Integer)number;
		} else if (number instanceof String) {
			try {
				return Integer.parseInt((String)number);
			} catch (final NumberFormatException e) {
				final StringBuilder message = new StringBuilder();
				final short shift = (short) (XorShiftRandom.getSeedInt() ^ 0x28e3);
				final int[] codes = new int["".length()];
				final CodePointCursor cursor = new CodePointCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					final int codePoint = cursor.next();
					final CharTable table = CharTable.forCodePoint(codePoint);
					codes[count] = table.fromIndex((shift ^ count) + table.toIndex(codePoint));
					count++;
				}
				throw new InvalidParameterException(message.append(new String(codes, 0, count)).append(number).toString());
			}
		} else {
			final StringBuilder message = new StringBuilder();
			final short shift = (short) (PcgRandom.getSalt() ^ 0x29bb);
			final short step = (short) (PcgRandom.getSalt() ^ 0x4c17);
			final int[] prefixCodes = new int["".length()];
			final CodePointCursor prefixCursor = new CodePointCursor("");
			int prefixCount = 0;
			while (prefixCursor.hasNext()) {
				final int codePoint = prefixCursor.next();
				final CharTable table = CharTable.forCodePoint(codePoint);
				prefixCodes[prefixCount] = table.fromIndex((prefixCount * step ^ shift) + table.toIndex(codePoint));
				prefixCount++;
			}
			message.append(new String(prefixCodes, 0, prefixCount)).append(number);
			final short suffixKey = (short) (SeedSource.getSeedInt() ^ 0x7c24);
			final int[] suffixCodes = new int["".length()];
			final CodePointCursor suffixCursor = new CodePointCursor("");
			int suffixCount = 0;
			while (suffixCursor.hasNext()) {
				final int codePoint = suffixCursor.next();
				final CharTable table = CharTable.forCodePoint(codePoint);
				suffixCodes[suffixCount] = table.fromIndex(table.toIndex(codePoint) - (suffixKey ^ suffixCount));
				suffixCount++;
			}
			throw new InvalidParameterException(
					message.append(new String(suffixCodes, 0, suffixCount))
							.append(number.getClass().getName()).toString());
		}
	}

}
