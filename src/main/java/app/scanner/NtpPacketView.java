package app.scanner;

import java.net.DatagramPacket;

/**
 * An NTP message (RFC 1305 / 2030 fields) as NtpClient and ReceiveTiming read and write it; NtpPacket is the message.
 */
public interface NtpPacketView {
    int getMode();

    String getModeName();

    void setMode(int mode);

    int getLeapIndicator();

    void setLeapIndicator(int leap);

    int getStratum();

    void setStratum(int stratum);

    int getPoll();

    int getVersionNumber();

    void setVersionNumber(int version);

    int getPrecision();

    void setPrecision(int precision);

    int getRootDelay();

    double getRootDelaySeconds();

    int getRootDispersion();

    long getRootDispersionMillis();

    double getRootDispersionSeconds();

    void setReferenceId(int refId);

    int getReferenceId();

    String getReferenceIdentifier();

    NtpTimestamp getReferenceTimestamp();

    void setReferenceTimestamp(NtpTimestamp time);

    void setOriginTimestamp(NtpTimestamp time);

    NtpTimestamp getOriginTimestamp();

    NtpTimestamp getReceiveTimestamp();

    void setReceiveTimestamp(NtpTimestamp time);

    NtpTimestamp getTransmitTimestamp();

    void setTransmitTimestamp(NtpTimestamp time);

    String getReferenceLabel();

    DatagramPacket getRequestPacket();

    void setFromPacket(DatagramPacket pkt);

    String toString();
}
