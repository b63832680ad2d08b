/*
 * Holds a date or date-time message and checks its two timestamp fields when it is built. The
 * constructor rejects a null datePart and validates it. When no dateTimePart is given, it reuses
 * datePart, so both fields are well-formed afterwards. serialize writes all six fields in a fixed
 * order through the inherited appendField. validate accepts exactly 8, 15 or 16 characters: eight
 * digits, then optionally 'T' and six digits, then optionally 'Z'.
 */
package app.scanner;

public final class BasicDateTime
  extends BaseMessage
{
  public final String scheme;
  public final String datePart;
  public final String dateTimePart;
  public final String zone;
  public final String extra1;
  public final String extra2;
  
  public BasicDateTime(String scheme, String datePart, String dateTimePart, String zone, String extra1, String extra2)
  {
    // Passes this message's kind token to BaseMessage.
    super(Token4.TOKEN_10);
    if (datePart == null) {
      throw new IllegalArgumentException();
    }
    validate(datePart);
    // A null dateTimePart falls back to datePart, which has already been validated, so it needs no
    // second check.
    if (dateTimePart == null) {
      dateTimePart = datePart;
    } else {
      validate(dateTimePart);
    }
    this.scheme = scheme;
    this.datePart = datePart;
    this.dateTimePart = dateTimePart;
    this.zone = zone;
    this.extra1 = extra1;
    this.extra2 = extra2;
  }
  
  public String getScheme()
  {
    return this.scheme;
  }
  
  public String getDatePart()
  {
    return this.datePart;
  }
  
  public String getDateTimePart()
  {
    return this.dateTimePart;
  }
  
  public String getZone()
  {
    return this.zone;
  }
  
  public String getExtra1()
  {
    return this.extra1;
  }
  
  public String getExtra2()
  {
    return this.extra2;
  }
  
  @Override
  public String serialize()
  {
    // The order of these calls fixes the serialized layout; reordering them changes the output
    // format.
    StringBuffer buffer = new StringBuffer(100);
    appendField(this.scheme, buffer);
    appendField(this.datePart, buffer);
    appendField(this.dateTimePart, buffer);
    appendField(this.zone, buffer);
    appendField(this.extra1, buffer);
    appendField(this.extra2, buffer);
    return buffer.toString();
  }
  
  public static void validate(String datePart)
  {
    // A null value passes here without error; the constructor does its own null check for
    // datePart.
    if (datePart != null)
    {
      int length = datePart.length();
      // Example: "12345678T123456Z" has length 16 and goes on to the character checks, while
      // "12345678T1234" has length 13 and is rejected here.
      if ((length != 8) && (length != 15) && (length != 16)) {
        throw new IllegalArgumentException();
      }
      // The length is at least 8 at this point, so charAt(i) cannot go out of range.
      for (int i = 0; i < 8; i++) {
        if (!Character.isDigit(datePart.charAt(i))) {
          throw new IllegalArgumentException();
        }
      }
      if (length > 8)
      {
        if (datePart.charAt(8) != 'T') {
          throw new IllegalArgumentException();
        }
        for (int i = 9; i < 15; i++) {
          if (!Character.isDigit(datePart.charAt(i))) {
            throw new IllegalArgumentException();
          }
        }
        // Only a 16-character value reaches this check, and its last character must be 'Z'.
        if ((length == 16) && 
          (datePart.charAt(15) != 'Z')) {
          throw new IllegalArgumentException();
        }
      }
    }
  }
}
