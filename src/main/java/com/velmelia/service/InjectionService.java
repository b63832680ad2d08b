/*
 * Runs as a bound and started Android service that links a browser session to a remote framework
 * service and passes page data to registered listeners. onBind returns the InjectionCallback
 * binder and at once asks the system to bind InjectionConnection to a fixed remote component.
 * tryBind then sends a request over the framework interface and, from the reply, either starts a
 * session (reading key and token through Notifier) or clears it. Session state sits in static
 * fields, so every instance shares it and it outlives a single binding. onStartCommand dispatches
 * on string extras to parse HTML into bundles, load a computed URL, notify listeners or keep
 * fields for later.
 */
package com.velmelia.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.IRhoWebView;
import com.symbol.enterprisebrowser.injections.IDataListener;
import com.symbol.mxmf.IMxFrameworkService;

import java.util.ArrayList;

import app.scanner.MersenneTwister;
import app.scanner.ScanUtils;
import app.scanner.InjectionCallback;
import app.scanner.ScannerHelpers;
import app.scanner.XorKeyD;
import app.scanner.CharCursor;
import app.scanner.DataInjectionStub;
import app.scanner.ScrambledRandom;
import app.scanner.PcgRandom;
import app.scanner.HtmlDocument;
import app.scanner.SeedSource;
import app.scanner.CryptoUtil;
import app.scanner.RandomSource2;
import app.scanner.WebViewLoader;
import app.scanner.ApkIntegrityChecker;
import app.scanner.PseudoRandom;
import app.scanner.InjectionConnection;
import app.scanner.Mixer;
import scanner.Notifier;
import scanner.KeyTable;
import scanner.ResultList;
import app.scanner.CharKind;
import app.scanner.XorShiftRandom;
import app.scanner.DocumentHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Outside code reaches the instance state through the static accessors further down, which take
 * the instance as an argument. The fields are also public, so writes can come by either path.
 * Every start command returns 1, the value of START_STICKY, so the system may recreate the service
 * after killing it. A recreated service runs onCreate, which clears the session state again.
 */
public class InjectionService extends Service {
    /**
     * Volatile, so a write made through setBound on one thread is seen by a reader on another. In
     * this class it is read only by isBound.
     */
    public volatile boolean bound = false;
    /**
     * Static, so one flag covers all instances. It is true only between startSession and the next
     * resetSession or matching clearSessionIfMatch.
     */
    public static boolean serviceRunning = false;
    /**
     * Remote framework interface, set through setFrameworkService. tryBind calls vXo on it and
     * treats null as not yet connected. Because it is static and resetSession does not clear it, a
     * connection made for one instance is reused by later calls and later instances.
     */
    public static IMxFrameworkService frameworkService = null;
    /**
     * Filled from Notifier by loadConfig when a session starts, and set back to null by
     * resetSession and by a matching clearSessionIfMatch. clearSessionIfMatch compares its first
     * argument against this value.
     */
    public static String serviceKey = null;
    /**
     * Paired with serviceKey. Both are written together in loadConfig and cleared together, so
     * after any reset both are null.
     */
    public static String sessionToken = null;
    /**
     * Changed only through setConnectionCount and incrementConnectionCount. The increment returns
     * the value from before it adds one.
     */
    public int connectionCount = 0;
    /**
     * Upper bound for the attempt counter in tryBind. The test is attempts <= retryLimit, so
     * attempts passes it at 0 through 5 and the loop sleeps six times, not five.
     */
    public static final int retryLimit = 5;
    /**
     * Pause between checks in tryBind. Six waits of 500 ms mean a connection that never arrives
     * holds the calling thread for about 3000 ms, plus the bind call itself.
     */
    public static final int retryDelayMillis = 500;
    /**
     * This and the six constants after it are filled once, by the static initializer, when the
     * class is first loaded. Each uses its own decoding rule and seed source.
     */
    public static final String primaryKeyText;
    public static final String secondaryKeyText;
    public static final String bindAction;
    public static final String actionName;
    public static final String authority;
    public static final String extraKeyA;
    public static final String extraKeyB;
    public static final String extraKeyC;
    /**
     * Reply from the last frameworkService.vXo call, which tryBind inspects. It is an instance
     * field, so it keeps the previous reply when a pass through tryBind makes no new call.
     */
    public String lastResult;
    /**
     * Web view of the current RhodesActivity session. Each document-bearing start command looks it
     * up again and loads the computed URL into it.
     */
    public IRhoWebView webView;
    /**
     * Page parsed by the last start command that carried a document. The field-matching branch of
     * onStartCommand queries it without parsing anything. Without an earlier document command it
     * is null, and that branch throws into the outer catch.
     */
    public HtmlDocument pageDocument;
    /**
     * Set from an intent extra whenever a document is parsed. Only the second document branch puts
     * it into its outgoing bundle.
     */
    public String lastUrl;
    /**
     * Last message bundle built by the first document branch, readable through getLastBundle. The
     * second document branch builds the same kind of bundle but does not store it here.
     */
    public Bundle lastBundle;
    /**
     * Never created in this class; the two value-storing branches of onStartCommand only put
     * entries into it. setExtrasBundle must run first, or those puts throw and the outer catch
     * ends the command.
     */
    public Bundle extrasBundle;
    /**
     * Three listeners, each with its own setter and each fed by one branch. callback gets the
     * first document result, dataListener the second and pendingListener the field bundle. When
     * the matching listener is null the result is dropped.
     */
    public IDataListener dataListener;
    public IDataListener callback;
    public IDataListener pendingListener;
    /**
     * Application context taken in onCreate. bindService, unbindService and every Notifier call
     * use it, so none of them can work before onCreate has run.
     */
    public Context appContext;
    /**
     * Intent from the last onBind. tryBind passes it to onUnbind when the reply carries the error
     * marker. It is null until the first bind, and then that call is skipped.
     */
    public Intent serviceIntent;
    /**
     * Static flag that decides whether unbindRemoteService really calls unbindService. It is
     * cleared after every unbind attempt, so one request covers one unbind.
     */
    public static boolean stopRequested = false;
    /**
     * The same object is passed to bindService and unbindService. Android identifies the binding
     * to drop by the connection object used to create it.
     */
    public ServiceConnection connection = new InjectionConnection(this);
    /**
     * Returned from every onBind call, so all bound clients share this one instance.
     */
    public final DataInjectionStub binder = new InjectionCallback(this);

    static {
        // Each key keeps only the low 16 bits of seed XOR constant and is sign-extended when it
        // enters int arithmetic. For example, a seed of 0x10003 gives 0x12C56, which the cast
        // turns into 0x2C56, or 11350.
        short primaryKey = (short) (XorShiftRandom.getSeedInt() ^ 0x2c55);
        short primaryStep = (short) (XorShiftRandom.getSeedInt() ^ 0x5f07);
        // The output array is sized to the source length, and the loop counts how many slots it
        // fills. The string below is therefore built from that count, not from the array size.
        int[] primaryChars = new int["".length()];
        CharCursor primaryCursor = new CharCursor("");
        int primaryLength = 0;
        while (primaryCursor.hasNext()) {
            int code = primaryCursor.next();
            CharKind kind = CharKind.of(code);
            // Java binds * tighter than ^, so the shift is (index * step) ^ key. With index 2,
            // step 3 and key 5 that gives 6 ^ 5 = 3, which is taken off the character's position
            // inside its CharKind before mapping back.
            primaryChars[primaryLength] = kind.charOf(kind.codeOf(code) - (primaryLength * primaryStep ^ primaryKey));
            primaryLength++;
        }
        // Uses only the first primaryLength entries, the ones the loop wrote.
        primaryKeyText = new String(primaryChars, 0, primaryLength);
        // The second constant takes both its key and its step from XorKeyD, not from the source
        // used above.
        short secondaryKey = (short) (XorKeyD.getKey() ^ 0x52e4);
        short secondaryStep = (short) (XorKeyD.getKey() ^ 0x12c5);
        int[] secondaryChars = new int["".length()];
        CharCursor secondaryCursor = new CharCursor("");
        int secondaryLength = 0;
        while (secondaryCursor.hasNext()) {
            int code = secondaryCursor.next();
            CharKind kind = CharKind.of(code);
            // Here the shift is key plus index, and then the step is added back. With index 1, key
            // 10 and step 4 the code moves by -11 + 4, a net 7 down.
            secondaryChars[secondaryLength] = kind.charOf(kind.codeOf(code) - (secondaryKey + secondaryLength) + secondaryStep);
            secondaryLength++;
        }
        secondaryKeyText = new String(secondaryChars, 0, secondaryLength);
        // The next three constants go through shared helper decoders that take the source text and
        // one or two keys. Constants with high bits set lose them in the short cast: a seed of 1
        // gives 0xFFFFDF08, which becomes -8440.
        bindAction = ApkIntegrityChecker.decodeCipher("", (short) (MersenneTwister.nextInt() ^ 0xffffdf09));
        actionName = CryptoUtil.decodeXorStringC("", (short) (ScrambledRandom.getSeedInt() ^ 0x39c3),
                (short) (ScrambledRandom.getSeedInt() ^ 0x7bb5));
        authority = ApkIntegrityChecker.decodeMixed("", (short) (PcgRandom.getSalt() ^ 0x4d5a),
                (short) (PcgRandom.getSalt() ^ 0x7b60));
        short extraAKey = (short) (XorShiftRandom.getSeedInt() ^ 0x7e88);
        int[] extraAChars = new int["".length()];
        CharCursor extraACursor = new CharCursor("");
        int extraALength = 0;
        while (extraACursor.hasNext()) {
            int code = extraACursor.next();
            CharKind kind = CharKind.of(code);
            // Adds key XOR index rather than subtracting. With key 6 at index 3 the code moves up
            // by 6 ^ 3 = 5.
            extraAChars[extraALength] = kind.charOf((extraAKey ^ extraALength) + kind.codeOf(code));
            extraALength++;
        }
        extraKeyA = new String(extraAChars, 0, extraALength);
        short extraBKey = (short) (MersenneTwister.nextInt() ^ 0xffff9c04);
        short extraBStep = (short) (MersenneTwister.nextInt() ^ 0xffffb473);
        int[] extraBChars = new int["".length()];
        CharCursor extraBCursor = new CharCursor("");
        int extraBLength = 0;
        while (extraBCursor.hasNext()) {
            int code = extraBCursor.next();
            CharKind kind = CharKind.of(code);
            // By precedence this is ((index * step) ^ key) added to the code, the inverse
            // direction of the primaryKeyText rule.
            extraBChars[extraBLength] = kind.charOf((extraBLength * extraBStep ^ extraBKey) + kind.codeOf(code));
            extraBLength++;
        }
        extraKeyB = new String(extraBChars, 0, extraBLength);
        short extraCKey = (short) (RandomSource2.getSeedValue() ^ 0x592a);
        int[] extraCChars = new int["".length()];
        CharCursor extraCCursor = new CharCursor("");
        int extraCLength = 0;
        while (extraCCursor.hasNext()) {
            int code = extraCCursor.next();
            CharKind kind = CharKind.of(code);
            // Subtracts key XOR index, the opposite direction to the extraKeyA rule.
            extraCChars[extraCLength] = kind.charOf(kind.codeOf(code) - (extraCKey ^ extraCLength));
            extraCLength++;
        }
        extraKeyC = new String(extraCChars, 0, extraCLength);
    }

    /**
     * Logs a decoded message, stores the intent for tryBind, and starts the bind to the remote
     * framework before returning the binder. A client can therefore hold the binder while the
     * framework connection is still pending.
     */
    @Override
    public IBinder onBind(Intent intent) {
        short messageKey = (short) (RandomSource2.getSeedValue() ^ 0x3327);
        int[] messageChars = new int["".length()];
        CharCursor messageCursor = new CharCursor("");
        int messageLength = 0;
        while (messageCursor.hasNext()) {
            int code = messageCursor.next();
            CharKind kind = CharKind.of(code);
            // messageKey appears twice, so the shift is 2 * key + index. Key 100 at index 3 moves
            // the code down by 203.
            messageChars[messageLength] = kind.charOf(kind.codeOf(code) - (messageKey + messageKey + messageLength));
            messageLength++;
        }
        logDebug(new String(messageChars, 0, messageLength));
        this.serviceIntent = intent;
        // bindService returns before any connection exists, so frameworkService may still be null
        // right after this call. tryBind therefore polls it rather than assuming a connection.
        bindToRemoteService();
        return this.binder;
    }

    /**
     * Unbinding resets the session, and that reset also drops the framework binding when a stop
     * was requested. tryBind calls this method directly on an error reply, outside the system's
     * own unbind flow.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        resetSession();
        return super.onUnbind(intent);
    }

    /**
     * Builds an explicit intent from a decoded package and class name and binds
     * InjectionConnection to that component with BIND_AUTO_CREATE, so the target is started if it
     * is not running. Each call makes a new bind request; nothing here checks for an existing one.
     */
    private void bindToRemoteService() {
        short tagKey = (short) (ScrambledRandom.getSeedInt() ^ 0x370a);
        int[] tagChars = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int code = tagCursor.next();
            CharKind kind = CharKind.of(code);
            // The shift is 3 * key + index, added to the code.
            tagChars[tagLength] = kind.charOf(tagKey + tagKey + tagKey + tagLength + kind.codeOf(code));
            tagLength++;
        }
        Log.d(new String(tagChars, 0, tagLength),
                ApkIntegrityChecker.decodeRotated("", (short) (MersenneTwister.nextInt() ^ 0xffffec3a)));
        // An explicit component is set rather than an action, so only the named class in the named
        // package can be bound.
        Intent intent = new Intent();
        String packageText = "";
        short packageKey = (short) (XorKeyD.getKey() ^ 0x2ff9);
        int[] packageChars = new int[packageText.length()];
        CharCursor packageCursor = new CharCursor(packageText);
        int packageLength = 0;
        while (packageCursor.hasNext()) {
            int code = packageCursor.next();
            CharKind kind = CharKind.of(code);
            packageChars[packageLength] = kind.charOf(packageKey + packageLength + kind.codeOf(code));
            packageLength++;
        }
        String packageName = new String(packageChars, 0, packageLength);
        String classText = "";
        short classKey = (short) (SeedSource.getSeedInt() ^ 0x63c4);
        int[] classChars = new int[classText.length()];
        CharCursor classCursor = new CharCursor(classText);
        int classLength = 0;
        while (classCursor.hasNext()) {
            int code = classCursor.next();
            CharKind kind = CharKind.of(code);
            // Shift 2 * key + index, added; the package rule above uses key + index.
            classChars[classLength] = kind.charOf(classKey + classKey + classLength + kind.codeOf(code));
            classLength++;
        }
        String className = new String(classChars, 0, classLength);
        // Errors from building the component or from bindService, such as the SecurityException
        // Android throws when binding is refused, are logged and swallowed. The caller sees the
        // failure only because frameworkService stays null.
        try {
            intent.setComponent(new ComponentName(packageName, className));
            appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.e(Mixer.decodeStringKey("", (short) (MersenneTwister.nextInt() ^ 0xffffd1e5)),
                    ScanUtils.decodeShifted("", (short) (SeedSource.getSeedInt() ^ 0x4c27),
                            (short) (SeedSource.getSeedInt() ^ 0x76d8)));
        }
    }

    /**
     * Calls unbindService only when stopRequested is set, then clears the flag either way. A
     * pending stop is therefore used up by the next reset or session start, whichever comes first.
     */
    private void unbindRemoteService() {
        if (isStopRequested()) {
            // unbindService throws IllegalArgumentException when this connection is not currently
            // bound. Nothing here catches it, so it reaches the caller.
            appContext.unbindService(connection);
        }
        // Cleared even when no unbind happened, so an old request cannot carry over to a later
        // reset.
        stopRequested = false;
        Log.d(Mixer.decodeStringTwoKeys("", (short) (XorKeyD.getKey() ^ 0x2e75), (short) (XorKeyD.getKey() ^ 0x40c9)),
                ScanUtils.decodeOffset("", (short) (ScrambledRandom.getSeedInt() ^ 0x1ac2),
                        (short) (ScrambledRandom.getSeedInt() ^ 0x6ee4)));
    }

    /**
     * Sends request to the framework and turns the reply into a yes or no for the session,
     * connecting on demand and polling for the connection when none exists. An empty, null or
     * marker-bearing reply resets the session; any other reply is accepted and, depending on
     * serviceClass, either returns at once or starts a session. Every failure path returns false,
     * and all but the null-request path reset the session.
     */
    private boolean tryBind(String request, String serviceClass) {
        try {
            // Both callers pass the result of Notifier.buildRequest. A null request is logged and
            // rejected without touching the session or the connection.
            if (request == null) {
                short tagKey = (short) (PcgRandom.getSalt() ^ 0x716);
                short tagStep = (short) (PcgRandom.getSalt() ^ 0x5e24);
                int[] tagChars = new int["".length()];
                CharCursor tagCursor = new CharCursor("");
                int tagLength = 0;
                while (tagCursor.hasNext()) {
                    int code = tagCursor.next();
                    CharKind kind = CharKind.of(code);
                    tagChars[tagLength] = kind.charOf(kind.codeOf(code) - (tagLength * tagStep ^ tagKey));
                    tagLength++;
                }
                String tag = new String(tagChars, 0, tagLength);
                short messageKey = (short) (XorShiftRandom.getSeedInt() ^ 0x23d6);
                short messageStep = (short) (XorShiftRandom.getSeedInt() ^ 0x187c);
                int[] messageChars = new int["".length()];
                CharCursor messageCursor = new CharCursor("");
                int messageLength = 0;
                while (messageCursor.hasNext()) {
                    int code = messageCursor.next();
                    CharKind kind = CharKind.of(code);
                    messageChars[messageLength] = kind.charOf(kind.codeOf(code) - (messageKey + messageLength) + messageStep);
                    messageLength++;
                }
                Log.e(tag, new String(messageChars, 0, messageLength));
                return false;
            }
            int attempts = 0;
            // Fast path: an existing connection is used at once, with no bind and no wait.
            if (frameworkService != null) {
                lastResult = frameworkService.vXo(request);
            } else {
                bindToRemoteService();
                // Wait for the framework service connection, a limited number of times.
                while (true) {
                    // With no connection, attempts reaches this test at 0 through 5, and each pass
                    // adds one and sleeps, giving six sleeps. If frameworkService appears during
                    // pass k, vXo runs in that pass and the check below breaks out. After the
                    // sixth pass attempts is 6, the test fails, and a service that is still null
                    // leads to the reset and false.
                    if (attempts <= retryLimit) {
                        attempts++;
                        try {
                            // An interrupt only logs. The exception clears the thread's interrupt
                            // status, nothing restores it, and the loop goes on to the next check.
                            Thread.sleep(retryDelayMillis);
                        } catch (InterruptedException e) {
                            short tagKey = (short) (PcgRandom.getSalt() ^ 0x572a);
                            int[] tagChars = new int["".length()];
                            CharCursor tagCursor = new CharCursor("");
                            int tagLength = 0;
                            while (tagCursor.hasNext()) {
                                int code = tagCursor.next();
                                CharKind kind = CharKind.of(code);
                                tagChars[tagLength] = kind.charOf(tagKey + tagLength + kind.codeOf(code));
                                tagLength++;
                            }
                            Log.e(new String(tagChars, 0, tagLength),
                                    Mixer.decodeStringSum("", (short) (SeedSource.getSeedInt() ^ 0x5ee2)));
                        }
                        if (frameworkService == null) {
                            continue;
                        }
                        lastResult = frameworkService.vXo(request);
                    }
                    // Runs after each pass and once more after the attempts run out. If the
                    // service appeared only after the last sleep, this breaks without a new vXo
                    // call, and the checks below read whatever lastResult already held.
                    if (frameworkService != null) {
                        break;
                    }
                    // Giving up resets the session, which also drops the binding if a stop was
                    // requested.
                    resetSession();
                    String tag = ScannerHelpers.decodeIndexXor("", (short) (ScrambledRandom.getSeedInt() ^ 0x35b6),
                            (short) (ScrambledRandom.getSeedInt() ^ 0x33a7));
                    short messageKey = (short) (PcgRandom.getSalt() ^ 0x3430);
                    int[] messageChars = new int["".length()];
                    CharCursor messageCursor = new CharCursor("");
                    int messageLength = 0;
                    while (messageCursor.hasNext()) {
                        int code = messageCursor.next();
                        CharKind kind = CharKind.of(code);
                        messageChars[messageLength] = kind.charOf(kind.codeOf(code) - (messageKey ^ messageLength));
                        messageLength++;
                    }
                    Log.e(tag, new String(messageChars, 0, messageLength));
                    return false;
                }
            }
        } catch (Exception e) {
            // Any exception from the bind or from vXo lands here. It is logged, the session is
            // reset and the result is false; the checks on lastResult are skipped.
            short tagKey = (short) (PcgRandom.getSalt() ^ 0x34bb);
            int[] tagChars = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int tagLength = 0;
            while (tagCursor.hasNext()) {
                int code = tagCursor.next();
                CharKind kind = CharKind.of(code);
                tagChars[tagLength] = kind.charOf(tagKey + tagKey + tagKey + tagLength + kind.codeOf(code));
                tagLength++;
            }
            String tag = new String(tagChars, 0, tagLength);
            short messageKey = (short) (PseudoRandom.getSeed() ^ 0xffff9247);
            int[] messageChars = new int["".length()];
            CharCursor messageCursor = new CharCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int code = messageCursor.next();
                CharKind kind = CharKind.of(code);
                int value = kind.codeOf(code);
                short[] table = KeyTable.keys;
                // By precedence this is table[i % n] ^ (key + i), subtracted from the code. A
                // table entry of 4 with key 1 at index 2 gives 4 ^ 3 = 7. The modulo repeats the
                // table for strings longer than it.
                messageChars[messageLength] = kind.charOf(value - (table[messageLength % table.length] ^ messageKey + messageLength));
                messageLength++;
            }
            Log.e(tag, new String(messageChars, 0, messageLength));
            resetSession();
            return false;
        }
        // Reached only after a vXo call or a break from the wait loop; the null-request, give-up
        // and exception paths have already returned.
        Log.d(ApkIntegrityChecker.decodeCipher("", (short) (SeedSource.getSeedInt() ^ 0x1123)),
                CryptoUtil.decodeXorStringC("", (short) (PseudoRandom.getSeed() ^ 0xffffd9d7),
                        (short) (PseudoRandom.getSeed() ^ 0xffffee86)));
        // A null or empty reply falls through to the reset at the end. A reply containing the
        // decoded marker is treated as an error. Any other reply is accepted.
        if (lastResult != null && !lastResult.isEmpty()) {
            // No marker means success. When serviceClass equals the decoded expected name the
            // method returns true without starting a session. Otherwise startSession stores key
            // and token and marks the service running.
            if (!lastResult.contains(Mixer.decodeStringKey("", (short) (XorKeyD.getKey() ^ 0x5306)))) {
                short expectedKey = (short) (PseudoRandom.getSeed() ^ 0xffff9d90);
                short expectedStep = (short) (PseudoRandom.getSeed() ^ 0xfffffef1);
                int[] expectedChars = new int["".length()];
                CharCursor expectedCursor = new CharCursor("");
                int expectedLength = 0;
                while (expectedCursor.hasNext()) {
                    int code = expectedCursor.next();
                    CharKind kind = CharKind.of(code);
                    expectedChars[expectedLength] = kind.charOf(kind.codeOf(code) - (expectedKey + expectedLength) - expectedStep);
                    expectedLength++;
                }
                // equals is called on serviceClass, so a null serviceClass throws here. This line
                // is outside the try, so that exception reaches the caller rather than the reset
                // path.
                if (serviceClass.equals(new String(expectedChars, 0, expectedLength))) {
                    String tag = ScannerHelpers.decodeSubtract("", (short) (SeedSource.getSeedInt() ^ 0x688e));
                    short messageKey = (short) (SeedSource.getSeedInt() ^ 0x1ed6);
                    short messageStep = (short) (SeedSource.getSeedInt() ^ 0x4450);
                    int[] messageChars = new int["".length()];
                    CharCursor messageCursor = new CharCursor("");
                    int messageLength = 0;
                    while (messageCursor.hasNext()) {
                        int code = messageCursor.next();
                        CharKind kind = CharKind.of(code);
                        messageChars[messageLength] = kind.charOf(messageKey + messageLength + kind.codeOf(code) - messageStep);
                        messageLength++;
                    }
                    Log.d(tag, new String(messageChars, 0, messageLength));
                    return true;
                }
                short tagKey = (short) (PcgRandom.getSalt() ^ 0x7450);
                short tagStep = (short) (PcgRandom.getSalt() ^ 0xfb7);
                int[] tagChars = new int["".length()];
                CharCursor tagCursor = new CharCursor("");
                int tagLength = 0;
                while (tagCursor.hasNext()) {
                    int code = tagCursor.next();
                    CharKind kind = CharKind.of(code);
                    int value = kind.codeOf(code);
                    short[] table = KeyTable.keys;
                    // By precedence this is table[i % n] ^ ((i * step) + key), subtracted from the
                    // code.
                    tagChars[tagLength] = kind.charOf(value - (table[tagLength % table.length] ^ tagLength * tagStep + tagKey));
                    tagLength++;
                }
                String tag = new String(tagChars, 0, tagLength);
                short messageKey = (short) (ScrambledRandom.getSeedInt() ^ 0x5711);
                int[] messageChars = new int["".length()];
                CharCursor messageCursor = new CharCursor("");
                int messageLength = 0;
                while (messageCursor.hasNext()) {
                    int code = messageCursor.next();
                    CharKind kind = CharKind.of(code);
                    int value = kind.codeOf(code);
                    short[] table = KeyTable.keys;
                    messageChars[messageLength] = kind.charOf((table[messageLength % table.length] ^ messageKey + messageKey + messageLength) + value);
                    messageLength++;
                }
                Log.d(tag, new String(messageChars, 0, messageLength));
                // startSession ends with unbindRemoteService, so a pending stop request drops the
                // framework binding right after the session is saved.
                startSession();
                return true;
            }
            // On the error marker the session is cleared first, then the raw reply goes to
            // Notifier.reportError and onUnbind runs with the stored intent. onUnbind resets a
            // second time, but the first reset already cleared stopRequested, so it does not call
            // unbindService again.
            resetSession();
            Notifier.reportError(lastResult);
            if (serviceIntent != null) {
                onUnbind(serviceIntent);
            }
            return false;
        }
        // Null or empty reply: the session is reset and the failure logged.
        resetSession();
        short tagKey = (short) (ScrambledRandom.getSeedInt() ^ 0x2585);
        short tagStep = (short) (ScrambledRandom.getSeedInt() ^ 0x336d);
        int[] tagChars = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int code = tagCursor.next();
            CharKind kind = CharKind.of(code);
            int value = kind.codeOf(code);
            short[] table = KeyTable.keys;
            tagChars[tagLength] = kind.charOf((table[tagLength % table.length] ^ tagKey + tagKey + tagLength * tagStep) + value);
            tagLength++;
        }
        String tag = new String(tagChars, 0, tagLength);
        short messageKey = (short) (XorShiftRandom.getSeedInt() ^ 0x3f01);
        int[] messageChars = new int["".length()];
        CharCursor messageCursor = new CharCursor("");
        int messageLength = 0;
        while (messageCursor.hasNext()) {
            int code = messageCursor.next();
            CharKind kind = CharKind.of(code);
            messageChars[messageLength] = kind.charOf((messageKey ^ messageLength) + kind.codeOf(code));
            messageLength++;
        }
        Log.e(tag, new String(messageChars, 0, messageLength));
        return false;
    }

    /**
     * Clears the three static session fields and then offers the framework an unbind.
     * frameworkService itself is kept, so the next tryBind may reuse it without binding.
     */
    private void resetSession() {
        serviceRunning = false;
        serviceKey = null;
        sessionToken = null;
        unbindRemoteService();
    }

    /**
     * Returns true in every case, whatever serviceRunning holds. isServiceRunning is the accessor
     * that reports the real flag.
     */
    public static boolean isServiceActive() {
        return true;
    }

    /**
     * Sets the running flag, copies key and token from Notifier into the static fields, saves
     * them, then offers the unbind. Because of this order, serviceRunning is already true while
     * loadConfig runs and stays true if loadConfig throws.
     */
    private void startSession() {
        serviceRunning = true;
        loadConfig();
        unbindRemoteService();
    }

    /**
     * Reads key and token through the app context and hands both to Notifier.saveSession under a
     * decoded name. The values are stored without any check.
     */
    private void loadConfig() {
        serviceKey = Notifier.readServiceKey(appContext);
        sessionToken = Notifier.readSessionToken(appContext);
        short nameKey = (short) (RandomSource2.getSeedValue() ^ 0x2e3b);
        int[] nameChars = new int["".length()];
        CharCursor nameCursor = new CharCursor("");
        int nameLength = 0;
        while (nameCursor.hasNext()) {
            int code = nameCursor.next();
            CharKind kind = CharKind.of(code);
            int value = kind.codeOf(code);
            short[] table = KeyTable.keys;
            // By precedence this is table[i % n] ^ (2 * key + i), added to the code.
            nameChars[nameLength] = kind.charOf((table[nameLength % table.length] ^ nameKey + nameKey + nameLength) + value);
            nameLength++;
        }
        Notifier.saveSession(new String(nameChars, 0, nameLength), serviceKey, sessionToken, appContext);
    }

    /**
     * Check reached from outside through isFrameworkKeyValid. It logs, decodes a request name and
     * an argument, builds the request with Notifier and returns what tryBind returns. It therefore
     * blocks for up to about three seconds when no framework connection exists yet.
     */
    private boolean checkServiceKey() {
        short tagKey = (short) (RandomSource2.getSeedValue() ^ 0x6ee9);
        int[] tagChars = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int code = tagCursor.next();
            CharKind kind = CharKind.of(code);
            tagChars[tagLength] = kind.charOf(kind.codeOf(code) - (tagKey + tagKey + tagKey + tagLength));
            tagLength++;
        }
        String tag = new String(tagChars, 0, tagLength);
        short messageKey = (short) (ScrambledRandom.getSeedInt() ^ 0x4eb1);
        short messageStep = (short) (ScrambledRandom.getSeedInt() ^ 0x772f);
        int[] messageChars = new int["".length()];
        CharCursor messageCursor = new CharCursor("");
        int messageLength = 0;
        while (messageCursor.hasNext()) {
            int code = messageCursor.next();
            CharKind kind = CharKind.of(code);
            messageChars[messageLength] = kind.charOf(messageKey + messageLength + kind.codeOf(code) + messageStep);
            messageLength++;
        }
        Log.d(tag, new String(messageChars, 0, messageLength));
        short requestKey = (short) (ScrambledRandom.getSeedInt() ^ 0x6328);
        short requestStep = (short) (ScrambledRandom.getSeedInt() ^ 0x20fc);
        int[] requestChars = new int["".length()];
        CharCursor requestCursor = new CharCursor("");
        int requestLength = 0;
        while (requestCursor.hasNext()) {
            int code = requestCursor.next();
            CharKind kind = CharKind.of(code);
            int value = kind.codeOf(code);
            short[] table = KeyTable.keys;
            requestChars[requestLength] = kind.charOf((table[requestLength % table.length] ^ requestKey + requestKey + requestLength * requestStep) + value);
            requestLength++;
        }
        String requestName = new String(requestChars, 0, requestLength);
        short argumentKey = (short) (XorShiftRandom.getSeedInt() ^ 0x3309);
        int[] argumentChars = new int["".length()];
        CharCursor argumentCursor = new CharCursor("");
        int argumentLength = 0;
        while (argumentCursor.hasNext()) {
            int code = argumentCursor.next();
            CharKind kind = CharKind.of(code);
            argumentChars[argumentLength] = kind.charOf((argumentKey ^ argumentLength) + kind.codeOf(code));
            argumentLength++;
        }
        // The second argument is the class text tryBind compares to choose between returning true
        // at once and starting a session.
        return tryBind(Notifier.buildRequest(requestName, new String(argumentChars, 0, argumentLength), appContext),
                ScannerHelpers.decodeIndexXor("", (short) (PseudoRandom.getSeed() ^ 0xffffa701),
                        (short) (PseudoRandom.getSeed() ^ 0xffffc133)));
    }

    /**
     * Follows the same steps as checkServiceKey, with different decoded request parts and class
     * text. It is reached through isSessionTokenValid.
     */
    private boolean checkSessionToken() {
        short tagKey = (short) (MersenneTwister.nextInt() ^ 0xffffbe0e);
        int[] tagChars = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int code = tagCursor.next();
            CharKind kind = CharKind.of(code);
            tagChars[tagLength] = kind.charOf(kind.codeOf(code) - (tagKey ^ tagLength));
            tagLength++;
        }
        String tag = new String(tagChars, 0, tagLength);
        short messageKey = (short) (SeedSource.getSeedInt() ^ 0x4182);
        int[] messageChars = new int["".length()];
        CharCursor messageCursor = new CharCursor("");
        int messageLength = 0;
        while (messageCursor.hasNext()) {
            int code = messageCursor.next();
            CharKind kind = CharKind.of(code);
            messageChars[messageLength] = kind.charOf(messageKey + messageKey + messageKey + messageLength + kind.codeOf(code));
            messageLength++;
        }
        Log.d(tag, new String(messageChars, 0, messageLength));
        short requestKey = (short) (RandomSource2.getSeedValue() ^ 0x72e6);
        int[] requestChars = new int["".length()];
        CharCursor requestCursor = new CharCursor("");
        int requestLength = 0;
        while (requestCursor.hasNext()) {
            int code = requestCursor.next();
            CharKind kind = CharKind.of(code);
            int value = kind.codeOf(code);
            short[] table = KeyTable.keys;
            // By precedence this is table[i % n] ^ (key + i), subtracted from the code.
            requestChars[requestLength] = kind.charOf(value - (table[requestLength % table.length] ^ requestKey + requestLength));
            requestLength++;
        }
        String requestName = new String(requestChars, 0, requestLength);
        short argumentKey = (short) (SeedSource.getSeedInt() ^ 0x3962);
        int[] argumentChars = new int["".length()];
        CharCursor argumentCursor = new CharCursor("");
        int argumentLength = 0;
        while (argumentCursor.hasNext()) {
            int code = argumentCursor.next();
            CharKind kind = CharKind.of(code);
            argumentChars[argumentLength] = kind.charOf(argumentKey + argumentLength + kind.codeOf(code));
            argumentLength++;
        }
        return tryBind(Notifier.buildRequest(requestName, new String(argumentChars, 0, argumentLength), appContext),
                Mixer.decodeStringSum("", (short) (PcgRandom.getSalt() ^ 0x3d8d)));
    }

    /**
     * Ends the session only when it is running and both arguments equal the stored key and token;
     * a mismatch or a null argument returns with nothing changed. For example, with "a" and "b"
     * stored, ("a","b") clears both and ("a","c") does nothing. Unlike resetSession it never
     * touches the framework binding.
     */
    public static void clearSessionIfMatch(String pkg, String expectedToken) {
        try {
            if (!serviceRunning ||
                    pkg == null ||
                    !pkg.equals(serviceKey) ||
                    expectedToken == null ||
                    !expectedToken.equals(sessionToken)) {
                return;
            }
            serviceRunning = false;
            serviceKey = null;
            sessionToken = null;
        } catch (Exception e) {
            // Only an unexpected runtime exception reaches this point. It is logged with its
            // message appended.
            short tagKey = (short) (MersenneTwister.nextInt() ^ 0xffff9a8d);
            short tagStep = (short) (MersenneTwister.nextInt() ^ 0xfffff02b);
            int[] tagChars = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int tagLength = 0;
            while (tagCursor.hasNext()) {
                int code = tagCursor.next();
                CharKind kind = CharKind.of(code);
                tagChars[tagLength] = kind.charOf(tagKey + tagLength + kind.codeOf(code) - tagStep);
                tagLength++;
            }
            Log.e(new String(tagChars, 0, tagLength),
                    ScanUtils.decodeKeyed("", (short) (SeedSource.getSeedInt() ^ 0x7094),
                            (short) (SeedSource.getSeedInt() ^ 0x7e7e)) + e.getMessage());
        }
    }

    /**
     * Static bridges to the private checks. Each runs tryBind on the caller's thread, so that
     * thread may sleep up to about three seconds.
     */
    public static boolean isFrameworkKeyValid(InjectionService svc) { return svc.checkServiceKey(); }
    public static boolean isSessionTokenValid(InjectionService svc) { return svc.checkSessionToken(); }
    /**
     * setBound and the other setters return the value they store, so a call can be used as an
     * expression.
     */
    public static boolean isBound(InjectionService svc) { return svc.bound; }
    public static boolean setBound(InjectionService svc, boolean val) { svc.bound = val; return val; }
    public static boolean isServiceRunning() { return serviceRunning; }
    private void logDebug(String msg) {
        Log.d(ScannerHelpers.decodeSubtract("", (short) (PcgRandom.getSalt() ^ 0x1996)), msg);
    }
    /**
     * Lets outside code log under this service's decoded tag.
     */
    public static void logMessage(InjectionService svc, String msg) { svc.logDebug(msg); }
    public static String getServiceKey() { return serviceKey; }
    public static String getSessionToken() { return sessionToken; }
    public static IMxFrameworkService getFrameworkService() { return frameworkService; }
    /**
     * Storing a non-null service here is what ends the wait loop in tryBind. Storing null makes
     * the next tryBind bind and poll again.
     */
    public static IMxFrameworkService setFrameworkService(IMxFrameworkService service) { frameworkService = service; return service; }
    public static Context getAppContext(InjectionService svc) { return svc.appContext; }
    public static int getConnectionCount(InjectionService svc) { return svc.connectionCount; }
    public static int setConnectionCount(InjectionService svc, int count) { svc.connectionCount = count; return count; }
    /**
     * Post-increment: starting from 0 it returns 0 and leaves the count at 1.
     */
    public static int incrementConnectionCount(InjectionService svc) { return svc.connectionCount++; }
    public static IDataListener getCallback(InjectionService svc) { return svc.callback; }
    public static IDataListener setCallback(InjectionService svc, IDataListener listener) { svc.callback = listener; return listener; }
    public static IDataListener setDataListener(InjectionService svc, IDataListener listener) { svc.dataListener = listener; return listener; }
    public static IDataListener setPendingListener(InjectionService svc, IDataListener listener) { svc.pendingListener = listener; return listener; }
    public static IRhoWebView getWebView(InjectionService svc) { return svc.webView; }
    public static Bundle getLastBundle(InjectionService svc) { return svc.lastBundle; }
    public static Bundle getExtrasBundle(InjectionService svc) { return svc.extrasBundle; }
    public static Bundle setExtrasBundle(InjectionService svc, Bundle bundle) { svc.extrasBundle = bundle; return bundle; }
    public static HtmlDocument getPageDocument(InjectionService svc) { return svc.pageDocument; }
    public static String getLastUrl(InjectionService svc) { return svc.lastUrl; }
    /**
     * Static and shared like the session fields. Setting it true makes the next resetSession or
     * startSession call unbindService.
     */
    public static boolean isStopRequested() { return stopRequested; }
    public static boolean setStopRequested(boolean val) { stopRequested = val; return val; }

    /**
     * appContext must be set before resetSession runs. A stop request left in the static flag by
     * an earlier instance would make the reset call unbindService on appContext.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        this.appContext = getApplicationContext();
        resetSession();
    }

    /**
     * Dispatches on string extras and always returns 1. A missing extra makes getStringExtra
     * return null, and the equals that follows throws. That, a null intent, a missing session or a
     * null extrasBundle all end in the outer catch, which logs and still returns 1.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Logs two extras and the current callback. Missing extras print as null in string
            // concatenation, so this step fails only on a null intent.
            logDebug(ScanUtils.decodeShifted("", (short) (XorShiftRandom.getSeedInt() ^ 0x679f), (short) (XorShiftRandom.getSeedInt() ^ 0x190e))
                    + intent.getStringExtra(ScannerHelpers.decodeSubtract("", (short) (XorShiftRandom.getSeedInt() ^ 0x709a)))
                    + ScannerHelpers.decodeAddDifference("", (short) (PcgRandom.getSalt() ^ 0x6a12), (short) (PcgRandom.getSalt() ^ 0x1c52))
                    + intent.getStringExtra(ScanUtils.decodeKeyed("", (short) (XorShiftRandom.getSeedInt() ^ 0x18d3), (short) (XorShiftRandom.getSeedInt() ^ 0x27ea)))
                    + Mixer.decodeStringTable("", (short) (XorShiftRandom.getSeedInt() ^ 0x5f98))
                    + this.callback);
            String parsedResult = intent.getStringExtra(Mixer.decodeStringTwoKeys("", (short) (PcgRandom.getSalt() ^ 0x2b8b), (short) (PcgRandom.getSalt() ^ 0x6302)));
            // First branch: the document command for callback. Since equals is called on the
            // extra, a missing extra throws and skips every branch.
            if (parsedResult.equals(ScanUtils.decodeOffset("", (short) (ScrambledRandom.getSeedInt() ^ 0x4395), (short) (ScrambledRandom.getSeedInt() ^ 0x655e)))) {
                // Looks up the current session's web view on every command, so a session switch
                // between commands is picked up. A missing session entry throws into the outer
                // catch.
                this.webView = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getWebviewInstanceObj().getIRhoWebViewObj();
                String urlTail = ApkIntegrityChecker.decodeCipher("", (short) (PseudoRandom.getSeed() ^ 0xffffb49d));
                String documentExtra = intent.getStringExtra(CryptoUtil.decodeXorStringC("", (short) (PseudoRandom.getSeed() ^ 0xffffee56), (short) (PseudoRandom.getSeed() ^ 0xffff8417)));
                // Without the document extra the command stops here and still returns 1.
                if (documentExtra != null) {
                    this.lastUrl = intent.getStringExtra(ApkIntegrityChecker.decodeMixed("", (short) (PcgRandom.getSalt() ^ 0x63ac), (short) (PcgRandom.getSalt() ^ 0x7c07)));
                    logDebug(CryptoUtil.decodeXorStringB("", (short) (RandomSource2.getSeedValue() ^ 0x565f)));
                    // Parsing replaces pageDocument, which the field-matching branch later
                    // queries.
                    this.pageDocument = DocumentHelper.parseText(intent.getStringExtra(ScannerHelpers.decodeIndexXor("", (short) (SeedSource.getSeedInt() ^ 0x7a9b), (short) (SeedSource.getSeedInt() ^ 0x400b))));
                    Bundle messageBundle = new Bundle();
                    // For example, 2 matches here and 3 below give elementBundles 5 entries: rows
                    // fill slots 0 and 1, and list items fill slots 2 to 4.
                    int tableCount = this.pageDocument.getBody().select(ScannerHelpers.decodeXorIndex("", (short) (XorKeyD.getKey() ^ 0x7077))).size();
                    int listItemCount = this.pageDocument.getBody().select(ApkIntegrityChecker.decodeOffset("", (short) (RandomSource2.getSeedValue() ^ 0x76ec))).size();
                    Bundle[] elementBundles = new Bundle[tableCount + listItemCount];
                    logDebug(ApkIntegrityChecker.decodeRotated("", (short) (ScrambledRandom.getSeedInt() ^ 0xb92))
                            + this.pageDocument.getBody().select(CryptoUtil.decodeXorStringA("", (short) (ScrambledRandom.getSeedInt() ^ 0x5793))).size()
                            + Mixer.decodeStringSum("", (short) (SeedSource.getSeedInt() ^ 0x2bbb))
                            + this.pageDocument.getBody().select(Mixer.decodeStringKey("", (short) (ScrambledRandom.getSeedInt() ^ 0x44a8))).size());
                    // Each row re-runs its selectors on the body and takes match i. Every
                    // attribute lookup uses its own selector, and each must yield more than i
                    // matches for get(i) to succeed.
                    for (int i = 0; i < tableCount; i++) {
                        Bundle rowBundle = new Bundle();
                        rowBundle.putString(ScanUtils.decodeShifted("", (short) (PcgRandom.getSalt() ^ 0x41c9), (short) (PcgRandom.getSalt() ^ 0x50d0)),
                                this.pageDocument.getBody().select(ScannerHelpers.decodeSubtract("", (short) (SeedSource.getSeedInt() ^ 0xf1e))).get(i)
                                        .getAttribute(ScannerHelpers.decodeAddDifference("", (short) (MersenneTwister.nextInt() ^ 0xfffffd94), (short) (MersenneTwister.nextInt() ^ 0xffffc06b))));
                        rowBundle.putString(ScanUtils.decodeKeyed("", (short) (XorShiftRandom.getSeedInt() ^ 0x1cf5), (short) (XorShiftRandom.getSeedInt() ^ 0x727b)),
                                this.pageDocument.getBody().select(Mixer.decodeStringTable("", (short) (PseudoRandom.getSeed() ^ 0xffffae43))).get(i)
                                        .getAttribute(Mixer.decodeStringTwoKeys("", (short) (RandomSource2.getSeedValue() ^ 0x18ea), (short) (RandomSource2.getSeedValue() ^ 0x526c))));
                        // Stores whether the element text contains a decoded substring, written as
                        // the string true or false.
                        rowBundle.putString(ScanUtils.decodeOffset("", (short) (RandomSource2.getSeedValue() ^ 0x7c1d), (short) (RandomSource2.getSeedValue() ^ 0x429b)),
                                String.valueOf(this.pageDocument.getBody().select(ApkIntegrityChecker.decodeCipher("", (short) (PcgRandom.getSalt() ^ 0x5266))).get(i).getText().toString()
                                        .contains(CryptoUtil.decodeXorStringC("", (short) (XorKeyD.getKey() ^ 0x2e36), (short) (XorKeyD.getKey() ^ 0x6bd0)))));
                        rowBundle.putString(ApkIntegrityChecker.decodeMixed("", (short) (RandomSource2.getSeedValue() ^ 0x3275), (short) (RandomSource2.getSeedValue() ^ 0x69ce)),
                                this.pageDocument.getBody().select(CryptoUtil.decodeXorStringB("", (short) (SeedSource.getSeedInt() ^ 0x1e2f))).get(i)
                                        .getAttribute(ScannerHelpers.decodeIndexXor("", (short) (SeedSource.getSeedInt() ^ 0x766b), (short) (SeedSource.getSeedInt() ^ 0x72f))));
                        rowBundle.putString(ScannerHelpers.decodeXorIndex("", (short) (PseudoRandom.getSeed() ^ 0xffffd44a)),
                                this.pageDocument.getBody().select(ApkIntegrityChecker.decodeOffset("", (short) (SeedSource.getSeedInt() ^ 0x4469))).get(i)
                                        .getAttribute(ApkIntegrityChecker.decodeRotated("", (short) (PcgRandom.getSalt() ^ 0x6b09))));
                        // Position of the row within elementBundles, written as text.
                        rowBundle.putString(CryptoUtil.decodeXorStringA("", (short) (SeedSource.getSeedInt() ^ 0x9d4)), String.valueOf(i));
                        elementBundles[i] = rowBundle;
                        // Per row, the tail gains four decoded pieces, each followed by the index,
                        // and a decoded closing piece. Rows are appended in order after the
                        // decoded start value.
                        urlTail = urlTail + Mixer.decodeStringSum("", (short) (XorShiftRandom.getSeedInt() ^ 0x54c)) + i
                                + Mixer.decodeStringKey("", (short) (XorKeyD.getKey() ^ 0x498a)) + i
                                + ScanUtils.decodeShifted("", (short) (PcgRandom.getSalt() ^ 0x2e6f), (short) (PcgRandom.getSalt() ^ 0x4c27)) + i
                                + ScannerHelpers.decodeSubtract("", (short) (PseudoRandom.getSeed() ^ 0xffffe290)) + i
                                + ScannerHelpers.decodeAddDifference("", (short) (MersenneTwister.nextInt() ^ 0xffffc055), (short) (MersenneTwister.nextInt() ^ 0xffff80bc));
                        logDebug(ScanUtils.decodeKeyed("", (short) (PseudoRandom.getSeed() ^ 0xffffe09e), (short) (PseudoRandom.getSeed() ^ 0xffffea40)) + i
                                + Mixer.decodeStringTable("", (short) (MersenneTwister.nextInt() ^ 0xffff88fd)) + rowBundle);
                    }

                    // List items follow the rows. The inner j loop walks the child matches of item
                    // i and collects one attribute from each into a JSON array.
                    for (int i = 0; i < listItemCount; i++) {
                        Bundle itemBundle = new Bundle();
                        JSONArray jsonArray = new JSONArray();
                        for (int j = 0; j < this.pageDocument.getBody().select(Mixer.decodeStringTwoKeys("", (short) (PseudoRandom.getSeed() ^ 0xffffd3a9), (short) (PseudoRandom.getSeed() ^ 0xffff8c91))).get(i)
                                .select(ScanUtils.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xffffb1c7), (short) (PseudoRandom.getSeed() ^ 0xffffb119))).size(); j++) {
                            String tempOptionVal = this.pageDocument.getBody().select(ApkIntegrityChecker.decodeCipher("", (short) (ScrambledRandom.getSeedInt() ^ 0x13d3))).get(i)
                                    .select(CryptoUtil.decodeXorStringC("", (short) (MersenneTwister.nextInt() ^ 0xffff8091), (short) (MersenneTwister.nextInt() ^ 0xfffff72d))).get(j)
                                    .getAttribute(ApkIntegrityChecker.decodeMixed("", (short) (PcgRandom.getSalt() ^ 0x2f42), (short) (PcgRandom.getSalt() ^ 0xd53)));
                            jsonArray.put(tempOptionVal);
                        }
                        // Item numbering continues after the rows: with tableCount 2, item 0 gets
                        // 2 and item 2 gets 4.
                        String itemIndex = String.valueOf(tableCount + i);
                        // Appends i once, itemIndex three times and the array's JSON text to the
                        // URL tail.
                        urlTail = urlTail + CryptoUtil.decodeXorStringB("", (short) (XorShiftRandom.getSeedInt() ^ 0x67e8)) + i
                                + ScannerHelpers.decodeIndexXor("", (short) (PseudoRandom.getSeed() ^ 0xffff8661), (short) (PseudoRandom.getSeed() ^ 0xffffd1d7)) + itemIndex
                                + ScannerHelpers.decodeXorIndex("", (short) (XorShiftRandom.getSeedInt() ^ 0x41a1)) + itemIndex
                                + ApkIntegrityChecker.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffff9089)) + itemIndex
                                + ApkIntegrityChecker.decodeRotated("", (short) (RandomSource2.getSeedValue() ^ 0x4e84)) + jsonArray.toString()
                                + CryptoUtil.decodeXorStringA("", (short) (XorShiftRandom.getSeedInt() ^ 0x694));
                        itemBundle.putString(Mixer.decodeStringSum("", (short) (MersenneTwister.nextInt() ^ 0xffff9a7e)), jsonArray.toString());
                        itemBundle.putString(Mixer.decodeStringKey("", (short) (RandomSource2.getSeedValue() ^ 0x73a2)),
                                this.pageDocument.getBody().select(ScanUtils.decodeShifted("", (short) (MersenneTwister.nextInt() ^ 0xffffce73), (short) (MersenneTwister.nextInt() ^ 0xffff950c))).get(i)
                                        .select(ScannerHelpers.decodeSubtract("", (short) (RandomSource2.getSeedValue() ^ 0x6588)))
                                        .getAttributeValue(ScannerHelpers.decodeAddDifference("", (short) (ScrambledRandom.getSeedInt() ^ 0x50ee), (short) (ScrambledRandom.getSeedInt() ^ 0x2360))));
                        // Stores a decoded constant, not a value taken from the page.
                        itemBundle.putString(ScanUtils.decodeKeyed("", (short) (PseudoRandom.getSeed() ^ 0xffffcbf8), (short) (PseudoRandom.getSeed() ^ 0xffffc63c)),
                                Mixer.decodeStringTable("", (short) (XorShiftRandom.getSeedInt() ^ 0x69ff)));
                        itemBundle.putString(Mixer.decodeStringTwoKeys("", (short) (MersenneTwister.nextInt() ^ 0xffffd0cd), (short) (MersenneTwister.nextInt() ^ 0xffffcb39)),
                                String.valueOf(this.pageDocument.getBody().select(ScanUtils.decodeOffset("", (short) (SeedSource.getSeedInt() ^ 0x1057), (short) (SeedSource.getSeedInt() ^ 0x2d))).get(i).getText().toString()
                                        .contains(ApkIntegrityChecker.decodeCipher("", (short) (MersenneTwister.nextInt() ^ 0xfffffdd9)))));
                        itemBundle.putString(CryptoUtil.decodeXorStringC("", (short) (PcgRandom.getSalt() ^ 0x2c0), (short) (PcgRandom.getSalt() ^ 0x7884)),
                                this.pageDocument.getBody().select(ApkIntegrityChecker.decodeMixed("", (short) (ScrambledRandom.getSeedInt() ^ 0x609b), (short) (ScrambledRandom.getSeedInt() ^ 0x1d12))).get(i)
                                        .getAttribute(CryptoUtil.decodeXorStringB("", (short) (RandomSource2.getSeedValue() ^ 0x4abc))));
                        itemBundle.putString(ScannerHelpers.decodeIndexXor("", (short) (ScrambledRandom.getSeedInt() ^ 0xaec), (short) (ScrambledRandom.getSeedInt() ^ 0x1911)),
                                this.pageDocument.getBody().select(ScannerHelpers.decodeXorIndex("", (short) (RandomSource2.getSeedValue() ^ 0x56d3))).get(i)
                                        .getAttribute(ApkIntegrityChecker.decodeOffset("", (short) (ScrambledRandom.getSeedInt() ^ 0x1254))));
                        itemBundle.putString(ApkIntegrityChecker.decodeRotated("", (short) (SeedSource.getSeedInt() ^ 0x521d)), String.valueOf(tableCount + i));
                        elementBundles[tableCount + i] = itemBundle;
                        logDebug(CryptoUtil.decodeXorStringA("", (short) (ScrambledRandom.getSeedInt() ^ 0x32d)) + i
                                + Mixer.decodeStringSum("", (short) (ScrambledRandom.getSeedInt() ^ 0x6b82)) + itemBundle);
                    }

                    // Prints the tail to standard output, then loads the decoded prefix plus the
                    // tail into the web view. onStartCommand runs on the main thread, so the load
                    // is issued there.
                    System.out.println(Mixer.decodeStringKey("", (short) (XorKeyD.getKey() ^ 0x60d3)) + urlTail);
                    this.webView.loadUrl(ScanUtils.decodeShifted("", (short) (SeedSource.getSeedInt() ^ 0x1ce1), (short) (SeedSource.getSeedInt() ^ 0x492d)) + urlTail);
                    messageBundle.putString(ScannerHelpers.decodeSubtract("", (short) (PseudoRandom.getSeed() ^ 0xffff9e70)),
                            ScannerHelpers.decodeAddDifference("", (short) (XorKeyD.getKey() ^ 0x35f8), (short) (XorKeyD.getKey() ^ 0x97d)));
                    messageBundle.putString(ScanUtils.decodeKeyed("", (short) (PseudoRandom.getSeed() ^ 0xffffe30a), (short) (PseudoRandom.getSeed() ^ 0xfffff6ab)),
                            intent.getStringExtra(Mixer.decodeStringTable("", (short) (ScrambledRandom.getSeedInt() ^ 0x5c9b))));
                    messageBundle.putParcelableArray(Mixer.decodeStringTwoKeys("", (short) (RandomSource2.getSeedValue() ^ 0x7f13), (short) (RandomSource2.getSeedValue() ^ 0x1936)), elementBundles);
                    // Stores an explicit null under this key.
                    messageBundle.putString(ScanUtils.decodeOffset("", (short) (XorKeyD.getKey() ^ 0x23c7), (short) (XorKeyD.getKey() ^ 0x2d56)), null);
                    // Only this branch records lastBundle.
                    this.lastBundle = messageBundle;
                    try {
                        // A RemoteException from the listener is printed and ignored, and the
                        // command still returns 1.
                        if (this.callback != null) {
                            this.callback.onDataReceived(messageBundle);
                        }
                    } catch (RemoteException remoteException) {
                        remoteException.printStackTrace();
                    }

                    // The paths with and without a document both return 1.
                    return 1;
                }
                return 1;
            }
            // If the action extra matches the decoded value, the final else loads on the UI
            // thread. Otherwise the nested checks below run in order, and the first match returns.
            String actionType = intent.getStringExtra(CryptoUtil.decodeXorStringC("", (short) (RandomSource2.getSeedValue() ^ 0x2f5b), (short) (RandomSource2.getSeedValue() ^ 0x7da4)));
            if (!actionType.equals(ApkIntegrityChecker.decodeMixed("", (short) (SeedSource.getSeedInt() ^ 0x7c3), (short) (SeedSource.getSeedInt() ^ 0x510d)))) {
                // Second document command. It builds the same bundle layout as the first, but the
                // message carries lastUrl, the result goes to dataListener, and lastBundle is left
                // unchanged.
                String requestType = intent.getStringExtra(ApkIntegrityChecker.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xffffdb96)));
                if (requestType.equals(ApkIntegrityChecker.decodeRotated("", (short) (XorShiftRandom.getSeedInt() ^ 0x16d4)))) {
                    this.webView = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getWebviewInstanceObj().getIRhoWebViewObj();
                    String urlTail = CryptoUtil.decodeXorStringA("", (short) (XorKeyD.getKey() ^ 0x5e5d));
                    if (intent.getStringExtra(Mixer.decodeStringSum("", (short) (PcgRandom.getSalt() ^ 0x55ec))) != null) {
                        this.lastUrl = intent.getStringExtra(Mixer.decodeStringKey("", (short) (MersenneTwister.nextInt() ^ 0xffff8df2)));
                        logDebug(ScanUtils.decodeShifted("", (short) (ScrambledRandom.getSeedInt() ^ 0xd9), (short) (ScrambledRandom.getSeedInt() ^ 0x7397)));
                        this.pageDocument = DocumentHelper.parseText(intent.getStringExtra(ScannerHelpers.decodeSubtract("", (short) (MersenneTwister.nextInt() ^ 0xffffa623))));
                        Bundle messageBundle = new Bundle();
                        int tableCount = this.pageDocument.getBody().select(ScannerHelpers.decodeAddDifference("", (short) (RandomSource2.getSeedValue() ^ 0x2df9), (short) (RandomSource2.getSeedValue() ^ 0x4b0e))).size();
                        int listItemCount = this.pageDocument.getBody().select(ScanUtils.decodeKeyed("", (short) (XorShiftRandom.getSeedInt() ^ 0x7bd3), (short) (XorShiftRandom.getSeedInt() ^ 0x7dfd))).size();
                        // Same slot layout as the first branch: rows from 0, then list items from
                        // tableCount.
                        Bundle[] elementBundles = new Bundle[tableCount + listItemCount];
                        logDebug(Mixer.decodeStringTable("", (short) (SeedSource.getSeedInt() ^ 0x78e))
                                + this.pageDocument.getBody().select(Mixer.decodeStringTwoKeys("", (short) (MersenneTwister.nextInt() ^ 0xffffbee6), (short) (MersenneTwister.nextInt() ^ 0xffffe845))).size()
                                + ScanUtils.decodeOffset(" ", (short) (XorKeyD.getKey() ^ 0x4886), (short) (XorKeyD.getKey() ^ 0x470f))
                                + this.pageDocument.getBody().select(ApkIntegrityChecker.decodeCipher("", (short) (PcgRandom.getSalt() ^ 0x49e8))).size());
                        for (int i = 0; i < tableCount; i++) {
                            Bundle rowBundle = new Bundle();
                            rowBundle.putString(CryptoUtil.decodeXorStringC("", (short) (MersenneTwister.nextInt() ^ 0xffff82de), (short) (MersenneTwister.nextInt() ^ 0xffffef8c)),
                                    this.pageDocument.getBody().select(ApkIntegrityChecker.decodeMixed("", (short) (PseudoRandom.getSeed() ^ 0xffff98f0), (short) (PseudoRandom.getSeed() ^ 0xffffc0e3))).get(i)
                                            .getAttribute(CryptoUtil.decodeXorStringB("", (short) (MersenneTwister.nextInt() ^ 0xffff8a0e))));
                            rowBundle.putString(ScannerHelpers.decodeIndexXor("", (short) (ScrambledRandom.getSeedInt() ^ 0x5557), (short) (ScrambledRandom.getSeedInt() ^ 0x2d70)),
                                    this.pageDocument.getBody().select(ScannerHelpers.decodeXorIndex("", (short) (XorShiftRandom.getSeedInt() ^ 0x4b71))).get(i)
                                            .getAttribute(ApkIntegrityChecker.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xffff8748))));
                            rowBundle.putString(ApkIntegrityChecker.decodeRotated("", (short) (XorShiftRandom.getSeedInt() ^ 0x6a4a)),
                                    String.valueOf(this.pageDocument.getBody().select(CryptoUtil.decodeXorStringA("", (short) (PcgRandom.getSalt() ^ 0x42a6))).get(i).getText().toString()
                                            .contains(Mixer.decodeStringSum("", (short) (SeedSource.getSeedInt() ^ 0x480f)))));
                            rowBundle.putString(Mixer.decodeStringKey("", (short) (MersenneTwister.nextInt() ^ 0xffff8544)),
                                    this.pageDocument.getBody().select(ScanUtils.decodeShifted("", (short) (MersenneTwister.nextInt() ^ 0xffffaf59), (short) (MersenneTwister.nextInt() ^ 0xffffea1b))).get(i)
                                            .getAttribute(ScannerHelpers.decodeSubtract("", (short) (SeedSource.getSeedInt() ^ 0x3b73))));
                            rowBundle.putString(ScannerHelpers.decodeAddDifference("", (short) (ScrambledRandom.getSeedInt() ^ 0x22ce), (short) (ScrambledRandom.getSeedInt() ^ 0x379e)),
                                    this.pageDocument.getBody().select(ScanUtils.decodeKeyed("", (short) (RandomSource2.getSeedValue() ^ 0x1b6a), (short) (RandomSource2.getSeedValue() ^ 0x220d))).get(i)
                                            .getAttribute(Mixer.decodeStringTable("", (short) (ScrambledRandom.getSeedInt() ^ 0x194c))));
                            rowBundle.putString(Mixer.decodeStringTwoKeys("", (short) (PcgRandom.getSalt() ^ 0x5f09), (short) (PcgRandom.getSalt() ^ 0x6e73)), String.valueOf(i));
                            elementBundles[i] = rowBundle;
                            urlTail = urlTail + ScanUtils.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffffd5eb), (short) (MersenneTwister.nextInt() ^ 0xffffb680)) + i
                                    + ApkIntegrityChecker.decodeCipher("", (short) (ScrambledRandom.getSeedInt() ^ 0x6b3c)) + i
                                    + CryptoUtil.decodeXorStringC("", (short) (SeedSource.getSeedInt() ^ 0x6604), (short) (SeedSource.getSeedInt() ^ 0x2901)) + i
                                    + ApkIntegrityChecker.decodeMixed("", (short) (MersenneTwister.nextInt() ^ 0xffff9a84), (short) (MersenneTwister.nextInt() ^ 0xffff999a)) + i
                                    + CryptoUtil.decodeXorStringB("", (short) (XorKeyD.getKey() ^ 0x5059));
                            logDebug(ScannerHelpers.decodeIndexXor("", (short) (XorKeyD.getKey() ^ 0x30b4), (short) (XorKeyD.getKey() ^ 0x4871)) + i
                                    + ScannerHelpers.decodeXorIndex("", (short) (PseudoRandom.getSeed() ^ 0xffffe871)) + rowBundle);
                        }

                        // Items again start at index tableCount, following the rows' numbering
                        // above.
                        for (int i = 0; i < listItemCount; i++) {
                            Bundle itemBundle = new Bundle();
                            JSONArray jsonArray = new JSONArray();
                            for (int j = 0; j < this.pageDocument.getBody().select(ApkIntegrityChecker.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xffffe016))).get(i)
                                    .select(ApkIntegrityChecker.decodeRotated("", (short) (RandomSource2.getSeedValue() ^ 0x9ef))).size(); j++) {
                                String tempOptionVal = this.pageDocument.getBody().select(CryptoUtil.decodeXorStringA("", (short) (RandomSource2.getSeedValue() ^ 0xfc0))).get(i)
                                        .select(Mixer.decodeStringSum("", (short) (MersenneTwister.nextInt() ^ 0xfffff450))).get(j)
                                        .getAttribute(Mixer.decodeStringKey("", (short) (RandomSource2.getSeedValue() ^ 0x1141)));
                                jsonArray.put(tempOptionVal);
                            }
                            String itemIndex = String.valueOf(tableCount + i);
                            urlTail = urlTail + ScanUtils.decodeShifted("", (short) (RandomSource2.getSeedValue() ^ 0x5adb), (short) (RandomSource2.getSeedValue() ^ 0x4c09)) + i
                                    + ScannerHelpers.decodeSubtract("", (short) (PseudoRandom.getSeed() ^ 0xfffffa44)) + itemIndex
                                    + ScannerHelpers.decodeAddDifference("", (short) (PseudoRandom.getSeed() ^ 0xffff9038), (short) (PseudoRandom.getSeed() ^ 0xffffad46)) + itemIndex
                                    + ScanUtils.decodeKeyed("", (short) (PcgRandom.getSalt() ^ 0x68c1), (short) (PcgRandom.getSalt() ^ 0x18e0)) + itemIndex
                                    + Mixer.decodeStringTable("", (short) (RandomSource2.getSeedValue() ^ 0x64a3)) + jsonArray.toString()
                                    + Mixer.decodeStringTwoKeys("", (short) (ScrambledRandom.getSeedInt() ^ 0x20d5), (short) (ScrambledRandom.getSeedInt() ^ 0x643c));
                            itemBundle.putString(ScanUtils.decodeOffset("", (short) (ScrambledRandom.getSeedInt() ^ 0x18b4), (short) (ScrambledRandom.getSeedInt() ^ 0x1795)), jsonArray.toString());
                            itemBundle.putString(ApkIntegrityChecker.decodeCipher("", (short) (XorShiftRandom.getSeedInt() ^ 0x4a0e)),
                                    this.pageDocument.getBody().select(CryptoUtil.decodeXorStringC("", (short) (PseudoRandom.getSeed() ^ 0xffffc4bd), (short) (PseudoRandom.getSeed() ^ 0xffffa385))).get(i)
                                            .select(ApkIntegrityChecker.decodeMixed("", (short) (MersenneTwister.nextInt() ^ 0xffffa05c), (short) (MersenneTwister.nextInt() ^ 0xffffa9a5)))
                                            .getAttributeValue(CryptoUtil.decodeXorStringB("", (short) (SeedSource.getSeedInt() ^ 0x5ba4))));
                            itemBundle.putString(ScannerHelpers.decodeIndexXor("", (short) (XorKeyD.getKey() ^ 0xd1f), (short) (XorKeyD.getKey() ^ 0x6225)),
                                    ScannerHelpers.decodeXorIndex("", (short) (PcgRandom.getSalt() ^ 0x1990)));
                            itemBundle.putString(ApkIntegrityChecker.decodeOffset("", (short) (PcgRandom.getSalt() ^ 0x1a07)),
                                    String.valueOf(this.pageDocument.getBody().select(ApkIntegrityChecker.decodeRotated("", (short) (ScrambledRandom.getSeedInt() ^ 0x4254))).get(i).getText().toString()
                                            .contains(CryptoUtil.decodeXorStringA("", (short) (RandomSource2.getSeedValue() ^ 0x58c2)))));
                            itemBundle.putString(Mixer.decodeStringSum("", (short) (XorShiftRandom.getSeedInt() ^ 0x47e2)),
                                    this.pageDocument.getBody().select(Mixer.decodeStringKey("", (short) (ScrambledRandom.getSeedInt() ^ 0x1549))).get(i)
                                            .getAttribute(ScanUtils.decodeShifted("", (short) (PcgRandom.getSalt() ^ 0x6bef), (short) (PcgRandom.getSalt() ^ 0x4f06))));
                            itemBundle.putString(ScannerHelpers.decodeSubtract("", (short) (ScrambledRandom.getSeedInt() ^ 0x293e)),
                                    this.pageDocument.getBody().select(ScannerHelpers.decodeAddDifference("", (short) (RandomSource2.getSeedValue() ^ 0x2cd), (short) (RandomSource2.getSeedValue() ^ 0x75b8))).get(i)
                                            .getAttribute(ScanUtils.decodeKeyed("", (short) (ScrambledRandom.getSeedInt() ^ 0x643f), (short) (ScrambledRandom.getSeedInt() ^ 0x4983))));
                            itemBundle.putString(Mixer.decodeStringTable("", (short) (PcgRandom.getSalt() ^ 0x3f05)), String.valueOf(tableCount + i));
                            elementBundles[tableCount + i] = itemBundle;
                            logDebug(Mixer.decodeStringTwoKeys("", (short) (MersenneTwister.nextInt() ^ 0xffffe40b), (short) (MersenneTwister.nextInt() ^ 0xffff8248)) + i
                                    + ScanUtils.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 0x7bf7), (short) (XorShiftRandom.getSeedInt() ^ 0x4cb3)) + itemBundle);
                        }

                        System.out.println(ApkIntegrityChecker.decodeCipher("", (short) (ScrambledRandom.getSeedInt() ^ 0x5966)) + urlTail);
                        this.webView.loadUrl(CryptoUtil.decodeXorStringC("", (short) (SeedSource.getSeedInt() ^ 0x3b60), (short) (SeedSource.getSeedInt() ^ 0x2c29)) + urlTail);
                        messageBundle.putString(ApkIntegrityChecker.decodeMixed("", (short) (SeedSource.getSeedInt() ^ 0x3642), (short) (SeedSource.getSeedInt() ^ 0x727a)),
                                CryptoUtil.decodeXorStringB("", (short) (XorShiftRandom.getSeedInt() ^ 0x48fd)));
                        // This branch puts the URL taken from the intent into the message; the
                        // first document branch does not.
                        messageBundle.putString(ScannerHelpers.decodeIndexXor("", (short) (ScrambledRandom.getSeedInt() ^ 0x73c5), (short) (ScrambledRandom.getSeedInt() ^ 0x3f07)), this.lastUrl);
                        messageBundle.putParcelableArray(ScannerHelpers.decodeXorIndex("", (short) (XorShiftRandom.getSeedInt() ^ 0x21ba)), elementBundles);
                        messageBundle.putString(ApkIntegrityChecker.decodeOffset("", (short) (ScrambledRandom.getSeedInt() ^ 0x4b78)), null);

                        try {
                            // A null dataListener means the bundle is built but never delivered.
                            if (this.dataListener != null) {
                                this.dataListener.onDataReceived(messageBundle);
                            }
                        } catch (RemoteException remoteException) {
                            remoteException.printStackTrace();
                        }

                        return 1;
                    }
                    return 1;
                }
                // Field command: copies nine intent extras and one decoded constant into a new
                // bundle and passes it to pendingListener. Missing extras are stored as null.
                if (intent.getStringExtra(ApkIntegrityChecker.decodeRotated("", (short) (MersenneTwister.nextInt() ^ 0xffff955c)))
                        .equals(CryptoUtil.decodeXorStringA("", (short) (RandomSource2.getSeedValue() ^ 0x493d)))) {
                    Bundle fieldBundle = new Bundle();
                    fieldBundle.putString(Mixer.decodeStringSum("", (short) (ScrambledRandom.getSeedInt() ^ 0x6c7c)),
                            Mixer.decodeStringKey("", (short) (MersenneTwister.nextInt() ^ 0xfffff63c)));
                    fieldBundle.putString(ScanUtils.decodeShifted("", (short) (XorShiftRandom.getSeedInt() ^ 0x6e72), (short) (XorShiftRandom.getSeedInt() ^ 0x6b4a)),
                            intent.getStringExtra(ScannerHelpers.decodeSubtract("", (short) (XorKeyD.getKey() ^ 0x252a))));
                    fieldBundle.putString(ScannerHelpers.decodeAddDifference("", (short) (XorKeyD.getKey() ^ 0xefc), (short) (XorKeyD.getKey() ^ 0x867)),
                            intent.getStringExtra(ScanUtils.decodeKeyed("", (short) (RandomSource2.getSeedValue() ^ 0x31d), (short) (RandomSource2.getSeedValue() ^ 0x1b4d))));
                    fieldBundle.putString(Mixer.decodeStringTable("", (short) (SeedSource.getSeedInt() ^ 0x1bd5)),
                            intent.getStringExtra(Mixer.decodeStringTwoKeys("", (short) (XorShiftRandom.getSeedInt() ^ 0x373c), (short) (XorShiftRandom.getSeedInt() ^ 0x2ad))));
                    fieldBundle.putString(ScanUtils.decodeOffset("", (short) (PcgRandom.getSalt() ^ 0x6a07), (short) (PcgRandom.getSalt() ^ 0x7beb)),
                            intent.getStringExtra(ApkIntegrityChecker.decodeCipher("", (short) (RandomSource2.getSeedValue() ^ 0x7e00))));
                    fieldBundle.putString(CryptoUtil.decodeXorStringC("", (short) (MersenneTwister.nextInt() ^ 0xfffff033), (short) (MersenneTwister.nextInt() ^ 0xffffc843)),
                            intent.getStringExtra(ApkIntegrityChecker.decodeMixed("", (short) (PcgRandom.getSalt() ^ 0x3600), (short) (PcgRandom.getSalt() ^ 0x1237))));
                    fieldBundle.putString(CryptoUtil.decodeXorStringB("", (short) (XorKeyD.getKey() ^ 0x579d)),
                            intent.getStringExtra(ScannerHelpers.decodeIndexXor("", (short) (PcgRandom.getSalt() ^ 0x2088), (short) (PcgRandom.getSalt() ^ 0x3cde))));
                    fieldBundle.putString(ScannerHelpers.decodeXorIndex("", (short) (XorKeyD.getKey() ^ 0x4460)),
                            intent.getStringExtra(ApkIntegrityChecker.decodeOffset("", (short) (SeedSource.getSeedInt() ^ 0x74d0))));
                    fieldBundle.putString(ApkIntegrityChecker.decodeRotated("", (short) (RandomSource2.getSeedValue() ^ 0x3232)),
                            intent.getStringExtra(CryptoUtil.decodeXorStringA("", (short) (PseudoRandom.getSeed() ^ 0xfffff593))));
                    fieldBundle.putString(Mixer.decodeStringSum("", (short) (SeedSource.getSeedInt() ^ 0x5216)),
                            intent.getStringExtra(Mixer.decodeStringKey("", (short) (PseudoRandom.getSeed() ^ 0xffff96be))));
                    try {
                        logDebug(ScanUtils.decodeShifted("", (short) (ScrambledRandom.getSeedInt() ^ 0x6153), (short) (ScrambledRandom.getSeedInt() ^ 0x236f)));
                        // The two logs bracket the listener call; a RemoteException skips the
                        // second one.
                        if (this.pendingListener != null) {
                            this.pendingListener.onDataReceived(fieldBundle);
                        }
                        logDebug(ScannerHelpers.decodeSubtract("", (short) (SeedSource.getSeedInt() ^ 0x11d5)));
                    } catch (RemoteException remoteException) {
                        remoteException.printStackTrace();
                    }
                    return 1;
                }
                // Writes two extras into extrasBundle after logging two others. This branch and
                // the one below need extrasBundle to have been set through setExtrasBundle.
                if (intent.getStringExtra(ScannerHelpers.decodeAddDifference("", (short) (RandomSource2.getSeedValue() ^ 0x563e), (short) (RandomSource2.getSeedValue() ^ 0x4313)))
                        .equals(ScanUtils.decodeKeyed("", (short) (XorKeyD.getKey() ^ 0x7e82), (short) (XorKeyD.getKey() ^ 0x647f)))) {
                    logDebug(Mixer.decodeStringTable("", (short) (PcgRandom.getSalt() ^ 0x51d0))
                            + intent.getStringExtra(Mixer.decodeStringTwoKeys("", (short) (SeedSource.getSeedInt() ^ 0xbec), (short) (SeedSource.getSeedInt() ^ 0x3f1d)))
                            + ScanUtils.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffffed2d), (short) (MersenneTwister.nextInt() ^ 0xffff9bd1))
                            + intent.getStringExtra(ApkIntegrityChecker.decodeCipher("", (short) (PseudoRandom.getSeed() ^ 0xffff935f))));
                    this.extrasBundle.putString(CryptoUtil.decodeXorStringC("", (short) (ScrambledRandom.getSeedInt() ^ 0x727e), (short) (ScrambledRandom.getSeedInt() ^ 0x3133)),
                            intent.getStringExtra(ApkIntegrityChecker.decodeMixed("", (short) (XorKeyD.getKey() ^ 0x6586), (short) (XorKeyD.getKey() ^ 0x544c))));
                    this.extrasBundle.putString(CryptoUtil.decodeXorStringB("", (short) (ScrambledRandom.getSeedInt() ^ 0x5671)),
                            intent.getStringExtra(ScannerHelpers.decodeIndexXor("", (short) (PseudoRandom.getSeed() ^ 0xffff8a47), (short) (PseudoRandom.getSeed() ^ 0xffffa0f1))));
                    return 1;
                }
                // Any other request type returns 1 here. Only the last decoded value goes on to
                // field matching.
                if (!intent.getStringExtra(ScannerHelpers.decodeXorIndex("", (short) (SeedSource.getSeedInt() ^ 0x7b66)))
                        .equals(ApkIntegrityChecker.decodeOffset("", (short) (XorKeyD.getKey() ^ 0x74e5)))) {
                    return 1;
                }
                logDebug(ApkIntegrityChecker.decodeRotated("", (short) (MersenneTwister.nextInt() ^ 0xffff9bb1))
                        + intent.getStringExtra(CryptoUtil.decodeXorStringA("", (short) (PcgRandom.getSalt() ^ 0x125d)))
                        + Mixer.decodeStringSum("", (short) (ScrambledRandom.getSeedInt() ^ 0x4541))
                        + intent.getStringExtra(Mixer.decodeStringKey("", (short) (MersenneTwister.nextInt() ^ 0xffff8dcf))));
                // Field-matching command: the JSON extra is read as an array of objects, one per
                // expected field, and turned into two parallel value lists.
                String inputJson = intent.getStringExtra(ScanUtils.decodeShifted("", (short) (XorKeyD.getKey() ^ 0x3e9e), (short) (XorKeyD.getKey() ^ 0x719d)));
                ArrayList<String> primaryValues = new ArrayList<>();
                ArrayList<String> secondaryValues = new ArrayList<>();
                try {
                    // Malformed JSON throws JSONException, which is printed. The lists keep
                    // whatever was filled before the error, and field matching still runs.
                    JSONArray inputArray = new JSONArray(inputJson);
                    for (int index = 0; index < inputArray.length(); index++) {
                        JSONObject jsonObject = inputArray.getJSONObject(index);
                        // An object counts as filled when the decoded key is present and its value
                        // differs from decodeRaw's result; then two other keys are read with get,
                        // which throws JSONException if either is absent. Otherwise an empty
                        // primary value and a decoded default are added. Each pass adds to both
                        // lists unless get throws between the two adds.
                        if (jsonObject.opt(ScannerHelpers.decodeSubtract("", (short) (PcgRandom.getSalt() ^ 0x3eda))) != null
                                && !ApkIntegrityChecker.decodeRaw("").equals(jsonObject.opt(ScannerHelpers.decodeAddDifference("", (short) (MersenneTwister.nextInt() ^ 0xffffbb92), (short) (MersenneTwister.nextInt() ^ 0xffffe5fb))))) {
                            secondaryValues.add(jsonObject.get(Mixer.decodeStringTwoKeys("", (short) (XorKeyD.getKey() ^ 0x485a), (short) (XorKeyD.getKey() ^ 0x68c3))).toString());
                            primaryValues.add(jsonObject.get(ScanUtils.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xffff968b), (short) (PseudoRandom.getSeed() ^ 0xfffff377))).toString());
                            logDebug(ApkIntegrityChecker.decodeCipher("", (short) (ScrambledRandom.getSeedInt() ^ 0x3448)) + primaryValues);
                        } else {
                            primaryValues.add(new String(""));
                            secondaryValues.add(ScanUtils.decodeKeyed("", (short) (SeedSource.getSeedInt() ^ 0x1a5d), (short) (SeedSource.getSeedInt() ^ 0x6e1a)));
                            logDebug(Mixer.decodeStringTable("", (short) (MersenneTwister.nextInt() ^ 0xffffbba8)) + primaryValues);
                        }
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                // Builds a query from a decoded prefix, an intent extra and a decoded suffix and
                // runs it on the stored document. Each match gets one bundle.
                ResultList matches = this.pageDocument.getBody().query(CryptoUtil.decodeXorStringC("", (short) (XorKeyD.getKey() ^ 0x1401), (short) (XorKeyD.getKey() ^ 0x245c))
                        + intent.getStringExtra(ApkIntegrityChecker.decodeMixed("", (short) (PseudoRandom.getSeed() ^ 0xffffeded), (short) (PseudoRandom.getSeed() ^ 0xffffd733)))
                        + CryptoUtil.decodeXorStringB("", (short) (RandomSource2.getSeedValue() ^ 0x71fd)));
                int matchCount = matches.size();
                Bundle[] fieldBundles = new Bundle[matchCount];
                // Count of another selector over the whole body, used as the index offset for
                // matches of the decoded tag.
                int arrInputLen = this.pageDocument.getBody().select(ScannerHelpers.decodeIndexXor("", (short) (RandomSource2.getSeedValue() ^ 0x14f4), (short) (RandomSource2.getSeedValue() ^ 0x638a))).size();
                for (int i = 0; i < matchCount; i++) {
                    Bundle fieldBundle = new Bundle();
                    fieldBundle.putString(ScannerHelpers.decodeXorIndex("", (short) (XorKeyD.getKey() ^ 0x1eb1)),
                            ApkIntegrityChecker.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 0xb9e)));
                    int indexOffset = 0;
                    // Matches with the decoded tag name get a type value, an options array built
                    // from their children, and an index shifted by arrInputLen. With arrInputLen
                    // 3, match 1 is numbered 4; every other match keeps index i.
                    if (matches.get(i).getTagName().equals(ApkIntegrityChecker.decodeRotated("", (short) (RandomSource2.getSeedValue() ^ 0x4e21)))) {
                        fieldBundle.putString(CryptoUtil.decodeXorStringA("", (short) (MersenneTwister.nextInt() ^ 0xffffd18e)),
                                Mixer.decodeStringSum("", (short) (ScrambledRandom.getSeedInt() ^ 0x18ca)));
                        indexOffset = arrInputLen;
                        JSONArray optionArray = new JSONArray();
                        for (int j = 0; j < matches.get(i).select(Mixer.decodeStringKey("", (short) (RandomSource2.getSeedValue() ^ 0xa77))).size(); j++) {
                            optionArray.put(matches.get(i).select(ScanUtils.decodeShifted("", (short) (PseudoRandom.getSeed() ^ 0xffffc820), (short) (PseudoRandom.getSeed() ^ 0xffffd976))).get(j)
                                    .getAttribute(ScannerHelpers.decodeSubtract("", (short) (SeedSource.getSeedInt() ^ 0x1fdb))));
                            logDebug(ScannerHelpers.decodeAddDifference("", (short) (XorShiftRandom.getSeedInt() ^ 0x3e40), (short) (XorShiftRandom.getSeedInt() ^ 0x7ffd)) + optionArray.toString());
                        }
                        fieldBundle.putString(ScanUtils.decodeKeyed("", (short) (RandomSource2.getSeedValue() ^ 0x6110), (short) (RandomSource2.getSeedValue() ^ 0x6d60)), optionArray.toString());
                    }
                    fieldBundle.putString(Mixer.decodeStringTable("", (short) (SeedSource.getSeedInt() ^ 0x3d56)),
                            intent.getStringExtra(Mixer.decodeStringTwoKeys("", (short) (PseudoRandom.getSeed() ^ 0xffffbf84), (short) (PseudoRandom.getSeed() ^ 0xffffe557))));
                    fieldBundle.putString(ScanUtils.decodeOffset("", (short) (PcgRandom.getSalt() ^ 0x1902), (short) (PcgRandom.getSalt() ^ 0x3a73)),
                            String.valueOf(matches.get(i).getText().toString().contains(ApkIntegrityChecker.decodeCipher("", (short) (PseudoRandom.getSeed() ^ 0xffffcf0c)))));
                    fieldBundle.putString(CryptoUtil.decodeXorStringC("", (short) (RandomSource2.getSeedValue() ^ 0x4d26), (short) (RandomSource2.getSeedValue() ^ 0x126a)),
                            matches.get(i).getAttribute(ApkIntegrityChecker.decodeMixed("", (short) (MersenneTwister.nextInt() ^ 0xffffae8d), (short) (MersenneTwister.nextInt() ^ 0xffff943a))));
                    fieldBundle.putString(CryptoUtil.decodeXorStringB("", (short) (PseudoRandom.getSeed() ^ 0xffffe38d)),
                            matches.get(i).getAttribute(ScannerHelpers.decodeIndexXor("", (short) (PcgRandom.getSalt() ^ 0x697e), (short) (PcgRandom.getSalt() ^ 0x4825))));
                    fieldBundle.putString(ScannerHelpers.decodeXorIndex("", (short) (PcgRandom.getSalt() ^ 0x3cbe)), String.valueOf(i + indexOffset));
                    // Values are paired by position: match i takes entry i of both lists. Matches
                    // beyond the end of primaryValues get an empty string and a decoded default.
                    if (i < primaryValues.size()) {
                        fieldBundle.putString(ApkIntegrityChecker.decodeOffset("", (short) (RandomSource2.getSeedValue() ^ 0x3f15)), primaryValues.get(i));
                        fieldBundle.putString(ApkIntegrityChecker.decodeRotated("", (short) (MersenneTwister.nextInt() ^ 0xffffacb7)), secondaryValues.get(i));
                    } else {
                        fieldBundle.putString(Mixer.decodeStringKey("", (short) (XorShiftRandom.getSeedInt() ^ 0x1126)), "");
                        fieldBundle.putString(ScanUtils.decodeShifted("", (short) (XorKeyD.getKey() ^ 0x56f2), (short) (XorKeyD.getKey() ^ 0x1fc)),
                                ScannerHelpers.decodeSubtract("", (short) (PseudoRandom.getSeed() ^ 0xffffe24e)));
                    }
                    fieldBundles[i] = fieldBundle;
                    logDebug(CryptoUtil.decodeXorStringA("", (short) (RandomSource2.getSeedValue() ^ 0x602f)) + i
                            + Mixer.decodeStringSum("", (short) (ScrambledRandom.getSeedInt() ^ 0x55e9)) + fieldBundle);
                }
                // The bundles are stored in extrasBundle rather than sent to a listener, and are
                // reachable through getExtrasBundle.
                this.extrasBundle.putParcelableArray(ScannerHelpers.decodeAddDifference("", (short) (MersenneTwister.nextInt() ^ 0xffffeb24), (short) (MersenneTwister.nextInt() ^ 0xffffa2b0)), fieldBundles);
                return 1;
            } else {
                // The decoded value is not used.
                CryptoUtil.decodeXorStringB("", (short) (ScrambledRandom.getSeedInt() ^ 0x358e));
                try {
                    // Runs a WebViewLoader bound to this service on the RhodesActivity UI thread.
                    // Any exception is printed and logged, and the command still returns 1.
                    RhodesActivity.safeGetInstance().runOnUiThread(new WebViewLoader(this));
                    return 1;
                } catch (Exception uiException) {
                    uiException.printStackTrace();
                    Log.e(ScannerHelpers.decodeIndexXor("", (short) (PcgRandom.getSalt() ^ 0x796c), (short) (PcgRandom.getSalt() ^ 0x1fcb)),
                            ScannerHelpers.decodeXorIndex("", (short) (XorKeyD.getKey() ^ 0x1b01)));
                    return 1;
                }
            }
        } catch (Exception e) {
            // Catch-all for the whole dispatcher: the message is logged and 1 is returned, and
            // nothing stops the service.
            logDebug(ApkIntegrityChecker.decodeCipher("", (short) (PcgRandom.getSalt() ^ 0x7a30)) + e.getMessage());
            return 1;
        }
    }

    /**
     * Destruction resets the session in the same way onUnbind does. frameworkService is not
     * cleared, so a later instance in the same process still sees it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        resetSession();
    }
}
