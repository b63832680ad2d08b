/*
 * Exposes a fixed set of connection-checking settings to the Rhodes runtime through the
 * IConnectionCheckingSingleton getters, each of which passes one static field to the supplied
 * IMethodResult. The static initializer fills those fields once per class load with numeric
 * defaults and a message built code point by code point, while hostUrl gets its value from its own
 * field initializer. Creating an instance starts BackgroundService through the application
 * Context, so the service is running by the time the factory hands the object out. describeFields
 * returns a two-entry list of derived strings in a fixed order.
 */
package app.scanner;

import android.content.Context;
import android.content.Intent;

import com.velmelia.connectionchecking.ConnectionCheckingFactory;
import com.velmelia.connectionchecking.IConnectionCheckingSingleton;
import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.util.ContextFactory;

import java.util.LinkedList;
import java.util.List;

public class ConnectionChecker2 implements IConnectionCheckingSingleton {
    /**
     * hostUrl is public, static and not final, so any class in the package can replace the value
     * that getHostURL reports.
     */
    public static String hostUrl = StringDecoderB2.decodeStringTable("", (short) (XorShiftRandom.getSeedInt() ^ 0x1802));

    public static int trackConnection;
    public static int timeout;
    public static int pollInterval;

    public static String message;

    public static int maxAttempts;

    public static String lastError;

    static {
        {
            timeout = 30000;

            pollInterval = 5000;

            maxAttempts = 80;

            // trackConnection starts at 0, and getTrackConnection reports that until some other
            // code assigns the field.
            trackConnection = 0;

            lastError = "";

            // The message is decoded one code point at a time.
            short base = (short) (PseudoRandom.getSeed() ^ 0xffffa6ae);
            // Each output code point is the codec value minus (count * step ^ base); since * binds
            // tighter than ^, the step product is XORed with base, so at index 0 the subtracted
            // amount is just base.
            short step = (short) (PseudoRandom.getSeed() ^ 0xffffcfdb);
            // The array is sized by the source's char count, which is at least its code point
            // count, because a surrogate pair takes two chars but yields one code point.
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[count] = codec.toCodePoint(codec.toValue(codePoint) - (count * step ^ base));
                count++;
            }
            // Passing count instead of the array length drops any trailing slots that surrogate
            // pairs left unfilled.
            message = new String(codePoints, 0, count);
        }
    }

    // the module's start runs the background service, whose monitor polls the host
    public ConnectionChecker2(ConnectionCheckingFactory f) {
        super();
        // Every construction calls startService; Android delivers a repeated start to a service
        // that is already running instead of creating a second instance.
        Context context = ContextFactory.getContext();
        context.startService(new Intent(context, BackgroundService.class));
    }

    /**
     * Builds two strings in a fixed order: the first from the local loop, and the second from
     * StringDecoderA.decodeRotated.
     */
    public List<Object> describeFields() {
        List<Object> result = new LinkedList<Object>();
        {
            short base = (short) (KeyWarehouse.getMasterKey() ^ 0xffffa703);
            short offset = (short) (KeyWarehouse.getMasterKey() ^ 0xffffabfd);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The per-position shift is offset - (base + count), so it falls by one at each
                // later code point.
                codePoints[count] = codec.toCodePoint(codec.toValue(codePoint) - (base + count) + offset);
                count++;
            }
            result.add(new String(codePoints, 0, count));
            result.add(StringDecoderA.decodeRotated("", (short) (PseudoRandom.getSeed() ^ 0xffffecda)));
        }
        return result;
    }

    @Override
    public void getHostURL(IMethodResult r) {
        // The fields are static, so every instance reports the same values, and they reflect any
        // later assignment.
        r.set(hostUrl);
    }

    @Override
    public void getTrackConnection(IMethodResult r) {
        r.set(trackConnection);
    }

    @Override
    public void getTimeout(IMethodResult r) {
        r.set(timeout);
    }

    @Override
    public void getPollInterval(IMethodResult r) {
        r.set(pollInterval);
    }

    @Override
    public void getMessage(IMethodResult r) {
        r.set(message);
    }
}
