package com.symbol.enterprisebrowser;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.symbol.mxmf.IMxFrameworkService;
import app.scanner.CharCursor;
import scanner.CharDecoder;
import scanner.EntropySource;
import scanner.KeyTable;
import scanner.KeyedDecoder;
import app.scanner.LicenseInfo;
import scanner.LicenseResult;
import app.scanner.MersenneTwister;
import app.scanner.Mixer;
import app.scanner.PcgRandom;
import app.scanner.PseudoRandom;
import app.scanner.RandomSource2;
import app.scanner.ScanUtils;
import app.scanner.ScannerHelpers;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import scanner.XorDecoder;
import app.scanner.XorKeyD;

public class EBLicense extends AbstractRhoExtension implements
    IRhoListener {

  public static final String EMPTY_TAG = "";
  public static final String EMPTY_KEY = "";
  public static final String EMPTY = "";

  public String deviceId2;
  public boolean frameworkEnabled;
  public IMxFrameworkService mxService;
  public IMxFrameworkService frameworkServiceB;
  public static String licenseNotice;
  public static String licenseServerUrl;
  public static String licenseModel;
  public static String licenseRegion;
  public static String licenseDetail;

  public final int dialogViewId;
  public final int cancelButtonId;

  private LicenseResult handleLicenseCheck(String deviceId) {
    String frameworkResult = null;
    LicenseResult result = LicenseResult.NONE;

    // obfuscated literals are decoded character by character
    short tagBase = (short)(PcgRandom.getSalt() ^ 0x45dc);
    short tagStep = (short)(PcgRandom.getSalt() ^ 0x6cb6);
    int[] tagCodes = new int["".length()];
    CharCursor tagCursor = new CharCursor("");
    int tagLength = 0;
    while (tagCursor.hasNext()) {
      int ch = tagCursor.next();
      CharDecoder decoder = CharDecoder.of(ch);
      int code = decoder.toCode(ch);
      short[] keys = KeyTable.KEYS;
      tagCodes[tagLength] = decoder.fromCode(
          (keys[tagLength % keys.length] ^ tagBase + tagBase + tagLength * tagStep) + code);
      tagLength++;
    }
    String frameworkTag = new String(tagCodes, 0, tagLength);
    String frameworkPrefix = XorDecoder.decodeXorStringB(
        "", (short)(ScrambledRandom.getSeedInt() ^ 0x292e));
    try {
      Logger.T(frameworkTag, frameworkPrefix);
      String licenseRequest =
          licenseNotice + deviceId + licenseServerUrl;

      short requestBase = (short)(SeedSource.getSeedInt() ^ 0x2a43);
      short requestStep = (short)(SeedSource.getSeedInt() ^ 0x77de);
      int[] requestCodes = new int["".length()];
      CharCursor requestCursor = new CharCursor("");
      int requestLength = 0;
      while (requestCursor.hasNext()) {
        int ch = requestCursor.next();
        CharDecoder decoder = CharDecoder.of(ch);
        requestCodes[requestLength] = decoder.fromCode(
            (requestLength * requestStep ^ requestBase) + decoder.toCode(ch));
        requestLength++;
      }
      String invokeTag = new String(requestCodes, 0, requestLength);
      Logger.T(invokeTag, licenseRequest);

      if (frameworkEnabled && frameworkServiceB != null) {
        frameworkResult =
            frameworkServiceB.vXo(licenseRequest);
        String serviceTag = ScannerHelpers.decodeOffset("",
            (short)(ScrambledRandom.getSeedInt() ^ 0x571));
        short serviceBase = (short)(ScrambledRandom.getSeedInt() ^ 0xcf4);
        int[] serviceCodes = new int["".length()];
        CharCursor serviceCursor = new CharCursor("");
        int serviceLength = 0;
        while (serviceCursor.hasNext()) {
          int ch = serviceCursor.next();
          CharDecoder decoder = CharDecoder.of(ch);
          serviceCodes[serviceLength] = decoder.fromCode(
              serviceBase + serviceBase + serviceBase + serviceLength + decoder.toCode(ch));
          serviceLength++;
        }
        String serviceMessage = new String(serviceCodes, 0, serviceLength);
        Logger.T(serviceTag, serviceMessage);
      }

      if (frameworkResult != null && !frameworkResult.isEmpty()) {
        String payload =
            frameworkResult.toLowerCase();
        String matchKey = ScanUtils.decodeRotated(
            "", (short)(PseudoRandom.getSeed() ^ 0xffffba7d));
        if (!payload.contains(matchKey)) {
          String validTag = XorDecoder
              .decodeXorStringA("", (short)(MersenneTwister.nextInt() ^ 0xffff8806));
          short validBase = (short)(ScrambledRandom.getSeedInt() ^ 0x1080);
          int[] validCodes = new int["".length()];
          CharCursor validCursor = new CharCursor("");
          int validLength = 0;
          while (validCursor.hasNext()) {
            int ch = validCursor.next();
            CharDecoder decoder = CharDecoder.of(ch);
            validCodes[validLength] = decoder.fromCode(
                validBase + validBase + validLength + decoder.toCode(ch));
            validLength++;
          }
          String validMessage = new String(validCodes, 0, validLength);
          Logger.T(validTag, validMessage);
          result = LicenseResult.VALID;
          return result;
        }

        short checkBase = (short)(PseudoRandom.getSeed() ^ 0xffffee4d);
        int[] checkCodes = new int["".length()];
        CharCursor checkCursor = new CharCursor("");
        int checkLength = 0;
        while (checkCursor.hasNext()) {
          int ch = checkCursor.next();
          CharDecoder decoder = CharDecoder.of(ch);
          checkCodes[checkLength] = decoder.fromCode(
              decoder.toCode(ch) - (checkBase + checkBase + checkLength));
          checkLength++;
        }
        String checkTag = new String(checkCodes, 0, checkLength);
        short checkFirst = (short)(EntropySource.nextSeed() ^ 0x67f3);
        short checkSecond = (short)(EntropySource.nextSeed() ^ 0x7cfc);
        int[] checkMessageCodes = new int["".length()];
        CharCursor checkMessageCursor = new CharCursor("");
        int checkMessageLength = 0;
        while (checkMessageCursor.hasNext()) {
          int ch = checkMessageCursor.next();
          CharDecoder decoder = CharDecoder.of(ch);
          checkMessageCodes[checkMessageLength] = decoder.fromCode(
              decoder.toCode(ch) - (checkFirst + checkMessageLength) - checkSecond);
          checkMessageLength++;
        }
        String checkMessage = new String(checkMessageCodes, 0, checkMessageLength);
        Logger.T(checkTag, checkMessage);

        String serialKey = ScannerHelpers.decodeSubtracted(
            "", (short)(PseudoRandom.getSeed() ^ 0xffffdca2));
        boolean marked = frameworkResult.contains(serialKey);
        if (!marked) {
          short modelBase = (short)(EntropySource.nextSeed() ^ 0x7237);
          short modelOffset = (short)(EntropySource.nextSeed() ^ 0x238a);
          int[] modelCodes = new int["".length()];
          CharCursor modelCursor = new CharCursor("");
          int modelLength = 0;
          while (modelCursor.hasNext()) {
            int ch = modelCursor.next();
            CharDecoder decoder = CharDecoder.of(ch);
            modelCodes[modelLength] = decoder.fromCode(
                modelBase + modelLength + decoder.toCode(ch) - modelOffset);
            modelLength++;
          }
          String modelKey = new String(modelCodes, 0, modelLength);
          marked = frameworkResult.contains(modelKey);
        }
        if (!marked) {
          short regionBase = (short)(PseudoRandom.getSeed() ^ 0xffffad78);
          short regionStep = (short)(PseudoRandom.getSeed() ^ 0xffffec08);
          int[] regionCodes = new int["".length()];
          CharCursor regionCursor = new CharCursor("");
          int regionLength = 0;
          while (regionCursor.hasNext()) {
            int ch = regionCursor.next();
            CharDecoder decoder = CharDecoder.of(ch);
            int code = decoder.toCode(ch);
            short[] keys = KeyTable.KEYS;
            regionCodes[regionLength] = decoder.fromCode(
                code - (keys[regionLength % keys.length] ^ regionLength * regionStep + regionBase));
            regionLength++;
          }
          String regionKey = new String(regionCodes, 0, regionLength);
          marked = frameworkResult.contains(regionKey);
        }

        if (marked) {
          String markedTag = Mixer.decodeStringTable(
              "", (short)(PseudoRandom.getSeed() ^ 0xffffffef));
          String markedMessage = Mixer.decodeStringPair("",
              (short)(RandomSource2.getSeedValue() ^ 0x35aa),
              (short)(RandomSource2.getSeedValue() ^ 0x451c));
          Logger.T(markedTag, markedMessage);
        } else {
          LicenseInfo licenseInfo = new LicenseInfo(this);
          if (parseLicense(frameworkResult, licenseInfo)) {
            if (isEqual(deviceId, licenseInfo.phone)) {
              publishResult(licenseInfo);
              result = LicenseResult.LICENSED;
            }
          } else {
            String failedTag = KeyedDecoder.decodeMixed("",
                (short)(RandomSource2.getSeedValue() ^ 0x67cc),
                (short)(RandomSource2.getSeedValue() ^ 0x467a));
            short failedBase = (short)(PcgRandom.getSalt() ^ 0x6a6d);
            int[] failedCodes = new int["".length()];
            CharCursor failedCursor = new CharCursor("");
            int failedLength = 0;
            while (failedCursor.hasNext()) {
              int ch = failedCursor.next();
              CharDecoder decoder = CharDecoder.of(ch);
              failedCodes[failedLength] = decoder.fromCode(
                  decoder.toCode(ch) - (failedBase + failedBase + failedBase + failedLength));
              failedLength++;
            }
            String failedMessage = new String(failedCodes, 0, failedLength);
            Logger.T(failedTag, failedMessage);
          }
        }
        if (result != LicenseResult.LICENSED) {
          removeMarkers(frameworkResult);
        }
        return result;
      }

      short emptyBase = (short)(ScrambledRandom.getSeedInt() ^ 0x502e);
      short emptyStep = (short)(ScrambledRandom.getSeedInt() ^ 0x32cf);
      int[] emptyCodes = new int["".length()];
      CharCursor emptyCursor = new CharCursor("");
      int emptyLength = 0;
      while (emptyCursor.hasNext()) {
        int ch = emptyCursor.next();
        CharDecoder decoder = CharDecoder.of(ch);
        emptyCodes[emptyLength] = decoder.fromCode(
            (emptyLength * emptyStep ^ emptyBase) + decoder.toCode(ch));
        emptyLength++;
      }
      String emptyTag = new String(emptyCodes, 0, emptyLength);
      String emptyMessage = ScannerHelpers.decodeOffset(
          "", (short)(XorKeyD.nextKey() ^ 0x204e));
      Logger.T(emptyTag, emptyMessage);
      return result;
    } catch (Exception e) {
      Logger.T(XorDecoder.decodeXorStringC("",
              (short)(EntropySource.nextSeed() ^ 0x71da),
              (short)(EntropySource.nextSeed() ^ 0x3504)),
          ScanUtils.decodeRotatedPair("",
              (short)(MersenneTwister.nextInt() ^ 0xffffdf91),
              (short)(MersenneTwister.nextInt() ^ 0xffffdfa7)));
      short errorBase = (short)(PseudoRandom.getSeed() ^ 0xffff8199);
      int[] errorCodes = new int["".length()];
      CharCursor errorCursor = new CharCursor("");
      int errorLength = 0;
      while (errorCursor.hasNext()) {
        int ch = errorCursor.next();
        CharDecoder decoder = CharDecoder.of(ch);
        errorCodes[errorLength] = decoder.fromCode(
            (errorBase ^ errorLength) + decoder.toCode(ch));
        errorLength++;
      }
      Logger.T(new String(errorCodes, 0, errorLength), e.getMessage());
      return result;
    }
  }

  private boolean validateLicense(String deviceKey, String serial) {
    String result = null;
    String request = EBLicense.licenseModel + deviceKey
        + EBLicense.licenseRegion + serial
        + EBLicense.licenseDetail;

    try {
      if (frameworkEnabled && mxService != null) {
        result = mxService.vXo(request);
        String tag = ScanUtils.decodeRotated("", (short)(RandomSource2.getSeedValue() ^ 0x518f));
        short messageBase = (short)(PseudoRandom.getSeed() ^ 0xffff8faa);
        int[] messageCodes = new int["".length()];
        CharCursor messageCursor = new CharCursor("");
        int messageLength = 0;
        while (messageCursor.hasNext()) {
          int ch = messageCursor.next();
          CharDecoder decoder = CharDecoder.of(ch);
          messageCodes[messageLength] = decoder.fromCode(
              messageBase + messageLength + decoder.toCode(ch));
          messageLength++;
        }
        String message = new String(messageCodes, 0, messageLength);
        Logger.T(tag, message);
      }
      if (result == null || result.isEmpty()) {
        return false;
      }
      String tag = Mixer.decodeStringSum("", (short)(SeedSource.getSeedInt() ^ 0x7ecd));
      String message = Mixer.decodeStringKey("", (short)(EntropySource.nextSeed() ^ 0x583b));
      Logger.T(tag, message);
      Logger.T(KeyedDecoder
              .decodeShifted("", (short)(MersenneTwister.nextInt() ^ 0xffffd75c),
                  (short)(MersenneTwister.nextInt() ^ 0xffffcf05)),
          result);

      short responseBase = (short)(EntropySource.nextSeed() ^ 0x761a);
      int[] responseCodes = new int["".length()];
      CharCursor responseCursor = new CharCursor("");
      int responseLength = 0;
      while (responseCursor.hasNext()) {
        int ch = responseCursor.next();
        CharDecoder decoder = CharDecoder.of(ch);
        responseCodes[responseLength] = decoder.fromCode(
            decoder.toCode(ch) - (responseBase + responseLength));
        responseLength++;
      }
      String validResponse = new String(responseCodes, 0, responseLength);
      if (result.contains(validResponse) || result
          .contains(ScannerHelpers.decodeAddDifference("", (short)(RandomSource2.getSeedValue() ^ 0x3aee), (short)(RandomSource2.getSeedValue() ^ 0x75c2))) || result
          .contains(KeyedDecoder.decodeKeyed("", (short)(ScrambledRandom.getSeedInt() ^ 0x6300), (short)(ScrambledRandom.getSeedInt() ^ 0x7e31)))) {
        System.out.println(Mixer.decodeStringTable("", (short)(ScrambledRandom.getSeedInt() ^ 0x2073)) + result);
        return true;
      }
    } catch (final Exception e) {
      short tagBase = (short)(ScrambledRandom.getSeedInt() ^ 0x696e);
      short tagStep = (short)(ScrambledRandom.getSeedInt() ^ 0x9cc);
      int[] tagCodes = new int["".length()];
      CharCursor tagCursor = new CharCursor("");
      int tagLength = 0;
      while (tagCursor.hasNext()) {
        int ch = tagCursor.next();
        CharDecoder decoder = CharDecoder.of(ch);
        tagCodes[tagLength] = decoder.fromCode(
            decoder.toCode(ch) - (tagLength * tagStep ^ tagBase));
        tagLength++;
      }
      String errorTag = new String(tagCodes, 0, tagLength);
      short messageBase = (short)(XorKeyD.nextKey() ^ 0x52cc);
      short messageOffset = (short)(XorKeyD.nextKey() ^ 0x28e6);
      int[] messageCodes = new int["".length()];
      CharCursor messageCursor = new CharCursor("");
      int messageLength = 0;
      while (messageCursor.hasNext()) {
        int ch = messageCursor.next();
        CharDecoder decoder = CharDecoder.of(ch);
        messageCodes[messageLength] = decoder.fromCode(
            decoder.toCode(ch) - (messageBase + messageLength) + messageOffset);
        messageLength++;
      }
      Logger.T(errorTag, new String(messageCodes, 0, messageLength));

      short warnBase = (short)(XorKeyD.nextKey() ^ 0x56ca);
      int[] warnCodes = new int["".length()];
      CharCursor warnCursor = new CharCursor("");
      int warnLength = 0;
      while (warnCursor.hasNext()) {
        int ch = warnCursor.next();
        CharDecoder decoder = CharDecoder.of(ch);
        warnCodes[warnLength] = decoder.fromCode(
            decoder.toCode(ch) - (warnBase + warnBase + warnBase + warnLength));
        warnLength++;
      }
      String warnTag = new String(warnCodes, 0, warnLength);
      short prefixBase = (short)(SeedSource.getSeedInt() ^ 0x400f);
      short prefixOffset = (short)(SeedSource.getSeedInt() ^ 0xbd6);
      int[] prefixCodes = new int["".length()];
      CharCursor prefixCursor = new CharCursor("");
      int prefixLength = 0;
      while (prefixCursor.hasNext()) {
        int ch = prefixCursor.next();
        CharDecoder decoder = CharDecoder.of(ch);
        prefixCodes[prefixLength] = decoder.fromCode(
            prefixBase + prefixLength + decoder.toCode(ch) + prefixOffset);
        prefixLength++;
      }
      Logger.W(warnTag, new String(prefixCodes, 0, prefixLength) + e.toString());
    }
    return false;
  }
}
