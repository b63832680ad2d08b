package app.scanner;

public class Segment {
  public int end;
  public int length;
  public int start;
  public Owner owner;
  public Payload payload;

  public Segment(Owner owner, int start, int end, int length, Payload payload) {
    super();

    this.owner = owner;
    this.start = start;
    this.end = end;
    this.length = length;
    this.payload = payload;
  }

  public Owner getOwner() {
    return this.owner;
  }

  public Payload getPayload() {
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
