package com.symbol.enterprisebrowser;

import android.view.View;
import android.widget.TextView;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import java.text.SimpleDateFormat;
import java.util.Timer;

import app.scanner.CharCursor;
import app.scanner.CharDecoder;
import app.scanner.KeySource;
import app.scanner.KeyTable;
import app.scanner.KeyedText;
import app.scanner.LicenseFlags;
import app.scanner.LicenseInfo;
import app.scanner.MersenneTwister;
import app.scanner.PcgRandom;
import app.scanner.PseudoRandom;
import app.scanner.RandomSource;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import app.scanner.SplashTimerTask;
import app.scanner.StringCodec;
import app.scanner.StringUnmasker;
import app.scanner.TextCipher;
import app.scanner.TextScrambler;
import app.scanner.XorShiftRandom;

public class EBLicense extends AbstractRhoExtension implements IRhoListener
{

    public LicenseInfo licenseChecker;
    public View[] views;
    public TextView[] textViews;
    public long lastCheckTime;
    public Timer checkTimer;
    public boolean active;

    /*
     * Fills the license views for the current license status and schedules the splash timeout.
     * Resource names and messages are decoded character by character before use.
     */
    private void
        updateViews()
    {
        int delayAmt = 3000;
        short key;
        short step;
        int[] codes;
        CharCursor cursor;
        int length;
        String resourceClass;
        String resourceName;
        String text;
        try
        {
            if(licenseChecker.status == LicenseFlags.TEMPORARY)
            {
                key = (short)(SeedSource.getSeedInt() ^ 0x7fc3);
                codes = new int["".length()];
                cursor = new CharCursor("");
                length = 0;
                while(cursor.hasNext())
                {
                    int c = cursor.next();
                    CharDecoder decoder = CharDecoder.forChar(c);
                    codes[length] = decoder.fromValue((KeyTable.keys[length % KeyTable.keys.length] ^ (key + key + length)) + decoder.toValue(c));
                    length++;
                }
                resourceClass = new String(codes, 0, length);
                resourceName = StringUnmasker.decodeWithKeys("", (short)(PseudoRandom.getSeed() ^ 0xffff8be3), (short)(PseudoRandom.getSeed() ^ 0xffffa886));
                textViews[1] =
                    (TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName));
                textViews[1].setText(licenseChecker.expiry);

                resourceClass = TextScrambler.decodeMixed("", (short)(XorShiftRandom.getSeedInt() ^ 0x402b), (short)(XorShiftRandom.getSeedInt() ^ 0x387e));
                key = (short)(KeySource.getSeed() ^ 0x6b03);
                codes = new int["".length()];
                cursor = new CharCursor("");
                length = 0;
                while(cursor.hasNext())
                {
                    int c = cursor.next();
                    CharDecoder decoder = CharDecoder.forChar(c);
                    codes[length] = decoder.fromValue(decoder.toValue(c) - (key + key + key + length));
                    length++;
                }
                resourceName = new String(codes, 0, length);
                textViews[2] =
                    (TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName));
                textViews[2].setText(licenseChecker.holder);
                views[2].setVisibility(View.VISIBLE);
                delayAmt = 5000;
            }
            else
            {
                if(licenseChecker.status == LicenseFlags.EXPIRED)
                {
                    resourceClass = StringCodec.decodeWithKeys("", (short)(MersenneTwister.nextInt() ^ 0xffffa7bd), (short)(MersenneTwister.nextInt() ^ 0xfffff20c));
                    key = (short)(XorShiftRandom.getSeedInt() ^ 0x548a);
                    step = (short)(XorShiftRandom.getSeedInt() ^ 0x4c85);
                    codes = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while(cursor.hasNext())
                    {
                        int c = cursor.next();
                        CharDecoder decoder = CharDecoder.forChar(c);
                        codes[length] = decoder.fromValue((KeyTable.keys[length % KeyTable.keys.length] ^ (key + key + length * step)) + decoder.toValue(c));
                        length++;
                    }
                    resourceName = new String(codes, 0, length);
                    textViews[1] =
                        (TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName));

                    key = (short)(SeedSource.getSeedInt() ^ 0x28b1);
                    codes = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while(cursor.hasNext())
                    {
                        int c = cursor.next();
                        CharDecoder decoder = CharDecoder.forChar(c);
                        codes[length] = decoder.fromValue((key ^ length) + decoder.toValue(c));
                        length++;
                    }
                    resourceClass = new String(codes, 0, length);
                    resourceName = TextCipher.decodeWithKeys("", (short)(MersenneTwister.nextInt() ^ 0xffffe807), (short)(MersenneTwister.nextInt() ^ 0xffff8cb2));
                    textViews[2] =
                        (TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName));

                    key = (short)(PseudoRandom.getSeed() ^ 0xffff8fdd);
                    codes = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while(cursor.hasNext())
                    {
                        int c = cursor.next();
                        CharDecoder decoder = CharDecoder.forChar(c);
                        codes[length] = decoder.fromValue(decoder.toValue(c) - (key ^ length));
                        length++;
                    }
                    resourceClass = new String(codes, 0, length);
                    resourceName = KeyedText.decodeWithKey("", (short)(PcgRandom.getSalt() ^ 0x1394));
                    TextView label =
                        (TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName));
                    StringBuilder builder = new StringBuilder();
                    key = (short)(XorShiftRandom.getSeedInt() ^ 0x275d);
                    codes = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while(cursor.hasNext())
                    {
                        int c = cursor.next();
                        CharDecoder decoder = CharDecoder.forChar(c);
                        codes[length] = decoder.fromValue(decoder.toValue(c) - (KeyTable.keys[length % KeyTable.keys.length] ^ (key + length)));
                        length++;
                    }
                    text = new String(codes, 0, length);
                    label.setText(builder.append(text).append(licenseChecker.email).toString());

                    key = (short)(ScrambledRandom.getSeedInt() ^ 0x7c27);
                    codes = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while(cursor.hasNext())
                    {
                        int c = cursor.next();
                        CharDecoder decoder = CharDecoder.forChar(c);
                        codes[length] = decoder.fromValue(key + length + decoder.toValue(c));
                        length++;
                    }
                    resourceClass = new String(codes, 0, length);
                    key = (short)(RandomSource.getSeedValue() ^ 0x1feb);
                    codes = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while(cursor.hasNext())
                    {
                        int c = cursor.next();
                        CharDecoder decoder = CharDecoder.forChar(c);
                        codes[length] = decoder.fromValue(key + key + length + decoder.toValue(c));
                        length++;
                    }
                    resourceName = new String(codes, 0, length);
                    ((TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName))).setVisibility(View.VISIBLE);

                    final SimpleDateFormat inFormat =
                        new SimpleDateFormat(StringUnmasker.decodeWithKey("", (short)(KeySource.getSeed() ^ 0x205e)));
                    key = (short)(XorShiftRandom.getSeedInt() ^ 0x24c4);
                    step = (short)(XorShiftRandom.getSeedInt() ^ 0xad5);
                    codes = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while(cursor.hasNext())
                    {
                        int c = cursor.next();
                        CharDecoder decoder = CharDecoder.forChar(c);
                        codes[length] = decoder.fromValue(decoder.toValue(c) - (key + length) - step);
                        length++;
                    }
                    final SimpleDateFormat outFormat =
                        new SimpleDateFormat(new String(codes, 0, length));
                    StringBuilder companyLine = new StringBuilder();
                    key = (short)(SeedSource.getSeedInt() ^ 0x4309);
                    codes = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while(cursor.hasNext())
                    {
                        int c = cursor.next();
                        CharDecoder decoder = CharDecoder.forChar(c);
                        codes[length] = decoder.fromValue(decoder.toValue(c) - (key + length));
                        length++;
                    }
                    text = new String(codes, 0, length);
                    System.out.println(companyLine.append(text).append(licenseChecker.company).toString());
                    String date;
                    if(licenseChecker.company == null)
                    {
                        date = outFormat.format(inFormat.parse(licenseChecker.holder));
                        System.out.println(TextCipher.decodeMixed("", (short)(PseudoRandom.getSeed() ^ 0xffffb87b), (short)(PseudoRandom.getSeed() ^ 0xffffcb7f)));
                    } else
                    {
                        date = outFormat.format(inFormat.parse(licenseChecker.company));
                        key = (short)(PcgRandom.getSalt() ^ 0x6d89);
                        step = (short)(PcgRandom.getSalt() ^ 0x2245);
                        codes = new int["".length()];
                        cursor = new CharCursor("");
                        length = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(c);
                            codes[length] = decoder.fromValue(decoder.toValue(c) - (length * step ^ key));
                            length++;
                        }
                        System.out.println(new String(codes, 0, length));
                    }
                    textViews[2].setText(date);

                    text = TextScrambler.decodeWithKeys("", (short)(SeedSource.getSeedInt() ^ 0x7101), (short)(SeedSource.getSeedInt() ^ 0x663));
                    if(text.equals(licenseChecker.product))
                    {
                        textViews[2].setTextColor(0xffff0000);
                        key = (short)(PcgRandom.getSalt() ^ 0x49f7);
                        codes = new int["".length()];
                        cursor = new CharCursor("");
                        length = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(c);
                            codes[length] = decoder.fromValue((KeyTable.keys[length % KeyTable.keys.length] ^ (key + key + length)) + decoder.toValue(c));
                            length++;
                        }
                        resourceClass = new String(codes, 0, length);
                        key = (short)(XorShiftRandom.getSeedInt() ^ 0x4161);
                        step = (short)(XorShiftRandom.getSeedInt() ^ 0x3ea1);
                        codes = new int["".length()];
                        cursor = new CharCursor("");
                        length = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(c);
                            codes[length] = decoder.fromValue(decoder.toValue(c) - (length * step ^ key));
                            length++;
                        }
                        resourceName = new String(codes, 0, length);
                        ((TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName))).setVisibility(View.VISIBLE);

                        key = (short)(PcgRandom.getSalt() ^ 0x3941);
                        step = (short)(PcgRandom.getSalt() ^ 0x26dc);
                        codes = new int["".length()];
                        cursor = new CharCursor("");
                        length = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(c);
                            codes[length] = decoder.fromValue(decoder.toValue(c) - (key + length) + step);
                            length++;
                        }
                        resourceClass = new String(codes, 0, length);
                        key = (short)(RandomSource.getSeedValue() ^ 0x649e);
                        codes = new int["".length()];
                        cursor = new CharCursor("");
                        length = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(c);
                            codes[length] = decoder.fromValue(decoder.toValue(c) - (key + key + key + length));
                            length++;
                        }
                        resourceName = new String(codes, 0, length);
                        ((TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName))).setTextColor(0xffff0000);

                        resourceClass = StringCodec.decodeWithKeys("", (short)(XorShiftRandom.getSeedInt() ^ 0x16bc), (short)(XorShiftRandom.getSeedInt() ^ 0x3a14));
                        resourceName = KeyedText.decodeWithKeys("", (short)(KeySource.getSeed() ^ 0x5cbb), (short)(KeySource.getSeed() ^ 0x16f1));
                        TextView notice =
                            (TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName));
                        StringBuilder message = new StringBuilder();
                        RhodesActivity act = RhodesActivity.safeGetInstance();
                        resourceClass = StringCodec.decodeWithKey("", (short)(RandomSource.getSeedValue() ^ 0x7374));
                        key = (short)(PcgRandom.getSalt() ^ 0x4683);
                        step = (short)(PcgRandom.getSalt() ^ 0x58a4);
                        codes = new int["".length()];
                        cursor = new CharCursor("");
                        length = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(c);
                            codes[length] = decoder.fromValue((length * step ^ key) + decoder.toValue(c));
                            length++;
                        }
                        resourceName = new String(codes, 0, length);
                        message.append(act.getString(RhoExtManager.getResourceId(resourceClass, resourceName)));
                        message.append(TextCipher.decodeWithKey("", (short)(PseudoRandom.getSeed() ^ 0xfffff441))).append(lastCheckTime);
                        notice.setText(message.append(KeyedText.decodeWithKey("", (short)(PseudoRandom.getSeed() ^ 0xffffe5c6))).toString());

                        resourceClass = KeyedText.decodeShifted("", (short)(KeySource.getSeed() ^ 0x71a6));
                        resourceName = StringCodec.decodeIndexed("", (short)(PcgRandom.getSalt() ^ 0x5615));
                        ((TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName))).setTextColor(0xffff0000);

                        resourceClass = StringUnmasker.decodeShifted("", (short)(MersenneTwister.nextInt() ^ 0xffffec4a));
                        key = (short)(SeedSource.getSeedInt() ^ 0xb67);
                        codes = new int["".length()];
                        cursor = new CharCursor("");
                        length = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(c);
                            codes[length] = decoder.fromValue(decoder.toValue(c) - (key + key + length));
                            length++;
                        }
                        resourceName = new String(codes, 0, length);
                        TextView hint =
                            (TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName));
                        key = (short)(KeySource.getSeed() ^ 0x7114);
                        step = (short)(KeySource.getSeed() ^ 0x5ad4);
                        codes = new int["".length()];
                        cursor = new CharCursor("");
                        length = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(c);
                            codes[length] = decoder.fromValue(decoder.toValue(c) - (key + length) - step);
                            length++;
                        }
                        hint.setText(new String(codes, 0, length));
                    } else
                    {
                        key = (short)(PcgRandom.getSalt() ^ 0x3a74);
                        step = (short)(PcgRandom.getSalt() ^ 0x7e58);
                        codes = new int["".length()];
                        cursor = new CharCursor("");
                        length = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(c);
                            codes[length] = decoder.fromValue(decoder.toValue(c) - (key + length) + step);
                            length++;
                        }
                        resourceClass = new String(codes, 0, length);
                        key = (short)(PseudoRandom.getSeed() ^ 0xffff8d12);
                        codes = new int["".length()];
                        cursor = new CharCursor("");
                        length = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(c);
                            codes[length] = decoder.fromValue(decoder.toValue(c) - (key + key + key + length));
                            length++;
                        }
                        resourceName = new String(codes, 0, length);
                        ((TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName))).setVisibility(View.VISIBLE);

                        resourceClass = StringCodec.decodeWithKeys("", (short)(XorShiftRandom.getSeedInt() ^ 0x4134), (short)(XorShiftRandom.getSeedInt() ^ 0x634d));
                        key = (short)(PseudoRandom.getSeed() ^ 0xffffca37);
                        step = (short)(PseudoRandom.getSeed() ^ 0xffffd591);
                        codes = new int["".length()];
                        cursor = new CharCursor("");
                        length = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(c);
                            codes[length] = decoder.fromValue((KeyTable.keys[length % KeyTable.keys.length] ^ (key + key + length * step)) + decoder.toValue(c));
                            length++;
                        }
                        resourceName = new String(codes, 0, length);
                        ((TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName))).setVisibility(View.GONE);
                    }

                    StringBuilder statusLine = new StringBuilder();
                    statusLine.append(TextCipher.decodeShifted("", (short)(SeedSource.getSeedInt() ^ 0x3b67))).append(licenseChecker.product);
                    key = (short)(KeySource.getSeed() ^ 0x49b4);
                    step = (short)(KeySource.getSeed() ^ 0x4865);
                    codes = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while(cursor.hasNext())
                    {
                        int c = cursor.next();
                        CharDecoder decoder = CharDecoder.forChar(c);
                        codes[length] = decoder.fromValue(key + length + decoder.toValue(c) - step);
                        length++;
                    }
                    text = new String(codes, 0, length);
                    System.out.println(statusLine.append(text).append(licenseChecker.company).toString());
                    views[5].setVisibility(View.VISIBLE);
                } else
                {
                    key = (short)(PseudoRandom.getSeed() ^ 0xffffe801);
                    codes = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while(cursor.hasNext())
                    {
                        int c = cursor.next();
                        CharDecoder decoder = CharDecoder.forChar(c);
                        codes[length] = decoder.fromValue((key ^ length) + decoder.toValue(c));
                        length++;
                    }
                    resourceClass = new String(codes, 0, length);
                    key = (short)(MersenneTwister.nextInt() ^ 0xffffccf9);
                    step = (short)(MersenneTwister.nextInt() ^ 0xfffff0d2);
                    codes = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while(cursor.hasNext())
                    {
                        int c = cursor.next();
                        CharDecoder decoder = CharDecoder.forChar(c);
                        codes[length] = decoder.fromValue((length * step ^ key) + decoder.toValue(c));
                        length++;
                    }
                    resourceName = new String(codes, 0, length);
                    textViews[1] =
                        (TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName));
                    textViews[1].setText(licenseChecker.expiry);
                    views[0].setVisibility(View.VISIBLE);
                }
            }
            checkTimer.schedule(new SplashTimerTask(this, true), delayAmt);
        }
        catch (Exception e)
        {
            Logger.E(TextScrambler.decodeWithKeys("", (short)(RandomSource.getSeedValue() ^ 0x4be8), (short)(RandomSource.getSeedValue() ^ 0x617e)),
                StringUnmasker.decodeIndexed("", (short)(PcgRandom.getSalt() ^ 0xb2c)) + e);
        }
    }
}
