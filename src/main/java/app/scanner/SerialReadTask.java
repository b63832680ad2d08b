/*
 * Runs one timed read on a serial port and reports the outcome through an IMethodResult. run logs,
 * clears channel.extras, reads with the parsed timeout, then puts three entries into extras and
 * passes the map to methodResult.set. There are four paths to that point: bytes were read, the
 * read returned null, a SerialCommException was thrown, or any other exception was thrown. Every
 * key and log text is built at run time, either by a decode helper or by a per-character loop
 * driven by a seed value.
 */
package app.scanner;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.api.IMethodResult;
import com.symbol.emdk.serialcomm.SerialCommException;

public class SerialReadTask implements Runnable
{

  /**
   * Its extras map is both filled by run and handed to methodResult, and getSerialComm supplies
   * the object that performs the read.
   */
  public final SerialCommPort channel;

  /**
   * Read timeout as decimal text, parsed on each run; a non-numeric or null value throws
   * NumberFormatException, which reaches the generic catch and is reported like any other failure.
   */
  public final String timeout;

  /**
   * Receives the extras map once per run, on each of the four paths.
   */
  public final IMethodResult methodResult;


  /**
   * Stores the three parts without checks; nothing is read until run is called.
   */
  public SerialReadTask(SerialCommPort channel, String timeout, IMethodResult methodResult)
  {
    this.channel = channel;
    this.timeout = timeout;
    this.methodResult = methodResult;
  }


  @Override
  public void run()
  {
    try
    {
      String logTag = ScannerHelpers.decodeXorIndex("", (short)(PseudoRandom.getSeed() ^ 0xffff9d7c));
      // Per-character loop: the CharCodec for each value from the cursor turns it into a numeric
      // code, which is shifted and mapped back. The array has one slot per char of the source and
      // startLength counts the filled slots, so only those become the String. Here the shift is
      // three times startKey plus the index, so index 2 adds 3*startKey + 2. The cast cuts the key
      // to 16 bits, and it is widened to int again in the sum.
      short startKey = (short)(SeedSource.getSeedInt() ^ 0x7cbb);
      int[] startChars = new int["".length()];
      CharCursor startCursor = new CharCursor("");
      int startLength = 0;
      while (startCursor.hasMore())
      {
        int codePoint = startCursor.nextChar();
        CharCodec codec = CharCodec.of(codePoint);
        startChars[startLength] = codec.charOf(startKey + startKey + startKey + startLength + codec.codeOf(codePoint));
        startLength++;
      }
      Logger.T(logTag, new String(startChars, 0, startLength));

      // Clear the extras before and after the read so that earlier values do not end up in this result
      channel.extras.clear();
      // Blocking read bounded by the timeout; a null result goes to the else branch, while an
      // empty array still takes the success branch and yields an empty data string.
      byte[] readData = SerialCommPort.getSerialComm(channel).read(Integer.parseInt(timeout));
      channel.extras.clear();

      short readTagKey = (short)(ScrambledRandom.getSeedInt() ^ 0x53fc);
      int[] readTagChars = new int["".length()];
      CharCursor readTagCursor = new CharCursor("");
      int readTagLength = 0;
      while (readTagCursor.hasMore())
      {
        int codePoint = readTagCursor.nextChar();
        CharCodec codec = CharCodec.of(codePoint);
        int code = codec.codeOf(codePoint);
        short[] keys = KeyTable.KEYS;
        // + binds before ^, so the amount subtracted is keys[i % keys.length] ^ (readTagKey + i).
        // With a table of 4 keys, index 5 uses keys[1] ^ (readTagKey + 5). The modulo lets the
        // table repeat for texts longer than it.
        readTagChars[readTagLength] = codec.charOf(code - (keys[readTagLength % keys.length] ^ readTagKey + readTagLength));
        readTagLength++;
      }
      String readTag = new String(readTagChars, 0, readTagLength);
      Logger.T(readTag, StringUtils.decodeSubtract("", (short)(XorShiftRandom.getSeedInt() ^ 0x5860)));

      if (readData != null)
      {
        // The bytes become text in the platform default charset, and this one string is both
        // logged and stored as the data value.
        String convertedReadData = new String(readData);
        short prefixKey = (short)(RandomSource2.getSeedValue() ^ 0x4802);
        int[] prefixChars = new int["".length()];
        CharCursor prefixCursor = new CharCursor("");
        int prefixLength = 0;
        while (prefixCursor.hasMore())
        {
          int codePoint = prefixCursor.nextChar();
          CharCodec codec = CharCodec.of(codePoint);
          // Adds twice prefixKey plus the index to each code.
          prefixChars[prefixLength] = codec.charOf(prefixKey + prefixKey + prefixLength + codec.codeOf(codePoint));
          prefixLength++;
        }
        String dataMessage = new String(prefixChars, 0, prefixLength) + convertedReadData;
        Logger.T(TextDecoder.decodeXor("", (short)(SeedSource.getSeedInt() ^ 0x5c10)), StringCodec.decodeAddTwoKey("", (short)(MersenneTwister.nextInt() ^ 0xffffa1c3), (short)(MersenneTwister.nextInt() ^ 0xffff80dc)) + dataMessage);

        // First of three entries put into the freshly cleared map.
        channel.extras.put(ScannerHelpers.decodeShift("", (short)(RandomSource2.getSeedValue() ^ 0x4a3c)), ScannerHelpers.decodeTwoKey("", (short)(SeedSource.getSeedInt() ^ 0x3509), (short)(SeedSource.getSeedInt() ^ 0x74b5)));

        short statusBase = (short)(ScrambledRandom.getSeedInt() ^ 0x7415);
        short statusStep = (short)(ScrambledRandom.getSeedInt() ^ 0x5e30);
        int[] statusChars = new int["".length()];
        CharCursor statusCursor = new CharCursor("");
        int statusLength = 0;
        while (statusCursor.hasMore())
        {
          int codePoint = statusCursor.nextChar();
          CharCodec codec = CharCodec.of(codePoint);
          int code = codec.codeOf(codePoint);
          short[] keys = KeyTable.KEYS;
          // * and + bind before ^, so the amount subtracted is keys[i % keys.length] ^ (i *
          // statusStep + statusBase). Index 0 gives keys[0] ^ statusBase.
          statusChars[statusLength] = codec.charOf(code - (keys[statusLength % keys.length] ^ statusLength * statusStep + statusBase));
          statusLength++;
        }
        String statusKey = new String(statusChars, 0, statusLength);
        channel.extras.put(statusKey, TextDecoder.decodeShift("", (short)(SeedSource.getSeedInt() ^ 0x7eb)));

        short dataBase = (short)(PseudoRandom.getSeed() ^ 0xffff9f8f);
        short dataStep = (short)(PseudoRandom.getSeed() ^ 0xffffcbb9);
        int[] dataChars = new int["".length()];
        CharCursor dataCursor = new CharCursor("");
        int dataLength = 0;
        while (dataCursor.hasMore())
        {
          int codePoint = dataCursor.nextChar();
          CharCodec codec = CharCodec.of(codePoint);
          // The parentheses force (i * dataStep) ^ dataBase, so at index 0 the code moves by
          // dataBase alone.
          dataChars[dataLength] = codec.charOf(codec.codeOf(codePoint) - (dataLength * dataStep ^ dataBase));
          dataLength++;
        }
        String dataKey = new String(dataChars, 0, dataLength);
        channel.extras.put(dataKey, convertedReadData);
        // The map is handed over only after all three entries are in place.
        methodResult.set(channel.extras);

        Logger.T(StringCodec.decodeXorTwoKey("", (short)(MersenneTwister.nextInt() ^ 0xfffff7b1), (short)(MersenneTwister.nextInt() ^ 0xffffbee0)), StringDecoder.decodeXor("", (short)(SeedSource.getSeedInt() ^ 0x3934)));
      }
      else
      {
        // Nothing was read: report the failure in the result
        short errorTagBase = (short)(ScrambledRandom.getSeedInt() ^ 0x1b65);
        // Base, offset and index are all added, so index 1 moves its code up by errorTagBase +
        // errorTagOffset + 1.
        short errorTagOffset = (short)(ScrambledRandom.getSeedInt() ^ 0x332c);
        int[] errorTagChars = new int["".length()];
        CharCursor errorTagCursor = new CharCursor("");
        int errorTagLength = 0;
        while (errorTagCursor.hasMore())
        {
          int codePoint = errorTagCursor.nextChar();
          CharCodec codec = CharCodec.of(codePoint);
          errorTagChars[errorTagLength] = codec.charOf(errorTagBase + errorTagLength + codec.codeOf(codePoint) + errorTagOffset);
          errorTagLength++;
        }
        String errorTag = new String(errorTagChars, 0, errorTagLength);

        short errorTextBase = (short)(SeedSource.getSeedInt() ^ 0x23f4);
        short errorTextStep = (short)(SeedSource.getSeedInt() ^ 0x7a6a);
        int[] errorTextChars = new int["".length()];
        CharCursor errorTextCursor = new CharCursor("");
        int errorTextLength = 0;
        while (errorTextCursor.hasMore())
        {
          int codePoint = errorTextCursor.nextChar();
          CharCodec codec = CharCodec.of(codePoint);
          int code = codec.codeOf(codePoint);
          short[] keys = KeyTable.KEYS;
          // Here the keyed amount is added rather than subtracted: keys[i % keys.length] ^
          // (2*errorTextBase + i*errorTextStep), plus the code.
          errorTextChars[errorTextLength] = codec.charOf((keys[errorTextLength % keys.length] ^ errorTextBase + errorTextBase + errorTextLength * errorTextStep) + code);
          errorTextLength++;
        }
        String errorText = new String(errorTextChars, 0, errorTextLength);
        // Logged at error level, while the other paths log at trace level.
        Logger.E(errorTag, errorText);

        String messageKey = StringUtils.decodeXorIndexD("", (short)(XorShiftRandom.getSeedInt() ^ 0x5ba0));
        short messageBase = (short)(MersenneTwister.nextInt() ^ 0xffffb49c);
        short messageStep = (short)(MersenneTwister.nextInt() ^ 0xfffff031);
        int[] messageChars = new int["".length()];
        CharCursor messageCursor = new CharCursor("");
        int messageLength = 0;
        while (messageCursor.hasMore())
        {
          int codePoint = messageCursor.nextChar();
          CharCodec codec = CharCodec.of(codePoint);
          // Adds (i * messageStep) ^ messageBase to each code.
          messageChars[messageLength] = codec.charOf((messageLength * messageStep ^ messageBase) + codec.codeOf(codePoint));
          messageLength++;
        }
        channel.extras.put(messageKey, new String(messageChars, 0, messageLength));

        short statusMask = (short)(MersenneTwister.nextInt() ^ 0xffffc0d2);
        int[] statusChars = new int["".length()];
        CharCursor statusCursor = new CharCursor("");
        int statusLength = 0;
        while (statusCursor.hasMore())
        {
          int codePoint = statusCursor.nextChar();
          CharCodec codec = CharCodec.of(codePoint);
          // Subtracts statusMask ^ i, so each index flips different low bits of the mask; index 0
          // uses the mask unchanged.
          statusChars[statusLength] = codec.charOf(codec.codeOf(codePoint) - (statusMask ^ statusLength));
          statusLength++;
        }
        String statusKey = new String(statusChars, 0, statusLength);
        channel.extras.put(statusKey, StringDecoder.decodeShift("", (short)(XorKeyD.getKey() ^ 0x3cda)));

        short dataKeyBase = (short)(RandomSource2.getSeedValue() ^ 0x68ff);
        int[] dataChars = new int["".length()];
        CharCursor dataCursor = new CharCursor("");
        int dataLength = 0;
        while (dataCursor.hasMore())
        {
          int codePoint = dataCursor.nextChar();
          CharCodec codec = CharCodec.of(codePoint);
          int code = codec.codeOf(codePoint);
          short[] keys = KeyTable.KEYS;
          // Subtracts keys[i % keys.length] ^ (dataKeyBase + i), since + binds before ^.
          dataChars[dataLength] = codec.charOf(code - (keys[dataLength % keys.length] ^ dataKeyBase + dataLength));
          dataLength++;
        }
        String dataKey = new String(dataChars, 0, dataLength);
        // No bytes arrived, so this entry gets an empty string instead of read data.
        channel.extras.put(dataKey, "");
        methodResult.set(channel.extras);
        StringUtils.decodeSubtract("", (short)(SeedSource.getSeedInt() ^ 0x20c5));
      }
    }
    catch (SerialCommException e)
    {
      // Catches failures reported by the serial library. The description from the exception's
      // result is appended to a decoded prefix and stored, so the caller receives the library's
      // own text.
      short prefixKey = (short)(XorShiftRandom.getSeedInt() ^ 0x3749);
      int[] prefixChars = new int["".length()];
      CharCursor prefixCursor = new CharCursor("");
      int prefixLength = 0;
      while (prefixCursor.hasMore())
      {
        int codePoint = prefixCursor.nextChar();
        CharCodec codec = CharCodec.of(codePoint);
        prefixChars[prefixLength] = codec.charOf(prefixKey + prefixKey + prefixLength + codec.codeOf(codePoint));
        prefixLength++;
      }
      String errorDescription = new String(prefixChars, 0, prefixLength) + e.getResult().getDescription();

      String logTag = TextDecoder.decodeXor("", (short)(ScrambledRandom.getSeedInt() ^ 0x3c89));
      short detailBase = (short)(XorShiftRandom.getSeedInt() ^ 0x7774);
      short detailOffset = (short)(XorShiftRandom.getSeedInt() ^ 0x1888);
      int[] detailChars = new int["".length()];
      CharCursor detailCursor = new CharCursor("");
      int detailLength = 0;
      while (detailCursor.hasMore())
      {
        int codePoint = detailCursor.nextChar();
        CharCodec codec = CharCodec.of(codePoint);
        // Subtracts (detailBase + i) and then detailOffset, so index 2 moves down by detailBase +
        // detailOffset + 2.
        detailChars[detailLength] = codec.charOf(codec.codeOf(codePoint) - (detailBase + detailLength) - detailOffset);
        detailLength++;
      }
      Logger.T(logTag, new String(detailChars, 0, detailLength) + e.getResult().getDescription());

      String statusKey = ScannerHelpers.decodeShift("", (short)(PseudoRandom.getSeed() ^ 0xffffc99f));
      short statusBase = (short)(SaltSource.getSalt() ^ 0x57b4);
      short statusOffset = (short)(SaltSource.getSalt() ^ 0x2c62);
      int[] statusChars = new int["".length()];
      CharCursor statusCursor = new CharCursor("");
      int statusLength = 0;
      while (statusCursor.hasMore())
      {
        int codePoint = statusCursor.nextChar();
        CharCodec codec = CharCodec.of(codePoint);
        // Adds statusBase plus the index to the code, then subtracts statusOffset.
        statusChars[statusLength] = codec.charOf(statusBase + statusLength + codec.codeOf(codePoint) - statusOffset);
        statusLength++;
      }
      channel.extras.put(statusKey, new String(statusChars, 0, statusLength));

      short messageBase = (short)(XorShiftRandom.getSeedInt() ^ 0x4f79);
      short messageStep = (short)(XorShiftRandom.getSeedInt() ^ 0x6a5e);
      int[] messageChars = new int["".length()];
      CharCursor messageCursor = new CharCursor("");
      int messageLength = 0;
      while (messageCursor.hasMore())
      {
        int codePoint = messageCursor.nextChar();
        CharCodec codec = CharCodec.of(codePoint);
        int code = codec.codeOf(codePoint);
        short[] keys = KeyTable.KEYS;
        // Same keyed form as the success status key: keys[i % keys.length] ^ (i*messageStep +
        // messageBase) is subtracted.
        messageChars[messageLength] = codec.charOf(code - (keys[messageLength % keys.length] ^ messageLength * messageStep + messageBase));
        messageLength++;
      }
      String messageKey = new String(messageChars, 0, messageLength);
      channel.extras.put(messageKey, errorDescription);

      // The third entry gets an empty string, as no data was read.
      channel.extras.put(TextDecoder.decodeShift("", (short)(PseudoRandom.getSeed() ^ 0xffffe2e6)), "");
      methodResult.set(channel.extras);
    }
    catch (Exception e)
    {
      // Catches anything else, including the NumberFormatException from parsing the timeout.
      // String concatenation turns a null getMessage() into the text null instead of failing.
      String errorMessage = TextDecoder.decodeTwoKey("", (short)(SeedSource.getSeedInt() ^ 0x1688), (short)(SeedSource.getSeedInt() ^ 0x455d)) + e.getMessage();

      short logTagBase = (short)(XorKeyD.getKey() ^ 0x5a6);
      short logTagOffset = (short)(XorKeyD.getKey() ^ 0x43cd);
      int[] logTagChars = new int["".length()];
      CharCursor logTagCursor = new CharCursor("");
      int logTagLength = 0;
      while (logTagCursor.hasMore())
      {
        int codePoint = logTagCursor.nextChar();
        CharCodec codec = CharCodec.of(codePoint);
        // Subtracts (logTagBase + i), then adds logTagOffset back.
        logTagChars[logTagLength] = codec.charOf(codec.codeOf(codePoint) - (logTagBase + logTagLength) + logTagOffset);
        logTagLength++;
      }
      String logTag = new String(logTagChars, 0, logTagLength);

      short prefixKey = (short)(XorShiftRandom.getSeedInt() ^ 0x38ea);
      int[] prefixChars = new int["".length()];
      CharCursor prefixCursor = new CharCursor("");
      int prefixLength = 0;
      while (prefixCursor.hasMore())
      {
        int codePoint = prefixCursor.nextChar();
        CharCodec codec = CharCodec.of(codePoint);
        // Subtracts three times prefixKey plus the index.
        prefixChars[prefixLength] = codec.charOf(codec.codeOf(codePoint) - (prefixKey + prefixKey + prefixKey + prefixLength));
        prefixLength++;
      }
      Logger.T(logTag, new String(prefixChars, 0, prefixLength) + e.getMessage());

      String statusKey = StringUtils.decodeTwoKey("", (short)(PseudoRandom.getSeed() ^ 0xffffa0ef), (short)(PseudoRandom.getSeed() ^ 0xffffb7fc));
      short statusBase = (short)(XorKeyD.getKey() ^ 0x66e7);
      short statusStep = (short)(XorKeyD.getKey() ^ 0x744e);
      int[] statusChars = new int["".length()];
      CharCursor statusCursor = new CharCursor("");
      int statusLength = 0;
      while (statusCursor.hasMore())
      {
        int codePoint = statusCursor.nextChar();
        CharCodec codec = CharCodec.of(codePoint);
        int code = codec.codeOf(codePoint);
        short[] keys = KeyTable.KEYS;
        // Adds keys[i % keys.length] ^ (2*statusBase + i*statusStep) to the code.
        statusChars[statusLength] = codec.charOf((keys[statusLength % keys.length] ^ statusBase + statusBase + statusLength * statusStep) + code);
        statusLength++;
      }
      channel.extras.put(statusKey, new String(statusChars, 0, statusLength));
      channel.extras.put(StringUtils.decodeXorIndexD("", (short)(XorShiftRandom.getSeedInt() ^ 0x5779)), errorMessage);

      short dataBase = (short)(RandomSource2.getSeedValue() ^ 0x5947);
      short dataStep = (short)(RandomSource2.getSeedValue() ^ 0x26e1);
      int[] dataChars = new int["".length()];
      CharCursor dataCursor = new CharCursor("");
      int dataLength = 0;
      while (dataCursor.hasMore())
      {
        int codePoint = dataCursor.nextChar();
        CharCodec codec = CharCodec.of(codePoint);
        // Adds (i * dataStep) ^ dataBase to each code.
        dataChars[dataLength] = codec.charOf((dataLength * dataStep ^ dataBase) + codec.codeOf(codePoint));
        dataLength++;
      }
      String dataKey = new String(dataChars, 0, dataLength);
      channel.extras.put(dataKey, "");
      // As on the other paths, the map goes to the caller only after its three entries are set.
      methodResult.set(channel.extras);
    }
  }
}
