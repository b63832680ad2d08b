/*
 * Builds, once when the class is initialized, one int table for each ScannerConfig enum listed
 * below. Each table is indexed by a constant's ordinal and holds a fixed case number, counting
 * from 1 in the order the constants are named here. Ordinals are read from the ScannerConfig enums
 * loaded at run time, so a reader gets the same number for a constant even if the library lists
 * its constants in a different order. The static block fills the tables from top to bottom, and
 * each entry is guarded on its own, so a constant that is absent at run time leaves only its own
 * slot unset. Any slot not written here keeps Java's default 0, which matches none of the assigned
 * case numbers.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

// Ordinal lookup tables used when switching over ScannerConfig enums.
public class ScannerEnumMaps {
    /**
     * Unlike the other tables, this one is created in its field initializer. Java runs static
     * initializers in textual order, so the array exists before the first try in the static block
     * writes to it. Its length is the enum's constant count, so every ordinal of that enum is a
     * valid index and no write below can run past the end.
     */
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$DecodeLEDFeedbackMode = new int[ScannerConfig.DecodeLEDFeedbackMode.values().length];
    /**
     * This field and each later table are blank finals, so the static block must assign each
     * exactly once. That is why every creation sits outside any try: inside one, the assignment
     * would not be definite, and the field would fail to compile.
     */
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CodeIdType;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$AdaptiveScanning;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SceneDetectionQualifier;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$ScanMode;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$PickList;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$PairAfterScannerReboot;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$AimingPattern;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$ViewFinderMode;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$PoorQualityDecodeEffortLevel;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$PicklistEx;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$OneDQuietZoneLevel;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$LinearSecurityLevel;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$Inverse1DMode;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$IlluminationMode;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$AimType;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SupplementalMode;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CouponReport;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$BooklandFormat;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$Preamble;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SignatureImageFormat;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SignatureImageBitsPerPixel;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CheckDigitScheme;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CheckDigit;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CheckDigitType;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$HanXinInverse;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$GS1LimitedSecurityLevel;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$GridMatrixMirror;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$GridMatrixInverse;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$DotCodeMirror;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$DotCodeInverse;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$UccLinkMode;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SecurityLevel;
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$Isbt128ContactMode;
    /**
     * The last declared table; by the time the static block ends, all 35 fields from the first
     * table down to this one have been assigned.
     */
    public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$VerifyCheckDigit;

    static {
        // Each write has its own try, so a NoSuchFieldError for one missing constant skips only
        // that write and its slot stays 0. Only NoSuchFieldError is caught; any other error from a
        // write escapes the static block, and class initialization fails.
        try {
            // Worked example: if BOTH had ordinal 2 in the loaded enum, slot 2 of this table would
            // become 1. A lookup for BOTH then yields 1 wherever BOTH sits in the enum.
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$DecodeLEDFeedbackMode[ScannerConfig.DecodeLEDFeedbackMode.BOTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$DecodeLEDFeedbackMode[ScannerConfig.DecodeLEDFeedbackMode.DISABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$DecodeLEDFeedbackMode[ScannerConfig.DecodeLEDFeedbackMode.LOCAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // REMOTE takes 4, the highest number in this table. If the loaded enum had a fifth
            // constant, its slot would stay 0 because nothing here names it.
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$DecodeLEDFeedbackMode[ScannerConfig.DecodeLEDFeedbackMode.REMOTE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Sized from CodeIdType's own constant count, so the three ordinals written below are in
        // range. Table lengths differ from one enum to another, so a CodeIdType ordinal should
        // only index this array.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CodeIdType = new int[ScannerConfig.CodeIdType.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CodeIdType[ScannerConfig.CodeIdType.AIM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CodeIdType[ScannerConfig.CodeIdType.SYMBOL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // NONE maps to 3 here, while SceneDetectionQualifier.NONE and Preamble.NONE map to 1
            // further down. Numbers are assigned per table and mean something only against the
            // table of the same enum.
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CodeIdType[ScannerConfig.CodeIdType.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // If AdaptiveScanning has exactly these two constants, both slots become nonzero, ENABLE
        // as 1 and DISABLE as 2, once both writes succeed.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$AdaptiveScanning = new int[ScannerConfig.AdaptiveScanning.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$AdaptiveScanning[ScannerConfig.AdaptiveScanning.ENABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$AdaptiveScanning[ScannerConfig.AdaptiveScanning.DISABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Two mapped constants, NONE as 1 and PROXIMITY_SENSOR_INPUT as 2. Any further constant in
        // the loaded enum reads back as 0.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SceneDetectionQualifier = new int[ScannerConfig.SceneDetectionQualifier.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SceneDetectionQualifier[ScannerConfig.SceneDetectionQualifier.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SceneDetectionQualifier[ScannerConfig.SceneDetectionQualifier.PROXIMITY_SENSOR_INPUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The numbers follow the order written here, SINGLE_BARCODE 1, UDI 2, MULTI_BARCODE 3.
        // They do not follow the enum's own declaration order, which this code only touches
        // through ordinal().
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$ScanMode = new int[ScannerConfig.ScanMode.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$ScanMode[ScannerConfig.ScanMode.SINGLE_BARCODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$ScanMode[ScannerConfig.ScanMode.UDI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$ScanMode[ScannerConfig.ScanMode.MULTI_BARCODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // PickList and PicklistEx are separate enums with separate tables. DISABLED is 1 in both,
        // but 2 means ENABLED only here, while PicklistEx uses 2 for HARDWARE.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$PickList = new int[ScannerConfig.PickList.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$PickList[ScannerConfig.PickList.DISABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$PickList[ScannerConfig.PickList.ENABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // ENABLE takes 1 and DISABLE takes 2. AdaptiveScanning above uses the same pair in the
        // same order, yet the two arrays are distinct and are filled independently.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$PairAfterScannerReboot = new int[ScannerConfig.PairAfterScannerReboot.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$PairAfterScannerReboot[ScannerConfig.PairAfterScannerReboot.ENABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$PairAfterScannerReboot[ScannerConfig.PairAfterScannerReboot.DISABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // OFF is 1 and ON is 2 here, so code reading this table sees OFF as the lower number, the
        // reverse of ViewFinderMode just below, where ENABLED is 1.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$AimingPattern = new int[ScannerConfig.AimingPattern.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$AimingPattern[ScannerConfig.AimingPattern.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$AimingPattern[ScannerConfig.AimingPattern.ON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // STATIC_RECTICLE must match the library's constant name exactly for this file to compile.
        // If the library loaded at run time lacks it, the NoSuchFieldError is caught and the slot
        // stays 0 instead of 2.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$ViewFinderMode = new int[ScannerConfig.ViewFinderMode.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$ViewFinderMode[ScannerConfig.ViewFinderMode.ENABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$ViewFinderMode[ScannerConfig.ViewFinderMode.STATIC_RECTICLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // LEVEL_0 maps to 1, not 0, so every number is the level digit plus one; for example,
        // LEVEL_3 reads back as 4. Because numbering starts at 1, an unmapped slot's 0 cannot be
        // confused with LEVEL_0.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$PoorQualityDecodeEffortLevel = new int[ScannerConfig.PoorQualityDecodeEffortLevel.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$PoorQualityDecodeEffortLevel[ScannerConfig.PoorQualityDecodeEffortLevel.LEVEL_0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$PoorQualityDecodeEffortLevel[ScannerConfig.PoorQualityDecodeEffortLevel.LEVEL_1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$PoorQualityDecodeEffortLevel[ScannerConfig.PoorQualityDecodeEffortLevel.LEVEL_2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$PoorQualityDecodeEffortLevel[ScannerConfig.PoorQualityDecodeEffortLevel.LEVEL_3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Three mapped constants, where PickList has two, so a value of 3 can come only from this
        // table. The creation line sizes the array from PicklistEx, not PickList.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$PicklistEx = new int[ScannerConfig.PicklistEx.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$PicklistEx[ScannerConfig.PicklistEx.DISABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$PicklistEx[ScannerConfig.PicklistEx.HARDWARE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$PicklistEx[ScannerConfig.PicklistEx.SOFTWARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Same shape as the effort-level table, LEVEL_0 to LEVEL_3 mapped to 1 to 4, but a
        // separate array. A OneDQuietZoneLevel ordinal must index only this one, since the two
        // enums may differ in length.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$OneDQuietZoneLevel = new int[ScannerConfig.OneDQuietZoneLevel.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$OneDQuietZoneLevel[ScannerConfig.OneDQuietZoneLevel.LEVEL_0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$OneDQuietZoneLevel[ScannerConfig.OneDQuietZoneLevel.LEVEL_1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$OneDQuietZoneLevel[ScannerConfig.OneDQuietZoneLevel.LEVEL_2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$OneDQuietZoneLevel[ScannerConfig.OneDQuietZoneLevel.LEVEL_3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Four numbers in the order ALL_THRICE, ALL_TWICE, LONG_AND_SHORT, SHORT_OR_CODABAR. For
        // example, LONG_AND_SHORT reads back as 3 whatever its ordinal is.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$LinearSecurityLevel = new int[ScannerConfig.LinearSecurityLevel.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$LinearSecurityLevel[ScannerConfig.LinearSecurityLevel.ALL_THRICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$LinearSecurityLevel[ScannerConfig.LinearSecurityLevel.ALL_TWICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$LinearSecurityLevel[ScannerConfig.LinearSecurityLevel.LONG_AND_SHORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$LinearSecurityLevel[ScannerConfig.LinearSecurityLevel.SHORT_OR_CODABAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // AUTO 1, DISABLED 2, ENABLED 3. The tables for HanXinInverse and the later mirror and
        // inverse enums put ENABLED before DISABLED, so the same names carry different numbers
        // there.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$Inverse1DMode = new int[ScannerConfig.Inverse1DMode.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$Inverse1DMode[ScannerConfig.Inverse1DMode.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$Inverse1DMode[ScannerConfig.Inverse1DMode.DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$Inverse1DMode[ScannerConfig.Inverse1DMode.ENABLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // OFF 1 and ON 2, the same numbering as AimingPattern above. The contents match, but the
        // arrays are distinct and sized by their own enums.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$IlluminationMode = new int[ScannerConfig.IlluminationMode.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$IlluminationMode[ScannerConfig.IlluminationMode.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$IlluminationMode[ScannerConfig.IlluminationMode.ON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Seven numbers, 1 to 7, written as literals rather than from a counter. If TIMED_RELEASE
        // were missing at run time, its slot would stay 0 while PRESENTATION still got 4 and
        // CONTINUOUS_READ still got 7.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$AimType = new int[ScannerConfig.AimType.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$AimType[ScannerConfig.AimType.TRIGGER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$AimType[ScannerConfig.AimType.TIMED_HOLD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$AimType[ScannerConfig.AimType.TIMED_RELEASE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$AimType[ScannerConfig.AimType.PRESENTATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$AimType[ScannerConfig.AimType.PRESS_AND_RELEASE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$AimType[ScannerConfig.AimType.PRESS_AND_SUSTAIN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$AimType[ScannerConfig.AimType.CONTINUOUS_READ.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // This table maps the most constants, eight, numbered 1 to 8. Each write is guarded
        // separately, so a run-time enum lacking some of the later names still keeps NO, ALWAYS,
        // AUTO and SMART at 1 to 4.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SupplementalMode = new int[ScannerConfig.SupplementalMode.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SupplementalMode[ScannerConfig.SupplementalMode.NO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SupplementalMode[ScannerConfig.SupplementalMode.ALWAYS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SupplementalMode[ScannerConfig.SupplementalMode.AUTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SupplementalMode[ScannerConfig.SupplementalMode.SMART.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // The digits in these constant names have no bearing on the table values. S_378_379
            // gets 5 only because of its position in this list, and the next three get 6, 7 and 8.
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SupplementalMode[ScannerConfig.SupplementalMode.S_378_379.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SupplementalMode[ScannerConfig.SupplementalMode.S_414_419_434_439.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SupplementalMode[ScannerConfig.SupplementalMode.S_977.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SupplementalMode[ScannerConfig.SupplementalMode.S_978_979.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // BOTH gets 3 here, whereas DecodeLEDFeedbackMode.BOTH got 1 at the top, another case
        // where one name carries different numbers in different tables.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CouponReport = new int[ScannerConfig.CouponReport.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CouponReport[ScannerConfig.CouponReport.OLD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CouponReport[ScannerConfig.CouponReport.NEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CouponReport[ScannerConfig.CouponReport.BOTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // ISBN_10 1 and ISBN_13 2. As elsewhere, the number reflects position in this list, not
        // the digits in the constant name.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$BooklandFormat = new int[ScannerConfig.BooklandFormat.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$BooklandFormat[ScannerConfig.BooklandFormat.ISBN_10.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$BooklandFormat[ScannerConfig.BooklandFormat.ISBN_13.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // NONE 1, SYS_CHAR 2, COUNTRY_AND_SYS_CHAR 3. A reader that gets 0 from this table has a
        // Preamble constant not named here.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$Preamble = new int[ScannerConfig.Preamble.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$Preamble[ScannerConfig.Preamble.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$Preamble[ScannerConfig.Preamble.SYS_CHAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$Preamble[ScannerConfig.Preamble.COUNTRY_AND_SYS_CHAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // BMP 1, JPEG 2, TIFF 3. A missing TIFF at run time would leave its slot 0, while BMP and
        // JPEG stay usable.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SignatureImageFormat = new int[ScannerConfig.SignatureImageFormat.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SignatureImageFormat[ScannerConfig.SignatureImageFormat.BMP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SignatureImageFormat[ScannerConfig.SignatureImageFormat.JPEG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SignatureImageFormat[ScannerConfig.SignatureImageFormat.TIFF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // BPP_1 maps to 1, BPP_4 to 2 and BPP_8 to 3. The case number is the position in this
        // list, not the bit count in the name, so reading back 2 means BPP_4.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SignatureImageBitsPerPixel = new int[ScannerConfig.SignatureImageBitsPerPixel.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SignatureImageBitsPerPixel[ScannerConfig.SignatureImageBitsPerPixel.BPP_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SignatureImageBitsPerPixel[ScannerConfig.SignatureImageBitsPerPixel.BPP_4.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SignatureImageBitsPerPixel[ScannerConfig.SignatureImageBitsPerPixel.BPP_8.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Only two constants are mapped, MOD_10_10 as 1 and MOD_11_10 as 2. Any other
        // CheckDigitScheme constant reads back as 0.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CheckDigitScheme = new int[ScannerConfig.CheckDigitScheme.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CheckDigitScheme[ScannerConfig.CheckDigitScheme.MOD_10_10.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CheckDigitScheme[ScannerConfig.CheckDigitScheme.MOD_11_10.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Here ONE maps to 1 and TWO to 2, matching their names. VerifyCheckDigit at the end maps
        // ONE to 2 and TWO to 3 because NO comes first there.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CheckDigit = new int[ScannerConfig.CheckDigit.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CheckDigit[ScannerConfig.CheckDigit.ONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CheckDigit[ScannerConfig.CheckDigit.TWO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // NO 1, OPCC 2, USS 3. The names are used exactly as the library spells them, and the
        // numbers depend only on this order.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CheckDigitType = new int[ScannerConfig.CheckDigitType.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CheckDigitType[ScannerConfig.CheckDigitType.NO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CheckDigitType[ScannerConfig.CheckDigitType.OPCC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$CheckDigitType[ScannerConfig.CheckDigitType.USS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // AUTO 1, ENABLED 2, DISABLED 3, whereas Inverse1DMode uses AUTO 1, DISABLED 2, ENABLED 3.
        // Code reading either table must use that table's own numbering.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$HanXinInverse = new int[ScannerConfig.HanXinInverse.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$HanXinInverse[ScannerConfig.HanXinInverse.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$HanXinInverse[ScannerConfig.HanXinInverse.ENABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$HanXinInverse[ScannerConfig.HanXinInverse.DISABLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The levels start at LEVEL_1, which maps to 1, so here the number equals the level digit.
        // In SecurityLevel below, LEVEL_0 is 1 and each number is the digit plus one.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$GS1LimitedSecurityLevel = new int[ScannerConfig.GS1LimitedSecurityLevel.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$GS1LimitedSecurityLevel[ScannerConfig.GS1LimitedSecurityLevel.LEVEL_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$GS1LimitedSecurityLevel[ScannerConfig.GS1LimitedSecurityLevel.LEVEL_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$GS1LimitedSecurityLevel[ScannerConfig.GS1LimitedSecurityLevel.LEVEL_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$GS1LimitedSecurityLevel[ScannerConfig.GS1LimitedSecurityLevel.LEVEL_4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // This table and the three that follow, for GridMatrixInverse, DotCodeMirror and
        // DotCodeInverse, all use AUTO 1, ENABLED 2, DISABLED 3, each in its own array sized by
        // its own enum.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$GridMatrixMirror = new int[ScannerConfig.GridMatrixMirror.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$GridMatrixMirror[ScannerConfig.GridMatrixMirror.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$GridMatrixMirror[ScannerConfig.GridMatrixMirror.ENABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$GridMatrixMirror[ScannerConfig.GridMatrixMirror.DISABLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$GridMatrixInverse = new int[ScannerConfig.GridMatrixInverse.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$GridMatrixInverse[ScannerConfig.GridMatrixInverse.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$GridMatrixInverse[ScannerConfig.GridMatrixInverse.ENABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$GridMatrixInverse[ScannerConfig.GridMatrixInverse.DISABLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized from DotCodeMirror, not GridMatrixMirror, even though both use the same three
        // names. If the lengths differ, indexing the wrong array could go out of bounds or return
        // an unrelated number.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$DotCodeMirror = new int[ScannerConfig.DotCodeMirror.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$DotCodeMirror[ScannerConfig.DotCodeMirror.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$DotCodeMirror[ScannerConfig.DotCodeMirror.ENABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$DotCodeMirror[ScannerConfig.DotCodeMirror.DISABLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$DotCodeInverse = new int[ScannerConfig.DotCodeInverse.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$DotCodeInverse[ScannerConfig.DotCodeInverse.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$DotCodeInverse[ScannerConfig.DotCodeInverse.ENABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$DotCodeInverse[ScannerConfig.DotCodeInverse.DISABLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // LINK_FLAG_IGNORED 1, ALWAYS_LINKED 2, AUTO_DISCRIMINATE 3. A constant not named here
        // reads back as 0.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$UccLinkMode = new int[ScannerConfig.UccLinkMode.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$UccLinkMode[ScannerConfig.UccLinkMode.LINK_FLAG_IGNORED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$UccLinkMode[ScannerConfig.UccLinkMode.ALWAYS_LINKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$UccLinkMode[ScannerConfig.UccLinkMode.AUTO_DISCRIMINATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // LEVEL_0 to LEVEL_3 map to 1 to 4, the same one-up shift as the effort-level and
        // quiet-zone tables. For example, LEVEL_2 reads back as 3.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SecurityLevel = new int[ScannerConfig.SecurityLevel.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SecurityLevel[ScannerConfig.SecurityLevel.LEVEL_0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SecurityLevel[ScannerConfig.SecurityLevel.LEVEL_1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SecurityLevel[ScannerConfig.SecurityLevel.LEVEL_2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$SecurityLevel[ScannerConfig.SecurityLevel.LEVEL_3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // NEVER 1, ALWAYS 2, AUTO 3. Compare SupplementalMode, where ALWAYS is 2 and AUTO is 3 as
        // here, but NO rather than NEVER comes first.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$Isbt128ContactMode = new int[ScannerConfig.Isbt128ContactMode.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$Isbt128ContactMode[ScannerConfig.Isbt128ContactMode.NEVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$Isbt128ContactMode[ScannerConfig.Isbt128ContactMode.ALWAYS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$Isbt128ContactMode[ScannerConfig.Isbt128ContactMode.AUTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The last table to be created. Its assignment, like the others, sits outside any try, so
        // all 35 blank finals are definitely assigned once the block ends.
        $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$VerifyCheckDigit = new int[ScannerConfig.VerifyCheckDigit.values().length];
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$VerifyCheckDigit[ScannerConfig.VerifyCheckDigit.NO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$VerifyCheckDigit[ScannerConfig.VerifyCheckDigit.ONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // The final write. TWO takes 3 because NO and ONE come before it, so VerifyCheckDigit
            // numbers differ from CheckDigit's for the same constant names.
            $SwitchMap$com$symbol$emdk$barcode$ScannerConfig$VerifyCheckDigit[ScannerConfig.VerifyCheckDigit.TWO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
