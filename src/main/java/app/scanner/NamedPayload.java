package app.scanner;

import java.io.File;

public class NamedPayload {
  public final ArchiveReader owner;
  
  public String name=null;
  public File file=null;
  public byte[] data=null;

  public NamedPayload(ArchiveReader owner, String s) {
    this.owner = owner;
    name = s;
  }

  public NamedPayload(ArchiveReader owner, String s, File file) {
    this.owner = owner;
    name = s;
    this.file = file;
  }

  public NamedPayload(ArchiveReader owner, String s, byte[] ab) {
    this.owner = owner;
    name = s;
    data = ab;
  }

  @Override
  public boolean equals(Object obj) {
    NamedPayload ndentity = (NamedPayload) obj;
    return ndentity.name.equals(name);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }
}
