/*
 * Bridges a camera request to the FileOpener activity through Intents. The constructor stores the
 * caller's result in a static field. reset() builds the launch Intent from every config value plus
 * a parcel copy of a fresh ScanResultReceiver. The lifecycle callbacks and the config setters
 * report changes through notifyListener. That method sends an Intent carrying an EventKind ordinal
 * and a value at once when FileOpener.isReady() is true, and otherwise queues it.
 * startPendingIntents, also reachable through flushPending, later sends the queue. Each queue
 * access holds this object's monitor, and every send first runs TaskStore.runPending while
 * ignoring its exceptions.
 */
package app.scanner;

import android.content.Intent;
import android.os.Parcel;
import android.os.ResultReceiver;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.api.MethodResult;

import java.util.ArrayList;

public class CameraSession extends BaseResultHandler {

    /**
     * Replaced on each reset(); only its parceled copy from copyReceiver travels in the Intent.
     */
    public ScanResultReceiver resultReceiver;

    /**
     * Static, so every new session overwrites it, and all instances see the result of the most
     * recently constructed session.
     */
    public static MethodResult methodResult = null;
    public static MethodResult pendingResult = null;
    /**
     * Holds event Intents created while FileOpener was not ready; it is read and changed only
     * under this object's monitor.
     */
    public ArrayList<Intent> pendingIntents;
    public static final String logTag;

    // The tag text is decoded once when the class is loaded
    static {
        short base = (short) (KeySeed.value() ^ 0x60a7);
        short step = (short) (KeySeed.value() ^ 0x5fa5);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int position = mapper.toIndex(codePoint);
            short[] masks = MaskTable.VALUES;
            // Precedence makes the shift mask ^ (index * step + base). The mask cycles through
            // MaskTable.VALUES by index modulo its length, so with a four-entry table, index 5
            // uses entry 1.
            codes[index] = mapper.fromIndex(position - (masks[index % masks.length] ^ index * step + base));
            index++;
        }
        logTag = new String(codes, 0, index);
    }

    /**
     * Static entry point for callers that hold a session but cannot reach the private,
     * synchronized sender.
     */
    public static void flushPending(CameraSession session) {
        session.startPendingIntents();
    }

    public CameraSession(ConfigParams config, IMethodResult result, ControlListener listener) {
        super(config, result, listener);

        // The cast throws ClassCastException if the result is some other IMethodResult
        // implementation.
        methodResult = (MethodResult)result;
        // Created after super() returns, so the queue exists only once construction finishes.
        pendingIntents = new ArrayList<Intent>();
    }

    @Override
    public void fetchResult(IMethodResult result) {
        short base = (short) (MaskSeed.value() ^ 0x234d);
        short offset = (short) (MaskSeed.value() ^ 0x5c1b);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // The shift here is offset - (base + index); the tag is rebuilt on every call, not
            // cached.
            codes[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + index) + offset);
            index++;
        }
        String tag = new String(codes, 0, index);
        short step = (short) (KeySeed.value() ^ 0x361);
        int[] messageCodes = new int["".length()];
        CodePointReader messageReader = new CodePointReader("");
        int messageIndex = 0;
        while (messageReader.hasNext()) {
            int codePoint = messageReader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Subtracts three times step plus the position, so consecutive characters shift by one
            // more each.
            messageCodes[messageIndex] = mapper.fromIndex(mapper.toIndex(codePoint) - (step + step + step + messageIndex));
            messageIndex++;
        }
        Logger.D(tag, new String(messageCodes, 0, messageIndex));
        // Forwards an empty value; the event kind alone carries the meaning.
        notifyListener(EventKind.FETCH_RESULT, "");
    }

    @Override
    public void onError(IMethodResult result) {
        short base = (short) (SaltSeed.value() ^ 0x4aff);
        short offset = (short) (SaltSeed.value() ^ 0x6677);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Unlike fetchResult, this adds base + index + offset to the index instead of
            // subtracting it.
            codes[index] = mapper.fromIndex(base + index + mapper.toIndex(codePoint) + offset);
            index++;
        }
        String tag = new String(codes, 0, index);
        short messageBase = (short) (SaltSeed.value() ^ 0x389b);
        short messageStep = (short) (SaltSeed.value() ^ 0x6ef0);
        int[] messageCodes = new int["".length()];
        CodePointReader messageReader = new CodePointReader("");
        int messageIndex = 0;
        while (messageReader.hasNext()) {
            int codePoint = messageReader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int position = mapper.toIndex(codePoint);
            short[] masks = MaskTable.VALUES;
            // Precedence makes this (mask ^ (2 * messageBase + messageIndex * messageStep)) +
            // position, using the same cyclic mask table as logTag.
            messageCodes[messageIndex] = mapper.fromIndex((masks[messageIndex % masks.length] ^ messageBase + messageBase + messageIndex * messageStep) + position);
            messageIndex++;
        }
        Logger.D(tag, new String(messageCodes, 0, messageIndex));
        // Routed through notifyListener, so the error reaches FileOpener immediately or waits in
        // the queue until it is ready.
        notifyListener(EventKind.ERROR, "");
    }

    @Override
    public void onSuccess(IMethodResult result) {
        short key = (short) (SaltSeed.value() ^ 0x5600);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Subtracts key ^ index, so the shift changes bitwise rather than linearly as the
            // index grows.
            codes[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (key ^ index));
            index++;
        }
        String tag = new String(codes, 0, index);
        short step = (short) (ShiftSeed.value() ^ 0x3a2a);
        int[] messageCodes = new int["".length()];
        CodePointReader messageReader = new CodePointReader("");
        int messageIndex = 0;
        while (messageReader.hasNext()) {
            int codePoint = messageReader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Adds three times step plus the position, the inverse of the arithmetic in
            // fetchResult's message loop.
            messageCodes[messageIndex] = mapper.fromIndex(step + step + step + messageIndex + mapper.toIndex(codePoint));
            messageIndex++;
        }
        Logger.D(tag, new String(messageCodes, 0, messageIndex));
        notifyListener(EventKind.SUCCESS, "");
    }

    /**
     * Logs, then sends the same SUCCESS event kind as onSuccess, so a receiver cannot tell the two
     * apart by kind.
     */
    @Override
    public void finish() {
        String tag = TextDecoder.decode("", (short) (SaltSeed.value() ^ 0x486a));
        short base = (short) (OffsetSeed.value() ^ 0x14a1);
        short step = (short) (OffsetSeed.value() ^ 0x39aa);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Adds (index * step) ^ base, using OffsetSeed-derived parameters.
            codes[index] = mapper.fromIndex((index * step ^ base) + mapper.toIndex(codePoint));
            index++;
        }
        Logger.D(tag, new String(codes, 0, index));
        notifyListener(EventKind.SUCCESS, "");
    }

    @Override
    public void setBgColor(int value) {
        // The old value is read before super updates config; comparing afterwards would always see
        // equal values.
        int oldValue = config.bgColor;
        super.setBgColor(value);
        if (oldValue != value) {
            // Sent as a decimal string; for example, a value of 255 gives "255".
            notifyListener(EventKind.TYPE_CHANGED, Integer.toString(value));
        }
    }

    @Override
    public void setBorder(boolean value) {
        // Logs a warning only: super is not called, so config.border keeps its previous value.
        Logger.W(StringDecoder.decode("", (short) (KeySeed.value() ^ 0x17ca)),
                StringDecoder.decodeKeyed("", (short) (BiasSeed.value() ^ 0x52ee), (short) (BiasSeed.value() ^ 0x50f5)));
    }

    @Override
    public void setFileName(String value) {
        String oldValue = config.fileName;
        super.setFileName(value);
        // The old file name must be non-null, and a change in case alone sends no event.
        if (!oldValue.equalsIgnoreCase(value)) {
            boolean notify = false;
            // A title event follows a file name change only when the current output format matches
            // the decoded name.
            if (config.outputFormat.equalsIgnoreCase(LabelDecoder.decodeKeyed("", (short) (OffsetSeed.value() ^ 0xdf4), (short) (OffsetSeed.value() ^ 0x25a9)))) {
                notify = true;
            }
            if (notify) {
                notifyListener(EventKind.TITLE_CHANGED, value);
            }
        }
    }

    @Override
    public void setCompressionFormat(String value) {
        String oldValue = config.compressionFormat;
        super.setCompressionFormat(value);
        // The same non-null old value and ignore-case rules as setFileName apply.
        if (!oldValue.equalsIgnoreCase(value)) {
            notifyListener(EventKind.LABEL_CHANGED, value);
        }
    }

    @Override
    public void setOutputFormat(String value) {
        String oldValue = config.outputFormat;
        super.setOutputFormat(value);
        if (!oldValue.equalsIgnoreCase(value)) {
            // When the new format matches the decoded name, the title becomes a fixed decoded
            // label; otherwise it falls back to config.fileName.
            if (value.equalsIgnoreCase(NameDecoder.decode("", (short) (MaskSeed.value() ^ 0x7e95)))) {
                notifyListener(EventKind.TITLE_CHANGED, TextDecoder.decodeKeyed("", (short) (OffsetSeed.value() ^ 0x1ef1), (short) (OffsetSeed.value() ^ 0x497b)));
            }
            else {
                notifyListener(EventKind.TITLE_CHANGED, config.fileName);
            }
        }
    }

    @Override
    public void setPenColor(int value) {
        int oldValue = config.penColor;
        super.setPenColor(value);
        // Sends INDEX_CHANGED only on an actual change; setting the same color twice sends
        // nothing.
        if (oldValue != value) {
            notifyListener(EventKind.INDEX_CHANGED, Integer.toString(value));
        }
    }

    @Override
    public void setPenWidth(int value) {
        int oldValue = config.penWidth;
        super.setPenWidth(value);
        if (oldValue != value) {
            // Sends STATUS_CHANGED with the new width as a decimal string, only when the width
            // differs.
            notifyListener(EventKind.STATUS_CHANGED, Integer.toString(value));
        }
    }

    /**
     * Starts a FileOpener activity configured from the current config. Reading the method in
     * order: choose the target, create a new receiver, fill in the extras, drop queued events,
     * then launch.
     */
    @Override
    public void reset() {
        Logger.D(NameDecoder.decodeKeyed("", (short) (TweakSeed.value() ^ 0xffffc320), (short) (TweakSeed.value() ^ 0xffffc357)),
                TextDecoder.decode("", (short) (BiasSeed.value() ^ 0x2f3c)));

        String url = config.outputFormat;
        short base = (short) (KeySeed.value() ^ 0x44ee);
        short step = (short) (KeySeed.value() ^ 0x181d);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[index] = mapper.fromIndex((index * step ^ base) + mapper.toIndex(codePoint));
            index++;
        }
        // When the output format matches the rebuilt text, the target becomes a further decoded
        // string; otherwise the file name is the target.
        if (url.equalsIgnoreCase(new String(codes, 0, index))) {
            short urlKey = (short) (SaltSeed.value() ^ 0x602b);
            int[] urlCodes = new int["".length()];
            CodePointReader urlReader = new CodePointReader("");
            int urlIndex = 0;
            while (urlReader.hasNext()) {
                int codePoint = urlReader.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                urlCodes[urlIndex] = mapper.fromIndex(mapper.toIndex(codePoint) - (urlKey ^ urlIndex));
                urlIndex++;
            }
            url = new String(urlCodes, 0, urlIndex);
        } else {
            url = config.fileName;
        }

        RhodesActivity ra = RhodesActivity.safeGetInstance();
        // A new receiver replaces any earlier one, so results from an earlier launch no longer
        // reach it through this field.
        resultReceiver = new ScanResultReceiver(this, null);

        Intent contentIntent = new Intent(ra, FileOpener.class);
        short titleKey = (short) (BiasSeed.value() ^ 0x1789);
        int[] titleKeyCodes = new int["".length()];
        CodePointReader titleKeyReader = new CodePointReader("");
        int titleKeyIndex = 0;
        while (titleKeyReader.hasNext()) {
            int codePoint = titleKeyReader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            titleKeyCodes[titleKeyIndex] = mapper.fromIndex(titleKey + titleKey + titleKey + titleKeyIndex + mapper.toIndex(codePoint));
            titleKeyIndex++;
        }
        // Each extra key is rebuilt at runtime, and FileOpener must read extras under the same
        // keys.
        contentIntent.putExtra(new String(titleKeyCodes, 0, titleKeyIndex), config.compressionFormat);
        contentIntent.putExtra(NameDecoder.decodeShifted("", (short) (BiasSeed.value() ^ 0x73cd)), url);
        short summaryKey = (short) (SaltSeed.value() ^ 0x4af4);
        int[] summaryKeyCodes = new int["".length()];
        CodePointReader summaryKeyReader = new CodePointReader("");
        int summaryKeyIndex = 0;
        while (summaryKeyReader.hasNext()) {
            int codePoint = summaryKeyReader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            summaryKeyCodes[summaryKeyIndex] = mapper.fromIndex(summaryKey + summaryKeyIndex + mapper.toIndex(codePoint));
            summaryKeyIndex++;
        }
        contentIntent.putExtra(new String(summaryKeyCodes, 0, summaryKeyIndex), config.outputFormat);
        contentIntent.putExtra(StringDecoder.decodeShifted("", (short) (ShiftSeed.value() ^ 0x6387)), config.penColor);
        contentIntent.putExtra(StringDecoder.decodeRotated("", (short) (TweakSeed.value() ^ 0xffffb4ec)), config.penWidth);
        String kindKeySource = "";
        short kindKeyBase = (short) (BiasSeed.value() ^ 0x5ef4);
        short kindKeyOffset = (short) (BiasSeed.value() ^ 0x2f9a);
        int[] kindKeyCodes = new int[kindKeySource.length()];
        CodePointReader kindKeyReader = new CodePointReader(kindKeySource);
        int kindKeyIndex = 0;
        while (kindKeyReader.hasNext()) {
            int codePoint = kindKeyReader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            kindKeyCodes[kindKeyIndex] = mapper.fromIndex(mapper.toIndex(codePoint) - (kindKeyBase + kindKeyIndex) - kindKeyOffset);
            kindKeyIndex++;
        }
        contentIntent.putExtra(new String(kindKeyCodes, 0, kindKeyIndex), config.bgColor);
        contentIntent.putExtra(ValueDecoder.decode("", (short) (SaltSeed.value() ^ 0x5e21)), config.border);
        // Only the inherited callback's hash code is sent, not the object itself.
        contentIntent.putExtra(ValueDecoder.decodeKeyed("", (short) (TweakSeed.value() ^ 0xffffff6f), (short) (TweakSeed.value() ^ 0xffffd981)), callback.hashCode());
        // Sends the parcel copy rather than the ScanResultReceiver subclass itself.
        contentIntent.putExtra(LabelDecoder.decodeStepped("", (short) (ShiftSeed.value() ^ 0x30d4), (short) (ShiftSeed.value() ^ 0x3d91)), copyReceiver(resultReceiver));

        synchronized (this) {
            // Discards events queued before this launch, so they are never delivered to the new
            // activity.
            pendingIntents.clear();
        }
        try {
            // Any exception from the pending tasks is swallowed, so the activity still starts.
            TaskStore.runPending();
        } catch (Exception ignored) { }
        ra.startActivity(contentIntent);
        Logger.D(StringDecoder.decode("", (short) (TweakSeed.value() ^ 0xffffb4b2)),
                StringDecoder.decodeKeyed("", (short) (KeySeed.value() ^ 0xab2), (short) (KeySeed.value() ^ 0x2759)));
    }

    /**
     * Every event goes to FileOpener as an Intent carrying the kind's ordinal and a string value.
     */
    public void notifyListener(EventKind kind, String value) {
        short tagKey = (short) (ShiftSeed.value() ^ 0x197a);
        int[] tagCodes = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagIndex = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int position = mapper.toIndex(codePoint);
            short[] masks = MaskTable.VALUES;
            // Precedence makes the shift mask ^ (tagKey + tagIndex).
            tagCodes[tagIndex] = mapper.fromIndex(position - (masks[tagIndex % masks.length] ^ tagKey + tagIndex));
            tagIndex++;
        }
        Logger.D(new String(tagCodes, 0, tagIndex), TextDecoder.decodeShifted("", (short) (TweakSeed.value() ^ 0xffff9b57)));
        RhodesActivity ra = RhodesActivity.safeGetInstance();
        Intent contentIntent = new Intent(ra, FileOpener.class);
        short kindKey = (short) (BiasSeed.value() ^ 0x109c);
        int[] kindKeyCodes = new int["".length()];
        CodePointReader kindKeyReader = new CodePointReader("");
        int kindKeyIndex = 0;
        while (kindKeyReader.hasNext()) {
            int codePoint = kindKeyReader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            kindKeyCodes[kindKeyIndex] = mapper.fromIndex(kindKey + kindKey + kindKeyIndex + mapper.toIndex(codePoint));
            kindKeyIndex++;
        }
        // Sends the ordinal, so the receiver decodes by position; reordering EventKind constants
        // changes what existing senders mean.
        contentIntent.putExtra(new String(kindKeyCodes, 0, kindKeyIndex), kind.ordinal());
        short valueKey = (short) (OffsetSeed.value() ^ 0x2adb);
        int[] valueKeyCodes = new int["".length()];
        CodePointReader valueKeyReader = new CodePointReader("");
        int valueKeyIndex = 0;
        while (valueKeyReader.hasNext()) {
            int codePoint = valueKeyReader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            valueKeyCodes[valueKeyIndex] = mapper.fromIndex(mapper.toIndex(codePoint) - (valueKey + valueKey + valueKeyIndex));
            valueKeyIndex++;
        }
        contentIntent.putExtra(new String(valueKeyCodes, 0, valueKeyIndex), value);
        Logger.D(LabelDecoder.decodeMixed("", (short) (ShiftSeed.value() ^ 0x7ddf), (short) (ShiftSeed.value() ^ 0x1173)),
                ValueDecoder.decode("", (short) (SaltSeed.value() ^ 0x3b16)) + FileOpener.isReady());

        // When ready, the Intent goes out at once and skips the queue; earlier queued Intents are
        // not flushed here.
        if (FileOpener.isReady()) {
            short logBase = (short) (MaskSeed.value() ^ 0xfca);
            short logOffset = (short) (MaskSeed.value() ^ 0x7e7c);
            int[] logCodes = new int["".length()];
            CodePointReader logReader = new CodePointReader("");
            int logIndex = 0;
            while (logReader.hasNext()) {
                int codePoint = logReader.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                logCodes[logIndex] = mapper.fromIndex(logBase + logIndex + mapper.toIndex(codePoint) - logOffset);
                logIndex++;
            }
            String logTagText = new String(logCodes, 0, logIndex);
            short prefixBase = (short) (KeySeed.value() ^ 0x668);
            short prefixStep = (short) (KeySeed.value() ^ 0x76fb);
            int[] prefixCodes = new int["".length()];
            CodePointReader prefixReader = new CodePointReader("");
            int prefixIndex = 0;
            while (prefixReader.hasNext()) {
                int codePoint = prefixReader.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                int position = mapper.toIndex(codePoint);
                short[] masks = MaskTable.VALUES;
                prefixCodes[prefixIndex] = mapper.fromIndex(position - (masks[prefixIndex % masks.length] ^ prefixIndex * prefixStep + prefixBase));
                prefixIndex++;
            }
            Logger.D(logTagText, new String(prefixCodes, 0, prefixIndex) + kind.toString());
            try {
                TaskStore.runPending();
            } catch (Exception ignored) { }
            ra.startActivity(contentIntent);
        } else {
            synchronized (this) {
                // Queued under the monitor so it cannot interleave with startPendingIntents
                // iterating and clearing the list.
                pendingIntents.add(contentIntent);
            }
            // Checked again after queuing, so readiness that changes between the first check and
            // the add still flushes the queue right away.
            if (FileOpener.isReady()) {
                startPendingIntents();
            }
        }
    }

    /**
     * Runs under the same monitor as the queue's add and clear, so no Intent can be added during
     * the loop; startActivity is called while the lock is held.
     */
    private synchronized void startPendingIntents() {
        RhodesActivity ra = RhodesActivity.safeGetInstance();
        for (Intent intent : pendingIntents) {
            short tagKey = (short) (PadSeed.value() ^ 0xffff9b24);
            int[] tagCodes = new int["".length()];
            CodePointReader tagReader = new CodePointReader("");
            int tagIndex = 0;
            while (tagReader.hasNext()) {
                int codePoint = tagReader.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                int position = mapper.toIndex(codePoint);
                short[] masks = MaskTable.VALUES;
                // Precedence makes this (mask ^ (2 * tagKey + tagIndex)) + position; the tag and
                // message are rebuilt on each pass through the loop.
                tagCodes[tagIndex] = mapper.fromIndex((masks[tagIndex % masks.length] ^ tagKey + tagKey + tagIndex) + position);
                tagIndex++;
            }
            String tag = new String(tagCodes, 0, tagIndex);
            short messageBase = (short) (BiasSeed.value() ^ 0x3634);
            short messageStep = (short) (BiasSeed.value() ^ 0x2dff);
            int[] messageCodes = new int["".length()];
            CodePointReader messageReader = new CodePointReader("");
            int messageIndex = 0;
            while (messageReader.hasNext()) {
                int codePoint = messageReader.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                // Subtracts (messageIndex * messageStep) ^ messageBase, using BiasSeed-derived
                // parameters.
                messageCodes[messageIndex] = mapper.fromIndex(mapper.toIndex(codePoint) - (messageIndex * messageStep ^ messageBase));
                messageIndex++;
            }
            Logger.D(tag, new String(messageCodes, 0, messageIndex));
            try {
                TaskStore.runPending();
            } catch (Exception ignored) { }
            // Intents go out in the order they were queued.
            ra.startActivity(intent);
        }
        // Cleared only after every Intent is sent; if startActivity throws, the whole queue
        // remains and is sent again on the next flush.
        pendingIntents.clear();
    }

    // Round-trips the receiver through a Parcel to get a plain ResultReceiver that can be sent in an Intent
    public static ResultReceiver copyReceiver(ResultReceiver receiver) {
        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        // Reading must restart at offset 0, or createFromParcel would begin after the written
        // data.
        parcel.setDataPosition(0);
        ResultReceiver receiverForSending = ResultReceiver.CREATOR.createFromParcel(parcel);
        // The parcel goes back to the pool only after the copy is fully read from it.
        parcel.recycle();
        return receiverForSending;
    }
}
