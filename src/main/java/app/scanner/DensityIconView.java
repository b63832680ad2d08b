/*
 * Draws a small density indicator on top of a base overlay view, showing one of five level
 * pictures or a separate selected picture. updateState turns a density value into a level and
 * calls refresh only when the level or the selection changed. relayout loads all six pictures from
 * app resources, picking the set that matches the overlay placement. draw paints the current
 * picture into a rectangle whose orientation follows isExpanded. The picture fields start null and
 * are set only at the end of a relayout that succeeds, so relayout has to run before draw has
 * anything to paint. The constructor calls computeSizes, which scales the base icon size by screen
 * orientation and display density.
 */
package app.scanner;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

public class DensityIconView extends BaseOverlayView {
	
	/**
	 * Integer division of density minus one by 20 puts each band of 20 on one level. Densities
	 * 1–20 give 0, 21–40 give 1, and 81–100 give 4. Density 0 gives (0-1)/20 = 0 because Java
	 * truncates toward zero. Density 101 gives 5, which no case in draw handles, so no level
	 * picture is painted for it.
	 */
	public static int levelOf(int density) {
		return (density - 1) / 20;
	}
	
	/**
	 * When true, draw paints selectedPicture and ignores level.
	 */
	public boolean selected;
	/**
	 * Only the values 0 to 4 have a matching picture in draw.
	 */
	public int level;
	/**
	 * Passed to PictureLoader.fromResource together with Color.BLACK for every picture relayout
	 * loads, so a change reaches the pictures only on the next relayout.
	 */
	public int iconColor = Color.BLACK;
	
	/**
	 * These stay null until relayout reaches its final assignments.
	 */
	public Picture pictureLevel0;
	public Picture pictureLevel1;
	public Picture pictureLevel2;
	public Picture pictureLevel3;
	public Picture pictureLevel4;
	public Picture selectedPicture;

	/**
	 * Example: density 45 gives level 2. If level is already 2 and selected has not changed,
	 * needRefresh stays false and no refresh happens.
	 */
	public void updateState(int density, boolean selected) {
		// Builds a debug message from two strings produced at runtime, with density and selected
		// appended.
		String log = StringDecoderB2.decodeStringTwoKeys("", (short) (KeySeedB.getSeedInt() ^ 0x1d81), (short) (KeySeedB.getSeedInt() ^ 0x2043)) + density + StringDecoderD.decodeOffset("", (short) (SeedKeyC.getSeedValue() ^ 0x699), (short) (SeedKeyC.getSeedValue() ^ 0x5f04)) + selected;
		Logger.D(logTag, log);
		boolean needRefresh = false;
		int newLevel = levelOf(density);
		if (this.level != newLevel) {
			needRefresh = true;
			this.level = newLevel;
		}
		if (this.selected != selected) {
			needRefresh = true;
			this.selected = selected;
		}
		if (needRefresh) {
			refresh();
		}
	}

	/**
	 * Base sizes in pixels. computeSizes multiplies them in place, so each further call compounds
	 * the scaling. In the normal orientation shortSize is the width and longSize the height.
	 */
	public int shortSize = 16;
	public int longSize = 12;

	/**
	 * Set by computeSizes to 1.0 when the display is taller than it is wide, and to 1.5 otherwise.
	 */
	public float densityScale = 0.0F;
	
	public DensityIconView(Context context) {
		super(context);
		// computeSizes calls RhodesActivity.safeGetInstance() and uses the result without a null
		// check, so this constructor needs a current activity or it throws NullPointerException.
		computeSizes();
	}

	@Override
	public int computeWidth() {
		return shortSize;
	}

	@Override
	public int computeHeight() {
		return longSize;
	}

	/**
	 * Replaced on every draw call.
	 */
	public Rect bounds;
	
	@Override
	public void draw(Canvas canvas) {
		String log = "";
		// The debug text is produced at runtime by StringDecoderB.decodeSubtract from a key
		// derived from SeedKeyC.
		short s0 = (short)(SeedKeyC.getSeedValue() ^ 0x750);
		Logger.D(logTag, StringDecoderB.decodeSubtract(log, s0));
		// When expanded, the rectangle is longSize wide and shortSize tall. Otherwise the two
		// sizes swap roles.
		if (isExpanded()) {
			bounds = new Rect(0, 0, longSize, shortSize);
		} else {
			bounds = new Rect(0, 0, shortSize, longSize);
		}
		// The selected state takes priority over any level.
		if (selected) {
			canvas.drawPicture(selectedPicture, bounds);
		} else {
			// A level outside 0–4 falls through every case, and only super.draw paints.
			switch (level) {
			case 0:
				canvas.drawPicture(pictureLevel0, bounds);
				break;
			case 1:
				canvas.drawPicture(pictureLevel1, bounds);
				break;
			case 2:
				canvas.drawPicture(pictureLevel2, bounds);
				break;
			case 3:
				canvas.drawPicture(pictureLevel3, bounds);
				break;
			case 4:
				canvas.drawPicture(pictureLevel4, bounds);
				break;
			}
		}
		// Runs after the icon so that whatever the base view draws sits on top of it.
		super.draw(canvas);
		
		String log2 = "";
		short s1 = (short)(KeySeedA.getSeedInt() ^ 0x1c41);
		short s2 = (short)(KeySeedA.getSeedInt() ^ 0x3a4f);
		// Sized by UTF-16 length, which is never less than the number of code points, so the array
		// is always large enough. i counts only the entries actually written.
		int[] in = new int[log2.length()];
		CodePointReader cp = new CodePointReader(log2);
		String log3;
		int i = 0;
		for(; cp.hasNext(); i++) {
			int cpi = cp.nextChar();
			CharDecoder cd = CharDecoder.kindOf(cpi);
			// Each code point is decoded by its CharDecoder kind, shifted by s1 + i - s2, and
			// encoded again by the same kind.
			in[i] = cd.encode(s1 + i + cd.decode(cpi) - s2);
		}
		// Uses only the first i entries, so unused array slots never reach the string.
		log3 = new String(in, 0, i);
		Logger.D(logTag, log3);
	}

	/**
	 * Loads the six pictures that match the current placement. Each picture's resource id comes
	 * from two strings built at runtime and passed to RhoExtManager.getResourceId. This method
	 * does not refresh the view itself, so the new pictures appear on the next draw.
	 */
	@Override
	public void relayout() {
		String log = StringDecoderD.decodeKeyed("", (short) (KeyC.getSalt() ^ 0x574b), (short) (KeyC.getSalt() ^ 0x5a3f));
		Logger.D(logTag, log);
		Activity activity = RhodesActivity.safeGetInstance();
		// Without an activity there are no Resources to load from. The method logs an error and
		// keeps whatever pictures are already set.
		if (activity == null) {
			String log2 = StringDecoderB2.decodeStringTable("", (short) (KeyC.getSalt() ^ 0x279c));
			Logger.E(logTag, log2);
			return;
		}
		final Resources res = activity.getResources();

		// Each handled placement branch assigns all six holders. The unhandled branch returns, so
		// every holder is definitely assigned before use.
		PictureHolder selected, phd0, phd1, phd2, phd3, phd4;
		// TOP placement: each block below builds two strings, resolves them to a resource id and
		// loads one picture.
		if (placement == OverlayPlacement.TOP) {
			{
				String log3 = StringDecoderB2.decodeStringTwoKeys("", (short) (KeySeedA.getSeedInt() ^ 0x4bf), (short) (KeySeedA.getSeedInt() ^ 0x4449));
				String log4 = StringDecoderD.decodeOffset("", (short) (KeySeedB.getSeedInt() ^ 0x7436), (short) (KeySeedB.getSeedInt() ^ 0x472f));
				phd0 = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log3, log4), Color.BLACK, iconColor);
			}
			{
				String log5 = StringDecoderJ.decodeCipher("", (short) (KeySeedA.getSeedInt() ^ 0x412a));
				String log6 = "";
				short s4 = (short)(SeedKeyC.getSeedValue() ^ 0x4a88);
				short s5 = (short)(SeedKeyC.getSeedValue() ^ 0x7466);
				int[] in6 = new int[log6.length()];
				CodePointReader cp6 = new CodePointReader(log6);
				String log7;
				int i6 = 0;
				for(; cp6.hasNext(); i6++) {
					int cpi6 = cp6.nextChar();
					CharDecoder cd6 = CharDecoder.kindOf(cpi6);
					// The shift is s4 + i6 + s5, added to each decoded code point.
					in6[i6] = cd6.encode(s4 + i6 + cd6.decode(cpi6) + s5);
				}
				log7 = new String(in6, 0, i6);
				phd1 = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log5, log7), Color.BLACK, iconColor);
			}
			{
				String log8 = StringDecoderJ.decodeMixed("", (short) (FieldKeyProvider.getSeedInt() ^ 0x66b7), (short) (FieldKeyProvider.getSeedInt() ^ 0x467d));
				String log9 = "";
				short s7 = (short)(BundleKeyProvider.getSeed() ^ 0xffffdcf6);
				int[] in9 = new int[log9.length()];
				CodePointReader cp9 = new CodePointReader(log9);
				String log10;
				int i9 = 0;
				for(; cp9.hasNext(); i9++) {
					int cpi9 = cp9.nextChar();
					CharDecoder cd9 = CharDecoder.kindOf(cpi9);
					// The per-position key is s7 XOR the index, so it changes with each code
					// point.
					in9[i9] = cd9.encode((s7 ^ i9) + cd9.decode(cpi9));
				}
				log10 = new String(in9, 0, i9);
				phd2 = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log8, log10), Color.BLACK, iconColor);
			}
			{
				String log11 = StringDecoderB.decodeXorIndex("", (short) (KeyProviderB.getSeedInt() ^ 0x357), (short) (KeyProviderB.getSeedInt() ^ 0x53b3));
				String log12 = StringDecoderB.decodeShifted("", (short) (KeyProviderB.getSeedInt() ^ 0x3986));
				phd3 = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log11, log12), Color.BLACK, iconColor);
			}
			{
				String log13 = "";
				short s9 = (short)(KeySeedB.getSeedInt() ^ 0x3f1e);
				int[] in13 = new int[log13.length()];
				CodePointReader cp13 = new CodePointReader(log13);
				String log14;
				int i13 = 0;
				for(; cp13.hasNext(); i13++) {
					int cpi13 = cp13.nextChar();
					CharDecoder cd13 = CharDecoder.kindOf(cpi13);
					// The shift is three times s9 plus the index.
					in13[i13] = cd13.encode(cd13.decode(cpi13) + (s9 + s9 + s9 + i13));
				}
				log14 = new String(in13, 0, i13);
				String log15 = StringDecoderJ.decodeRotated("", (short) (SeedKeyC.getSeedValue() ^ 0x768a));
				phd4 = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log14, log15), Color.BLACK, iconColor);
			}
			{
				String log16 = "";
				short s11 = (short)(SeedKeyC.getSeedValue() ^ 0x2f12);
				int[] in16 = new int[log16.length()];
				CodePointReader cp16 = new CodePointReader(log16);
				String log17;
				int i16 = 0;
				for(; cp16.hasNext(); i16++) {
					int cpi16 = cp16.nextChar();
					CharDecoder cd16 = CharDecoder.kindOf(cpi16);
					in16[i16] = cd16.encode(cd16.decode(cpi16) + (s11 + i16));
				}
				log17 = new String(in16, 0, i16);
				String log18 = "";
				short s12 = (short)(FieldKeyProvider.getSeedInt() ^ 0x1c3a);
				int[] in18 = new int[log18.length()];
				CodePointReader cp18 = new CodePointReader(log18);
				String log19;
				int i18 = 0;
				for(; cp18.hasNext(); i18++) {
					int cpi18 = cp18.nextChar();
					CharDecoder cd18 = CharDecoder.kindOf(cpi18);
					in18[i18] = cd18.encode(cd18.decode(cpi18) + (s12 + s12 + i18));
				}
				log19 = new String(in18, 0, i18);
				// The selected picture is loaded last and comes from its own resource.
				selected = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log17, log19), Color.BLACK, iconColor);
			}
		} else if (placement == OverlayPlacement.BOTTOM) {
			{
				String log20 = "";
				short s13 = (short)(BundleKeyProvider.getSeed() ^ 0xffffb764);
				short s14 = (short)(BundleKeyProvider.getSeed() ^ 0xfffff772);
				int[] in20 = new int[log20.length()];
				CodePointReader cp20 = new CodePointReader(log20);
				String log21;
				int i20 = 0;
				for(; cp20.hasNext(); i20++) {
					int cpi20 = cp20.nextChar();
					CharDecoder cd20 = CharDecoder.kindOf(cpi20);
					// Subtracts s13 + i20 and then s14 from each decoded code point.
					in20[i20] = cd20.encode(cd20.decode(cpi20) - (s13 + i20) - s14);
				}
				log21 = new String(in20, 0, i20);
				String log22 = "";
				short s15 = (short)(BundleKeyProvider.getSeed() ^ 0xffffa5a5);
				int[] in22 = new int[log22.length()];
				CodePointReader cp22 = new CodePointReader(log22);
				String log23;
				int i22 = 0;
				for(; cp22.hasNext(); i22++) {
					int cpi22 = cp22.nextChar();
					CharDecoder cd22 = CharDecoder.kindOf(cpi22);
					in22[i22] = cd22.encode(cd22.decode(cpi22) - (s15 + i22));
				}
				log23 = new String(in22, 0, i22);
				phd0 = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log21, log23), Color.BLACK, iconColor);
			}
			{
				String log24 = StringDecoderB.decodeAddDifference("", (short) (KeySeedB.getSeedInt() ^ 0x368), (short) (KeySeedB.getSeedInt() ^ 0x4e5a));
				String log25 = StringDecoderD.decodeKeyed("", (short) (KeyProviderB.getSeedInt() ^ 0x21e6), (short) (KeyProviderB.getSeedInt() ^ 0x3275));
				phd1 = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log24, log25), Color.BLACK, iconColor);
			}
			{
				String log26 = StringDecoderB2.decodeStringTable("", (short) (KeySeedA.getSeedInt() ^ 0x5751));
				String log27 = StringDecoderB2.decodeStringTwoKeys("", (short) (KeyProviderB.getSeedInt() ^ 0x2783), (short) (KeyProviderB.getSeedInt() ^ 0x30c2));
				phd2 = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log26, log27), Color.BLACK, iconColor);
			}
			{
				String log28 = StringDecoderD.decodeOffset("", (short) (SeedKeyC.getSeedValue() ^ 0x6996), (short) (SeedKeyC.getSeedValue() ^ 0x4dda));
				String log29 = StringDecoderJ.decodeCipher("", (short) (KeySourceB.nextInt() ^ 0xffff872b));
				phd3 = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log28, log29), Color.BLACK, iconColor);
			}
			{
				String log30 = CryptoUtil.decodeXorStringC("", (short) (FieldKeyProvider.getSeedInt() ^ 0x22f5), (short) (FieldKeyProvider.getSeedInt() ^ 0x7b13));
				String log31 = "";
				short s20 = (short)(KeyC.getSalt() ^ 0x3af6);
				short s21 = (short)(KeyC.getSalt() ^ 0x43ce);
				int[] in31 = new int[log31.length()];
				CodePointReader cp31 = new CodePointReader(log31);
				String log32;
				int i31 = 0;
				for(; cp31.hasNext(); i31++) {
					int cpi31 = cp31.nextChar();
					CharDecoder cd31 = CharDecoder.kindOf(cpi31);
					// Mixes s20 twice plus i31 * s21, then XORs with a KeyTable entry chosen by
					// i31 modulo the table length, so the keys repeat over the table's length.
					in31[i31] = cd31.encode(cd31.decode(cpi31) + ((s20 + s20 + i31 * s21) ^ KeyTable.keys[i31 % KeyTable.keys.length]));
				}
				log32 = new String(in31, 0, i31);
				phd4 = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log30, log32), Color.BLACK, iconColor);
			}
			{
				String log33 = "";
				short s22 = (short)(KeySeedB.getSeedInt() ^ 0x777d);
				int[] in33 = new int[log33.length()];
				CodePointReader cp33 = new CodePointReader(log33);
				String log34;
				int i33 = 0;
				for(; cp33.hasNext(); i33++) {
					int cpi33 = cp33.nextChar();
					CharDecoder cd33 = CharDecoder.kindOf(cpi33);
					in33[i33] = cd33.encode(cd33.decode(cpi33) + (s22 ^ i33));
				}
				log34 = new String(in33, 0, i33);
				String log35 = StringDecoderB.decodeXorIndex("", (short) (KeyC.getSalt() ^ 0x470), (short) (KeyC.getSalt() ^ 0x1bf9));
				selected = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log34, log35), Color.BLACK, iconColor);
			}
		} else if (placement == OverlayPlacement.LEFT) {
			{
				String log36 = StringDecoderB.decodeShifted("", (short) (KeyProviderB.getSeedInt() ^ 0x4c11));
				String log37 = StringDecoderJ.decodeOffset("", (short) (KeySeedB.getSeedInt() ^ 0x1177));
				phd0 = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log36, log37), Color.BLACK, iconColor);
			}
			{
				String log38 = StringDecoderJ.decodeRotated("", (short) (BundleKeyProvider.getSeed() ^ 0xffff8e3e));
				String log39 = CryptoUtil.decodeXorStringA("", (short) (KeyC.getSalt() ^ 0x788d));
				phd1 = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log38, log39), Color.BLACK, iconColor);
			}
			{
				String log40 = StringDecoderB2.decodeStringSum("", (short) (SeedKeyC.getSeedValue() ^ 0x58a));
				String log41 = StringDecoderB2.decodeStringKey("", (short) (KeyProviderB.getSeedInt() ^ 0x2257));
				phd2 = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log40, log41), Color.BLACK, iconColor);
			}
			{
				String log42 = "";
				short s25 = (short)(SeedKeyC.getSeedValue() ^ 0x4979);
				short s26 = (short)(SeedKeyC.getSeedValue() ^ 0x2f97);
				int[] in42 = new int[log42.length()];
				CodePointReader cp42 = new CodePointReader(log42);
				String log43;
				int i42 = 0;
				for(; cp42.hasNext(); i42++) {
					int cpi42 = cp42.nextChar();
					CharDecoder cd42 = CharDecoder.kindOf(cpi42);
					in42[i42] = cd42.encode(cd42.decode(cpi42) - (s25 + i42) - s26);
				}
				log43 = new String(in42, 0, i42);
				String log44 = StringDecoderB.decodeSubtract("", (short) (KeyC.getSalt() ^ 0x3287));
				phd3 = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log43, log44), Color.BLACK, iconColor);
			}
			{
				String log45 = StringDecoderB.decodeAddDifference("", (short) (KeyC.getSalt() ^ 0x6b56), (short) (KeyC.getSalt() ^ 0x6d6c));
				String log46 = StringDecoderD.decodeKeyed("", (short) (KeySourceB.nextInt() ^ 0xfffff220), (short) (KeySourceB.nextInt() ^ 0xffffb04a));
				phd4 = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log45, log46), Color.BLACK, iconColor);
			}
			{
				String log47 = "";
				short s28 = (short)(KeySeedA.getSeedInt() ^ 0x75c8);
				int[] in47 = new int[log47.length()];
				CodePointReader cp47 = new CodePointReader(log47);
				String log48;
				int i47 = 0;
				for(; cp47.hasNext(); i47++) {
					int cpi47 = cp47.nextChar();
					CharDecoder cd47 = CharDecoder.kindOf(cpi47);
					in47[i47] = cd47.encode(cd47.decode(cpi47) + ((s28 + s28 + i47) ^ KeyTable.keys[i47 % KeyTable.keys.length]));
				}
				log48 = new String(in47, 0, i47);
				String log49 = "";
				short s29 = (short)(FieldKeyProvider.getSeedInt() ^ 0x7ba1);
				short s30 = (short)(FieldKeyProvider.getSeedInt() ^ 0x62ff);
				int[] in49 = new int[log49.length()];
				CodePointReader cp49 = new CodePointReader(log49);
				String log50;
				int i49 = 0;
				for(; cp49.hasNext(); i49++) {
					int cpi49 = cp49.nextChar();
					CharDecoder cd49 = CharDecoder.kindOf(cpi49);
					// Subtracts s29 XOR (i49 * s30). Multiplication binds before XOR, so the index
					// is scaled first.
					in49[i49] = cd49.encode(cd49.decode(cpi49) - ((s29 ^ i49 * s30)));
				}
				log50 = new String(in49, 0, i49);
				selected = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log48, log50), Color.BLACK, iconColor);
			}
		} else if (placement == OverlayPlacement.RIGHT) {
			{
				String log51 = "";
				short s31 = (short)(KeySourceB.nextInt() ^ 0xffffa97c);
				short s32 = (short)(KeySourceB.nextInt() ^ 0xffff9be4);
				int[] in51 = new int[log51.length()];
				CodePointReader cp51 = new CodePointReader(log51);
				String log52;
				int i51 = 0;
				for(; cp51.hasNext(); i51++) {
					int cpi51 = cp51.nextChar();
					CharDecoder cd51 = CharDecoder.kindOf(cpi51);
					in51[i51] = cd51.encode(cd51.decode(cpi51) - (s31 + i51) + s32);
				}
				log52 = new String(in51, 0, i51);
				String log53 = StringDecoderJ.decodeCipher("", (short) (KeyProviderB.getSeedInt() ^ 0x4d30));
				phd0 = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log52, log53), Color.BLACK, iconColor);
			}
			{
				String log54 = CryptoUtil.decodeXorStringC("", (short) (KeySeedA.getSeedInt() ^ 0x40c6), (short) (KeySeedA.getSeedInt() ^ 0x463e));
				String log55 = "";
				short s34 = (short)(KeySeedA.getSeedInt() ^ 0x913);
				short s35 = (short)(KeySeedA.getSeedInt() ^ 0x677e);
				int[] in55 = new int[log55.length()];
				CodePointReader cp55 = new CodePointReader(log55);
				String log56;
				int i55 = 0;
				for(; cp55.hasNext(); i55++) {
					int cpi55 = cp55.nextChar();
					CharDecoder cd55 = CharDecoder.kindOf(cpi55);
					in55[i55] = cd55.encode(cd55.decode(cpi55) + ((s34 + s34 + i55 * s35) ^ KeyTable.keys[i55 % KeyTable.keys.length]));
				}
				log56 = new String(in55, 0, i55);
				phd1 = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log54, log56), Color.BLACK, iconColor);
			}
			{
				String log57 = "";
				short s37 = (short)(FieldKeyProvider.getSeedInt() ^ 0x3e79);
				int[] in57 = new int[log57.length()];
				CodePointReader cp57 = new CodePointReader(log57);
				String log58;
				int i57 = 0;
				for(; cp57.hasNext(); i57++) {
					int cpi57 = cp57.nextChar();
					CharDecoder cd57 = CharDecoder.kindOf(cpi57);
					in57[i57] = cd57.encode(cd57.decode(cpi57) + (s37 ^ i57));
				}
				log58 = new String(in57, 0, i57);
				String log59 = "";
				short s38 = (short)(KeyC.getSalt() ^ 0x523c);
				short s39 = (short)(KeyC.getSalt() ^ 0x7eb6);
				int[] in59 = new int[log59.length()];
				CodePointReader cp59 = new CodePointReader(log59);
				String log60;
				int i59 = 0;
				for(; cp59.hasNext(); i59++) {
					int cpi59 = cp59.nextChar();
					CharDecoder cd59 = CharDecoder.kindOf(cpi59);
					// The key is (i59 * s39) XOR s38. Multiplication is done first, and s38 is
					// applied to every position.
					in59[i59] = cd59.encode(cd59.decode(cpi59) + (i59 * s39 ^ s38));
				}
				log60 = new String(in59, 0, i59);
				phd2 = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log58, log60), Color.BLACK, iconColor);
			}
			{
				String log61 = "";
				short s40 = (short)(KeySourceB.nextInt() ^ 0xffffb187);
				int[] in61 = new int[log61.length()];
				CodePointReader cp61 = new CodePointReader(log61);
				String log62;
				int i61 = 0;
				for(; cp61.hasNext(); i61++) {
					int cpi61 = cp61.nextChar();
					CharDecoder cd61 = CharDecoder.kindOf(cpi61);
					in61[i61] = cd61.encode(cd61.decode(cpi61) - (s40 ^ i61));
				}
				log62 = new String(in61, 0, i61);
				String log63 = "";
				short s41 = (short)(BundleKeyProvider.getSeed() ^ 0xffffa0dc);
				int[] in63 = new int[log63.length()];
				CodePointReader cp63 = new CodePointReader(log63);
				String log64;
				int i63 = 0;
				for(; cp63.hasNext(); i63++) {
					int cpi63 = cp63.nextChar();
					CharDecoder cd63 = CharDecoder.kindOf(cpi63);
					in63[i63] = cd63.encode(cd63.decode(cpi63) + (s41 + s41 + s41 + i63));
				}
				log64 = new String(in63, 0, i63);
				phd3 = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log62, log64), Color.BLACK, iconColor);
			}
			{
				String log65 = StringDecoderJ.decodeRotated("", (short) (FieldKeyProvider.getSeedInt() ^ 0x2b15));
				String log66 = CryptoUtil.decodeXorStringA("", (short) (FieldKeyProvider.getSeedInt() ^ 0x3d93));
				phd4 = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log65, log66), Color.BLACK, iconColor);
			}
			{
				String log67 = "";
				short s43 = (short)(KeySourceB.nextInt() ^ 0xffffad81);
				int[] in67 = new int[log67.length()];
				CodePointReader cp67 = new CodePointReader(log67);
				String log68;
				int i67 = 0;
				for(; cp67.hasNext(); i67++) {
					int cpi67 = cp67.nextChar();
					CharDecoder cd67 = CharDecoder.kindOf(cpi67);
					// Adds twice s43 plus the index to each decoded code point.
					in67[i67] = cd67.encode(cd67.decode(cpi67) + (s43 + s43 + i67));
				}
				log68 = new String(in67, 0, i67);
				String log69 = "";
				short s44 = (short)(KeySourceB.nextInt() ^ 0xffffd550);
				int[] in69 = new int[log69.length()];
				CodePointReader cp69 = new CodePointReader(log69);
				String log70;
				int i69 = 0;
				for(; cp69.hasNext(); i69++) {
					int cpi69 = cp69.nextChar();
					CharDecoder cd69 = CharDecoder.kindOf(cpi69);
					// Subtracts twice s44 plus the index, mirroring the previous loop with the
					// opposite sign.
					in69[i69] = cd69.encode(cd69.decode(cpi69) - (s44 + s44 + i69));
				}
				log70 = new String(in69, 0, i69);
				selected = PictureLoader.fromResource(res, RhoExtManager.getResourceId(log68, log70), Color.BLACK, iconColor);
			}
		} else {
			String log71 = logTag;
			String log72 = "";
			short s45 = (short)(FieldKeyProvider.getSeedInt() ^ 0x191c);
			short s46 = (short)(FieldKeyProvider.getSeedInt() ^ 0x5028);
			int[] in71 = new int[log72.length()];
			CodePointReader cp71 = new CodePointReader(log72);
			String log73;
			int i71 = 0;
			for(; cp71.hasNext(); i71++) {
				int cpi71 = cp71.nextChar();
				CharDecoder cd71 = CharDecoder.kindOf(cpi71);
				in71[i71] = cd71.encode(cd71.decode(cpi71) - (s45 + i71) - s46);
			}
			log73 = new String(in71, 0, i71);
			Logger.E(log71, log73);
			return;
		}

		// These assignments run only after all six holders are loaded. An exception thrown by any
		// PictureLoader.fromResource call therefore leaves every earlier picture in place.
		pictureLevel0   = phd0.getPicture();
		pictureLevel1   = phd1.getPicture();
		pictureLevel2   = phd2.getPicture();
		pictureLevel3   = phd3.getPicture();
		pictureLevel4   = phd4.getPicture();
		selectedPicture = selected.getPicture();
		
		String log74 = logTag;
		String log75 = "";
		short s48 = (short)(KeySourceB.nextInt() ^ 0xffff97e7);
		int[] in74 = new int[log75.length()];
		CodePointReader cp74 = new CodePointReader(log75);
		String log76;
		int i74 = 0;
		for(; cp74.hasNext(); i74++) {
			int cpi74 = cp74.nextChar();
			CharDecoder cd74 = CharDecoder.kindOf(cpi74);
			// Subtracts twice s48 plus the index to build the closing debug message.
			in74[i74] = cd74.encode(cd74.decode(cpi74) - (s48 + s48 + i74));
		}
		log76 = new String(in74, 0, i74);
		Logger.D(log74, log76);
	}

	/**
	 * Example: in landscape at DENSITY_HIGH the factor is 2 * 1.5 = 3.0. The compound assignment
	 * casts the float product back to int, so shortSize becomes 16 * 3.0 = 48 and longSize becomes
	 * 36. In portrait at DENSITY_XHIGH the results are 64 and 48.
	 */
	public void computeSizes() {
		// The system service name is built at runtime, and the result is cast to WindowManager.
		WindowManager wm = (WindowManager) RhodesActivity.safeGetInstance().getSystemService(StringDecoderD.decodeKeyed("", (short) (KeySeedB.getSeedInt() ^ 0x7bc7), (short) (KeySeedB.getSeedInt() ^ 0x4156)));
		Display d = wm.getDefaultDisplay();
		int width = d.getWidth();
		// The comparison is strict, so a square display counts as landscape and gets the 1.5
		// scale.
		if (d.getHeight() > width) {
			densityScale = 1.0f;
		} else {
			densityScale = 3.0f / 2.0f;
		}
		
		// A second WindowManager lookup fills outMetrics, whose densityDpi selects the multiplier
		// below.
		DisplayMetrics outMetrics = new DisplayMetrics ();
		WindowManager w = null;
		w= (WindowManager) RhodesActivity.safeGetInstance ().getSystemService (StringDecoderB2.decodeStringTable("", (short) (SeedKeyC.getSeedValue() ^ 0x5fa3)));
		w.getDefaultDisplay().getMetrics(outMetrics);

		switch (outMetrics.densityDpi) {
		// LOW and MEDIUM both use factor 1, so in portrait they leave the sizes unchanged.
		case DisplayMetrics.DENSITY_LOW:
			shortSize *= 1 * densityScale;
			longSize  *= 1 * densityScale;
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			shortSize *= 1 * densityScale;
			longSize  *= 1 * densityScale;
			break;
		case DisplayMetrics.DENSITY_HIGH:
			shortSize *= 2 * densityScale;
			longSize  *= 2 * densityScale;
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			shortSize *= 4 * densityScale;
			longSize  *= 4 * densityScale;
			break;
		// 320 * 3 / 2 evaluates to 480 at compile time, the extra-extra-high density bucket.
		case DisplayMetrics.DENSITY_XHIGH * 3 / 2:
			shortSize *= 6 * densityScale;
			longSize  *= 6 * densityScale;
			break;
		case DisplayMetrics.DENSITY_XXXHIGH:
			shortSize *= 8 * densityScale;
			longSize  *= 8 * densityScale;
			break;
		}
	}
}
