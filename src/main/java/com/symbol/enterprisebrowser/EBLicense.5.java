package com.symbol.enterprisebrowser;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import java.util.Timer;

import app.scanner.CharCursor;
import app.scanner.CharKind;
import scanner.CharShifter;
import scanner.CodeScrambler;
import scanner.KeyTable;
import scanner.KeyedDecoder;
import app.scanner.LicenseInfo;
import app.scanner.MersenneTwister;
import app.scanner.PcgRandom;
import app.scanner.PseudoRandom;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import scanner.StringMixer;
import scanner.TextCipher;
import app.scanner.XorKeyD;
import app.scanner.XorShiftRandom;

// This file holds part of the EBLicense class: setting up the license views,
// showing the license text, and scaling views to fit the screen. The members
// below are declared in other parts of the class and are used here:
//   private void showLicenseView()
//   private void dispatchAction()
//   private void bindClickHandler()
//   public static String licenseText()
public class EBLicense extends AbstractRhoExtension implements IRhoListener {
	public Button[] buttons;
	public View[] views;
	public TextView[] textViews;
	public String statusText;
	public Timer checkTimer;
	public boolean offlineMode;
	public String detailText;
	public boolean licenseChecked;
	public LicenseInfo licenseInfo;

	private void initViews() {
		try {
			showLicenseView();

			Activity ctx = RhodesActivity.safeGetInstance();
			views = new View[6];

			// Resource names are decoded at run time
			String name0 = TextCipher.decodeStringTwoKeys("", (short) (ScrambledRandom.getSeedInt() ^ 0x2242), (short) (ScrambledRandom.getSeedInt() ^ 0x1d56));
			short shift0 = (short) (ScrambledRandom.getSeedInt() ^ 0x3e9b);
			short offset0 = (short) (ScrambledRandom.getSeedInt() ^ 0x9a9);
			int[] codes0 = new int["".length()];
			CharCursor cursor0 = new CharCursor("");
			int count0 = 0;
			while (cursor0.hasNext()) {
				int ch = cursor0.next();
				CharKind kind = CharKind.of(ch);
				codes0[count0] = kind.fromIndex(kind.toIndex(ch) - (shift0 + count0) + offset0);
				count0++;
			}
			views[0] = ctx.findViewById(RhoExtManager.getResourceId(name0, new String(codes0, 0, count0)));

			views[1] = ctx.findViewById(RhoExtManager.getResourceId(
					StringMixer.decodeCipher("", (short) (XorShiftRandom.getSeedInt() ^ 0x799a)),
					CharShifter.decodeXorStringC("", (short) (PcgRandom.getSalt() ^ 0x7531), (short) (PcgRandom.getSalt() ^ 0x8b2))));

			short key2 = (short) (XorKeyD.getSeed() ^ 0x32a7);
			short step2 = (short) (XorKeyD.getSeed() ^ 0x7e8c);
			int[] codes2 = new int["".length()];
			CharCursor cursor2 = new CharCursor("");
			int count2 = 0;
			while (cursor2.hasNext()) {
				int ch = cursor2.next();
				CharKind kind = CharKind.of(ch);
				int index = kind.toIndex(ch);
				short[] keys = KeyTable.keys;
				codes2[count2] = kind.fromIndex((keys[count2 % keys.length] ^ key2 + key2 + count2 * step2) + index);
				count2++;
			}
			String name2 = new String(codes2, 0, count2);
			views[2] = ctx.findViewById(RhoExtManager.getResourceId(
					name2,
					CharShifter.decodeXorStringB("", (short) (SeedSource.getSeedInt() ^ 0x3ca7))));

			short key3 = (short) (MersenneTwister.nextInt() ^ 0xffff8688);
			short step3 = (short) (MersenneTwister.nextInt() ^ 0xffffd6f5);
			int[] codes3 = new int["".length()];
			CharCursor cursor3 = new CharCursor("");
			int count3 = 0;
			while (cursor3.hasNext()) {
				int ch = cursor3.next();
				CharKind kind = CharKind.of(ch);
				codes3[count3] = kind.fromIndex((count3 * step3 ^ key3) + kind.toIndex(ch));
				count3++;
			}
			String name3 = new String(codes3, 0, count3);
			views[3] = ctx.findViewById(RhoExtManager.getResourceId(
					name3,
					CodeScrambler.decodeXorIndex("", (short) (XorShiftRandom.getSeedInt() ^ 0x6fe9))));

			views[4] = ctx.findViewById(RhoExtManager.getResourceId(
					StringMixer.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffffaca1)),
					StringMixer.decodeRotated("", (short) (ScrambledRandom.getSeedInt() ^ 0x17df))));

			short offset5 = (short) (XorKeyD.getSeed() ^ 0x1b44);
			int[] codes5 = new int["".length()];
			CharCursor cursor5 = new CharCursor("");
			int count5 = 0;
			while (cursor5.hasNext()) {
				int ch = cursor5.next();
				CharKind kind = CharKind.of(ch);
				codes5[count5] = kind.fromIndex(offset5 + count5 + kind.toIndex(ch));
				count5++;
			}
			String name5 = new String(codes5, 0, count5);
			views[5] = ctx.findViewById(RhoExtManager.getResourceId(
					name5,
					TextCipher.decodeStringSum("", (short) (PcgRandom.getSalt() ^ 0x5c9c))));

			textViews = new TextView[3];
			short offsetText = (short) (PseudoRandom.getSeed() ^ 0xffffe091);
			int[] codesText = new int["".length()];
			CharCursor cursorText = new CharCursor("");
			int countText = 0;
			while (cursorText.hasNext()) {
				int ch = cursorText.next();
				CharKind kind = CharKind.of(ch);
				codesText[countText] = kind.fromIndex(kind.toIndex(ch) - (offsetText + offsetText + countText));
				countText++;
			}
			String nameText = new String(codesText, 0, countText);
			textViews[0] = (TextView) ctx.findViewById(RhoExtManager.getResourceId(
					nameText,
					KeyedDecoder.decodeShifted("", (short) (XorShiftRandom.getSeedInt() ^ 0x698a), (short) (XorShiftRandom.getSeedInt() ^ 0x73e7))));
			textViews[0].setText(CodeScrambler.decodeSubtract("", (short) (ScrambledRandom.getSeedInt() ^ 0x4ac5)) + licenseText());

			bindClickHandler();
			dispatchAction();
		}
		catch (Exception e) {
			short tagOffset = (short) (MersenneTwister.nextInt() ^ 0xffffd150);
			short tagShift = (short) (MersenneTwister.nextInt() ^ 0xffff9e3d);
			int[] tagCodes = new int["".length()];
			CharCursor tagCursor = new CharCursor("");
			int tagCount = 0;
			while (tagCursor.hasNext()) {
				int ch = tagCursor.next();
				CharKind kind = CharKind.of(ch);
				tagCodes[tagCount] = kind.fromIndex(tagOffset + tagCount + kind.toIndex(ch) - tagShift);
				tagCount++;
			}
			String tag = new String(tagCodes, 0, tagCount);

			short msgKey = (short) (XorKeyD.getSeed() ^ 0x5b89);
			short msgStep = (short) (XorKeyD.getSeed() ^ 0x4ff1);
			int[] msgCodes = new int["".length()];
			CharCursor msgCursor = new CharCursor("");
			int msgCount = 0;
			while (msgCursor.hasNext()) {
				int ch = msgCursor.next();
				CharKind kind = CharKind.of(ch);
				int index = kind.toIndex(ch);
				short[] keys = KeyTable.keys;
				msgCodes[msgCount] = kind.fromIndex(index - (keys[msgCount % keys.length] ^ msgCount * msgStep + msgKey));
				msgCount++;
			}
			Logger.E(tag, new String(msgCodes, 0, msgCount) + e.toString());
		}
	}

	private void scheduleScale(final View checked, final View bkgView) {
		this.offlineMode = true;
		scaleToFit(checked, bkgView, null);
	}

	private void scaleToFit(View checked, View bkgView, Configuration config) {
		if(checked == null || bkgView == null) {
			return;
		}

		try {
			float scale;
			if (config != null &&
					(config.orientation == Configuration.ORIENTATION_LANDSCAPE
							&& bkgView.getHeight() > bkgView.getWidth()
							|| config.orientation == Configuration.ORIENTATION_PORTRAIT
							&& bkgView.getHeight() < bkgView.getWidth())) { // Rotated ?
				scale = Math.min((float) bkgView.getWidth()
						/ checked.getHeight(), (float) bkgView.getHeight() / checked.getWidth());
			} else {
				scale = Math.min(
						(float) bkgView.getWidth() / checked.getWidth(),
						(float) bkgView.getHeight() / checked.getHeight());
			}

			scaleViewHierarchy(checked, scale);
			this.offlineMode = false;
		} catch (Exception e) {
			short tagOffset = (short) (PseudoRandom.getSeed() ^ 0xffff8646);
			int[] tagCodes = new int["".length()];
			CharCursor tagCursor = new CharCursor("");
			int tagCount = 0;
			while (tagCursor.hasNext()) {
				int ch = tagCursor.next();
				CharKind kind = CharKind.of(ch);
				tagCodes[tagCount] = kind.fromIndex(tagOffset + tagOffset + tagOffset + tagCount + kind.toIndex(ch));
				tagCount++;
			}
			String tag = new String(tagCodes, 0, tagCount);

			short msgKey = (short) (PcgRandom.getSalt() ^ 0xb69);
			int[] msgCodes = new int["".length()];
			CharCursor msgCursor = new CharCursor("");
			int msgCount = 0;
			while (msgCursor.hasNext()) {
				int ch = msgCursor.next();
				CharKind kind = CharKind.of(ch);
				int index = kind.toIndex(ch);
				short[] keys = KeyTable.keys;
				msgCodes[msgCount] = kind.fromIndex(index - (keys[msgCount % keys.length] ^ msgKey + msgCount));
				msgCount++;
			}
			Logger.E(tag, new String(msgCodes, 0, msgCount) + e.toString());
		}
	}

	public static void scaleViewHierarchy(View view, float scale) {
		try {
			// Scale view size
			ViewGroup.LayoutParams params = view.getLayoutParams();
			if (params.width != ViewGroup.LayoutParams.MATCH_PARENT
					&& params.width != ViewGroup.LayoutParams.WRAP_CONTENT)
				params.width *= scale;
			if (params.height != ViewGroup.LayoutParams.MATCH_PARENT
					&& params.height != ViewGroup.LayoutParams.WRAP_CONTENT)
				params.height *= scale;
			if (params instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) params;
				mParams.leftMargin *= scale;
				mParams.rightMargin *= scale;
				mParams.topMargin *= scale;
				mParams.bottomMargin *= scale;
			}
			view.setLayoutParams(params);
			// Scale view padding
			view.setPadding(
					(int) (view.getPaddingLeft() * scale),
					(int) (view.getPaddingTop() * scale),
					(int) (view.getPaddingRight() * scale),
					(int) (view.getPaddingBottom() * scale));

			if (view instanceof TextView) {
				TextView textView = (TextView) view;
				float textSize = textView.getTextSize() * scale;
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			}

			if (view instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) view;
				for (int i = 0; i < vg.getChildCount(); i++) {
					View child = vg.getChildAt(i);
					scaleViewHierarchy(child, scale);
				}
			}
		} catch (Exception e) {
			String tag = CharShifter.decodeXorStringA("", (short) (ScrambledRandom.getSeedInt() ^ 0x19af));
			short msgOffset = (short) (PcgRandom.getSalt() ^ 0x4af);
			int[] msgCodes = new int["".length()];
			CharCursor msgCursor = new CharCursor("");
			int msgCount = 0;
			while (msgCursor.hasNext()) {
				int ch = msgCursor.next();
				CharKind kind = CharKind.of(ch);
				msgCodes[msgCount] = kind.fromIndex(msgOffset + msgOffset + msgCount + kind.toIndex(ch));
				msgCount++;
			}
			Logger.E(tag, new String(msgCodes, 0, msgCount) + e.toString());
		}
	}
}
