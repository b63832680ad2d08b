/*
 * Interface exposing offset, receive and transmit times as nanosecond longs.
 */
package app.scanner;

public interface TimeValues {
   long getOffsetNanos();

   long getReceiveTimeNanos();

   long getTransmitTimeNanos();
}
