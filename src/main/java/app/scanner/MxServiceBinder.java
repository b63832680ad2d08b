/*
 * Binds the app to an Android framework service through an explicit component and tracks the
 * connection and service handle. setRequestType records the request kind and immediately starts a
 * bind. The constructor prepares the ServiceConnection, a name and a package string built from
 * RhodesActivity's package name. The static accessors let other code, such as the connection
 * object, read and store the service and connection on a given binder. resolveRhodesPackage
 * exposes the stored package string only for START_RHODES_ACTIVITY requests.
 */
package app.scanner;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.rhomobile.rhodes.IRhodesMXInterface;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.symbol.mxmf.IMxFrameworkService;

public class MxServiceBinder implements IRhodesMXInterface {

    /**
     * Starts as MX_UNKNOWN_REQUEST; only START_RHODES_ACTIVITY changes what resolveRhodesPackage
     * returns.
     */
    public IRhodesMXInterface.MxRequestType requestType;

    /**
     * Each call issues a new bindService request using the current serviceConnection.
     */
    public void setRequestType(IRhodesMXInterface.MxRequestType aRequestType) {
        requestType = aRequestType;
        bindFrameworkService();
    }

    /**
     * Computed once when the class loads, from a seed XORed with a constant.
     */
    public static final String servicePackage = StringDecoderB2.decodeStringKey("",
            (short) (SeedHolder.getSeedInt() ^ 0x4c8e));
    public static final String serviceClass = ScanUtils.decodeShifted("",
            (short) (SeedHolder.getSeedInt() ^ 0x21f2), (short) (SeedHolder.getSeedInt() ^ 0x5402));
    public final String name;

    /**
     * Null until something stores a service through setFrameworkService.
     */
    public IMxFrameworkService frameworkService;
    public ServiceConnection serviceConnection;
    public final String rhodesPackage;

    /**
     * Returns its argument so a caller can assign and use the value in one expression.
     */
    public static IMxFrameworkService setFrameworkService(MxServiceBinder binder, IMxFrameworkService service) {
        binder.frameworkService = service;
        return service;
    }

    public static IMxFrameworkService getFrameworkService(MxServiceBinder binder) {
        return binder.frameworkService;
    }

    public static ServiceConnection setServiceConnection(MxServiceBinder binder, ServiceConnection connection) {
        binder.serviceConnection = connection;
        return connection;
    }

    public static ServiceConnection getServiceConnection(MxServiceBinder binder) {
        return binder.serviceConnection;
    }

    /**
     * Goes through resolveRhodesPackage, so it returns an empty string unless the request type is
     * START_RHODES_ACTIVITY.
     */
    public static String getRhodesPackage(MxServiceBinder binder) {
        return binder.resolveRhodesPackage();
    }

    /**
     * Needs a RhodesActivity instance for the package name; the connection is created before
     * rhodesPackage is built.
     */
    public MxServiceBinder() {
        short nameSeed = (short) (PseudoRandom.getSeed() ^ 0xffff81eb);
        int[] nameChars = new int["".length()];
        CharCursor nameCursor = new CharCursor("");
        int nameLength = 0;
        while (nameCursor.hasNext()) {
            int c = nameCursor.nextChar();
            CharKind kind = CharKind.kindOf(c);
            // Each character is shifted down by the seed plus its position.
            nameChars[nameLength] = kind.encode(kind.decode(c) - (nameSeed + nameLength));
            nameLength++;
        }
        name = new String(nameChars, 0, nameLength);

        requestType = IRhodesMXInterface.MxRequestType.MX_UNKNOWN_REQUEST;
        frameworkService = null;
        // The connection receives this binder so it can update this instance's fields.
        serviceConnection = new RhoServiceConnection(this);
        // The prefix and suffix wrap the running app's package name; the string is fixed at
        // construction.
        rhodesPackage = ScannerHelpers.decodeAddDifference("",
                (short) (RandomSeed.getSeedInt() ^ 0xffffecb8), (short) (RandomSeed.getSeedInt() ^ 0xfffff689)) +
                RhodesActivity.safeGetInstance().getPackageName() +
                ScanUtils
                        .decodeKeyed("", (short) (ScrambledRandom.getSeedInt() ^ 0x22a3),
                                (short) (ScrambledRandom.getSeedInt() ^ 0x5f30));
    }

    /**
     * Builds an explicit component from a package string and a class string and binds with
     * BIND_AUTO_CREATE, so the service is started if it is not running. The boolean result of
     * bindService is not checked. Any exception is logged and swallowed, so callers get no failure
     * signal.
     */
    private void bindFrameworkService() {
        try {
            Intent ifIntent = new Intent();
            String stringArtefact = StringDecoderB2.decodeStringTable("",
                    (short) (SeedSource.getSeedInt() ^ 0x5cf3));
            short classSeed = (short) (RandomSeed.getSeedInt() ^ 0xffff89ee);
            short classStep = (short) (RandomSeed.getSeedInt() ^ 0xffffb18d);
            int[] classChars = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int c = classCursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                // Index times step is computed first, then XORed with the seed; that value is
                // subtracted from the decoded character.
                classChars[classLength] = kind.encode(kind.decode(c) - (classLength * classStep ^ classSeed));
                classLength++;
            }
            ifIntent.setComponent(new ComponentName(stringArtefact,
                    new String(classChars, 0, classLength)));
            // Uses getInstance here rather than the safeGetInstance call made in the constructor.
            RhodesActivity.getInstance().bindService(ifIntent, serviceConnection, Context.BIND_AUTO_CREATE);

            String tag = ScanUtils.decodeOffset("", (short) (SeedSource.getSeedInt() ^ 0x74eb),
                    (short) (SeedSource.getSeedInt() ^ 0x6ad4));
            short messageSeed = (short) (RandomSource2.getSeedValue() ^ 0x538b);
            int[] messageChars = new int["".length()];
            CharCursor messageCursor = new CharCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int c = messageCursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                // The shift is three times the seed plus the position.
                messageChars[messageLength] = kind.encode(kind.decode(c) - (messageSeed + messageSeed + messageSeed + messageLength));
                messageLength++;
            }
            String msg = new String(messageChars, 0, messageLength);
            Logger.T(tag, msg);
        } catch (Exception ex) {
            // Tag characters are shifted up by seed, offset and position.
            short tagSeed = (short) (PseudoRandom.getSeed() ^ 0xffffc16b);
            short tagOffset = (short) (PseudoRandom.getSeed() ^ 0xffff948b);
            int[] tagChars = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int tagLength = 0;
            while (tagCursor.hasNext()) {
                int c = tagCursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                tagChars[tagLength] = kind.encode(tagSeed + tagLength + kind.decode(c) + tagOffset);
                tagLength++;
            }
            // The exception's string form is appended to the message, so its class and message are
            // logged but not its stack trace.
            Logger.E(new String(tagChars, 0, tagLength),
                    ApkIntegrityChecker.decodeMixed("", (short) (ScrambledRandom.getSeedInt() ^ 0x76e3),
                            (short) (ScrambledRandom.getSeedInt() ^ 0x2301)) +
                            ex);
        }
    }

    private String resolveRhodesPackage() {
        String package_name = "";

        // Any other request type yields an empty string rather than null.
        if (IRhodesMXInterface.MxRequestType.START_RHODES_ACTIVITY == requestType) {
            package_name = rhodesPackage;
        }

        return package_name;
    }

}
