/*
 * Holds one decode outcome as a plain mutable bean: every field is public and also has a matching
 * getter and setter, and nothing is checked or converted on the way in or out. The long fields
 * take elapsed time and a timestamp, the int fields take flags, status, error code, code type,
 * code length and offset, and the text and raw bytes are kept as given.
 */
package app.scanner;

public class DecodeResult2 {
   public long elapsedTime;
   public long timestamp;
   public int flags;
   public int status;
   public int errorCode;
   public int codeType;
   public int codeLength;
   public String decodedText;
   public int offset;
   public byte[] rawData;

   public long getTimestamp() {
      return this.timestamp;
   }

   public void setTimestamp(long timestamp) {
      this.timestamp = timestamp;
   }

   public int getErrorCode() {
      return this.errorCode;
   }

   public void setErrorCode(int errorCode) {
      this.errorCode = errorCode;
   }

   public int getCodeLength() {
      return this.codeLength;
   }

   public void setCodeLength(int codeLength) {
      this.codeLength = codeLength;
   }

   public int getOffset() {
      return this.offset;
   }

   public void setOffset(int offset) {
      this.offset = offset;
   }

   public int getFlags() {
      return this.flags;
   }

   public void setFlags(int flags) {
      this.flags = flags;
   }

   public int getCodeType() {
      return this.codeType;
   }

   public void setCodeType(int codeType) {
      this.codeType = codeType;
   }

   public long getElapsedTime() {
      return this.elapsedTime;
   }

   public void setElapsedTime(long elapsedTime) {
      this.elapsedTime = elapsedTime;
   }

   public int getStatus() {
      return this.status;
   }

   public void setStatus(int status) {
      this.status = status;
   }

   public String getDecodedText() {
      return this.decodedText;
   }

   public void setDecodedText(String decodedText) {
      this.decodedText = decodedText;
   }

   public byte[] getRawData() {
      return this.rawData;
   }

   /**
    * The caller's array reference is stored as is, so later changes to that array show through
    * getRawData.
    */
   public void setRawData(byte[] rawData) {
      this.rawData = rawData;
   }
}
