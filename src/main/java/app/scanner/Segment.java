/*
 * Holds an owner, a payload and start, end and length positions, all set by the constructor and
 * read through getters; the fields are public and non-final, so they can still be reassigned.
 * length is stored as given, not computed from start and end.
 */
package app.scanner;

public class Segment {
  public int end;
  public int length;
  public int start;
  public DecoderType owner;
  public FrameKind payload;

  public Segment(DecoderType owner, int start, int end, int length, FrameKind payload) {
    super();

    this.owner = owner;
    this.start = start;
    this.end = end;
    this.length = length;
    this.payload = payload;
  }

  public DecoderType getOwner() {
    return this.owner;
  }

  public FrameKind getPayload() {
    return this.payload;
  }

  public int getStart() {
    return this.start;
  }

  public int getLength() {
    return this.length;
  }

  public int getEnd() {
    return this.end;
  }

}
