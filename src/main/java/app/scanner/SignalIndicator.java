/*
 * Draws a small signal-strength overlay that shows one of six parsed pictures, picked by a shared
 * state index. The constructor sizes the view from the screen's orientation and density. relayout
 * loads all six pictures for the current placement, and the picture fields are set only there, so
 * draw has nothing of its own to paint before a successful relayout. setLevel and applyLevel turn
 * a raw level into the state index through levelFor; setLevel also asks for a redraw, but only
 * when the index changes. draw reads state, the expansion flag and the picture fields, and swaps
 * the rectangle's width and height when the view is expanded.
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

/**
 * A BaseOverlayView whose size comes from shortSide and longSide and whose content is one picture
 * per state index. It reads the inherited placement, logTag and isExpanded() in relayout and draw.
 */
public class SignalIndicator extends BaseOverlayView
{
    /**
     * One picture per state index, 0 through 5 in declaration order. All six are assigned together
     * at the end of a successful relayout and are null until then.
     */
    public Picture        pictureNormal;
    public Picture        pictureFocused;
    public Picture        picturePressed;
    public Picture        pictureDisabled;
    public Picture        pictureChecked;
    public Picture        pictureSignal;

    /**
     * Rebuilt on every draw call from the current expansion flag, so a value read elsewhere
     * reflects the last draw, not the current layout.
     */
    public Rect           bounds;

    /**
     * Base sizes in unscaled units. initSize multiplies both in place when called from the
     * constructor; for example, 16 becomes 32 on a portrait high-density screen. computeHeight
     * returns shortSide and computeWidth returns longSide.
     */
    public int            shortSide = 16;
    public int            longSide  = 11;

    /**
     * Index of the picture that draw paints, 0 to 5 as produced by levelFor. Any other value makes
     * draw paint no picture of its own, only whatever super.draw adds.
     */
    public int            state;
    /**
     * Tint handed to PictureParser when relayout parses the pictures. Changing it has no visible
     * effect until relayout runs again, because draw only replays pictures that are already
     * parsed.
     */
    public int            tintColor = Color.BLACK;

    /**
     * Orientation factor set by initSize: 1.0 when the default display is taller than it is wide,
     * and 1.5 otherwise, including square displays.
     */
    public float          scale     = 0;

    /**
     * Sizing happens here, so RhodesActivity.safeGetInstance() has to return an activity at
     * construction time. Loading the pictures is a separate step done by relayout.
     */
    public SignalIndicator(Context context)
    {
        super(context);
        initSize();
    }

    /**
     * Height is shortSide whatever the expansion flag says; only draw swaps the two sides.
     */
    @Override
    public int computeHeight()
    {
        return shortSide;
    }

    /**
     * Width is longSide regardless of expansion.
     */
    @Override
    public int computeWidth()
    {
        return longSide;
    }

    /**
     * Works in order: log an entry message, choose the rectangle and the picture for state, let
     * the base class draw on top, then log again. drawPicture stretches the chosen picture to fit
     * the bounds rectangle.
     */
    @Override
    public void draw(Canvas canvas)
    {
        // The entry message is decoded by a helper from two seed-derived shorts. It is logged on
        // every draw call, before any painting.
        Logger.D(logTag, TextDecoder.decode("", (short) (AlphaSeed.value() ^ 0x1955), (short) (AlphaSeed.value() ^ 0x27b7)));

        // Expanded gives width longSide and height shortSide; collapsed swaps them. With the
        // unscaled 16 and 11, expanded gives a rectangle 11 wide and 16 tall, and collapsed gives
        // one 16 wide and 11 tall.
        if (isExpanded())
        {
            bounds = new Rect(0, 0, longSide, shortSide);
        } else
        {
            bounds = new Rect(0, 0, shortSide, longSide);
        }

        // The cases follow the order of the picture fields. State values outside 0 to 5 fall to
        // the default and draw no picture.
        switch (state)
        {
        case 0:
            canvas.drawPicture(pictureNormal, bounds);
            break;

        case 1:
            canvas.drawPicture(pictureFocused, bounds);
            break;

        case 2:
            canvas.drawPicture(picturePressed, bounds);
            break;

        case 3:
            canvas.drawPicture(pictureDisabled, bounds);
            break;

        case 4:
            canvas.drawPicture(pictureChecked, bounds);
            break;

        case 5:
            canvas.drawPicture(pictureSignal, bounds);
            break;

        default:
            break;
        }

        // Runs after the picture, so anything the base class paints lands above it.
        super.draw(canvas);

        // Builds the closing debug message one code point at a time. The short cast keeps only the
        // low 16 bits of the XOR, and the key is sign-extended back to int when the arithmetic
        // runs.
        short key = (short) (BetaSeed.value() ^ 0x2cb3);
        // The array is sized by char length, which is at least the number of code points because a
        // supplementary code point takes two chars. That is why the String is built from only the
        // first count entries.
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext())
        {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            // decode turns the code point into an offset, key plus position is subtracted, and
            // encode maps the result back with the same codec. Each character may use a different
            // codec, chosen by GlyphCodec.of.
            codes[count] = codec.encode(codec.decode(codePoint) - (key + count));
            count++;
        }
        Logger.D(logTag, new String(codes, 0, count));
    }

    /**
     * Reloads all six pictures for the current placement. It logs an error and gives up when there
     * is no top activity, or when the placement is none of TOP, LEFT, BOTTOM and RIGHT. Otherwise
     * each picture gets a resource type and a resource name built at runtime; both go to
     * RhoExtManager.getResourceId, and the resulting id is parsed by PictureParser.fromResource
     * with black and tintColor.
     */
    @Override
    public void relayout()
    {
        Logger.D(logTag, StringDecoder.decode("", (short) (GammaSeed.value() ^ 0x1168), (short) (GammaSeed.value() ^ 0x4ef0)));
        // Resources come from the current top activity, which can be absent, so the result is
        // checked before use.
        Activity topActivity = RhodesActivity.safeGetInstance();

        // With no activity there are no Resources to load from, so the method logs an error and
        // returns early. The picture fields keep their old values, which are null before the first
        // successful call.
        if (topActivity == null)
        {
            short key = (short) (AlphaSeed.value() ^ 0x1283);
            short step = (short) (AlphaSeed.value() ^ 0x1e1c);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext())
            {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                int offset = codec.decode(codePoint);
                short[] table = KeyTable.entries;
                // Java precedence groups this as table entry XOR (count * step + key). The table,
                // indexed modulo its length, cycles while the count-driven term keeps changing.
                // Regrouping with parentheses would change every produced character.
                codes[count] = codec.encode(offset - (table[count % table.length] ^ count * step + key));
                count++;
            }
            Logger.E(logTag, new String(codes, 0, count));
            return;
        }

        // Every picture lookup in this call uses this one Resources object.
        Resources resources = topActivity.getResources();

        // The holders start null and each placement branch below fills all six. The final else
        // branch returns before they are read.
        PictureHolder normal = null;
        PictureHolder focused = null;
        PictureHolder pressed = null;
        PictureHolder disabled = null;
        PictureHolder checked = null;
        PictureHolder signal = null;

        // The same base color is used for every picture; only tintColor can differ between calls.
        int color = Color.BLACK;

        // each picture comes from a resource whose class and name are decoded at runtime
        if (placement == OverlayPlacement.TOP)
        {
            // Each picture needs a resource type and a resource name, the two arguments
            // getResourceId takes. Some come from decoder helpers and others from inline loops
            // that shift each code point by a key and its position.
            String normalType = LabelDecoder.decode("", (short) (DeltaSeed.value() ^ 0x2534));
            short normalNameKey = (short) (EpsilonSeed.value() ^ 0x2e57);
            short normalNameStep = (short) (EpsilonSeed.value() ^ 0x327b);
            int[] normalNameCodes = new int["".length()];
            CodePointReader normalNameReader = new CodePointReader("");
            int normalNameCount = 0;
            while (normalNameReader.hasNext())
            {
                int codePoint = normalNameReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // Precedence makes the shift (count * step) XOR key, which is then subtracted from
                // the decoded offset. At position 0 the shift is just the key.
                normalNameCodes[normalNameCount] = codec.encode(codec.decode(codePoint) - (normalNameCount * normalNameStep ^ normalNameKey));
                normalNameCount++;
            }
            // The name string uses only count entries. The resolved id is parsed right away, and
            // normal is the first of six holders filled in this branch.
            normal = PictureParser.fromResource(resources, RhoExtManager.getResourceId(normalType, new String(normalNameCodes, 0, normalNameCount)), color, tintColor);

            // The int literals with leading ffff set the high bits, but the short cast drops
            // everything above the low 16 bits, so only the low half of the XOR survives.
            short focusedTypeKey = (short) (ZetaSeed.value() ^ 0xfffface2);
            short focusedTypeStep = (short) (ZetaSeed.value() ^ 0xffffba30);
            int[] focusedTypeCodes = new int["".length()];
            CodePointReader focusedTypeReader = new CodePointReader("");
            int focusedTypeCount = 0;
            while (focusedTypeReader.hasNext())
            {
                int codePoint = focusedTypeReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // This subtracts key plus position and then adds step back, for a net shift of
                // step - key - position on each code point.
                focusedTypeCodes[focusedTypeCount] = codec.encode(codec.decode(codePoint) - (focusedTypeKey + focusedTypeCount) + focusedTypeStep);
                focusedTypeCount++;
            }
            String focusedType = new String(focusedTypeCodes, 0, focusedTypeCount);
            short focusedNameKey = (short) (EpsilonSeed.value() ^ 0x82d);
            int[] focusedNameCodes = new int["".length()];
            CodePointReader focusedNameReader = new CodePointReader("");
            int focusedNameCount = 0;
            while (focusedNameReader.hasNext())
            {
                int codePoint = focusedNameReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // Three times the key plus the position is subtracted from each decoded offset.
                // The sum is computed in int, so it can go past the short range without wrapping
                // at 16 bits.
                focusedNameCodes[focusedNameCount] = codec.encode(codec.decode(codePoint) - (focusedNameKey + focusedNameKey + focusedNameKey + focusedNameCount));
                focusedNameCount++;
            }
            focused = PictureParser.fromResource(resources, RhoExtManager.getResourceId(focusedType, new String(focusedNameCodes, 0, focusedNameCount)), color, tintColor);

            // Here both type and name come straight from decoder helpers, each with its own pair
            // of seed-derived shorts.
            pressed = PictureParser.fromResource(resources,
                    RhoExtManager.getResourceId(ValueDecoder.decode("", (short) (AlphaSeed.value() ^ 0x6143), (short) (AlphaSeed.value() ^ 0x1947)),
                    TokenDecoder.decode("", (short) (AlphaSeed.value() ^ 0x3610), (short) (AlphaSeed.value() ^ 0x778f))), color, tintColor);

            // Some types come from single-key helper calls such as unmask, and others from two-key
            // calls. Both the helper and its key decide the result, so swapping helpers between
            // lines changes which resource is looked up.
            String disabledType = ValueDecoder.unmask("", (short) (GammaSeed.value() ^ 0x47f3));
            short disabledNameKey = (short) (GammaSeed.value() ^ 0x137a);
            short disabledNameStep = (short) (GammaSeed.value() ^ 0x5b9d);
            int[] disabledNameCodes = new int["".length()];
            CodePointReader disabledNameReader = new CodePointReader("");
            int disabledNameCount = 0;
            while (disabledNameReader.hasNext())
            {
                int codePoint = disabledNameReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // In this loop the shift is added, not subtracted: (count * step XOR key) plus the
                // decoded offset.
                disabledNameCodes[disabledNameCount] = codec.encode((disabledNameCount * disabledNameStep ^ disabledNameKey) + codec.decode(codePoint));
                disabledNameCount++;
            }
            disabled = PictureParser.fromResource(resources, RhoExtManager.getResourceId(disabledType, new String(disabledNameCodes, 0, disabledNameCount)), color, tintColor);

            String checkedType = StringDecoder.unmask("", (short) (AlphaSeed.value() ^ 0x3286));
            short checkedNameKey = (short) (DeltaSeed.value() ^ 0x5930);
            int[] checkedNameCodes = new int["".length()];
            CodePointReader checkedNameReader = new CodePointReader("");
            int checkedNameCount = 0;
            while (checkedNameReader.hasNext())
            {
                int codePoint = checkedNameReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                checkedNameCodes[checkedNameCount] = codec.encode(checkedNameKey + checkedNameKey + checkedNameKey + checkedNameCount + codec.decode(codePoint));
                checkedNameCount++;
            }
            checked = PictureParser.fromResource(resources, RhoExtManager.getResourceId(checkedType, new String(checkedNameCodes, 0, checkedNameCount)), color, tintColor);

            short signalTypeKey = (short) (EtaSeed.value() ^ 0xffffa6b1);
            int[] signalTypeCodes = new int["".length()];
            CodePointReader signalTypeReader = new CodePointReader("");
            int signalTypeCount = 0;
            while (signalTypeReader.hasNext())
            {
                int codePoint = signalTypeReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                int offset = codec.decode(codePoint);
                short[] table = KeyTable.entries;
                // Precedence groups this as table entry XOR (key + count), which is then
                // subtracted from the offset.
                signalTypeCodes[signalTypeCount] = codec.encode(offset - (table[signalTypeCount % table.length] ^ signalTypeKey + signalTypeCount));
                signalTypeCount++;
            }
            String signalType = new String(signalTypeCodes, 0, signalTypeCount);
            short signalNameKey = (short) (DeltaSeed.value() ^ 0x1b48);
            int[] signalNameCodes = new int["".length()];
            CodePointReader signalNameReader = new CodePointReader("");
            int signalNameCount = 0;
            while (signalNameReader.hasNext())
            {
                int codePoint = signalNameReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                signalNameCodes[signalNameCount] = codec.encode(signalNameKey + signalNameCount + codec.decode(codePoint));
                signalNameCount++;
            }
            signal = PictureParser.fromResource(resources, RhoExtManager.getResourceId(signalType, new String(signalNameCodes, 0, signalNameCount)), color, tintColor);
        } else if (placement == OverlayPlacement.LEFT)
        {
            // The LEFT placement follows the same pattern with different helpers and keys; each
            // step yields one holder for the same six states.
            String normalType = StringDecoder.unscramble("", (short) (DeltaSeed.value() ^ 0x3f45), (short) (DeltaSeed.value() ^ 0x65bb));
            short normalNameKey = (short) (ZetaSeed.value() ^ 0xffff9044);
            int[] normalNameCodes = new int["".length()];
            CodePointReader normalNameReader = new CodePointReader("");
            int normalNameCount = 0;
            while (normalNameReader.hasNext())
            {
                int codePoint = normalNameReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // The shift is key XOR position. It differs from the key only in the bits that the
                // position sets, so at position 0 it equals the key.
                normalNameCodes[normalNameCount] = codec.encode(codec.decode(codePoint) - (normalNameKey ^ normalNameCount));
                normalNameCount++;
            }
            normal = PictureParser.fromResource(resources, RhoExtManager.getResourceId(normalType, new String(normalNameCodes, 0, normalNameCount)), color, tintColor);

            short focusedTypeKey = (short) (AlphaSeed.value() ^ 0x7730);
            int[] focusedTypeCodes = new int["".length()];
            CodePointReader focusedTypeReader = new CodePointReader("");
            int focusedTypeCount = 0;
            while (focusedTypeReader.hasNext())
            {
                int codePoint = focusedTypeReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                focusedTypeCodes[focusedTypeCount] = codec.encode(focusedTypeKey + focusedTypeKey + focusedTypeKey + focusedTypeCount + codec.decode(codePoint));
                focusedTypeCount++;
            }
            focused = PictureParser.fromResource(resources,
                    RhoExtManager.getResourceId(new String(focusedTypeCodes, 0, focusedTypeCount),
                    TokenDecoder.reveal("", (short) (AlphaSeed.value() ^ 0x4652))), color, tintColor);

            short pressedTypeKey = (short) (EpsilonSeed.value() ^ 0x14d7);
            int[] pressedTypeCodes = new int["".length()];
            CodePointReader pressedTypeReader = new CodePointReader("");
            int pressedTypeCount = 0;
            while (pressedTypeReader.hasNext())
            {
                int codePoint = pressedTypeReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                pressedTypeCodes[pressedTypeCount] = codec.encode(pressedTypeKey + pressedTypeCount + codec.decode(codePoint));
                pressedTypeCount++;
            }
            pressed = PictureParser.fromResource(resources,
                    RhoExtManager.getResourceId(new String(pressedTypeCodes, 0, pressedTypeCount),
                    LabelDecoder.unmask("", (short) (EtaSeed.value() ^ 0xffffdc82))), color, tintColor);

            short disabledTypeKey = (short) (DeltaSeed.value() ^ 0x6643);
            int[] disabledTypeCodes = new int["".length()];
            CodePointReader disabledTypeReader = new CodePointReader("");
            int disabledTypeCount = 0;
            while (disabledTypeReader.hasNext())
            {
                int codePoint = disabledTypeReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                disabledTypeCodes[disabledTypeCount] = codec.encode(codec.decode(codePoint) - (disabledTypeKey + disabledTypeKey + disabledTypeCount));
                disabledTypeCount++;
            }
            String disabledType = new String(disabledTypeCodes, 0, disabledTypeCount);
            short disabledNameKey = (short) (AlphaSeed.value() ^ 0x261d);
            short disabledNameStep = (short) (AlphaSeed.value() ^ 0x27a3);
            int[] disabledNameCodes = new int["".length()];
            CodePointReader disabledNameReader = new CodePointReader("");
            int disabledNameCount = 0;
            while (disabledNameReader.hasNext())
            {
                int codePoint = disabledNameReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                disabledNameCodes[disabledNameCount] = codec.encode(codec.decode(codePoint) - (disabledNameKey + disabledNameCount) - disabledNameStep);
                disabledNameCount++;
            }
            disabled = PictureParser.fromResource(resources, RhoExtManager.getResourceId(disabledType, new String(disabledNameCodes, 0, disabledNameCount)), color, tintColor);

            checked = PictureParser.fromResource(resources,
                    RhoExtManager.getResourceId(StringDecoder.reveal("", (short) (GammaSeed.value() ^ 0x29dc)),
                    StringDecoder.decode("", (short) (EpsilonSeed.value() ^ 0x5ef8), (short) (EpsilonSeed.value() ^ 0x4da2))), color, tintColor);

            String signalType = TextDecoder.unmask("", (short) (EpsilonSeed.value() ^ 0x58c7), (short) (EpsilonSeed.value() ^ 0x6509));
            short signalNameKey = (short) (BetaSeed.value() ^ 0xeda);
            int[] signalNameCodes = new int["".length()];
            CodePointReader signalNameReader = new CodePointReader("");
            int signalNameCount = 0;
            while (signalNameReader.hasNext())
            {
                int codePoint = signalNameReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                int offset = codec.decode(codePoint);
                short[] table = KeyTable.entries;
                // The shift is table entry XOR (2*key + position), added to the offset, because +
                // binds tighter than ^.
                signalNameCodes[signalNameCount] = codec.encode((table[signalNameCount % table.length] ^ signalNameKey + signalNameKey + signalNameCount) + offset);
                signalNameCount++;
            }
            signal = PictureParser.fromResource(resources, RhoExtManager.getResourceId(signalType, new String(signalNameCodes, 0, signalNameCount)), color, tintColor);
        } else if (placement == OverlayPlacement.BOTTOM)
        {
            // In the BOTTOM placement, as in the other branches, each parse finishes before the
            // next lookup starts, and no field changes until all six holders exist.
            short normalTypeKey = (short) (EtaSeed.value() ^ 0xfffff668);
            int[] normalTypeCodes = new int["".length()];
            CodePointReader normalTypeReader = new CodePointReader("");
            int normalTypeCount = 0;
            while (normalTypeReader.hasNext())
            {
                int codePoint = normalTypeReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // Twice the key plus the position is subtracted from each offset.
                normalTypeCodes[normalTypeCount] = codec.encode(codec.decode(codePoint) - (normalTypeKey + normalTypeKey + normalTypeCount));
                normalTypeCount++;
            }
            String normalType = new String(normalTypeCodes, 0, normalTypeCount);
            short normalNameKey = (short) (ThetaSeed.value() ^ 0x2ad5);
            short normalNameStep = (short) (ThetaSeed.value() ^ 0x1309);
            int[] normalNameCodes = new int["".length()];
            CodePointReader normalNameReader = new CodePointReader("");
            int normalNameCount = 0;
            while (normalNameReader.hasNext())
            {
                int codePoint = normalNameReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                normalNameCodes[normalNameCount] = codec.encode(codec.decode(codePoint) - (normalNameKey + normalNameCount) - normalNameStep);
                normalNameCount++;
            }
            normal = PictureParser.fromResource(resources, RhoExtManager.getResourceId(normalType, new String(normalNameCodes, 0, normalNameCount)), color, tintColor);

            // Both arguments are decoded by helpers; the seed-derived shorts are passed straight
            // through.
            focused = PictureParser.fromResource(resources,
                    RhoExtManager.getResourceId(StringDecoder.reveal("", (short) (DeltaSeed.value() ^ 0x6a9b)),
                    StringDecoder.decode("", (short) (EtaSeed.value() ^ 0xffffe97b), (short) (EtaSeed.value() ^ 0xffffe722))), color, tintColor);
            pressed = PictureParser.fromResource(resources,
                    RhoExtManager.getResourceId(TextDecoder.unmask("", (short) (DeltaSeed.value() ^ 0x3799), (short) (DeltaSeed.value() ^ 0xf2c)),
                    LabelDecoder.decode("", (short) (EtaSeed.value() ^ 0xffff9d7b))), color, tintColor);
            disabled = PictureParser.fromResource(resources,
                    RhoExtManager.getResourceId(LabelDecoder.unscramble("", (short) (EtaSeed.value() ^ 0xffffa35e), (short) (EtaSeed.value() ^ 0xffff954b)),
                    TextDecoder.unscramble("", (short) (ZetaSeed.value() ^ 0xffffab6c), (short) (ZetaSeed.value() ^ 0xfffff1df))), color, tintColor);

            String checkedType = TokenDecoder.unmask("", (short) (EpsilonSeed.value() ^ 0x63ee));
            short checkedNameKey = (short) (EtaSeed.value() ^ 0xffffefc6);
            short checkedNameStep = (short) (EtaSeed.value() ^ 0xffffd831);
            int[] checkedNameCodes = new int["".length()];
            CodePointReader checkedNameReader = new CodePointReader("");
            int checkedNameCount = 0;
            while (checkedNameReader.hasNext())
            {
                int codePoint = checkedNameReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                checkedNameCodes[checkedNameCount] = codec.encode(checkedNameKey + checkedNameCount + codec.decode(codePoint) + checkedNameStep);
                checkedNameCount++;
            }
            checked = PictureParser.fromResource(resources, RhoExtManager.getResourceId(checkedType, new String(checkedNameCodes, 0, checkedNameCount)), color, tintColor);

            signal = PictureParser.fromResource(resources,
                    RhoExtManager.getResourceId(TokenDecoder.decode("", (short) (ThetaSeed.value() ^ 0x2e2b), (short) (ThetaSeed.value() ^ 0x6307)),
                    ValueDecoder.unmask("", (short) (DeltaSeed.value() ^ 0x174a))), color, tintColor);
        } else if (placement == OverlayPlacement.RIGHT)
        {
            short normalTypeKey = (short) (AlphaSeed.value() ^ 0x1520);
            short normalTypeStep = (short) (AlphaSeed.value() ^ 0x647e);
            int[] normalTypeCodes = new int["".length()];
            CodePointReader normalTypeReader = new CodePointReader("");
            int normalTypeCount = 0;
            while (normalTypeReader.hasNext())
            {
                int codePoint = normalTypeReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // Uses the same (position * step) XOR key shift as the TOP normal name, with a
                // different seed and different constants.
                normalTypeCodes[normalTypeCount] = codec.encode(codec.decode(codePoint) - (normalTypeCount * normalTypeStep ^ normalTypeKey));
                normalTypeCount++;
            }
            String normalType = new String(normalTypeCodes, 0, normalTypeCount);
            short normalNameKey = (short) (EtaSeed.value() ^ 0xfffff21a);
            short normalNameStep = (short) (EtaSeed.value() ^ 0xffff87e3);
            int[] normalNameCodes = new int["".length()];
            CodePointReader normalNameReader = new CodePointReader("");
            int normalNameCount = 0;
            while (normalNameReader.hasNext())
            {
                int codePoint = normalNameReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                normalNameCodes[normalNameCount] = codec.encode(codec.decode(codePoint) - (normalNameKey + normalNameCount) + normalNameStep);
                normalNameCount++;
            }
            normal = PictureParser.fromResource(resources, RhoExtManager.getResourceId(normalType, new String(normalNameCodes, 0, normalNameCount)), color, tintColor);

            short focusedTypeKey = (short) (ThetaSeed.value() ^ 0x3d4b);
            int[] focusedTypeCodes = new int["".length()];
            CodePointReader focusedTypeReader = new CodePointReader("");
            int focusedTypeCount = 0;
            while (focusedTypeReader.hasNext())
            {
                int codePoint = focusedTypeReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                focusedTypeCodes[focusedTypeCount] = codec.encode(codec.decode(codePoint) - (focusedTypeKey + focusedTypeKey + focusedTypeKey + focusedTypeCount));
                focusedTypeCount++;
            }
            focused = PictureParser.fromResource(resources,
                    RhoExtManager.getResourceId(new String(focusedTypeCodes, 0, focusedTypeCount),
                    ValueDecoder.decode("", (short) (GammaSeed.value() ^ 0x23a0), (short) (GammaSeed.value() ^ 0x5435))), color, tintColor);

            short pressedTypeKey = (short) (BetaSeed.value() ^ 0x7ff4);
            short pressedTypeStep = (short) (BetaSeed.value() ^ 0x314e);
            int[] pressedTypeCodes = new int["".length()];
            CodePointReader pressedTypeReader = new CodePointReader("");
            int pressedTypeCount = 0;
            while (pressedTypeReader.hasNext())
            {
                int codePoint = pressedTypeReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                int offset = codec.decode(codePoint);
                short[] table = KeyTable.entries;
                // The shift is (table entry) XOR (2*key + position*step), added to the offset. The
                // multiplication runs first, then the additions, then the XOR.
                pressedTypeCodes[pressedTypeCount] = codec.encode((table[pressedTypeCount % table.length] ^ pressedTypeKey + pressedTypeKey + pressedTypeCount * pressedTypeStep) + offset);
                pressedTypeCount++;
            }
            pressed = PictureParser.fromResource(resources,
                    RhoExtManager.getResourceId(new String(pressedTypeCodes, 0, pressedTypeCount),
                    ValueDecoder.unmask("", (short) (AlphaSeed.value() ^ 0x6dfa))), color, tintColor);

            short disabledTypeKey = (short) (AlphaSeed.value() ^ 0x51b9);
            short disabledTypeStep = (short) (AlphaSeed.value() ^ 0x5574);
            int[] disabledTypeCodes = new int["".length()];
            CodePointReader disabledTypeReader = new CodePointReader("");
            int disabledTypeCount = 0;
            while (disabledTypeReader.hasNext())
            {
                int codePoint = disabledTypeReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                disabledTypeCodes[disabledTypeCount] = codec.encode((disabledTypeCount * disabledTypeStep ^ disabledTypeKey) + codec.decode(codePoint));
                disabledTypeCount++;
            }
            String disabledType = new String(disabledTypeCodes, 0, disabledTypeCount);
            short disabledNameKey = (short) (EpsilonSeed.value() ^ 0x10fd);
            int[] disabledNameCodes = new int["".length()];
            CodePointReader disabledNameReader = new CodePointReader("");
            int disabledNameCount = 0;
            while (disabledNameReader.hasNext())
            {
                int codePoint = disabledNameReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                disabledNameCodes[disabledNameCount] = codec.encode(codec.decode(codePoint) - (disabledNameKey ^ disabledNameCount));
                disabledNameCount++;
            }
            disabled = PictureParser.fromResource(resources, RhoExtManager.getResourceId(disabledType, new String(disabledNameCodes, 0, disabledNameCount)), color, tintColor);

            short checkedTypeKey = (short) (BetaSeed.value() ^ 0xbee);
            int[] checkedTypeCodes = new int["".length()];
            CodePointReader checkedTypeReader = new CodePointReader("");
            int checkedTypeCount = 0;
            while (checkedTypeReader.hasNext())
            {
                int codePoint = checkedTypeReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                checkedTypeCodes[checkedTypeCount] = codec.encode(checkedTypeKey + checkedTypeKey + checkedTypeKey + checkedTypeCount + codec.decode(codePoint));
                checkedTypeCount++;
            }
            String checkedType = new String(checkedTypeCodes, 0, checkedTypeCount);
            short checkedNameKey = (short) (ThetaSeed.value() ^ 0x1cae);
            int[] checkedNameCodes = new int["".length()];
            CodePointReader checkedNameReader = new CodePointReader("");
            int checkedNameCount = 0;
            while (checkedNameReader.hasNext())
            {
                int codePoint = checkedNameReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                int offset = codec.decode(codePoint);
                short[] table = KeyTable.entries;
                checkedNameCodes[checkedNameCount] = codec.encode(offset - (table[checkedNameCount % table.length] ^ checkedNameKey + checkedNameCount));
                checkedNameCount++;
            }
            checked = PictureParser.fromResource(resources, RhoExtManager.getResourceId(checkedType, new String(checkedNameCodes, 0, checkedNameCount)), color, tintColor);

            short signalTypeKey = (short) (EpsilonSeed.value() ^ 0x5b64);
            int[] signalTypeCodes = new int["".length()];
            CodePointReader signalTypeReader = new CodePointReader("");
            int signalTypeCount = 0;
            while (signalTypeReader.hasNext())
            {
                int codePoint = signalTypeReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                signalTypeCodes[signalTypeCount] = codec.encode(signalTypeKey + signalTypeCount + codec.decode(codePoint));
                signalTypeCount++;
            }
            signal = PictureParser.fromResource(resources,
                    RhoExtManager.getResourceId(new String(signalTypeCodes, 0, signalTypeCount),
                    LabelDecoder.unmask("", (short) (EtaSeed.value() ^ 0xffff9f5b))), color, tintColor);
        } else
        {
            // An unsupported placement builds an error message, logs it and returns, so the
            // picture fields keep whatever the last successful relayout set.
            short key = (short) (DeltaSeed.value() ^ 0x2d8b);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext())
            {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                codes[count] = codec.encode(codec.decode(codePoint) - (key + key + count));
                count++;
            }
            Logger.E(logTag, new String(codes, 0, count));
            return;
        }

        // The fields are assigned only after all six holders exist, so after a successful run all
        // six pictures come from the same placement.
        pictureNormal = normal.getPicture();
        pictureFocused = focused.getPicture();
        picturePressed = pressed.getPicture();
        pictureDisabled = disabled.getPicture();
        pictureChecked = checked.getPicture();
        pictureSignal = signal.getPicture();

        // The success message is built by adding 2*key plus position to each offset.
        short key = (short) (ZetaSeed.value() ^ 0xffffc830);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext())
        {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[count] = codec.encode(key + key + count + codec.decode(codePoint));
            count++;
        }
        Logger.D(logTag, new String(codes, 0, count));
    }

    /**
     * Logs the raw level, maps it through levelFor, and calls refresh only when the mapped index
     * differs from state. For example, going from 30 to 35 keeps index 2 and requests nothing,
     * while going from 35 to 45 moves from 2 to 3 and refreshes.
     */
    public void setLevel(int level)
    {
        short key = (short) (ThetaSeed.value() ^ 0x44ca);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext())
        {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            int offset = codec.decode(codePoint);
            short[] table = KeyTable.entries;
            // Grouped as table entry XOR (2*key + position) before the offset is added.
            codes[count] = codec.encode((table[count % table.length] ^ key + key + count) + offset);
            count++;
        }
        // The raw level, not the mapped index, is appended to the message.
        Logger.D(logTag, new String(codes, 0, count) + level);
        boolean shouldRedraw = false;

        // levelFor is static and depends only on its argument, so the comparison below depends
        // only on the old state and the new level.
        int new_level = levelFor(level);

        if (state != new_level)
            shouldRedraw = true;

        if (shouldRedraw)
        {
            state = new_level;
            refresh();
        }
    }

    /**
     * Sets the index with no refresh and no log, so the new picture appears only when something
     * else triggers a redraw.
     */
    public void applyLevel(int level)
    {
        state = levelFor(level);
    }

    /**
     * Public pass-through to the inherited refresh.
     */
    public void refresh2()
    {
        refresh();
    }

    /**
     * Multiplies shortSide and longSide in place by a density factor and the orientation scale.
     * Because it scales the current values, each extra call compounds; a second call on a portrait
     * high-density screen turns 32 into 64.
     */
    public void initSize()
    {
        WindowManager wm = (WindowManager) RhodesActivity.safeGetInstance().getSystemService(
                StringDecoder.decode("", (short) (DeltaSeed.value() ^ 0x99f), (short) (DeltaSeed.value() ^ 0x4337)));
        Display display = wm.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        // Strictly taller than wide gives 1.0, while landscape and square both give 1.5. For
        // example, 1080x1920 gives 1.0 and 1920x1080 gives 1.5.
        if (screenHeight > screenWidth)
        {
            scale = 1.0f;
        } else
        {
            scale = 1.5f;
        }

        // A second WindowManager lookup supplies the density metrics; both lookups go through
        // RhodesActivity.safeGetInstance().
        RhodesActivity activity = RhodesActivity.safeGetInstance();
        short serviceKey = (short) (EtaSeed.value() ^ -13322);
        WindowManager manager = (WindowManager) activity.getSystemService(
                TextDecoder.unmask("", serviceKey, (short) (EtaSeed.value() ^ 0xffff8fc5)));

        // getMetrics fills this object in place, and only densityDpi is read from it.
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);

        // Density factors are 1 for low and medium, 2 for high, 4 for xhigh, 6 for xxhigh and 8
        // for xxxhigh. The int cast truncates the products: landscape medium gives 16*1.5 = 24 and
        // 11*1.5 = 16.5, stored as 16.
        switch (metrics.densityDpi)
        {
        case DisplayMetrics.DENSITY_LOW:
            shortSide = (int) (shortSide * 1 * scale);
            longSide = (int) (longSide * 1 * scale);
            break;
        case DisplayMetrics.DENSITY_MEDIUM:
            shortSide = (int) (shortSide * 1 * scale);
            longSide = (int) (longSide * 1 * scale);
            break;
        case DisplayMetrics.DENSITY_HIGH:
            shortSide = (int) (shortSide * 2 * scale);
            longSide = (int) (longSide * 2 * scale);
            break;
        // Landscape xhigh example: 16*4*1.5 = 96 and 11*4*1.5 = 66.
        case DisplayMetrics.DENSITY_XHIGH:
            shortSide = (int) (shortSide * 4 * scale);
            longSide = (int) (longSide * 4 * scale);
            break;
        case DisplayMetrics.DENSITY_XXHIGH:
            shortSide = (int) (shortSide * 6 * scale);
            longSide = (int) (longSide * 6 * scale);
            break;
        case DisplayMetrics.DENSITY_XXXHIGH:
            shortSide = (int) (shortSide * 8 * scale);
            longSide = (int) (longSide * 8 * scale);
            break;
        // Any other densityDpi value leaves both sides unchanged, so the orientation scale is not
        // applied either.
        default:
            break;
        }
    }

    // maps a signal level to the index of the picture drawn for it
    public static int levelFor(int level)
    {
        // Levels fall into buckets of twenty: 0 gives 0, 1..20 gives 1, 21..40 gives 2, 41..60
        // gives 3, 61..80 gives 4, and everything else gives 5. So 100 and any negative level both
        // map to 5; levelFor(-1) = 5, and levelFor(50) = 3, which draw paints with
        // pictureDisabled.
        if (level == 0)
            level = 0;
        else if (level >= 1 && level <= 20)
            level = 1;
        else if (level >= 21 && level <= 40)
            level = 2;
        else if (level >= 41 && level <= 60)
            level = 3;
        else if (level >= 61 && level <= 80)
            level = 4;
        else
            level = 5;

        // The result is always in 0..5, which matches the cases in draw.
        return level;
    }
}
