package app.scanner;

import com.velmelia.remotenotification.IRemotenotification;
import com.velmelia.remotenotification.RemotenotificationBase;
import com.rhomobile.rhodes.Logger;
import com.symbol.emdk.notification.Notification;
import com.symbol.emdk.notification.NotificationDevice;
import java.util.List;
import java.util.Map;

/**
 * Implements the Remote Notification extension with control over LED,
 * vibration, and beep patterns.
 */
public class EmdkNotification extends RemotenotificationBase implements IRemotenotification
  {
    public NotificationDevice notificationDevice = null;
    public Notification notification = null;

    public void applyNotification(Map<String, Object> options)
    {
        // Log tags, messages and option keys are decoded at run time.
        short key;
        short factor;
        int[] codes;
        CodePointReader reader;
        int n;
        String tag;
        String message;

        Logger.I(TextCipher.decode("", (short) (KeyOrigin.seed() ^ 0x6c01)), CharCipher.decode("", (short) (KeyAnchor.seed() ^ 0xffffb963)));
        Logger.I(CharCipher.unmask("", (short) (KeyBasis.seed() ^ 0x2fc3)), WordCipher.decode("", (short) (KeyBasis.seed() ^ 0x4bbe)) + options);
        if (options == null)
        {
            key = (short) (KeyOrigin.seed() ^ 0x5bba);
            codes = new int["".length()];
            reader = new CodePointReader("");
            n = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                GlyphCodec codec = GlyphCodec.of(ch);
                codes[n] = codec.fromValue(key + key + n + codec.toValue(ch));
                n++;
            }
            tag = new String(codes, 0, n);
            key = (short) (KeyOrigin.seed() ^ 0x2d3a);
            codes = new int["".length()];
            reader = new CodePointReader("");
            n = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                GlyphCodec codec = GlyphCodec.of(ch);
                codes[n] = codec.fromValue(codec.toValue(ch) - (key + key + n));
                n++;
            }
            Logger.T(tag, new String(codes, 0, n));
            if(null != notificationDevice )
            {
                Logger.T(PairCipher.decodePair("", (short) (KeyBasis.seed() ^ 0x2958), (short) (KeyBasis.seed() ^ 0x35b4)), TextCipher.unmask("", (short) (KeyPivot.seed() ^ 0x57be)));
                tag = TextCipher.decodePair("", (short) (KeyBasis.seed() ^ 0x1c70), (short) (KeyBasis.seed() ^ 0x5933));
                key = (short) (KeyShift.seed() ^ 0x347b);
                factor = (short) (KeyShift.seed() ^ 0x4ad9);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue(codec.toValue(ch) - (KeyTable.key[n % KeyTable.key.length] ^ n * factor + key));
                    n++;
                }
                message = new String(codes, 0, n);
                try
                {
                    Logger.T(tag, message);
                    notificationDevice.notify(notification);
                    key = (short) (KeyAnchor.seed() ^ 0xffffef8d);
                    codes = new int["".length()];
                    reader = new CodePointReader("");
                    n = 0;
                    while (reader.hasNext()) {
                        int ch = reader.next();
                        GlyphCodec codec = GlyphCodec.of(ch);
                        codes[n] = codec.fromValue((KeyTable.key[n % KeyTable.key.length] ^ key + key + n) + codec.toValue(ch));
                        n++;
                    }
                    tag = new String(codes, 0, n);
                    message = LineCipher.decodePair("", (short) (KeyOffset.seed() ^ 0x4601), (short) (KeyOffset.seed() ^ 0xc51));
                    Logger.T(tag, message);
                } catch (Exception e) {
                    key = (short) (KeyOffset.seed() ^ 0x5fe8);
                    factor = (short) (KeyOffset.seed() ^ 0x170);
                    codes = new int["".length()];
                    reader = new CodePointReader("");
                    n = 0;
                    while (reader.hasNext()) {
                        int ch = reader.next();
                        GlyphCodec codec = GlyphCodec.of(ch);
                        codes[n] = codec.fromValue(key + n + codec.toValue(ch) + factor);
                        n++;
                    }
                    tag = new String(codes, 0, n);
                    key = (short) (KeyBias.seed() ^ 0xffff950a);
                    factor = (short) (KeyBias.seed() ^ 0xffffd44f);
                    codes = new int["".length()];
                    reader = new CodePointReader("");
                    n = 0;
                    while (reader.hasNext()) {
                        int ch = reader.next();
                        GlyphCodec codec = GlyphCodec.of(ch);
                        codes[n] = codec.fromValue((KeyTable.key[n % KeyTable.key.length] ^ key + key + n * factor) + codec.toValue(ch));
                        n++;
                    }
                    Logger.E(tag, new String(codes, 0, n) + e.getMessage());
                }
            }
            else
            {
                key = (short) (KeyDrift.seed() ^ 0x77bd);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue((key ^ n) + codec.toValue(ch));
                    n++;
                }
                tag = new String(codes, 0, n);
                key = (short) (KeyShift.seed() ^ 0x62cb);
                factor = (short) (KeyShift.seed() ^ 0x618b);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue((n * factor ^ key) + codec.toValue(ch));
                    n++;
                }
                Logger.T(tag, new String(codes, 0, n));
            }
            key = (short) (KeyAnchor.seed() ^ 0xffffda1b);
            factor = (short) (KeyAnchor.seed() ^ 0xffff9e5b);
            codes = new int["".length()];
            reader = new CodePointReader("");
            n = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                GlyphCodec codec = GlyphCodec.of(ch);
                codes[n] = codec.fromValue(codec.toValue(ch) - (key + n) + factor);
                n++;
            }
            tag = new String(codes, 0, n);
            key = (short) (KeyBasis.seed() ^ 0x1fea);
            codes = new int["".length()];
            reader = new CodePointReader("");
            n = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                GlyphCodec codec = GlyphCodec.of(ch);
                codes[n] = codec.fromValue(codec.toValue(ch) - (key + key + key + n));
                n++;
            }
            Logger.T(tag, new String(codes, 0, n));
        }
        else
        {
            Logger.T(TextCipher.decode("", (short) (KeyAnchor.seed() ^ 0xfffff1a3)), CharCipher.decode("", (short) (KeyShift.seed() ^ 0x2c4f)));
            
            key = (short) (KeyBasis.seed() ^ 0x4b98);
            codes = new int["".length()];
            reader = new CodePointReader("");
            n = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                GlyphCodec codec = GlyphCodec.of(ch);
                codes[n] = codec.fromValue(codec.toValue(ch) - (KeyTable.key[n % KeyTable.key.length] ^ key + n));
                n++;
            }
            Object val = options.get(new String(codes, 0, n));
            key = (short) (KeyOffset.seed() ^ 0x3562);
            codes = new int["".length()];
            reader = new CodePointReader("");
            n = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                GlyphCodec codec = GlyphCodec.of(ch);
                codes[n] = codec.fromValue(key + n + codec.toValue(ch));
                n++;
            }
            tag = new String(codes, 0, n);
            key = (short) (KeyDrift.seed() ^ 0x7df8);
            codes = new int["".length()];
            reader = new CodePointReader("");
            n = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                GlyphCodec codec = GlyphCodec.of(ch);
                codes[n] = codec.fromValue(key + key + n + codec.toValue(ch));
                n++;
            }
            Logger.I(tag, new String(codes, 0, n) + val);
            if (val == null)
            {
                key = (short) (KeyShift.seed() ^ 0x7f02);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue(codec.toValue(ch) - (key + key + n));
                    n++;
                }
                tag = new String(codes, 0, n);
                key = (short) (KeyBias.seed() ^ 0xffffeb5f);
                factor = (short) (KeyBias.seed() ^ 0xffff86cd);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue(codec.toValue(ch) - (key + n) - factor);
                    n++;
                }
                Logger.I(tag, new String(codes, 0, n));
            }
            else
            {
                key = (short) (KeyBasis.seed() ^ 0x32c);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue(key + n + codec.toValue(ch));
                    n++;
                }
                Logger.I(new String(codes, 0, n), LineCipher.decode("", (short) (KeyOffset.seed() ^ 0x2d85)));
            }
            
            if((val != null) && (val instanceof List<?>))
            {
                key = (short) (KeyOrigin.seed() ^ 0x72f2);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue(codec.toValue(ch) - (key + n));
                    n++;
                }
                tag = new String(codes, 0, n);
                key = (short) (KeyOrigin.seed() ^ 0x11);
                factor = (short) (KeyOrigin.seed() ^ 0x32e5);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue(key + n + codec.toValue(ch) - factor);
                    n++;
                }
                Logger.I(tag, new String(codes, 0, n));
                List<?> beeps = (List<?>)val;
                int size = beeps.size();
                tag = PairCipher.unmaskPair("", (short) (KeyShift.seed() ^ 0x449b), (short) (KeyShift.seed() ^ 0x371e));
                key = (short) (KeyOrigin.seed() ^ 0x2eb8);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue((KeyTable.key[n % KeyTable.key.length] ^ key + key + n) + codec.toValue(ch));
                    n++;
                }
                Logger.I(tag, new String(codes, 0, n) + size);
                notification.beep.pattern = new Notification.Beep[size];
                for (int i = 0; i < beeps.size(); ++i)
                {
                    int frequency = -1;
                    int time = -1;
                    Object obj = beeps.get(i);
                    tag = LineCipher.decodePair("", (short) (KeyOrigin.seed() ^ 0x1aaa), (short) (KeyOrigin.seed() ^ 0x629c));
                    Logger.T(tag, PairCipher.revealPair("", (short) (KeyBias.seed() ^ 0xffffe19c), (short) (KeyBias.seed() ^ 0xffff934d)) + obj.getClass().getName());
                    if (obj instanceof Map<?,?>)
                    {
                        Map<?,?> beep = (Map<?,?>)obj;
                        key = (short) (KeyPivot.seed() ^ 0x4989);
                        codes = new int["".length()];
                        reader = new CodePointReader("");
                        n = 0;
                        while (reader.hasNext()) {
                            int ch = reader.next();
                            GlyphCodec codec = GlyphCodec.of(ch);
                            codes[n] = codec.fromValue(codec.toValue(ch) - (key + key + key + n));
                            n++;
                        }
                        Object value = beep.get(new String(codes, 0, n));
                        if((value != null) && (value instanceof Integer))
                            time = (Integer)value;
                        key = (short) (KeyBasis.seed() ^ 0x646f);
                        factor = (short) (KeyBasis.seed() ^ 0x6151);
                        codes = new int["".length()];
                        reader = new CodePointReader("");
                        n = 0;
                        while (reader.hasNext()) {
                            int ch = reader.next();
                            GlyphCodec codec = GlyphCodec.of(ch);
                            codes[n] = codec.fromValue(key + n + codec.toValue(ch) + factor);
                            n++;
                        }
                        value = beep.get(new String(codes, 0, n));
                        if((value != null) && (value instanceof Integer))
                            frequency = (Integer)value;
                    }
                    
                    tag = CharCipher.decodePair("", (short) (KeyShift.seed() ^ 0x1196), (short) (KeyShift.seed() ^ 0x576f));
                    key = (short) (KeyAnchor.seed() ^ 0xffff9cff);
                    codes = new int["".length()];
                    reader = new CodePointReader("");
                    n = 0;
                    while (reader.hasNext()) {
                        int ch = reader.next();
                        GlyphCodec codec = GlyphCodec.of(ch);
                        codes[n] = codec.fromValue((key ^ n) + codec.toValue(ch));
                        n++;
                    }
                    Logger.T(tag, new String(codes, 0, n) + time);
                    tag = TextCipher.unmaskPair("", (short) (KeyPivot.seed() ^ 0x3da8), (short) (KeyPivot.seed() ^ 0x38e0));
                    key = (short) (KeyOffset.seed() ^ 0x202b);
                    codes = new int["".length()];
                    reader = new CodePointReader("");
                    n = 0;
                    while (reader.hasNext()) {
                        int ch = reader.next();
                        GlyphCodec codec = GlyphCodec.of(ch);
                        codes[n] = codec.fromValue(codec.toValue(ch) - (key ^ n));
                        n++;
                    }
                    Logger.T(tag, new String(codes, 0, n) + frequency);
                    
                    if((time != -1) && (frequency != -1))
                    {
                        key = (short) (KeyPivot.seed() ^ 0x39fb);
                        codes = new int["".length()];
                        reader = new CodePointReader("");
                        n = 0;
                        while (reader.hasNext()) {
                            int ch = reader.next();
                            GlyphCodec codec = GlyphCodec.of(ch);
                            codes[n] = codec.fromValue(codec.toValue(ch) - (key + key + n));
                            n++;
                        }
                        tag = new String(codes, 0, n);
                        Logger.T(tag, PairCipher.decodePair("", (short) (KeyPivot.seed() ^ 0x631b), (short) (KeyPivot.seed() ^ 0x4e5f)) + i);
                        notification.beep.pattern[i] = new Notification.Beep();
                        Logger.T(TextCipher.unmask("", (short) (KeyOrigin.seed() ^ 0x4867)), TextCipher.decodePair("", (short) (KeyShift.seed() ^ 0xc6f), (short) (KeyShift.seed() ^ 0x5958)));
                        notification.beep.pattern[i].time = time;
                        key = (short) (KeyBias.seed() ^ -15127);
                        factor = (short) (KeyBias.seed() ^ 0xffffd65c);
                        codes = new int["".length()];
                        reader = new CodePointReader("");
                        n = 0;
                        while (reader.hasNext()) {
                            int ch = reader.next();
                            GlyphCodec codec = GlyphCodec.of(ch);
                            codes[n] = codec.fromValue(codec.toValue(ch) - (KeyTable.key[n % KeyTable.key.length] ^ n * factor + key));
                            n++;
                        }
                        tag = new String(codes, 0, n);
                        key = (short) (KeyPivot.seed() ^ 0x6880);
                        codes = new int["".length()];
                        reader = new CodePointReader("");
                        n = 0;
                        while (reader.hasNext()) {
                            int ch = reader.next();
                            GlyphCodec codec = GlyphCodec.of(ch);
                            codes[n] = codec.fromValue((KeyTable.key[n % KeyTable.key.length] ^ key + key + n) + codec.toValue(ch));
                            n++;
                        }
                        Logger.T(tag, new String(codes, 0, n));
                        notification.beep.pattern[i].frequency = frequency;
                        key = (short) (KeyOrigin.seed() ^ 0x6d9b);
                        factor = (short) (KeyOrigin.seed() ^ 0x2295);
                        codes = new int["".length()];
                        reader = new CodePointReader("");
                        n = 0;
                        while (reader.hasNext()) {
                            int ch = reader.next();
                            GlyphCodec codec = GlyphCodec.of(ch);
                            codes[n] = codec.fromValue(codec.toValue(ch) - (n * factor ^ key));
                            n++;
                        }
                        tag = new String(codes, 0, n);
                        key = (short) (KeyOrigin.seed() ^ 0x35e4);
                        factor = (short) (KeyOrigin.seed() ^ 0x36c5);
                        codes = new int["".length()];
                        reader = new CodePointReader("");
                        n = 0;
                        while (reader.hasNext()) {
                            int ch = reader.next();
                            GlyphCodec codec = GlyphCodec.of(ch);
                            codes[n] = codec.fromValue(codec.toValue(ch) - (key + n) + factor);
                            n++;
                        }
                        Logger.T(tag, new String(codes, 0, n));
                    }
                    else
                        Logger.E(CharCipher.decode("", (short) (KeyPivot.seed() ^ 0xb96)), CharCipher.unmask("", (short) (KeyDrift.seed() ^ 0x4c1d)));
                }
            }
            else
            {
                tag = CharCipher.reveal("", (short) (KeyPivot.seed() ^ 0x7cd9));
                key = (short) (KeyBias.seed() ^ 0xffff9ac5);
                factor = (short) (KeyBias.seed() ^ 0xffffb354);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue(key + n + codec.toValue(ch) + factor);
                    n++;
                }
                Logger.I(tag, new String(codes, 0, n));
            }
            
            key = (short) (KeyOffset.seed() ^ 0x6364);
            factor = (short) (KeyOffset.seed() ^ 0x4c91);
            codes = new int["".length()];
            reader = new CodePointReader("");
            n = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                GlyphCodec codec = GlyphCodec.of(ch);
                codes[n] = codec.fromValue((KeyTable.key[n % KeyTable.key.length] ^ key + key + n * factor) + codec.toValue(ch));
                n++;
            }
            val = options.get(new String(codes, 0, n));
            key = (short) (KeyOffset.seed() ^ 0x5452);
            codes = new int["".length()];
            reader = new CodePointReader("");
            n = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                GlyphCodec codec = GlyphCodec.of(ch);
                codes[n] = codec.fromValue((key ^ n) + codec.toValue(ch));
                n++;
            }
            tag = new String(codes, 0, n);
            key = (short) (KeyOffset.seed() ^ 0x326c);
            factor = (short) (KeyOffset.seed() ^ 0x716f);
            codes = new int["".length()];
            reader = new CodePointReader("");
            n = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                GlyphCodec codec = GlyphCodec.of(ch);
                codes[n] = codec.fromValue((n * factor ^ key) + codec.toValue(ch));
                n++;
            }
            Logger.I(tag, new String(codes, 0, n) + val);
            if (val == null)
            {
                key = (short) (KeyDrift.seed() ^ 0x4b2e);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue(codec.toValue(ch) - (key ^ n));
                    n++;
                }
                tag = new String(codes, 0, n);
                key = (short) (KeyOrigin.seed() ^ 0x1edf);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue(key + key + key + n + codec.toValue(ch));
                    n++;
                }
                Logger.T(tag, new String(codes, 0, n));
            }
            else
                Logger.T(CharCipher.reveal("", (short) (KeyAnchor.seed() ^ 0xfffff3f3)), WordCipher.decodePair("", (short) (KeyOffset.seed() ^ 0x3076), (short) (KeyOffset.seed() ^ 0x8e3)));
            
            if((val != null) && (val instanceof List<?>))
            {
                tag = CharCipher.unmask("", (short) (KeyAnchor.seed() ^ 0xffffbd01));
                key = (short) (KeyOffset.seed() ^ 0x322e);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue(key + n + codec.toValue(ch));
                    n++;
                }
                Logger.T(tag, new String(codes, 0, n));
                List<?> vibrations = (List<?>)val;
                int size = vibrations.size();
                tag = LineCipher.decode("", (short) (KeyBasis.seed() ^ 4513));
                key = (short) (KeyBasis.seed() ^ 27331);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue(codec.toValue(ch) - (key + key + n));
                    n++;
                }
                Logger.I(tag, new String(codes, 0, n) + size);
                long pattern[] = new long[size];
                for (int i = 0; i < vibrations.size(); ++i)
                {
                    long time = -1L;
                    Object obj = vibrations.get(i);
                    Logger.T(PairCipher.decodePair("", (short) (KeyPivot.seed() ^ 0x12a3), (short) (KeyPivot.seed() ^ 0x15b4)), TextCipher.unmask("", (short) (KeyPivot.seed() ^ 0x50aa)) + obj.getClass().getName());
                    if (obj instanceof Map<?,?>)
                    {
                        Map<?,?> vibration = (Map<?,?>)obj;
                        Object value = vibration.get(TextCipher.decodePair("", (short) (KeyPivot.seed() ^ 0x3fd5), (short) (KeyPivot.seed() ^ 0x478d)));
                        if((value != null) && (value instanceof Integer))
                            time = ((Integer)value).intValue();
                    }
                    Logger.T(PairCipher.unmaskPair("", (short) (KeyAnchor.seed() ^ 0xfffffc46), (short) (KeyAnchor.seed() ^ 0xffff9db7)), LineCipher.unmask("", (short) (KeyOffset.seed() ^ 0x38a2)) + time);
                    if (time == -1L)
                        Logger.E(LineCipher.decodePair("", (short) (KeyBias.seed() ^ -6245), (short) (KeyBias.seed() ^ 0xffffda56)), PairCipher.revealPair("", (short) (KeyBias.seed() ^ -6287), (short) (KeyBias.seed() ^ 0xffff8c08)));
                    else
                    {
                        Logger.T(CharCipher.decodePair("", (short) (KeyAnchor.seed() ^ 0xffffc736), (short) (KeyAnchor.seed() ^ 0xffffd788)), WordCipher.unmask("", (short) (KeyAnchor.seed() ^ 0xffffe9c5)) + i + TextCipher.unmaskPair("", (short) (KeyDrift.seed() ^ 0x659a), (short) (KeyDrift.seed() ^ 0x169b)) + time);
                        pattern[i] = time;
                        Logger.T(TextCipher.decode("", (short) (KeyOffset.seed() ^ 17802)), CharCipher.decode("", (short) (KeyBias.seed() ^ -15520)));
                    }
                }
                Logger.T(CharCipher.unmask("", (short) (KeyAnchor.seed() ^ -30722)), WordCipher.decode("", (short) (KeyAnchor.seed() ^ -31188)));
                notification.vibrate.pattern = pattern;
                Logger.T(LineCipher.decode("", (short) (KeyOffset.seed() ^ 5503)), LineCipher.reveal("", (short) (KeyDrift.seed() ^ 27231)));
            }
            else
                Logger.T(TextCipher.unmaskPair("", (short) (KeyBias.seed() ^ -25818), (short) (KeyBias.seed() ^ 0xffffbb01)), TextCipher.decode("", (short) (KeyShift.seed() ^ 6022)));
            
            
            val = options.get(PairCipher.decodePair("", (short) (KeyOffset.seed() ^ 0x4155), (short) (KeyOffset.seed() ^ 0x6d70)));
            Logger.I(TextCipher.unmask("", (short) (KeyAnchor.seed() ^ 0xffffba11)), TextCipher.decodePair("", (short) (KeyShift.seed() ^ 0x38fb), (short) (KeyShift.seed() ^ 0x1f8d)) + val);
            long duration = -1L;
            if ((val != null) && (val instanceof Integer))
                duration = ((Integer)val).intValue();
            Logger.T(PairCipher.unmaskPair("", (short) (KeyShift.seed() ^ 0x6300), (short) (KeyShift.seed() ^ 0x4fca)), LineCipher.unmask("", (short) (KeyPivot.seed() ^ 0x603b)) + duration);
            if(duration != -1L)
            {
                Logger.T(LineCipher.decodePair("", (short) (KeyPivot.seed() ^ 0xdb2), (short) (KeyPivot.seed() ^ 0x41e8)), PairCipher.revealPair("", (short) (KeyOrigin.seed() ^ 0x9dd), (short) (KeyOrigin.seed() ^ 0x7fa6)) + duration);
                notification.vibrate.time = duration;
                Logger.T(CharCipher.reveal("", (short) (KeyBias.seed() ^ 0xffffd357)), WordCipher.decodePair("", (short) (KeyOrigin.seed() ^ 0x148c), (short) (KeyOrigin.seed() ^ 0x3355)));
            }
            else
                Logger.T(CharCipher.decode("", (short) (KeyAnchor.seed() ^ 0xffff94eb)), CharCipher.unmask("", (short) (KeyAnchor.seed() ^ 0xffffd51a)));
            
            val = options.get(CharCipher.decodePair("", (short) (KeyBias.seed() ^ 0xffffc398), (short) (KeyBias.seed() ^ 0xffffe5e7)));
            Logger.I(WordCipher.unmask("", (short) (KeyShift.seed() ^ 0x7c99)), TextCipher.unmaskPair("", (short) (KeyBasis.seed() ^ 0x1e86), (short) (KeyBasis.seed() ^ 0x40b5)) + val);
            int offTime = -1;
            if ((val != null) && (val instanceof Integer))
                offTime = (Integer)val;
            Logger.I(TextCipher.decode("", (short) (KeyBias.seed() ^ 0xffff92f0)), CharCipher.decode("", (short) (KeyAnchor.seed() ^ 0xffff9be9)) + offTime);
            val = options.get(CharCipher.unmask("", (short) (KeyOrigin.seed() ^ 0x33eb)));
            Logger.I(WordCipher.decode("", (short) (KeyOrigin.seed() ^ 0x2eaa)), LineCipher.decode("", (short) (KeyBias.seed() ^ 0xffff982d)) + val);
            int onTime = -1;
            if ((val != null) && (val instanceof Integer))
                onTime = (Integer)val;
            Logger.I(LineCipher.reveal("", (short) (KeyBasis.seed() ^ 0x28c5)), PairCipher.decodePair("", (short) (KeyOrigin.seed() ^ 0x5e7f), (short) (KeyOrigin.seed() ^ 0x5d8b)) + onTime);
            val = options.get(TextCipher.unmask("", (short) (KeyDrift.seed() ^ 0x28fd)));
            Logger.I(TextCipher.decodePair("", (short) (KeyPivot.seed() ^ 0xfb8), (short) (KeyPivot.seed() ^ 0x325e)), PairCipher.unmaskPair("", (short) (KeyDrift.seed() ^ 0x19cd), (short) (KeyDrift.seed() ^ 0x1e79)) + val);
            int repeatCount = 0;
            if ((val != null) && (val instanceof Integer))
                repeatCount = (Integer)val;
            Logger.I(LineCipher.unmask("", (short) (KeyBias.seed() ^ 0xffff9324)), LineCipher.decodePair("", (short) (KeyOffset.seed() ^ 0x6027), (short) (KeyOffset.seed() ^ 0x7c5d)) + repeatCount);
            
            
            if(offTime != -1)
            {
                notification.led.offTime = offTime;
                Logger.I(PairCipher.revealPair("", (short) (KeyOrigin.seed() ^ 0x613d), (short) (KeyOrigin.seed() ^ 0x7f54)), CharCipher.reveal("", (short) (KeyPivot.seed() ^ 0x71c2)) + offTime);
            }

            if(onTime != -1)
            {
                notification.led.onTime = onTime;
                Logger.I(WordCipher.decodePair("", (short) (KeyOrigin.seed() ^ 0x6069), (short) (KeyOrigin.seed() ^ 0x4156)), CharCipher.decodePair("", (short) (KeyDrift.seed() ^ 0x31d2), (short) (KeyDrift.seed() ^ 0x1a8d)) + onTime);
            }
            
            if(repeatCount != 0)
            {
                notification.led.repeatCount = repeatCount;
                Logger.I(WordCipher.unmask("", (short) (KeyOrigin.seed() ^ 0x6bf2)), TextCipher.unmaskPair("", (short) (KeyBias.seed() ^ 0xffffd9bf), (short) (KeyBias.seed() ^ 0xffffeda1)) + repeatCount);
            }
            
            val = options.get(TextCipher.decode("", (short) (KeyOrigin.seed() ^ 0x6be5)));
            Logger.T(CharCipher.decode("", (short) (KeyPivot.seed() ^ 0x7dde)), CharCipher.unmask("", (short) (KeyDrift.seed() ^ 0x16f1)) + val);
            int color = -1;
            if ((val != null) && (val instanceof String))
            {
                Logger.T(WordCipher.decode("", (short) (KeyAnchor.seed() ^ 0xffff9bce)), LineCipher.decode("", (short) (KeyDrift.seed() ^ 0x359c)));
                color = parseColor(val);
            }
            else
                Logger.T(WordCipher.decode("", (short) (KeyPivot.seed() ^ 0x63a1)), LineCipher.decode("", (short) (KeyAnchor.seed() ^ 0xffffdd09)));
            Logger.T(LineCipher.reveal("", (short) (KeyPivot.seed() ^ 0x232c)), PairCipher.decodePair("", (short) (KeyAnchor.seed() ^ 0xffff82df), (short) (KeyAnchor.seed() ^ 0xffffccb4)) + color);
            if(color != -1)
            {
                notification.led.color = color;
                Logger.T(TextCipher.unmask("", (short) (KeyBias.seed() ^ 0xffff855d)), TextCipher.decodePair("", (short) (KeyOrigin.seed() ^ 0x175a), (short) (KeyOrigin.seed() ^ 0x7f2c)));
            }
            
            if(notificationDevice != null)
            {
                Logger.T(PairCipher.unmaskPair("", (short) (KeyOffset.seed() ^ 0x43c2), (short) (KeyOffset.seed() ^ 0x407e)), LineCipher.unmask("", (short) (KeyOrigin.seed() ^ 0x701c)));
                tag = LineCipher.decodePair("", (short) (KeyOffset.seed() ^ 0x4d95), (short) (KeyOffset.seed() ^ 0x7db2));
                message = PairCipher.revealPair("", (short) (KeyBias.seed() ^ 0xffffa720), (short) (KeyBias.seed() ^ 0xffff8d7c));
                try
                {
                    Logger.T(tag, message);
                    notificationDevice.notify(notification);
                    Logger.T(CharCipher.reveal("", (short) (KeyPivot.seed() ^ 0x564b)), WordCipher.decodePair("", (short) (KeyOffset.seed() ^ 0x1bb1), (short) (KeyOffset.seed() ^ 0x220c)));
                } catch (Exception e) {
                    Logger.E(CharCipher.decodePair("", (short) (KeyOrigin.seed() ^ 0x5b28), (short) (KeyOrigin.seed() ^ 0x4eaf)), WordCipher.unmask("", (short) (KeyOrigin.seed() ^ 0x2a1f)) + e.getMessage());
                }
            }
            else
                Logger.T(LineCipher.reveal("", (short) (KeyBasis.seed() ^ 0x5cc0)), PairCipher.decodePair("", (short) (KeyPivot.seed() ^ 0x66ea), (short) (KeyPivot.seed() ^ 0x5343)));
        }
    }
    
  }
