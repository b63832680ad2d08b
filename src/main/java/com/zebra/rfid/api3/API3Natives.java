/*
 * Bridges the RfidReaderBase operations to a native RFID library. Most overrides copy Java
 * parameter objects into native structures, call one static native function with the reader key,
 * and map the int status through RFIDResults.XG. The static helpers IG, JG, WG and qG build the
 * filter, inventory and access-sequence structures that performInventory, performTagAccess and
 * performTagLocationing share. XG copies one native tag record into a ScanState for readTags,
 * getSelectedTags, getReadTag and the read-style access operations. Event waiting uses shared
 * instance state: registration edits the handle list under the instance lock and signals the XG
 * event, and getPending reacts to that signal by rebuilding its wait array through kzG.
 */
package com.zebra.rfid.api3;

import java.util.ArrayList;
import java.util.Objects;

import app.scanner.Inverse1DOption;
import app.scanner.ConfigPair;
import app.scanner.SymbologyType;
import app.scanner.ReadConfig;
import app.scanner.CsG;
import app.scanner.ChannelTable;
import app.scanner.EKG;
import app.scanner.SymbologyGroup;
import app.scanner.StreamFrame;
import app.scanner.ScanLevel;
import app.scanner.ShortHolder;
import app.scanner.ScanState;
import app.scanner.GRG;
import app.scanner.SymbolType;
import app.scanner.GjG;
import app.scanner.HMG;
import app.scanner.HmH;
import app.scanner.StatusHolder;
import app.scanner.Symbology;
import app.scanner.ShortBox;
import app.scanner.Kind;
import app.scanner.Kj;
import app.scanner.ShortHolder2;
import app.scanner.LjG;
import app.scanner.MQ;
import app.scanner.MmH;
import app.scanner.Category;
import app.scanner.ParamHolder;
import app.scanner.PSG;
import app.scanner.TagOperation;
import app.scanner.PqG;
import app.scanner.Pu;
import app.scanner.LongRange;
import app.scanner.QfG;
import app.scanner.RQ;
import app.scanner.OptionValue2;
import app.scanner.RZ;
import app.scanner.Stub;
import app.scanner.ShortTable;
import app.scanner.RfidReaderBase;
import app.scanner.Size;
import app.scanner.SoG;
import app.scanner.SegmentData;
import app.scanner.TKG;
import app.scanner.ShortHolder3;
import app.scanner.Tk;
import app.scanner.ScanOptions;
import app.scanner.VGG;
import app.scanner.VNG;
import app.scanner.VcG;
import app.scanner.TimestampHolder;
import app.scanner.DecoderState;
import app.scanner.DecodeState;
import app.scanner.ScanMode;
import app.scanner.WsG;
import app.scanner.XO;
import app.scanner.ResultList;
import app.scanner.Xo;
import app.scanner.YYG;
import app.scanner.YsG;
import app.scanner.ZPG;
import app.scanner.ScanRegion2;
import app.scanner.ZSG;
import app.scanner.ZjG;
import app.scanner.ImageInfo;
import app.scanner.ZyG;
import app.scanner.ConnectionState3;
import app.scanner.aAG;
import app.scanner.ShortVector;
import app.scanner.IntArrayHolder;
import app.scanner.EmptyHolder5;
import app.scanner.bYG;
import app.scanner.blG;
import app.scanner.StateHolder2;
import app.scanner.cNG;
import app.scanner.elG;
import app.scanner.ew;
import app.scanner.fq;
import app.scanner.hdG;
import app.scanner.ConfigEntry4;
import app.scanner.ReaderSession;
import app.scanner.ValueHolder4;
import app.scanner.ScanMode3;
import app.scanner.lW;
import app.scanner.ConfigHolder4;
import app.scanner.SessionState;
import app.scanner.StatusCode6;
import app.scanner.ServiceHolder2;
import app.scanner.TimestampRecord;
import app.scanner.myG;
import app.scanner.nGG;
import app.scanner.nQ;
import app.scanner.LongHolder;
import app.scanner.StatusCode8;
import app.scanner.oKG;
import app.scanner.Packet2;
import app.scanner.pNG;
import app.scanner.CodeState;
import app.scanner.psG;
import app.scanner.qJG;
import app.scanner.FrameTable;
import app.scanner.qW;
import app.scanner.FieldPair;
import app.scanner.StatusCode5;
import app.scanner.tL;
import app.scanner.DecoderBlock;
import app.scanner.SyncState;
import app.scanner.uwG;
import app.scanner.ScrambleKey;
import app.scanner.vl;
import app.scanner.ResultPair;
import app.scanner.StatusRecord;
import app.scanner.vw;
import app.scanner.wMG;
import app.scanner.TimestampBox;
import app.scanner.yQ;
import app.scanner.DecoderState3;
import app.scanner.ys;
import app.scanner.EndpointPair;
import app.scanner.ProfileSettings2;
import app.scanner.CodeTable;

/**
 * Every native entry point is static. The only per-instance state is the two internal event
 * handles and the list of registered handles, which the wait and registration methods share.
 */
public class API3Natives extends RfidReaderBase {
  // Chooses which native library to load from a system property.
  static
  {
    // Key for the first decoded string. Each character below is shifted down by this key plus the
    // character's position in the string.
    short propertyKey = (short) (VcG.XG() ^ 0xa4e);
    int[] propertyChars = new int["".length()];
    QfG propertyReader = new QfG("");
    int propertyLength = 0;
    // The loop reads encoded units until the reader reports none left. Each unit goes through cQX,
    // has the position-dependent offset subtracted, and goes back through PQX before it is stored
    // at the next index.
    while (propertyReader.yeG())
    {
      int encoded = propertyReader.weG();
      tL codec = tL.XG(encoded);
      propertyChars[propertyLength] = codec.PQX(codec.cQX(encoded) - (propertyKey + propertyLength));
      propertyLength++;
    }
    // The decoded characters name the system property that selects the library. If the property is
    // unset, getProperty returns null and the compareTo below throws NullPointerException during
    // class initialization.
    String property = System.getProperty(new String(propertyChars, 0, propertyLength));
    // The first matching value loads the library name produced by HmH.HG. Because this runs in the
    // static initializer, the library is loaded before any native method of this class can be
    // called.
    if (property.compareTo(MmH.jG("", (short) (EKG.XG() ^ 0xffffa23b),
        (short) (EKG.XG() ^ 0xffffc490))) == 0)
    {
      System.loadLibrary(HmH.HG("", (short) (vw.XG() ^ 0x3acd),
          (short) (vw.XG() ^ 0x92e)));
    }
    else
    {
      // Key for the second decoded string. This decode also mixes in a repeating mask from pNG.XG.
      short valueKey = (short) (elG.XG() ^ 0x3800);
      int[] valueChars = new int["".length()];
      QfG valueReader = new QfG("");
      int valueLength = 0;
      while (valueReader.yeG())
      {
        int encoded = valueReader.weG();
        tL codec = tL.XG(encoded);
        int decoded = codec.cQX(encoded);
        short[] mask = pNG.XG;
        // Java binds + tighter than ^, so the offset is mask[i] ^ (valueKey + valueKey + i), and
        // that offset is added to the decoded unit. The mask repeats with period mask.length: with
        // a mask of length 3, positions 2 and 5 both use mask[2].
        valueChars[valueLength] = codec.PQX((mask[valueLength % mask.length] ^ valueKey + valueKey + valueLength) + decoded);
        valueLength++;
      }
      // A property equal to the second decoded value loads a third decoded name. Any other value
      // falls through to the default library below.
      if (property.compareTo(new String(valueChars, 0, valueLength)) == 0)
      {
        // The third decode subtracts (i * nameStep) ^ nameKey at position i, because * binds
        // tighter than ^. Position 0 therefore subtracts nameKey itself, and position 1 subtracts
        // nameStep ^ nameKey.
        short nameKey = (short) (elG.XG() ^ 0xa8d);
        short nameStep = (short) (elG.XG() ^ 0x31f9);
        int[] nameChars = new int["".length()];
        QfG nameReader = new QfG("");
        int nameLength = 0;
        while (nameReader.yeG())
        {
          int encoded = nameReader.weG();
          tL codec = tL.XG(encoded);
          nameChars[nameLength] = codec.PQX(codec.cQX(encoded) - (nameLength * nameStep ^ nameKey));
          nameLength++;
        }
        System.loadLibrary(new String(nameChars, 0, nameLength));
      }
      else
      {
        // Default branch: the property matched neither decoded value, so the name produced by
        // HmH.YG is loaded.
        System.loadLibrary(HmH.YG("", (short) (TKG.XG() ^ 0x7617),
            (short) (TKG.XG() ^ 0x1905)));
      }
    }
  }

  /**
   * Created with bManualReset 1 and bInitialState 0. kzG places it first in every wait array, so
   * getPending returns its handle to the caller if it is signalled.
   */
  public int WG = rfidUtils_CreateEvent(0, 1, 0, 0);
  // Signalled whenever the list of registered event handles changes
  public int XG = rfidUtils_CreateEvent(0, 1, 0, 0);
  /**
   * Event handles registered through registerEventNotification. They are read and changed only
   * inside synchronized(this) blocks, so kzG always copies one consistent snapshot.
   */
  public ArrayList<Integer> JG = new ArrayList<Integer>();

  /**
   * Copies the filter arrays from dataFilter into tagDataBlock. If dataFilter or its wvG() array
   * is null, tagDataBlock is left as it was. The VvG() array is copied only after wvG() has been
   * copied. For example, a wvG() of 3 shorts sets XG to 3 and JG to a new 3-element array.
   */
  public static void IG(SegmentData dataFilter, f tagDataBlock)
  {
    int i = 0;
    if (dataFilter != null)
    {
      if (dataFilter.wvG() != null)
      {
        tagDataBlock.XG = dataFilter.wvG().length;
        tagDataBlock.JG = new short[tagDataBlock.XG];
        for (int j = 0; j < dataFilter.wvG().length; j++)
        {
          tagDataBlock.JG[j] = dataFilter.wvG()[j];
        }

        if (dataFilter.VvG() != null)
        {
          tagDataBlock.WG = new SoG[dataFilter.VvG().length];
          for (; i < dataFilter.VvG().length; i++)
          {
            tagDataBlock.WG[i] = dataFilter.VvG()[i];
          }
        }
        else
        {
          // When wvG() is present but VvG() is null, WG is cleared explicitly so no stale array
          // reaches the native call.
          tagDataBlock.WG = null;
        }
      }
    }
  }

  /**
   * Fills antennaConfig and trns1 from inventoryParams.XG, then calls inventoryParams.xKG(). When
   * inventoryParams is null, nothing is touched and the caller's antennaConfig keeps its defaults.
   * antennaConfig.WG points at trns1 only when TuG() is nonzero and fZG() is non-null; otherwise
   * it is cleared.
   */
  public static void JG(TagOperation inventoryParams, g1 antennaConfig, vl trns1, vl trns2)
  {
    int i = 0;
    if (inventoryParams != null)
    {
      antennaConfig.XG = new EmptyHolder5();
      trns1.XG = inventoryParams.XG.EuG();
      // The int values are narrowed to short, so anything outside the short range wraps. For
      // example, 70000 becomes 4464.
      trns1.WG = (short) inventoryParams.XG.YuG();
      trns1.JG = (short) inventoryParams.XG.TuG();
      if (inventoryParams.XG.TuG() != 0 && inventoryParams.XG.fZG() != null)
      {
        trns1.qG = new byte[inventoryParams.XG.fZG().length];
        for (int j = 0; j < inventoryParams.XG.fZG().length; j++)
        {
          trns1.qG[j] = inventoryParams.XG.fZG()[j];
        }

        // The second byte array and its count are copied only when the first array was copied and
        // juG() is nonzero with a non-null ZuG(). Otherwise trns1.IG and trns1.wG keep their
        // defaults.
        if (inventoryParams.XG.juG() != 0 && inventoryParams.XG.ZuG() != null)
        {
          trns1.IG = (short) inventoryParams.XG.juG();
          trns1.wG = new byte[inventoryParams.XG.ZuG().length];
          for (; i < inventoryParams.XG.ZuG().length; i++)
          {
            trns1.wG[i] = inventoryParams.XG.ZuG()[i];
          }
        }

        antennaConfig.WG = trns1;
      }
      else
      {
        antennaConfig.WG = null;
      }

      inventoryParams.xKG();
    }
  }

  /**
   * Builds the native access-sequence parameters. accessOperation receives a start trigger (qG), a
   * stop trigger (IG), an optional report block (XG) and a qW block (WG). For both triggers, only
   * the sub-structure that matches the trigger type is allocated and filled. A null
   * accessSeqParams leaves accessOperation untouched.
   */
  public static void WG(ReadConfig accessSeqParams, a3 accessOperation)
  {
    if (accessSeqParams != null)
    {
      accessOperation.qG = new psG();
      accessOperation.IG = new Xo();
      accessOperation.JG = accessSeqParams.Qk();

      accessOperation.qG.XG = accessSeqParams.XG.pU();
      accessOperation.qG.WG = new bYG();
      // These locals refer to the same objects as accessOperation.qG and its type, so writes
      // through either name go to the same structure.
      psG startTrigger = accessOperation.qG;
      ZyG startType = startTrigger.XG;
      if (startType == ZyG.JG)
      {
        startTrigger.WG.XG = new wMG();
        accessOperation.qG.WG.XG.JG = accessSeqParams.XG.XG.xUX();
        accessOperation.qG.WG.XG.WG = (short) accessSeqParams.XG.XG.LUX();
        accessOperation.qG.WG.XG.XG = accessSeqParams.XG.XG.aUX();
      }
      else if (startType == ZyG.wG)
      {
        startTrigger.WG.JG = new MQ();
        accessOperation.qG.WG.JG.XG = accessSeqParams.XG.JG.fNX();
        if (accessSeqParams.XG.JG.XG != null)
        {
          accessOperation.qG.WG.JG.WG = new TimestampRecord();
          // The caller's record object is stored directly, not copied. Later changes to
          // accessSeqParams.XG.JG.XG are therefore visible in the native structure until the call
          // is made.
          accessOperation.qG.WG.JG.WG = accessSeqParams.XG.JG.XG;
        }
        else
        {
          accessOperation.qG.WG.JG.WG = null;
        }
      }
      else if (startType == ZyG.IG)
      {
        startTrigger.WG.WG = new GRG();
        accessOperation.qG.WG.WG.WG = accessSeqParams.XG.WG.ywX();
        accessOperation.qG.WG.WG.XG = accessSeqParams.XG.WG.wwX();
      }
      else
      {
        // Any start type other than the three handled ones is rewritten to ZyG.qG, so the native
        // side never sees a type whose sub-structure was left empty.
        startTrigger.XG = ZyG.qG;
      }

      accessOperation.IG.WG = accessSeqParams.WG.Cx();
      accessOperation.IG.XG = new HMG();
      // Stop-trigger dispatch. Each yQ type fills exactly one field of the HMG block, and
      // unrecognised types are rewritten to yQ.yG below.
      if (accessSeqParams.WG.Cx() == yQ.qG)
      {
        accessOperation.IG.XG.WG = accessSeqParams.WG.Nx();
      }
      else if (accessSeqParams.WG.Cx() == yQ.JG)
      {
        accessOperation.IG.XG.XG = new wMG();
        accessOperation.IG.XG.XG.JG = accessSeqParams.WG.XG.xUX();
        accessOperation.IG.XG.XG.WG = (short) accessSeqParams.WG.XG.LUX();
        accessOperation.IG.XG.XG.XG = accessSeqParams.WG.XG.aUX();
      }
      else if (accessSeqParams.WG.Cx() == yQ.iG)
      {
        accessOperation.IG.XG.IG = new YsG();
        accessOperation.IG.XG.IG.WG = accessSeqParams.WG.JG.nGX();
        accessOperation.IG.XG.IG.XG = accessSeqParams.WG.JG.FGX();
      }
      else if (accessSeqParams.WG.Cx() == yQ.QG)
      {
        accessOperation.IG.XG.qG = new YsG();
        accessOperation.IG.XG.qG.WG = accessSeqParams.WG.IG.nGX();
        accessOperation.IG.XG.qG.XG = accessSeqParams.WG.IG.FGX();
      }
      else if (accessSeqParams.WG.Cx() == yQ.wG)
      {
        accessOperation.IG.XG.JG = new GRG();
        accessOperation.IG.XG.JG.WG = accessSeqParams.WG.qG.ywX();
        accessOperation.IG.XG.JG.XG = accessSeqParams.WG.qG.wwX();
      }
      else
      {
        accessOperation.IG.WG = yQ.yG;
      }

      // The report block is allocated only when ck() returns true. Otherwise accessOperation.XG
      // stays as the caller constructed it.
      if (accessSeqParams.ck())
      {
        accessOperation.XG = new YYG();
        accessOperation.XG.XG = accessSeqParams.JG.jyX();
        accessOperation.XG.WG = accessSeqParams.JG.TyX();
        accessOperation.XG.JG = accessSeqParams.JG.RyX();
        accessOperation.XG.IG = accessSeqParams.JG.hyX();
        accessOperation.XG.qG = accessSeqParams.JG.EyX();
        accessOperation.XG.wG = accessSeqParams.JG.OyX();
      }

      accessOperation.WG = new qW();
      // The qW block is created on every non-null path, independent of the trigger types.
      accessOperation.WG.XG = accessSeqParams.IG.kiX();
    }
  }

  /**
   * Copies one native tag record into a ScanState. fillTimeStamp chooses which timestamp structure
   * is read. The caller must have allocated GX.secondary when fillTimeStamp is false, and
   * GX.primary with its start and end records when it is true, as getReadTag does. Each numeric
   * code is converted to an enum, which is written back into tagRead as well as into rfidRead.
   */
  public static void XG(s2 tagRead, ScanState rfidRead, boolean fillTimeStamp)
  {
    rfidRead.label = tagRead.YG;
    rfidRead.width = tagRead.qG;
    rfidRead.heightRaw = tagRead.wG;
    rfidRead.count = tagRead.yG;
    rfidRead.id = tagRead.iG;
    rfidRead.scanRate = tagRead.oX;
    if (!fillTimeStamp)
    {
      // This branch copies only the lower and upper bounds into the primary stats entry.
      rfidRead.statsBuffer.getPrimary().offset = tagRead.GX.secondary.lowerBound;
      rfidRead.statsBuffer.getPrimary().length = tagRead.GX.secondary.upperBound;
    }
    else
    {
      TimestampRecord firstTime = tagRead.GX.primary.end;
      // A timestamp is applied only if major, minor and patch are all nonzero. For example, major
      // 1, minor 0, patch 5 is skipped and leaves the secondary entry unchanged.
      if (firstTime.major != 0 && firstTime.minor != 0 && firstTime.patch != 0)
      {
        ConfigPair seenTimes = rfidRead.statsBuffer.getSecondary();
        TimestampRecord time = tagRead.GX.primary.end;
        seenTimes.applyFirst(time.major, time.minor, time.patch, time.level, time.build, time.revision, time.channel, time.flags);
      }

      TimestampRecord secondTime = tagRead.GX.primary.start;
      if (secondTime.major != 0 && secondTime.minor != 0 && secondTime.patch != 0)
      {
        ConfigPair seenTimes = rfidRead.statsBuffer.getSecondary();
        TimestampRecord time = tagRead.GX.primary.start;
        seenTimes.applySecond(time.major, time.minor, time.patch, time.level, time.build, time.revision, time.channel, time.flags);
      }

    }

    rfidRead.offset = tagRead.JX;
    rfidRead.gain = tagRead.bX;
    rfidRead.threshold = tagRead.SX;
    rfidRead.mask = tagRead.qX;

    // Each fromCode result is cached in tagRead and then exposed on rfidRead, so both objects end
    // up holding the same enum value.
    tagRead.TG = SymbologyType.fromCode(tagRead.WG);
    rfidRead.decoderConfig = tagRead.TG;

    tagRead.UG = Kind.fromCode(tagRead.JG);
    rfidRead.timer = tagRead.UG;

    tagRead.hG = ScanLevel.fromCode(tagRead.IG);
    rfidRead.level = tagRead.hG;

    rfidRead.retries = tagRead.QG;
    rfidRead.port = tagRead.zG;
    rfidRead.name = tagRead.jG;

    tagRead.tG = Category.fromCode(tagRead.XG);
    rfidRead.lastResult = tagRead.tG;

    TimestampRecord time = tagRead.ZG;
    // The same three-nonzero rule applies to the settings timestamp. Here a new TimestampRecord is
    // built field by field rather than sharing tagRead.ZG.
    if (time.patch != 0 && time.minor != 0 && time.major != 0)
    {
      rfidRead.settings = new TimestampRecord(time.major, time.minor, time.patch, time.level, time.build, time.revision, time.channel, time.flags);
    }

    rfidRead.enabled = tagRead.VX;

    // Options are built only for these two codes. CODE_21 reads uG.config.second and READ_OP reads
    // uG.config.first, so both holders must exist; getReadTag allocates them. For other codes,
    // options keeps its previous value.
    if (tagRead.WG == SymbologyType.CODE_21.getCode())
    {
      rfidRead.options = new ScanOptions();
      rfidRead.options.XG = new WsG();
      rfidRead.options.XG.XG = tagRead.uG.config.second.value;
    }
    else if (tagRead.WG == SymbologyType.READ_OP.getCode())
    {
      rfidRead.options = new ScanOptions();
      rfidRead.options.WG = new oKG();
      rfidRead.options.WG.XG = tagRead.uG.config.first.value;
    }

    // The value holder is replaced only for enabled records. Disabled records keep whatever holder
    // the ScanState already had.
    if (rfidRead.enabled)
    {
      rfidRead.valueHolder = new ShortHolder();
      rfidRead.valueHolder.value = tagRead.HG.value;
    }
  }

  /**
   * Converts access-filter event data into tagAccEvent, using trns1 for the WG side and trns2 for
   * the JG side. The JG side is read only when VpG() differs from PqG.JG; otherwise the event's WG
   * is set to PqG.qG. A null tagAccEventData leaves every argument untouched.
   */
  public static void qG(ConnectionState3 tagAccEventData, a tagAccEvent, vl trns1, vl trns2)
  {
    int i = 0;
    if (tagAccEventData != null)
    {
      trns1.XG = tagAccEventData.WG.EuG();
      trns1.WG = (short) tagAccEventData.WG.YuG();
      trns1.JG = (short) tagAccEventData.WG.TuG();
      // Unlike JG, this method narrows and stores the second count before checking whether the
      // first array exists.
      trns1.IG = (short) tagAccEventData.WG.juG();
      if (tagAccEventData.WG.TuG() != 0 && tagAccEventData.WG.fZG() != null)
      {
        trns1.qG = new byte[tagAccEventData.WG.fZG().length];
        for (int j = 0; j < tagAccEventData.WG.fZG().length; j++)
        {
          trns1.qG[j] = tagAccEventData.WG.fZG()[j];
        }
        if (tagAccEventData.WG.juG() != 0 && tagAccEventData.WG.ZuG() != null)
        {
          trns1.wG = new byte[tagAccEventData.WG.ZuG().length];
          for (int j = 0; j < tagAccEventData.WG.ZuG().length; j++)
          {
            trns1.wG[j] = tagAccEventData.WG.ZuG()[j];
          }
        }
      }
      else
      {
        tagAccEvent.JG = null;
      }

      // The second side is filled only when VpG() is not PqG.JG. In that case the value of VpG()
      // itself is recorded as the event's WG.
      if (tagAccEventData.VpG() != PqG.JG)
      {
        tagAccEvent.WG = tagAccEventData.VpG();

        trns2.XG = tagAccEventData.JG.EuG();
        trns2.WG = (short) tagAccEventData.JG.YuG();
        trns2.JG = (short) tagAccEventData.JG.TuG();
        if (tagAccEventData.JG.TuG() != 0 && tagAccEventData.JG.fZG() != null)
        {
          trns2.qG = new byte[tagAccEventData.JG.fZG().length];
          for (int j = 0; j < tagAccEventData.JG.fZG().length; j++)
          {
            trns2.qG[j] = tagAccEventData.JG.fZG()[j];
          }
          trns2.IG = (short) tagAccEventData.JG.juG();
          if (tagAccEventData.JG.juG() != 0 && tagAccEventData.JG.ZuG() != null)
          {
            trns2.wG = new byte[tagAccEventData.JG.ZuG().length];
            for (; i < tagAccEventData.JG.ZuG().length; i++)
            {
              trns2.wG[i] = tagAccEventData.JG.ZuG()[i];
            }
          }
        }
        else
        {
          tagAccEvent.IG = null;
        }
      }
      else
      {
        tagAccEvent.WG = PqG.qG;
      }

      // This assignment runs on every non-null path, after both branches, so this is the value
      // tagAccEvent.JG holds on return.
      tagAccEvent.JG = trns1;
      if (tagAccEventData.VpG() != PqG.JG)
      {
        // The condition matches the earlier branch, so trns2 is attached exactly when it was
        // filled.
        tagAccEvent.IG = trns2;
      }

      // When KpG() is true the event gets a freshly created GjG. Otherwise its XG is cleared.
      if (tagAccEventData.KpG())
      {
        GjG tagData = new GjG();
        tagAccEventData.XG.eJG();
        tagAccEventData.XG.lJG();
        tagAccEventData.XG.sJG();
        tagAccEvent.XG = tagData;
      }
      else
      {
        tagAccEvent.XG = null;
      }

    }

  }


  /**
   * Native declarations bind to the library loaded in the static initializer. Most return an int
   * status that the overrides map through RFIDResults.XG. Single-element array parameters act as
   * output slots that callers read at index 0.
   */
  public static native int RFID_Connect(int[] connectionHandle, String deviceIPAddress, int dwPort, int dwV4, u tagHostName);

  public static native int RFID_AcceptConnection(int[] readerHandle, long timeout, f2 capabilities, int[] readerStatus);

  public static native int RFID_DisConnect(int readerKey);

  public static native int RFID_Reconnect(int readerKey);

  public static native int RFID_ResetConfigToFactoryDefaults(int readerKey);

  public static native String RFID_GetErrorDescription(RFIDResults errorNumber);

  /**
   * The returned int is used directly as an event handle in the wait arrays and in
   * rfidUtils_SetEvent.
   */
  public static native int rfidUtils_CreateEvent(int lpEventAttributes, int bManualReset, int bInitialState, int lpName);

  public static native int RFID_GetEventData(int readerKey, RFID_EVENT_TYPE eventType, Object eventData);

  public static native int RFID_RegisterEventNotification(int readerKey, RFID_EVENT_TYPE eventType, int inHandle);

  /**
   * getPending calls this with fWaitAll false and compares the returned value against the XG
   * handle to detect a change in the handle list.
   */
  public static native int rfidUtils_WaitForMultipleObjects(int nCount, int[] lpHandles, boolean fWaitAll, int dwMilliseconds);

  public static native int RFID_GetLastAccessResult(int readerKey, int[] lpAccessOperationResult, int[] lpOpCode);

  public static native int RFID_GetLastErrorInfo(int readerKey, y rfidResultsInfo);

  public static native int RFID_GetReaderCaps(int readerKey, o1 caps);

  public static native int RFID_PerformAccessSequence(int readerKey, a tagAccessInfo, f tagDataBlock, a3 operationInfo, int[] statusDetails);

  public static native int RFID_GetDllVersionInfo(j3 versionInfo);

  public static native int RFID_DeregisterEventNotification(int readerKey, RFID_EVENT_TYPE eventType);

  public static native int rfidUtils_SetEvent(int hEvent);

  public static native int RFID_StopAccessSequence(int readerKey);

  public static native int RFID_InitializeAccessSequence(int readerKey);

  public static native int RFID_PerformInventory(int readerKey, g1 tagAccessInfo, f tagDataBlock, a3 operationInfo);

  public static native int RFID_AddOperationToAccessSequence(int readerKey, e1 operationInfo, int[] lpOpCode);

  public static native int RFID_StopInventory(int readerKey);

  public static native int RFID_Read(int readerKey, String tagId, int accessPassword, r1 memoryBankDetails, a tagAccessInfo, f tagDataBlock, s2 tagRead, int[] statusDetails, int maxTag, boolean fbBatchModeEnabled);

  public static native int RFID_Write(int readerKey, String tagId, int accessPassword, k3 memoryBankDetails, a tagAccessInfo, f tagDataBlock, int[] statusDetails);

  public static native int RFID_BlockWrite(int readerKey, String tagId, int accessPassword, k3 memoryBankDetails, a tagAccessInfo, f tagDataBlock, int[] statusDetails);

  public static native int RFID_WriteTagID(int readerKey, String tagId, int accessPassword, l3 memoryBankDetails, f tagDataBlock, int[] statusDetails);

  /**
   * numTag[0] receives the number of records written into tagReads. Callers convert exactly that
   * many records.
   */
  public static native int rfid_GetReadTags(int readerKey, int maxTag, s2[] tagReads, int[] numTag, boolean fbBatchModeEnabled);

  public static native int RFID_GetReadTag(int readerKey, s2 tagRead, int tagHandle, boolean fbBatchModeEnabled);

  public static native int RFID_SetAntennaConfig(int readerKey, int antennaID, short i16AntennaGain, short i16AntennaSequence, short i16AntennaPowerLevel);

  public static native int RFID_SetRadioPowerState(int readerKey, boolean enable);

  public static native int RFID_DeletePreFilter(int readerKey, short antennaID, int filterIndex);

  public static native int RFID_Kill(int readerKey, String tagId, int accessPassword, r0 memoryBankDetails, a tagAccessInfo, f tagDataBlock, int[] statusDetails);

  public static native int RFID_NXPReadProtect(int readerKey, String tagId, int accessPassword, a1 memoryBankDetails, a tagAccessInfo, f tagDataBlock, int[] statusDetails);

  public static native int RFID_BlockPermalock(int readerKey, String tagId, int accessPassword, s memoryBankDetails, a tagAccessInfo, f tagDataBlock, s2 tagRead, int[] statusDetails, int maxTag, boolean fbBatchModeEnabled);

  public static native int RFID_WriteKillPassword(int readerKey, String tagId, int accessPassword, l3 memoryBankDetails, f tagDataBlock, int[] statusDetails);

  public static native int RFID_Lock(int readerKey, String tagId, int accessPassword, u0 memoryBankDetails, a tagAccessInfo, f tagDataBlock, int[] statusDetails);

  public static native int RFID_AllocateTag(int readerKey);

  public static native int RFID_WriteAccessPassword(int readerKey, String tagId, int accessPassword, l3 memoryBankDetails, f tagDataBlock, int[] statusDetails);

  public static native int RFID_NXPSetEAS(int readerKey, String tagId, int accessPassword, c1 memoryBankDetails, a tagAccessInfo, f tagDataBlock, int[] statusDetails);

  public static native int RFID_DeleteOperationFromAccessSequence(int readerKey, int opCode);

  public static native int RFID_BlockErase(int readerKey, String tagId, int accessPassword, r memoryBankDetails, a tagAccessInfo, f tagDataBlock, int[] statusDetails);

  public static native int RFID_PurgeTags(int readerKey, int[] uiResult);

  public static native int RFID_Recommission(int readerKey, String tagId, int accessPassword, t1 memoryBankDetails, a tagAccessInfo, f tagDataBlock, int[] statusDetails);

  public static native int RFID_AddPreFilter(int readerKey, short antennaID, h1 filterData, int[] status);

  public static native int RFID_DeallocateTag(int readerKey, int accessPassword);

  public static native int RFID_GetRadioPowerState(int readerKey, boolean[] enable);

  public static native int RFID_NXPResetReadProtect(int readerKey, b1 memoryBankDetails, f tagDataBlock, int[] statusDetails);

  public static native int RFID_NXPChangeConfig(int readerKey, String tagId, int accessPassword, x0 memoryBankDetails, a tagAccessInfo, f tagDataBlock, s2 tagRead, int[] statusDetails, int maxTag, boolean fbBatchModeEnabled);

  public static native int RFID_ImpinjQTWrite(int readerKey, String tagId, int accessPassword, o0 memoryBankDetails, a tagAccessInfo, f tagDataBlock, int[] statusDetails);

  public static native int RFID_ImpinjQTRead(int readerKey, String tagId, int accessPassword, n0 memoryBankDetails, a tagAccessInfo, f tagDataBlock, s2 tagRead, int[] statusDetails, int maxTag, boolean fbBatchModeEnabled);

  public static native int RFID_StopTagLocationing(int readerKey);

  public static native int RFID_PerformTagLocationing(int readerKey, String tagId, int tagIdByteCount, f tagDataBlock, int[] searchModeFlags, int[] durationMilliSeconds);

  public static native int RFID_SetDutyCycle(int readerKey, short antennaID, int[] dutyCycle);

  public static native int RFID_SetRFMode(int readerKey, short antennaID, int modeIndex, int tariValue);

  public static native int RFID_SetSingulationControl(int readerKey, short antennaID, g2 singulationControl);

  public static native int RFID_SetAntennaRfConfig(int readerKey, int antennaID, g configval);

  public static native int RFID_SetTagStorageSettings(int readerKey, x2 tagStorageSettings);

  public static native int RFID_SetTraceLevel(int readerKey, int level);

  public static native int RFID_GetAntennaConfig(int readerKey, int antennaID, short[] i16AntennaGain, short[] i16Reserved, short[] i16AntennaPowerLevel);

  public static native int RFID_GetDutyCycle(int readerKey, short[] antennaID, int[] dutyCycle);

  public static native int RFID_GetPhysicalAntennaProperties(int readerKey, short antennaID, boolean[] antennaConnected, int[] maxTxPowerin_dbm);

  public static native int RFID_GetRFMode(int readerKey, short antennaID, int[] modeIndex, int[] tariValue);

  public static native int RFID_GetSingulationControl(int readerKey, short antennaID, g2 singulationControl);

  public static native int RFID_GetAntennaRfConfig(int readerKey, int antennaID, g configval);

  public static native int RFID_GetTagStorageSettings(int readerKey, x2 tagStorageSettings);

  @Override
  public RFIDResults disconnect(int readerKey)
  {
    return RFIDResults.XG(RFID_DisConnect(readerKey));
  }

  @Override
  public RFIDResults getAntennaConfig(int readerKey, short antennaId, ShortVector antennaConfig)
  {
    // Each output slot is zeroed first, so any slot the native call leaves unset reaches
    // antennaConfig as 0.
    short[] antennaGain = new short[1];
    short[] reserved = new short[1];
    short[] powerLevel = new short[1];
    antennaGain[0] = 0;
    reserved[0] = 0;
    powerLevel[0] = 0;

    RFIDResults r;

    r = RFIDResults.XG(RFID_GetAntennaConfig(readerKey, antennaId, antennaGain, reserved, powerLevel));
    // The values are copied whether or not the call succeeded, so callers must check the returned
    // status before trusting them.
    antennaConfig.cpG(antennaGain[0]);
    antennaConfig.PpG(powerLevel[0]);
    antennaConfig.FpG(reserved[0]);

    return r;
  }

  @Override
  public RFIDResults purgeTags(int readerKey)
  {
    int[] intRes = new int[4];

    RFIDResults r;

    r = RFIDResults.XG(RFID_PurgeTags(readerKey, intRes));

    return r;
  }

  @Override
  public RFIDResults setAntennaConfig(int readerKey, short antennaId, ShortVector antennaConfig)
  {
    // Arguments are positional: zpG() goes to the gain argument, dpG() to the sequence argument
    // and vpG() to the power-level argument.
    return RFIDResults.XG(RFID_SetAntennaConfig(readerKey, antennaId, antennaConfig.zpG(), antennaConfig.dpG(), antennaConfig.vpG()));
  }

  @Override
  public int readTags(int readerKey, s2[] tagReads, int maxTag, boolean fillTimeStamp, ScanState[] tags)
  {
    RFIDResults r = RFIDResults.SX;
    int[] intRes = new int[]{0};

    // The native read runs only if tags can hold maxTag entries. For example, maxTag 10 with an
    // 8-slot tags array returns 0 without calling the library.
    if (tags.length >= maxTag)
    {
      r = RFIDResults.XG(rfid_GetReadTags(readerKey, maxTag, tagReads, intRes, fillTimeStamp));
      // Records are converted only when the mapped status is RFIDResults.sX and the count is
      // nonzero. The first intRes[0] entries of tagReads must already have the substructures XG
      // reads.
      if (RFIDResults.sX == r && 0 != intRes[0])
      {
        for (int i = 0; i < intRes[0]; i++)
        {
          XG(tagReads[i], tags[i], fillTimeStamp);
        }
      }
    }

    // The returned value is the record count, not a status, so a failing read also reports 0.
    return intRes[0];
  }

  @Override
  public RFIDResults getRfMode(int readerKey, short antennaId, Size rfMode)
  {
    int[] modeIndex = new int[1];
    int[] tariValue = new int[1];
    modeIndex[0] = 0;
    tariValue[0] = 0;

    RFIDResults r;

    r = RFIDResults.XG(RFID_GetRFMode(readerKey, antennaId, modeIndex, tariValue));
    // modeIndex is stored as width and tariValue as height. setRfMode reads them back in the same
    // order.
    rfMode.setWidth(modeIndex[0]);
    rfMode.setHeight(tariValue[0]);

    return r;
  }

  @Override
  public RFIDResults setDutyCycle(int readerKey, short antennaId)
  {
    int[] intRes = new int[4];

    RFIDResults r;

    // A zero-filled four-element array is passed as the dutyCycle argument.
    r = RFIDResults.XG(RFID_SetDutyCycle(readerKey, antennaId, intRes));

    return r;
  }

  /**
   * Performs one tag access, or the whole access sequence when accessParams.closed is true. The
   * optional filter, data-block and sequence structures are built only for non-null inputs; a null
   * input is passed to the native call as null. Read-style operations copy the returned record
   * into tag, and an unrecognised channel returns RFIDResults.CX without calling the library.
   */
  @Override
  public RFIDResults performTagAccess(int readerKey, String tagId, SessionState accessParams, ConnectionState3 accessFilter, SegmentData dataFilter, ReadConfig accessSeqParams, ScanState tag, s2 tagRead, int maxTag, boolean fillTimeStamp, boolean secondaryFlag, boolean tertiaryFlag)
  {
    RFIDResults results = RFIDResults.sX;

    a tagAccInfo = null;
    if (accessFilter != null)
    {
      tagAccInfo = new a();

      vl trnsRequest = new vl();
      vl trnsResponse = new vl();

      new GjG();
      new EmptyHolder5();
      // The request and response transfer structures live only for this call. qG attaches them to
      // tagAccInfo before the native call.
      qG(accessFilter, tagAccInfo, trnsRequest, trnsResponse);
    }

    f tagDataBlock = null;
    if (dataFilter != null)
    {
      tagDataBlock = new f();
      IG(dataFilter, tagDataBlock);
    }
    a3 tagOperation = null;
    if (accessSeqParams != null)
    {
      tagOperation = new a3();
      WG(accessSeqParams, tagOperation);
    }

    int[] status = new int[10];

    // Half the tagId length is passed as the native third argument. For example, an 8-character
    // tagId gives 4, and an odd length rounds down, so 7 characters also gives 4.
    int len = tagId.length() / 2;

    // When closed is false, the channel selects a single operation. When it is true, the access
    // sequence built by WG runs instead.
    if (!accessParams.closed)
    {
      SymbologyType operation = accessParams.channel;
      if (operation == SymbologyType.FILTER)
      {
        r eraseData = new r();
        accessParams.reader.getFormat();
        accessParams.reader.getHalfWidth();
        accessParams.reader.getHalfHeight();
        accessParams.reader.getTimestamp();

        results = RFIDResults.XG(RFID_BlockErase(readerKey, tagId, len, eraseData, tagAccInfo, tagDataBlock, status));
      }
      else if ((operation == SymbologyType.EPC) || (operation == SymbologyType.EPC_TAG))
      {
        // EPC and EPC_TAG share the same buffer preparation and differ only in the native call.
        // getRawCount() bytes are copied from getData(), which must hold at least that many bytes.
        k3 memData = new k3();
        accessParams.writer.getKind();
        memData.IG = (short) accessParams.writer.getRawCount();
        memData.qG = new byte[memData.IG];
        accessParams.writer.getOffset();
        accessParams.writer.getTimestamp();
        for (int i = 0; i < memData.IG; i++)
        {
          memData.qG[i] = accessParams.writer.getData()[i];
        }
        // EPC goes to RFID_BlockWrite and EPC_TAG goes to RFID_Write.
        if (accessParams.channel == SymbologyType.EPC)
        {
          results = RFIDResults.XG(RFID_BlockWrite(readerKey, tagId, len, memData, tagAccInfo, tagDataBlock, status));
        }
        else
        {
          results = RFIDResults.XG(RFID_Write(readerKey, tagId, len, memData, tagAccInfo, tagDataBlock, status));
        }
      }

      else if (operation == SymbologyType.TAG_SPEC)
      {
        r0 killData = new r0();
        accessParams.encoder.getValue();

        results = RFIDResults.XG(RFID_Kill(readerKey, tagId, len, killData, tagAccInfo, tagDataBlock, status));
      }
      else if (operation == SymbologyType.BLOCK)
      {
        u0 lockData = new u0();
        accessParams.decoder.getTimestamp();
        // The lock array always has five slots. A null state becomes 0, and getStates() must have
        // at least five elements or indexing fails.
        lockData.WG = new short[5];
        for (int i = 0; i < 5; i++)
        {
          if (accessParams.decoder.getStates()[i] == null)
          {
            lockData.WG[i] = 0;
          }
          else
          {
            lockData.WG[i] = (short) accessParams.decoder.getStates()[i].code;
          }
        }
        results = RFIDResults.XG(RFID_Lock(readerKey, tagId, len, lockData, tagAccInfo, tagDataBlock, status));
      }

      else if (operation == SymbologyType.TAG_PAYLOAD)
      {
        r1 readData = new r1();
        ScanRegion2 readParams = accessParams.cipher;
        if (readParams != null)
        {
          readParams.getMode();
          accessParams.cipher.getRowsHalf();
          accessParams.cipher.getColumnsHalf();
          accessParams.cipher.getTimestamp();
        }
        results = RFIDResults.XG(RFID_Read(readerKey, tagId, len, readData, tagAccInfo, tagDataBlock, tagRead, status, maxTag, fillTimeStamp));
        // A blank tagId is detected after trimming, so a whitespace-only id also skips the copy
        // into tag. A status other than sX likewise returns before tag is touched.
        if (tagId.trim().equals("") || RFIDResults.sX != results)
        {
          return results;
        }
        XG(tagRead, tag, fillTimeStamp);
      }

      else if (operation == SymbologyType.IDENTITY)
      {
        t1 recommissionData = new t1();
        StateHolder2 recommissionParams = accessParams.certificate;
        if (recommissionParams != null)
        {
          recommissionParams.getTimestamp();
          accessParams.certificate.getState();
        }
        // Recommission, EAS, read-protect, reset-read-protect and QT-write return their status
        // directly and never touch tag.
        return RFIDResults.XG(RFID_Recommission(readerKey, tagId, len, recommissionData, tagAccInfo, tagDataBlock, status));
      }
      else if (operation == SymbologyType.CODE_7)
      {
        s permalockData = new s();
        StatusRecord permalockParams = accessParams.session;
        if (permalockParams != null)
        {
          permalockParams.RgX();
          accessParams.session.FgX();
          permalockData.qG = (short) accessParams.session.YgX();
          accessParams.session.TgX();
          accessParams.session.ngX();
          accessParams.session.xgX();
          // The permalock mask bytes are copied only for a nonzero YgX() count. Otherwise yG keeps
          // its default.
          if (permalockData.qG != 0)
          {
            permalockData.yG = new byte[permalockData.qG];
            for (int i = 0; i < permalockData.qG; i++)
            {
              permalockData.yG[i] = accessParams.session.pgX()[i];
            }

          }
        }
        results = RFIDResults.XG(RFID_BlockPermalock(readerKey, tagId, len, permalockData, tagAccInfo, tagDataBlock, tagRead, status, maxTag, fillTimeStamp));
        if (tagId.trim().equals("") || RFIDResults.sX != results)
        {
          return results;
        }
        XG(tagRead, tag, fillTimeStamp);
      }
      else if (operation == SymbologyType.CODE_8)
      {
        c1 easData = new c1();
        SyncState easParams = accessParams.signer;
        if (easParams != null)
        {
          easParams.getValue();
          accessParams.signer.isFlag();
        }
        return RFIDResults.XG(RFID_NXPSetEAS(readerKey, tagId, len, easData, tagAccInfo, tagDataBlock, status));
      }
      else if (operation == SymbologyType.CODE_9)
      {
        a1 readProtectData = new a1();
        TimestampBox readProtectParams = accessParams.handshake;
        if (readProtectParams != null)
        {
          readProtectParams.getValue();
        }
        return RFIDResults.XG(RFID_NXPReadProtect(readerKey, tagId, len, readProtectData, tagAccInfo, tagDataBlock, status));
      }
      else if (operation == SymbologyType.CODE_10)
      {
        b1 resetReadProtectData = new b1();
        LongHolder resetReadProtectParams = accessParams.profile;
        if (resetReadProtectParams != null)
        {
          resetReadProtectParams.getValue();
        }
        return RFIDResults.XG(RFID_NXPResetReadProtect(readerKey, resetReadProtectData, tagDataBlock, status));
      }
      else if (operation == SymbologyType.READ_OP)
      {
        x0 changeConfigData = new x0();
        StreamFrame changeConfigParams = accessParams.keyStore;
        if (changeConfigParams != null)
        {
          changeConfigParams.Qx();
          accessParams.keyStore.Ax();
        }
        results = RFIDResults.XG(RFID_NXPChangeConfig(readerKey, tagId, len, changeConfigData, tagAccInfo, tagDataBlock, tagRead, status, maxTag, fillTimeStamp));
        if (tagId.trim().equals("") || RFIDResults.sX != results)
        {
          return results;
        }
        XG(tagRead, tag, fillTimeStamp);
      }
      else if (operation == SymbologyType.CODE_21)
      {
        n0 qtReadData = new n0();
        TimestampHolder qtReadParams = accessParams.listener;
        if (qtReadParams != null)
        {
          qtReadParams.getTimestamp();
        }
        results = RFIDResults.XG(RFID_ImpinjQTRead(readerKey, tagId, len, qtReadData, tagAccInfo, tagDataBlock, tagRead, status, maxTag, fillTimeStamp));
        if (tagId.trim().equals("") || RFIDResults.sX != results)
        {
          return results;
        }
        XG(tagRead, tag, fillTimeStamp);
      }
      else if (operation == SymbologyType.CODE_20)
      {
        o0 qtWriteData = new o0();
        qtWriteData.WG = new ShortBox();
        ValueHolder4 qtWriteParams = accessParams.timer;
        if (qtWriteParams != null)
        {
          qtWriteParams.getTotal();
          accessParams.timer.isEnabled();
          // The QT-write level comes from the timer's level field and is placed in the freshly
          // created ShortBox.
          qtWriteData.WG.value = accessParams.timer.level;

        }
        return RFIDResults.XG(RFID_ImpinjQTWrite(readerKey, tagId, len, qtWriteData, tagAccInfo, tagDataBlock, status));
      }
      else
      {
        // Unrecognised channels return CX without calling the native library.
        return RFIDResults.CX;
      }

    }
    else
    {
      // Sequence path: runs the operations that were queued through addOperationToAccessSequence,
      // with the filter, data block and sequence parameters built above.
      results = RFIDResults.XG(RFID_PerformAccessSequence(readerKey, tagAccInfo, tagDataBlock, tagOperation, status));
    }

    return results;
  }

  @Override
  public String describeResult(RFIDResults result)
  {
    return RFID_GetErrorDescription(result);
  }

  @Override
  public RFIDResults deallocateTag(int readerKey, int tagHandle)
  {
    return RFIDResults.XG(RFID_DeallocateTag(readerKey, tagHandle));
  }

  @Override
  public int deletePreFilter(int readerKey, short antennaId, int filterIndex)
  {
    return RFID_DeletePreFilter(readerKey, antennaId, filterIndex);
  }

  @Override
  public int addPreFilter(int readerKey, short antennaId, h1 filterData, int[] status)
  {
    return RFID_AddPreFilter(readerKey, antennaId, filterData, status);
  }

  /**
   * Builds the optional data block the same way performInventory does and passes half the tagId
   * length. Only the status is returned; the two ten-slot output arrays are not read back.
   */
  @Override
  public RFIDResults performTagLocationing(int readerKey, String tagId, String reserved, SegmentData dataFilter)
  {
    f tagDataBlock = null;
    if (dataFilter != null)
    {
      tagDataBlock = new f();
      IG(dataFilter, tagDataBlock);
    }

    int[] uiResult1 = new int[10];
    int[] uiResult2 = new int[10];

    RFIDResults r;

    int len = tagId.length() / 2;

    r = RFIDResults.XG(RFID_PerformTagLocationing(readerKey, tagId, len, tagDataBlock, uiResult1, uiResult2));

    return r;
  }

  @Override
  public RFIDResults connectToReader(int[] connectionHandle, String address, int port, int timeout, Stub secureParams, String firstOption, String secondOption, String thirdOption)
  {
    u connectionInfo = new u();
    nGG connectionMode = nGG.WG;
    connectionInfo.XG = null;
    // A non-null secureParams ends in throw null, which raises NullPointerException. Only calls
    // with null secureParams reach RFID_Connect.
    if (secureParams != null)
    {
      secureParams.YAG();
      throw null;
    }
    RFIDResults r;
    // The timeout is passed in the native's fourth argument slot, and connectionInfo goes out with
    // its XG set to null.
    r = RFIDResults.XG(RFID_Connect(connectionHandle, address, port, timeout, connectionInfo));

    return r;
  }

  @Override
  public RFIDResults getRadioPowerState(int readerKey, ScanMode3[] powerState)
  {
    boolean[] enable = new boolean[1];
    enable[0] = false;

    RFIDResults r;

    r = RFIDResults.XG(RFID_GetRadioPowerState(readerKey, enable));

    // true maps to SECOND and false to FIRST. Because the slot starts false, a failed call still
    // writes FIRST into powerState[0], which must have at least one element.
    if (true == enable[0])
    {
      powerState[0] = ScanMode3.SECOND;
    }
    else
    {
      powerState[0] = ScanMode3.FIRST;
    }
    return r;
  }

  @Override
  public RFIDResults setAntennaRfConfig(int readerKey, short antennaId, ImageInfo rfConfig)
  {
    g configValue = new g();
    configValue.iG = new ew();

    // requireNonNull makes a null rfConfig throw NullPointerException before any native structure
    // is filled.
    new ParamHolder(Objects.requireNonNull(rfConfig));
    ParamHolder transmitConfig = rfConfig.getState();
    configValue.iG.JG = transmitConfig.dVG();
    configValue.iG.XG = transmitConfig.vVG();
    configValue.qG = rfConfig.getWidth();
    configValue.WG = rfConfig.getHeight();
    configValue.wG = rfConfig.getDepth();
    configValue.yG = rfConfig.getRows();
    configValue.JG = rfConfig.getColumns();
    configValue.IG = rfConfig.getStartTime();
    configValue.XG = rfConfig.getEndTime();
    // The seven scalar fields map one-to-one onto the native structure, and getAntennaRfConfig
    // reads them back in the same order.
    return RFIDResults.XG(RFID_SetAntennaRfConfig(readerKey, antennaId, configValue));
  }

  /**
   * Fetches one event's data and hands it to the listener. The listener must be the handler type
   * expected for eventType, or the cast throws ClassCastException. Types whose branches are empty,
   * and any unlisted type, return RFIDResults.QX_2 without calling the native library. The handler
   * is invoked only when the mapped status is sX.
   */
  @Override
  public RFIDResults getEventData(int readerKey, RFID_EVENT_TYPE eventType, Object listener)
  {
    RFIDResults r = RFIDResults.QX_2;
    if (eventType == RFID_EVENT_TYPE.qG)
    {
    }
    else if (eventType == RFID_EVENT_TYPE.wG)
    {
    }
    else if (eventType == RFID_EVENT_TYPE.IG)
    {
      ZPG gpiData = new ZPG();
      r = RFIDResults.XG(RFID_GetEventData(readerKey, eventType, gpiData));
      if (RFIDResults.sX == r)
      {
        blG handler =
            (blG) listener;
        // The raw code in JG is converted to an enum through VGG.XG and stored in XG before the
        // handler receives both fields.
        gpiData.XG = VGG.XG(gpiData.JG);
        handler.PuG(gpiData.WG, gpiData.XG);
      }
    }
    else if (eventType == RFID_EVENT_TYPE.jG)
    {
    }
    else if (eventType == RFID_EVENT_TYPE.JG)
    {
      Tk rfidStatusEvents = new Tk();
      r = RFIDResults.XG(RFID_GetEventData(readerKey, eventType, rfidStatusEvents));
      if (RFIDResults.sX == r)
      {
        ((VNG) listener).MTG(rfidStatusEvents.XG, rfidStatusEvents.WG);
      }
    }
    else if (eventType == RFID_EVENT_TYPE.UG)
    {
      Pu rfidTriggerEvent = new Pu();
      r = RFIDResults.XG(RFID_GetEventData(readerKey, eventType, rfidTriggerEvent));
      if (RFIDResults.sX == r)
      {
        nQ handler =
            (nQ) listener;
        // The raw trigger code is converted through fq.XG and only the converted value is passed
        // on.
        rfidTriggerEvent.WG = fq.XG(rfidTriggerEvent.XG);
        handler.VDX(rfidTriggerEvent.WG);
      }
    }
    else if (eventType == RFID_EVENT_TYPE.HG)
    {

    }
    else if (eventType == RFID_EVENT_TYPE.tG)
    {

    }
    else if (eventType == RFID_EVENT_TYPE.iG)
    {
      LjG rfidTransactionIdEvent = new LjG();
      r = RFIDResults.XG(RFID_GetEventData(readerKey, eventType, rfidTransactionIdEvent));
      if (RFIDResults.sX == r)
      {
        ZjG handler =
            (ZjG) listener;
        // The whole event object is handed to the handler after its JG field is filled from the
        // raw XG code.
        rfidTransactionIdEvent.JG = RQ.XG(rfidTransactionIdEvent.XG);
        handler.FxG(rfidTransactionIdEvent);
      }
    }
    else if (eventType == RFID_EVENT_TYPE.hG)
    {
      CsG rfidMemoryBankDetails = new CsG();
      r = RFIDResults.XG(RFID_GetEventData(readerKey, eventType, rfidMemoryBankDetails));
      if (RFIDResults.sX == r)
      {
        XO handler =
            (XO) listener;
        rfidMemoryBankDetails.WG = ys.XG(rfidMemoryBankDetails.XG);
        handler.ZhG(rfidMemoryBankDetails);
      }
    }
    else if (eventType == RFID_EVENT_TYPE.yG)
    {
      uwG rfidEventReadNotify = new uwG();
      r = RFIDResults.XG(RFID_GetEventData(readerKey, eventType, rfidEventReadNotify));
      if (RFIDResults.sX == r)
      {
        ((RZ) listener).KAG(rfidEventReadNotify.XG, rfidEventReadNotify.WG);
      }
    }
    else if (eventType == RFID_EVENT_TYPE.GX)
    {
      cNG rfidStatusEventAlert = new cNG();
      r = RFIDResults.XG(RFID_GetEventData(readerKey, eventType, rfidStatusEventAlert));
      if (RFIDResults.sX == r)
      {
        hdG handler =
            (hdG) listener;
        // Two raw codes are converted before the call. The handler receives both converted values
        // plus the unconverted yG field.
        rfidStatusEventAlert.IG = qJG.XG(rfidStatusEventAlert.qG);
        rfidStatusEventAlert.JG = aAG.XG(rfidStatusEventAlert.wG);
        handler.qSX(rfidStatusEventAlert.IG, rfidStatusEventAlert.JG, rfidStatusEventAlert.yG);
      }
    }
    return r;
  }

  @Override
  public RFIDResults getLastErrorInfo(int readerKey, y errorInfo)
  {
    RFIDResults r;

    // errorInfo.WG is derived from the native-filled XG code even when the call itself fails.
    r = RFIDResults.XG(RFID_GetLastErrorInfo(readerKey, errorInfo));
    errorInfo.WG = RFIDResults.XG(errorInfo.XG);

    return r;
  }

  /**
   * Writes a tag id, kill password or access password depending on writeTarget. The byte buffer is
   * built before the dispatch, so writeData must be non-null even when the target is unrecognised
   * and the result is CX. CCX() is narrowed to short and that many bytes are copied from QCX().
   */
  @Override
  public RFIDResults setReport(int readerKey, String tagId, Packet2 writeData, OptionValue2 writeTarget, SegmentData dataFilter)
  {
    RFIDResults r = RFIDResults.sX;

    f tagDataBlock = null;
    if (dataFilter != null)
    {
      tagDataBlock = new f();
      IG(dataFilter, tagDataBlock);
    }

    int len = tagId.length() / 2;
    int[] status = new int[10];
    l3 memData = new l3();
    memData.XG = (short) writeData.CCX();
    writeData.iCX();
    memData.WG = new byte[memData.XG];
    for (int i = 0; i < memData.XG; i++)
    {
      memData.WG[i] = writeData.QCX()[i];
    }

    if (writeTarget == OptionValue2.ONE)
    {
      r = RFIDResults.XG(RFID_WriteTagID(readerKey, tagId, len, memData, tagDataBlock, status));
    }
    else if (writeTarget == OptionValue2.TWO)
    {
      r = RFIDResults.XG(RFID_WriteKillPassword(readerKey, tagId, len, memData, tagDataBlock, status));
    }
    else if (writeTarget == OptionValue2.NONE)
    {
      r = RFIDResults.XG(RFID_WriteAccessPassword(readerKey, tagId, len, memData, tagDataBlock, status));
    }
    else
    {
      r = RFIDResults.CX;
    }
    return r;
  }

  @Override
  public ScanState[] getSelectedTags(int readerKey, s2[] tagReads, int maxTag, boolean fillTimeStamp)
  {
    RFIDResults r;
    int[] intRes = new int[1];
    ScanState[] tagProc = null;

    // Unlike readTags, this method allocates a fresh ScanState per record and returns null when
    // the status is not sX or the count is 0. It does not check maxTag against any caller array.
    r = RFIDResults.XG(rfid_GetReadTags(readerKey, maxTag, tagReads, intRes, fillTimeStamp));
    if (RFIDResults.sX == r && 0 != intRes[0])
    {
      tagProc = new ScanState[intRes[0]];
      for (int i = 0; i < intRes[0]; i++)
      {
        tagProc[i] = new ScanState();
        XG(tagReads[i], tagProc[i], fillTimeStamp);
      }
    }
    return tagProc;
  }

  @Override
  public int allocateTag(int readerKey)
  {
    return RFID_AllocateTag(readerKey);
  }

  /**
   * Translates one queued operation into the native input by filling exactly the e1 field that
   * matches getHandler(). An unrecognised handler returns QX_2 before any native call. On success,
   * the value the native writes into intRes[0] is stored in accessOp.count.
   */
  @Override
  public RFIDResults addOperationToAccessSequence(int readerKey, ServiceHolder2 accessOp)
  {
    e1 accessInput = new e1();
    accessOp.getHandler();
    if (accessOp.getHandler() == SymbologyType.TAG_PAYLOAD)
    {
      accessInput.iG = new r1();
      accessInput.iG.WG = accessOp.registry.getMode();
      accessInput.iG.IG = (short) accessOp.registry.getRowsHalf();
      accessInput.iG.JG = (short) accessOp.registry.getColumnsHalf();
      accessInput.iG.XG = accessOp.registry.getTimestamp();
      SymbologyType operation = SymbologyType.TAG_PAYLOAD;
    }
    else if (accessOp.getHandler() == SymbologyType.BLOCK)
    {
      accessInput.jG = new u0();
      accessInput.jG.XG = accessOp.cache.getTimestamp();
      // As in performTagAccess, the lock input has exactly five slots, with null states sent as 0.
      accessInput.jG.WG = new short[5];
      for (int i = 0; i < 5; i++)
      {
        if (accessOp.cache.getStates()[i] == null)
        {
          accessInput.jG.WG[i] = 0;
        }
        else
        {
          accessInput.jG.WG[i] = (short) accessOp.cache.getStates()[i].code;
        }
      }
      SymbologyType operation = SymbologyType.BLOCK;
    }
    else if (accessOp.getHandler() == SymbologyType.TAG_SPEC)
    {
      accessInput.yG = new r0();
      accessInput.yG.XG = accessOp.pool.getValue();
      SymbologyType operation = SymbologyType.TAG_SPEC;
    }
    else if (accessOp.getHandler() == SymbologyType.EPC_TAG)
    {
      // EPC_TAG reads leftBuffer and EPC reads rightBuffer, but both fill the same IG slot of the
      // native input.
      accessInput.IG = new k3();
      accessInput.IG.WG = accessOp.leftBuffer.getKind();
      accessInput.IG.IG = (short) accessOp.leftBuffer.getRawCount();
      accessInput.IG.JG = (short) accessOp.leftBuffer.getOffset();
      accessInput.IG.XG = accessOp.leftBuffer.getTimestamp();
      accessInput.IG.qG = new byte[accessInput.IG.IG];
      for (int i = 0; i < accessInput.IG.IG; i++)
      {
        accessInput.IG.qG[i] = accessOp.leftBuffer.getData()[i];
      }

      accessOp.getHandler();
    }
    else if (accessOp.getHandler() == SymbologyType.EPC)
    {
      accessInput.IG = new k3();
      accessInput.IG.WG = accessOp.rightBuffer.getKind();
      accessInput.IG.IG = (short) accessOp.rightBuffer.getRawCount();
      accessInput.IG.JG = (short) accessOp.rightBuffer.getOffset();
      accessInput.IG.XG = accessOp.rightBuffer.getTimestamp();
      accessInput.IG.qG = new byte[accessInput.IG.IG];
      for (int i = 0; i < accessInput.IG.IG; i++)
      {
        accessInput.IG.qG[i] = accessOp.rightBuffer.getData()[i];
      }

      accessOp.getHandler();
    }
    else if (accessOp.getHandler() == SymbologyType.FILTER)
    {
      accessInput.QG = new r();
      accessInput.QG.WG = accessOp.scheduler.getFormat();
      accessInput.QG.IG = (short) accessOp.scheduler.getHalfWidth();
      accessInput.QG.JG = (short) accessOp.scheduler.getHalfHeight();
      accessInput.QG.XG = accessOp.scheduler.getTimestamp();
      SymbologyType operation = SymbologyType.FILTER;
    }
    else if (accessOp.getHandler() == SymbologyType.CODE_7)
    {
      accessInput.zG = new s();
      accessInput.zG.WG = accessOp.queue.TgX();
      accessInput.zG.IG = (short) accessOp.queue.FgX();
      accessInput.zG.JG = (short) accessOp.queue.ngX();
      accessInput.zG.XG = accessOp.queue.RgX();
      accessInput.zG.wG = accessOp.queue.xgX();
      accessInput.zG.qG = (short) accessOp.queue.YgX();
      // The mask bytes are allocated and copied only for a nonzero count, so a count of 0 leaves
      // yG null.
      if (accessInput.zG.qG != 0)
      {
        accessInput.zG.yG = new byte[accessInput.zG.qG];
        for (int i = 0; i < accessInput.zG.qG; i++)
        {
          accessInput.zG.yG[i] = accessOp.queue.pgX()[i];
        }

      }
      SymbologyType operation = SymbologyType.CODE_7;
    }
    else if (accessOp.getHandler() == SymbologyType.CODE_8)
    {
      accessInput.JG = new c1();
      accessInput.JG.XG = accessOp.loader.getValue();
      accessInput.JG.WG = accessOp.loader.isFlag();
      SymbologyType operation = SymbologyType.CODE_8;
    }
    else if (accessOp.getHandler() == SymbologyType.CODE_9)
    {
      accessInput.XG = new a1();
      accessInput.XG.XG = accessOp.factory.getValue();
      SymbologyType operation = SymbologyType.CODE_9;
    }
    else if (accessOp.getHandler() == SymbologyType.CODE_10)
    {
      accessInput.WG = new b1();
      accessInput.WG.XG = accessOp.dispatcher.getValue();
      SymbologyType operation = SymbologyType.CODE_10;
    }
    else if (accessOp.getHandler() == SymbologyType.READ_OP)
    {
      accessInput.TG = new x0();
      accessInput.TG.XG = accessOp.timer.Qx();
      accessInput.TG.WG = accessOp.timer.Ax();
      SymbologyType operation = SymbologyType.READ_OP;
    }
    else if (accessOp.getHandler() == SymbologyType.CODE_21)
    {
      accessInput.qG = new n0();
      accessInput.qG.XG = accessOp.store.getTimestamp();
      SymbologyType operation = SymbologyType.CODE_21;
    }
    else if (accessOp.getHandler() == SymbologyType.CODE_20)
    {
      accessInput.wG = new o0();
      accessInput.wG.WG = new ShortBox();
      accessInput.wG.XG = accessOp.monitor.getTotal();
      accessInput.wG.JG = accessOp.monitor.isEnabled();
      accessInput.wG.WG.value = accessOp.monitor.getLevel();
      SymbologyType operation = SymbologyType.CODE_20;
    }
    else if (accessOp.getHandler() == SymbologyType.IDENTITY)
    {
      accessInput.YG = new t1();
      accessInput.YG.XG = accessOp.tracker.getTimestamp();
      accessInput.YG.WG = accessOp.tracker.getState();
      SymbologyType operation = SymbologyType.IDENTITY;
    }
    else
    {
      return (RFIDResults.QX_2);
    }

    RFIDResults r;

    int[] intRes = new int[]{0};

    r = RFIDResults.XG(RFID_AddOperationToAccessSequence(readerKey, accessInput, intRes));

    if (r == RFIDResults.sX)
    {
      // count is updated only on RFIDResults.sX. A failed add leaves the previous value in place.
      accessOp.count = intRes[0];
    }

    return r;
  }

  /**
   * Each optional input is converted only when non-null, using the same helpers as
   * performTagAccess. Null inputs reach RFID_PerformInventory as null.
   */
  @Override
  public RFIDResults performInventory(int readerKey, TagOperation inventoryParams, SegmentData dataFilter, ReadConfig accessSeqParams)
  {
    g1 antennaConfig = null;
    if (inventoryParams != null)
    {
      antennaConfig = new g1();
      vl trnsRequest = new vl();

      vl trnsResponse = new vl();

      new GjG();
      new EmptyHolder5();
      JG(inventoryParams, antennaConfig, trnsRequest, trnsResponse);
    }

    f tagDataBlock = null;
    if (dataFilter != null)
    {
      tagDataBlock = new f();
      IG(dataFilter, tagDataBlock);
    }
    a3 tagOperation = null;
    if (accessSeqParams != null)
    {
      tagOperation = new a3();
      WG(accessSeqParams, tagOperation);
    }

    RFIDResults r;

    r = RFIDResults.XG(RFID_PerformInventory(readerKey, antennaConfig, tagDataBlock, tagOperation));

    return r;
  }

  @Override
  public RFIDResults getDllVersionInfo(j3 versionInfo)
  {
    return RFIDResults.XG(RFID_GetDllVersionInfo(versionInfo));
  }

  @Override
  public RFIDResults getTagStorageSettings(int readerKey, SymbologyGroup storageSettings)
  {
    RFIDResults r = RFIDResults.sX;

    x2 tagStorageSettings = new x2();
    // The settings are copied back whether or not the native call succeeded. IG is a bit mask that
    // Symbology.forMask expands into items.
    r = RFIDResults.XG(RFID_GetTagStorageSettings(readerKey, tagStorageSettings));
    storageSettings.setWidth(tagStorageSettings.WG);
    storageSettings.setHeight(tagStorageSettings.XG);
    storageSettings.setDepth(tagStorageSettings.JG);
    storageSettings.setItems(Symbology.forMask(tagStorageSettings.IG));
    storageSettings.setEnabled(tagStorageSettings.qG);
    storageSettings.setLocked(tagStorageSettings.wG);
    return r;
  }

  /**
   * Fills readerCaps from a native caps structure whose arrays are preallocated at fixed
   * capacities: 256 antenna ids, 256 power levels, one mode table of 48 entries, one frequency
   * table of 256 values, 32 select masks and a 256-entry key table. The native counts then decide
   * how many entries are copied out. Nothing is copied unless the status is sX.
   */
  @Override
  public RFIDResults getReaderCaps(int readerKey, ReaderSession readerCaps)
  {
    int keyIndex = 0;

    o1 caps = new o1();
    caps.yG = new ConfigEntry4();
    caps.wG = new DecodeState();
    caps.wG.values = new int[256];
    caps.qG = new ShortTable();
    caps.qG.values = new short[256];

    caps.QG = new DecoderBlock();
    caps.QG.params = new ChannelTable[1];
    // Every mode entry is pre-created so the native side fills existing objects rather than
    // leaving null slots.
    for (int i = 0; i < caps.QG.params.length; i++)
    {
      caps.QG.params[i] = new ChannelTable();
      caps.QG.params[i].entries = new ProfileSettings2[48];
      for (int j = 0; j < caps.QG.params[i].entries.length; j++)
      {
        caps.QG.params[i].entries[j] = new ProfileSettings2();
      }
    }
    caps.iG = new FrameTable();
    caps.iG.entries = new CodeState[1];
    for (int i = 0; i < caps.iG.entries.length; i++)
    {
      caps.iG.entries[i] = new CodeState();
      caps.iG.entries[i].JG = new int[256];
    }
    caps.YG = new CodeTable();
    caps.YG.WG = new int[32];
    caps.zG = new ScrambleKey();
    caps.zG.table = new short[256];

    RFIDResults r = RFIDResults.XG(RFID_GetReaderCaps(readerKey, caps));
    if (RFIDResults.sX == r)
    {
      readerCaps.UG = caps.WG;
      readerCaps.HG = caps.JG;
      readerCaps.WG = caps.jG;
      readerCaps.JG = caps.TG;
      readerCaps.IG = caps.hG;
      readerCaps.uG = caps.GX;
      readerCaps.ZG = caps.oX;
      readerCaps.GX = caps.JX;
      readerCaps.oX = caps.bX;
      readerCaps.xG = caps.xG;
      readerCaps.NX = caps.NX;
      readerCaps.bX = caps.qX;
      readerCaps.JX = caps.SX;
      readerCaps.SX = caps.VX;
      readerCaps.qX = caps.yX;
      readerCaps.VX = caps.uG;
      readerCaps.yX = caps.ZG;

      ConfigEntry4 versionData = caps.yG;
      // The raw index is converted to an enum, and the version name and that enum are copied into
      // readerCaps.eventHandler.
      versionData.settings = Inverse1DOption.fromCode(versionData.index);
      StatusHolder versionInfo = readerCaps.eventHandler;
      ConfigEntry4 versionSource = caps.yG;
      versionInfo.result = versionSource.settings;
      versionInfo.text = versionSource.name;
      short antennaCount = caps.wG.count;
      // antennaList is replaced only for a positive count. With a count of 0, the previous array
      // stays in readerCaps.
      if (antennaCount > 0)
      {
        readerCaps.antennaList = new int[antennaCount];
        for (int i = 0; i < antennaCount; i++)
        {
          readerCaps.antennaList[i] = caps.wG.values[i];
        }
      }
      readerCaps.qG = caps.UG;
      readerCaps.wG = caps.HG;
      readerCaps.yG = caps.tG;

      caps.IG = SymbolType.fromCode(caps.XG);
      readerCaps.config = caps.IG;

      short powerLevelCount = caps.qG.key;
      if (powerLevelCount > 0)
      {
        readerCaps.powerLevels = new int[powerLevelCount];
        for (int i = 0; i < powerLevelCount; i++)
        {
          readerCaps.powerLevels[i] = caps.qG.values[i];
        }
      }
      readerCaps.KX = caps.KX;
      // The mode list is cleared before rebuilding, so repeated calls do not accumulate entries.
      readerCaps.commandQueue.items.clear();
      short modeTableCount = caps.QG.code;
      if (modeTableCount > 0)
      {
        for (int i = 0; i < modeTableCount; i++)
        {
          ChannelTable modeTable = caps.QG.params[i];
          ResultList modeList = new ResultList();
          modeList.cursor = modeTable.mask;
          // Only the first modeTable.count entries are converted. Each raw code is turned into its
          // enum and cached back on the source entry.
          for (int x = 0; x < modeTable.count; x++)
          {
            ProfileSettings2 mode = modeTable.entries[x];
            DecoderState3 modeEntry = new DecoderState3();
            modeEntry.height = mode.JG;
            mode.TG = ScanMode.fromCode(mode.qG);
            modeEntry.points = mode.TG;
            mode.hG = StatusCode6.fromCode(mode.wG);
            modeEntry.matrix = mode.hG;
            mode.UG = StatusCode5.fromCode(mode.yG);
            modeEntry.rawBits = mode.UG;
            modeEntry.xPos = mode.iG;
            modeEntry.index = mode.QG;
            modeEntry.hasError = mode.zG;
            modeEntry.width = mode.YG;
            modeEntry.yPos = mode.IG;
            modeEntry.count = mode.WG;
            mode.XG = StatusCode8.fromCode(mode.jG);
            modeEntry.segment = mode.XG;
            modeList.items.add(modeEntry);
          }
          readerCaps.commandQueue.items.add(modeList);
        }
      }
      // The frequency tables are rebuilt the same way. A table with a zero count is still added,
      // but its values array is left unset.
      readerCaps.tagBuffer.items.clear();
      short frequencyTableCount = caps.iG.count;
      if (frequencyTableCount > 0)
      {
        for (int i = 0; i < frequencyTableCount; i++)
        {
          CodeState frequencySource = caps.iG.entries[i];
          IntArrayHolder frequencyTable = new IntArrayHolder();
          frequencyTable.length = frequencySource.XG;
          short frequencyCount = frequencySource.WG;
          if (frequencyCount > 0)
          {
            frequencyTable.values = new int[frequencyCount];
            for (int c = 0; c < frequencyCount; c++)
            {
              frequencyTable.values[c] = frequencySource.JG[c];
            }
          }
          readerCaps.tagBuffer.items.add(frequencyTable);
        }
      }
      short selectCount = caps.YG.XG;
      if (selectCount > 0)
      {
        readerCaps.selectMasks = new int[selectCount];
        for (int i = 0; i < selectCount; i++)
        {
          readerCaps.selectMasks[i] = caps.YG.WG[i];
        }
      }
      ScrambleKey keyTable = caps.zG;
      // caps.zG is allocated above, so keyTable is rebuilt from the key count. A count of 0 yields
      // an empty array.
      if (keyTable != null)
      {
        readerCaps.keyTable = new short[keyTable.key];
        for (; keyIndex < keyTable.key; keyIndex++)
        {
          readerCaps.keyTable[keyIndex] = keyTable.table[keyIndex];
        }
      }
    }

    return r;
  }

  @Override
  public RFIDResults stopTagLocationing(int readerKey)
  {
    return RFIDResults.XG(RFID_StopTagLocationing(readerKey));
  }

  @Override
  public RFIDResults getLastAccessResult(int readerKey, int[] lastResult, int[] lastDetail)
  {
    return RFIDResults.XG(RFID_GetLastAccessResult(readerKey, lastResult, lastDetail));
  }

  @Override
  public RFIDResults stopInventory(int readerKey)
  {
    return RFIDResults.XG(RFID_StopInventory(readerKey));
  }

  @Override
  public RFIDResults getSingulationControl(int readerKey, short antennaId, DecoderState singulation)
  {
    g2 singulationControl = new g2();
    singulationControl.XG = new ZSG();

    RFIDResults r;

    r = RFIDResults.XG(RFID_GetSingulationControl(readerKey, antennaId, singulationControl));
    // Raw codes are converted through Kj.XG, myG.XG and lW.XG before they are stored. Like the
    // other getters, the values are copied even on failure.
    singulation.pTG(Kj.XG(singulationControl.WG));
    singulation.mTG(singulationControl.JG);
    singulation.uTG(singulationControl.IG);
    singulation.XG.hGX(myG.XG(singulationControl.XG.JG));
    singulation.XG.OGX(singulationControl.XG.qG);
    singulation.XG.TGX(lW.XG(singulationControl.XG.IG));

    return r;
  }

  @Override
  public RFIDResults setTraceLevel(int readerKey, int level)
  {
    return RFIDResults.XG(RFID_SetTraceLevel(readerKey, level));
  }

  @Override
  public RFIDResults getDutyCycle(int readerKey, short[] dutyCycle)
  {
    int[] intRes = new int[4];

    RFIDResults r;

    // Only the status reaches the caller. dutyCycle goes out as the native's first array argument,
    // and the four-slot array fills the second.
    r = RFIDResults.XG(RFID_GetDutyCycle(readerKey, dutyCycle, intRes));

    return r;
  }

  @Override
  public RFIDResults getLicenseInfo(int readerKey, String address)
  {
    // Issues RFID_Reconnect for the reader key; the address argument is not passed on.
    return RFIDResults.XG(RFID_Reconnect(readerKey));
  }

  @Override
  public RFIDResults setRfMode(int readerKey, short antennaId, Size rfMode)
  {
    // Width is sent as the mode index and height as the tari value, mirroring getRfMode.
    return RFIDResults.XG(RFID_SetRFMode(readerKey, antennaId, rfMode.getWidth(), rfMode.getHeight()));
  }

  @Override
  public RFIDResults acceptConnection(int readerKey, long timeout, int port, Stub secureParams)
  {
    f2 readerCapsInfo = new f2();
    int[] intRes = new int[1];
    int[] reserved = new int[4];

    nGG connectionMode = nGG.WG;
    readerCapsInfo.XG = null;
    // As in connectToReader, a non-null secureParams raises NullPointerException before any native
    // call.
    if (secureParams != null)
    {
      secureParams.YAG();
      throw null;
    }

    RFIDResults r;

    r = RFIDResults.XG(RFID_AcceptConnection(intRes, timeout, readerCapsInfo, reserved));
    if (r == RFIDResults.sX)
    {
      // The accepted handle is read into a local only, so callers receive just the status.
      int acceptedHandle = intRes[0];
    }

    return r;
  }

  // Both internal events first, followed by every registered event handle
  public int[] kzG()
  {
    int i = 0;
    synchronized (this)
    {
      int waitHandles[] = new int[JG.size() + 2];
      waitHandles[0] = WG;
      waitHandles[1] = XG;

      for (; i < JG.size(); i++)
      {
        waitHandles[i + 2] = JG.get(i).intValue();
      }

      return waitHandles;
    }
  }

  @Override
  public RFIDResults initializeAccessSequence(int readerKey)
  {
    return RFIDResults.XG(RFID_InitializeAccessSequence(readerKey));
  }

  @Override
  public RFIDResults setSingulationControl(int readerKey, short antennaId, DecoderState singulation)
  {
    g2 singulationControl = new g2();
    singulationControl.XG = new ZSG();

    // LTG() is called before the fields are read.
    singulation.LTG();
    singulationControl.JG = singulation.aTG();
    singulationControl.IG = singulation.xTG();
    singulationControl.XG.WG = singulation.XG.RGX();
    singulationControl.XG.qG = singulation.XG.EGX();
    singulationControl.XG.XG = singulation.XG.jGX();

    return RFIDResults.XG(RFID_SetSingulationControl(readerKey, antennaId, singulationControl));
  }

  @Override
  public RFIDResults deleteOperationFromAccessSequence(int readerKey, int opCode)
  {
    return RFIDResults.XG(RFID_DeleteOperationFromAccessSequence(readerKey, opCode));
  }

  // Waits for an event; when the handle list changed, reloads it and waits again.
  @Override
  public int getPending()
  {
    int newWaitHandle;
    int[] waitHandles = kzG();

    do
    {
      // The wait uses fWaitAll false and a 500000 ms timeout. The loop repeats only when the
      // returned value equals the XG handle; any other value, including the WG handle or a
      // registered handle, goes straight to the caller.
      newWaitHandle = rfidUtils_WaitForMultipleObjects(waitHandles.length, waitHandles, false, 500000);
      if (newWaitHandle == XG)
      {
        // The list changed, so the array is rebuilt from a fresh snapshot before waiting again.
        // Newly registered handles are included from this point on.
        waitHandles = kzG();
      }


    } while (newWaitHandle == XG);

    return newWaitHandle;
  }

  @Override
  public RFIDResults setRadioPowerState(int readerKey, ScanMode3 powerState)
  {
    // Every state other than FIRST enables the radio, the inverse of the mapping in
    // getRadioPowerState.
    return RFIDResults.XG(RFID_SetRadioPowerState(readerKey, ScanMode3.FIRST != powerState));
  }

  @Override
  public RFIDResults getAntennaRfConfig(int readerKey, short antennaId, ImageInfo rfConfig)
  {
    g configValue = new g();
    configValue.iG = new ew();

    // requireNonNull rejects a null rfConfig before the native call. The transmit settings are
    // built from rfConfig and stored back only on success.
    ParamHolder transmitConfig = new ParamHolder(Objects.requireNonNull(rfConfig));

    RFIDResults r;

    r = RFIDResults.XG(RFID_GetAntennaRfConfig(readerKey, antennaId, configValue));

    if (RFIDResults.sX == r)
    {
      // The native transmit code is matched against the NKG() codes of PSG.IG and PSG.qG. Any
      // other code becomes PSG.wG.
      if (configValue.iG.WG == PSG.IG.NKG())
      {
        transmitConfig.PVG(PSG.IG);
      }
      else if (configValue.iG.WG == PSG.qG.NKG())
      {
        transmitConfig.PVG(PSG.qG);
      }
      else
      {
        transmitConfig.PVG(PSG.wG);
      }
      transmitConfig.cVG(configValue.iG.XG);
      rfConfig.setState(transmitConfig);
      rfConfig.setWidth(configValue.qG);
      rfConfig.setHeight(configValue.WG);
      rfConfig.setDepth(configValue.wG);
      rfConfig.setRows(configValue.yG);
      rfConfig.setColumns(configValue.JG);
      rfConfig.setStartTime(configValue.IG);
      rfConfig.setEndTime(configValue.XG);
    }
    return r;
  }

  @Override
  public RFIDResults getReadTag(int readerKey, ScanState tag, int tagHandle, boolean fillTimeStamp)
  {
    RFIDResults r;
    s2 tagRead = new s2();
    new EmptyHolder5();
    tagRead.GX = new EndpointPair();
    // Allocates exactly the timestamp structure XG will read. The same fillTimeStamp value goes to
    // both the native call and XG, so the allocated branch and the branch that is read always
    // agree.
    if (fillTimeStamp)
    {
      tagRead.GX.primary = new FieldPair();
      tagRead.GX.primary.end = new TimestampRecord();
      tagRead.GX.primary.start = new TimestampRecord();
    }
    else
    {
      tagRead.GX.secondary = new LongRange();
    }
    tagRead.ZG = new TimestampRecord();
    tagRead.HG = new ShortHolder2();
    tagRead.uG = new ConfigHolder4();
    tagRead.uG.config = new ResultPair();
    tagRead.uG.config.second = new ShortBox();
    tagRead.uG.config.first = new ShortHolder3();
    r = RFIDResults.XG(RFID_GetReadTag(readerKey, tagRead, tagHandle, fillTimeStamp));
    if (RFIDResults.sX == r)
    {
      XG(tagRead, tag, fillTimeStamp);
    }
    return r;
  }

  @Override
  public RFIDResults stopAccessSequence(int readerKey)
  {
    return RFIDResults.XG(RFID_StopAccessSequence(readerKey));
  }

  @Override
  public int registerEventNotification(int readerKey, RFID_EVENT_TYPE eventType, int eventHandle)
  {
    // The native registration runs first. The handle joins the local wait list only if the result
    // equals RFIDResults.sX.kK().
    int result = RFID_RegisterEventNotification(readerKey, eventType, eventHandle);

    if (result == RFIDResults.sX.kK())
    {
      synchronized (this)
      {
        // ArrayList accepts duplicates, so registering the same handle twice adds it twice, and
        // each deregistration removes one occurrence.
        JG.add(Integer.valueOf(eventHandle));
      }
      // Signalling XG after the lock is released wakes getPending, which then reloads the handle
      // list and includes the new handle.
      rfidUtils_SetEvent(XG);
    }

    return result;

  }

  @Override
  public RFIDResults setTagStorageSettings(int readerKey, SymbologyGroup storageSettings)
  {
    x2 tagStorageSettings = new x2();
    tagStorageSettings.WG = storageSettings.getWidth();
    tagStorageSettings.XG = storageSettings.getHeight();
    tagStorageSettings.JG = storageSettings.getDepth();
    Symbology[] items = storageSettings.getItems();
    short mask = 0;
    // Item masks are added, not OR-ed. Masks 1 and 4 give 5, but listing an item with mask 1 twice
    // gives 2. An empty items array sends 0.
    for (int i = 0; i < items.length; i++)
    {
      mask = (short) (items[i].mask + mask);
    }
    tagStorageSettings.IG = mask;
    tagStorageSettings.qG = storageSettings.isEnabled();
    tagStorageSettings.wG = storageSettings.isLocked();

    RFIDResults r;

    r = RFIDResults.XG(RFID_SetTagStorageSettings(readerKey, tagStorageSettings));

    return r;
  }

  @Override
  public int deregisterEventNotification(int readerKey, RFID_EVENT_TYPE eventType, Integer eventHandle)
  {
    // The native deregistration takes only the event type. eventHandle affects only the local wait
    // list.
    int result = RFID_DeregisterEventNotification(readerKey, eventType);

    if (result == RFIDResults.sX.kK())
    {
      synchronized (this)
      {
        // eventHandle is an Integer, so this removes the first element equal to it rather than
        // treating it as an index. A handle that is not in the list leaves the list unchanged, but
        // XG is still signalled.
        JG.remove(eventHandle);
      }
      rfidUtils_SetEvent(XG);
    }

    return result;
  }

  @Override
  public RFIDResults resetConfigToFactoryDefaults(int readerKey)
  {
    return RFIDResults.XG(RFID_ResetConfigToFactoryDefaults(readerKey));
  }

  @Override
  public RFIDResults getPhysicalAntennaProperties(int readerKey, short antennaId, boolean[] antennaConnected, int[] maxTxPower)
  {
    return RFIDResults.XG(RFID_GetPhysicalAntennaProperties(readerKey, antennaId, antennaConnected, maxTxPower));
  }
}
