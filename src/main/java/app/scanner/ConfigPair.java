/*
 * Holds two TimestampRecord objects, each created empty by the constructor. All eight short fields
 * of either record can be written in one call, or either record can be replaced outright.
 */
package app.scanner;

public class ConfigPair {
   public TimestampRecord first;
   public TimestampRecord second;

   public ConfigPair() {
      this.first = new TimestampRecord();
      this.second = new TimestampRecord();
   }

   public TimestampRecord getSecond() {
      return this.second;
   }

   /**
    * Writes into the record object currently held, so any other code holding the same reference
    * sees the new values. After setFirst, these writes go to the record that was passed in.
    */
   public void applyFirst(short major, short minor, short patch, short level, short build, short revision, short channel, short flags) {
      this.first.major = major;
      this.first.minor = minor;
      this.first.patch = patch;
      this.first.level = level;
      this.first.build = build;
      this.first.revision = revision;
      this.first.channel = channel;
      this.first.flags = flags;
   }

   public void applySecond(short major, short minor, short patch, short level, short build, short revision, short channel, short flags) {
      this.second.major = major;
      this.second.minor = minor;
      this.second.patch = patch;
      this.second.level = level;
      this.second.build = build;
      this.second.revision = revision;
      this.second.channel = channel;
      this.second.flags = flags;
   }

   /**
    * Stores the given reference as it is. A null here makes a later applySecond throw
    * NullPointerException.
    */
   public void setSecond(TimestampRecord timestampRecord) {
      this.second = timestampRecord;
   }

   public void setFirst(TimestampRecord timestampRecord) {
      this.first = timestampRecord;
   }

   public TimestampRecord getFirst() {
      return this.first;
   }
}
