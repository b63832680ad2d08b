/*
 * Pairs a name with an owning ArchiveReader and optionally a File or byte array.
 */
package app.scanner;

import java.io.File;

public class NamedPayload {
  public final ArchiveReader owner;
  
  public String name=null;
  public File file=null;
  public byte[] data=null;

  public NamedPayload(ArchiveReader owner, String name) {
    this.owner = owner;
    this.name = name;
  }

  public NamedPayload(ArchiveReader owner, String name, File file) {
    this.owner = owner;
    this.name = name;
    this.file = file;
  }

  public NamedPayload(ArchiveReader owner, String name, byte[] data) {
    this.owner = owner;
    this.name = name;
    this.data = data;
  }

  /**
   * Equality and hashing use only name, so two payloads with the same name but different owners,
   * files or data count as equal in sets and maps.
   */
  @Override
  public boolean equals(Object obj) {
    NamedPayload other = (NamedPayload) obj;
    return other.name.equals(name);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }
}
