/*
 * Keeps a stored width and height that onMeasure reports as the view's size. A video size change
 * goes to resizeToScreen, which fits that size to the screen and stores the result through
 * setDesiredSize. The back key stops and hides a playing video. The constructors only write log
 * lines.
 */
package app.scanner;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.VideoView;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesService;

/** A video view that scales itself to the width of the screen while keeping
 * the aspect ratio of the video being played when the screen is taller than
 * it is wide; otherwise it takes the full screen size.
 */
public class ResizableVideoView extends VideoView implements MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Computed once at class load from seed values.
     */
    public static final String LOG_TAG;

    static {
        int key = PcgRandom.getSalt() ^ (0x248416d9 ^ 0x67c2fd7);
        LOG_TAG = KeyedDecoder.decodeWithOffset("", (short) (SeedSource.getSeedInt() ^ key));
    }

    /**
     * Both start at 0, so the view measures as zero-sized until setDesiredSize is first called.
     */
    public int videoHeight = 0;
    public int videoWidth = 0;

    /**
     * Each constructor only writes one log line after the superclass setup; none of them sets the
     * stored size.
     */
    public ResizableVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        String tag = ScanUtils.decodeShifted("", (short) (MersenneTwister.nextInt() ^ 0xffffe7f7),
                (short) (MersenneTwister.nextInt() ^ 0xffff9def));
        short key = (short) (XorShiftRandom.getSeedInt() ^ 0x5e18);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMap map = CharMap.forCode(codePoint);
            chars[i] = map.encode(map.decode(codePoint) - (key + i));
            i++;
        }
        Logger.I(tag, new String(chars, 0, i));
    }

    public ResizableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        short tagKey = (short) (PseudoRandom.getSeed() ^ 0xffffd639);
        int[] tagChars = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int i = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharMap map = CharMap.forCode(codePoint);
            tagChars[i] = map.encode(tagKey + tagKey + i + map.decode(codePoint));
            i++;
        }
        String tag = new String(tagChars, 0, i);
        short msgKey = (short) (PseudoRandom.getSeed() ^ 0xffff8d8a);
        int[] msgChars = new int["".length()];
        CodePointReader msgReader = new CodePointReader("");
        int j = 0;
        while (msgReader.hasNext()) {
            int codePoint = msgReader.next();
            CharMap map = CharMap.forCode(codePoint);
            msgChars[j] = map.encode(map.decode(codePoint) - (msgKey + msgKey + j));
            j++;
        }
        Logger.I(tag, new String(msgChars, 0, j));
    }

    public ResizableVideoView(Context context) {
        super(context);
        String tag = KeyedDecoder.decodeWithIndex("", (short) (PcgRandom.getSalt() ^ 0x44f3));
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x497b);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMap map = CharMap.forCode(codePoint);
            chars[i] = map.encode(key + i + map.decode(codePoint));
            i++;
        }
        Logger.I(tag, new String(chars, 0, i));
    }

    /**
     * The parameter order is width then height, the reverse of the field assignments below.
     */
    public void setDesiredSize(int width, int height){
        videoHeight = height;
        videoWidth = width;
        Logger.I(Mixer.decodeStringKey("",(short) (0xd362 ^ MersenneTwister.nextInt())),
        		ScanUtils.decodeShifted("",(short) (0xa3a1 ^ MersenneTwister.nextInt()), (short) (0xe6e1 ^ MersenneTwister.nextInt())));
    }

    /**
     * Works out the size the view should take and stores it, then pins the surface holder to the
     * same size. By default it uses the full screen size.
     */
    public void resizeToScreen(int desiredWidth, int desiredHeight){
        Logger.I(ShortKeyDecoder.decodeWithShift("", (short) (PcgRandom.getSalt() ^ 0x720e)),
                KeyedDecoder.decodeWithOffset("", (short) (PseudoRandom.getSeed() ^ 0xffffc74b)));
        // The screen size is read on every call, so a rotation is seen the next time this runs.
        int screenHeight = RhodesService.getScreenHeight();
        int screenWidth = RhodesService.getScreenWidth();
        short key = (short) (XorKeyD.getKey() ^ 28688);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMap map = CharMap.forCode(codePoint);
            int offset = map.decode(codePoint);
            short[] table = KeyTable.VALUES;
            chars[i] = map.encode(offset - (table[i % table.length] ^ (key + i)));
            i++;
        }
        String tag = new String(chars, 0, i);
        String heightLabel = CryptoUtil.decodeXorStringA("", (short) (PseudoRandom.getSeed() ^ -23672));
        Logger.I(tag, heightLabel +
                screenHeight +
                Mixer.decodeStringSum("",(short) (0x1c50 ^ XorShiftRandom.getSeedInt())) +
                screenWidth);
        //Use the stored video size where -1 is given
        if(desiredWidth == -1) {
            // -1 means keep the size that is already stored, for that axis alone.
            desiredWidth = videoWidth;
        }
        if(desiredHeight == -1){
            desiredHeight = videoHeight;
        }

        //Set new sizes
        if(desiredWidth > 0 && desiredHeight > 0 && screenHeight > screenWidth){
            float widthRatio = screenWidth / (float)desiredWidth;
            float newWidth = desiredWidth * widthRatio;
            float newHeight = desiredHeight * widthRatio;

            // When scaling to the screen width makes the video too tall, it is scaled down again.
            // Example: a 480x1280 video on a 1080x1920 screen gives 1080x2880, then a ratio of
            // 0.667, which yields 720x1920.
            if(newHeight > screenHeight){
                float heightRatio = screenHeight / newHeight;
                newWidth   *= heightRatio;
                newHeight  *= heightRatio;
            }
            // Casting to int drops the fraction, so the result may be one pixel under the exact
            // value.
            screenWidth = (int) newWidth;
            screenHeight = (int) newHeight;
        }

        // setDesiredSize runs first, so if setFixedSize throws, the stored size has already
        // changed. The exception is printed and not passed on.
        try{
            setDesiredSize(screenWidth, screenHeight);
            getHolder().setFixedSize(screenWidth, screenHeight);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs from the parent are ignored; the view always reports the stored size,
        // even 0x0.
        setMeasuredDimension(videoWidth, videoHeight);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        String tag = CryptoUtil.decodeXorStringB("", (short) (ScrambledRandom.getSeedInt() ^ 0x2492));
        short key1 = (short) (XorShiftRandom.getSeedInt() ^ 0x4699);
        short key2 = (short) (XorShiftRandom.getSeedInt() ^ 0x7083);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMap map = CharMap.forCode(codePoint);
            chars[i] = map.encode((i * key2 ^ key1) + map.decode(codePoint));
            i++;
        }
        Logger.I(tag, new String(chars, 0, i));
        // Passes the video's new size into resizeToScreen, so each stream size change rescales the
        // view.
        resizeToScreen(width, height);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        short tagKey1 = (short) (XorShiftRandom.getSeedInt() ^ 0x4cec);
        short tagKey2 = (short) (XorShiftRandom.getSeedInt() ^ 0x1a7d);
        int[] tagChars = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int i = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharMap map = CharMap.forCode(codePoint);
            tagChars[i] = map.encode(tagKey1 + i + map.decode(codePoint) - tagKey2);
            i++;
        }
        String tag = new String(tagChars, 0, i);
        StringBuilder builder = new StringBuilder();
        short msgKey1 = (short) (PcgRandom.getSalt() ^ 0x1572);
        short msgKey2 = (short) (PcgRandom.getSalt() ^ 0x63d7);
        int[] msgChars = new int["".length()];
        CodePointReader msgReader = new CodePointReader("");
        int j = 0;
        while (msgReader.hasNext()) {
            int codePoint = msgReader.next();
            CharMap map = CharMap.forCode(codePoint);
            int offset = map.decode(codePoint);
            short[] table = KeyTable.VALUES;
            msgChars[j] = map.encode(offset - (table[j % table.length] ^ j * msgKey2 + msgKey1));
            j++;
        }
        // Every key press is logged with its key code before any handling.
        Logger.I(tag, builder.append(new String(msgChars, 0, j)).append(keyCode).toString());

        // 4 is Android's back key code; all other keys fall through and return false.
        if (keyCode == 4) {
            String backTag = Mixer.decodeStringTable("", (short) (PcgRandom.getSalt() ^ 0x3d67));
            short backKey1 = (short) (PseudoRandom.getSeed() ^ 0xffffc6bb);
            short backKey2 = (short) (PseudoRandom.getSeed() ^ 0xffffc649);
            int[] backChars = new int["".length()];
            CodePointReader backReader = new CodePointReader("");
            int k = 0;
            while (backReader.hasNext()) {
                int codePoint = backReader.next();
                CharMap map = CharMap.forCode(codePoint);
                backChars[k] = map.encode(map.decode(codePoint) - (k * backKey2 ^ backKey1));
                k++;
            }
            Logger.I(backTag, new String(backChars, 0, k));
            // While playing, back stops playback, gives up focus and removes the view from layout.
            // Returning true marks the key as consumed.
            if (this.isPlaying()) {
                String stopTag = ScanUtils.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffffcd8d), (short) (MersenneTwister.nextInt() ^ 0xfffffb3f));
                short stopKey = (short) (SeedSource.getSeedInt() ^ 0xa37);
                int[] stopChars = new int["".length()];
                CodePointReader stopReader = new CodePointReader("");
                int n = 0;
                while (stopReader.hasNext()) {
                    int codePoint = stopReader.next();
                    CharMap map = CharMap.forCode(codePoint);
                    stopChars[n] = map.encode(map.decode(codePoint) - (stopKey + stopKey + stopKey + n));
                    n++;
                }
                Logger.I(stopTag, new String(stopChars, 0, n));
                stopPlayback();
                clearFocus();
                setVisibility(View.GONE);
                return true;
            }

            String idleTag = CryptoUtil.decodeXorStringC("", (short) (SeedSource.getSeedInt() ^ 0xd18), (short) (SeedSource.getSeedInt() ^ 0x6f6d));
            short idleKey1 = (short) (PcgRandom.getSalt() ^ 0x7676);
            short idleKey2 = (short) (PcgRandom.getSalt() ^ 0x1209);
            int[] idleChars = new int["".length()];
            CodePointReader idleReader = new CodePointReader("");
            int m = 0;
            while (idleReader.hasNext()) {
                int codePoint = idleReader.next();
                CharMap map = CharMap.forCode(codePoint);
                int offset = map.decode(codePoint);
                short[] table = KeyTable.VALUES;
                idleChars[m] = map.encode((table[m % table.length] ^ idleKey1 + idleKey1 + m * idleKey2) + offset);
                m++;
            }
            Logger.I(idleTag, new String(idleChars, 0, m));

        }
        // Returning false lets the default key handling run, for non-back keys and for back when
        // nothing is playing.
        return false;
    }
}
