package app.scanner;

import java.util.Date;

/**
 * A 64-bit NTP timestamp: seconds since 1900 in the high 32 bits, the fraction of a second in the
 * low 32 bits. Times from 2036 on wrap around with the top bit clear (RFC 2030 era rule).
 */
public final class NtpTimestamp {
    public static final long BASE_1900 = -2208988800000L;
    public static final long BASE_2036 = 2085978496000L;

    public final long value;

    public NtpTimestamp(long ntpValue) {
        this.value = ntpValue;
    }

    public static NtpTimestamp now() {
        return new NtpTimestamp(toNtpTime(System.currentTimeMillis()));
    }

    public long getNtpValue() {
        return value;
    }

    public long getValue() {
        return value;
    }

    public long getTime() {
        long seconds = (value >>> 32) & 0xffffffffL;
        long fraction = Math.round(1000.0 * (value & 0xffffffffL) / 0x100000000L);
        if ((seconds & 0x80000000L) != 0) {
            return BASE_1900 + seconds * 1000 + fraction;
        }
        return BASE_2036 + seconds * 1000 + fraction;
    }

    public static long toNtpTime(long millis) {
        boolean before2036 = millis < BASE_2036;
        long base = before2036 ? millis - BASE_1900 : millis - BASE_2036;
        long seconds = base / 1000;
        long fraction = ((base % 1000) * 0x100000000L) / 1000;
        if (before2036) {
            seconds |= 0x80000000L;
        }
        return seconds << 32 | fraction;
    }

    public String toDisplayString() {
        return new Date(getTime()).toString();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NtpTimestamp && ((NtpTimestamp) obj).value == value;
    }

    @Override
    public int hashCode() {
        return (int) (value ^ (value >>> 32));
    }
}
