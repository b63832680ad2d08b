// Stand-in for the device SDK's scanner settings (com.symbol.emdk.barcode.ScannerConfig): a plain holder of the
// decoder, reader and scan settings that the app reads and writes; Scanner.getConfig/setConfig keep one per scanner.
package com.symbol.emdk.barcode;

public class ScannerConfig {
    public enum AdaptiveScanning { ENABLE, DISABLE }
    public enum AimType { TRIGGER, TIMED_HOLD, TIMED_RELEASE, PRESS_AND_RELEASE, PRESENTATION, CONTINUOUS_READ, PRESS_AND_SUSTAIN }
    public enum AimingPattern { ON, OFF }
    public enum AutoCharacterSetFailureOption { NONE, UTF_8, ISO_8859_1, Shift_JIS, GB18030 }
    public enum AutoCharacterSetPreference { UTF_8, GB2312 }
    public enum BooklandFormat { ISBN_10, ISBN_13 }
    public enum CharacterSet { ISO_8859_1, AUTO, UTF_8, Shift_JIS, GB18030 }
    public enum CheckDigit { ONE, TWO }
    public enum CheckDigitScheme { MOD_10_10, MOD_11_10 }
    public enum CheckDigitType { NO, USS, OPCC }
    public enum CodeIdType { NONE, AIM, SYMBOL }
    public enum CouponReport { OLD, NEW, BOTH }
    public enum DecodeLEDFeedbackMode { DISABLE, LOCAL, REMOTE, BOTH }
    public enum DotCodeInverse { DISABLED, ENABLED, AUTO }
    public enum DotCodeMirror { DISABLED, ENABLED, AUTO }
    public enum GS1LimitedSecurityLevel { LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4 }
    public enum GridMatrixInverse { DISABLED, ENABLED, AUTO }
    public enum GridMatrixMirror { DISABLED, ENABLED, AUTO }
    public enum HanXinInverse { DISABLED, ENABLED, AUTO }
    public enum IlluminationMode { ON, OFF }
    public enum Inverse1DMode { DISABLED, ENABLED, AUTO }
    public enum Isbt128ContactMode { NEVER, ALWAYS, AUTO }
    public enum LcdMode { DISABLED, ENABLED }
    public enum LinearSecurityLevel { SHORT_OR_CODABAR, LONG_AND_SHORT, ALL_TWICE, ALL_THRICE }
    public enum OneDQuietZoneLevel { LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3 }
    public enum PairAfterScannerReboot { DISABLE, ENABLE }
    public enum PickList { DISABLED, ENABLED }
    public enum PicklistEx { DISABLED, HARDWARE, SOFTWARE }
    public enum PoorQualityDecodeEffortLevel { LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3 }
    public enum Preamble { NONE, SYS_CHAR, COUNTRY_AND_SYS_CHAR }
    public enum ScanMode { SINGLE_BARCODE, MULTI_BARCODE, UDI }
    public enum SceneDetectionQualifier { NONE, PROXIMITY_SENSOR_INPUT }
    public enum SecurityLevel { LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3 }
    public enum SignatureImageBitsPerPixel { BPP_1, BPP_4, BPP_8 }
    public enum SignatureImageFormat { JPEG, BMP, TIFF }
    public enum SupplementalMode { NO, ALWAYS, AUTO, SMART, S_378_379, S_978_979, S_977, S_414_419_434_439 }
    public enum UccLinkMode { LINK_FLAG_IGNORED, ALWAYS_LINKED, AUTO_DISCRIMINATE }
    public enum VerifyCheckDigit { NO, ONE, TWO }
    public enum ViewFinderMode { ENABLED, STATIC_RECTICLE }

    public static class DecoderParams {
        public Aztec aztec = new Aztec();
        public CanadianPostal canadianPostal = new CanadianPostal();
        public Chinese2of5 chinese2of5 = new Chinese2of5();
        public CodaBar codaBar = new CodaBar();
        public Code11 code11 = new Code11();
        public Code128 code128 = new Code128();
        public Code39 code39 = new Code39();
        public Code93 code93 = new Code93();
        public CompositeAB compositeAB = new CompositeAB();
        public CompositeC compositeC = new CompositeC();
        public D2of5 d2of5 = new D2of5();
        public DataMatrix dataMatrix = new DataMatrix();
        public DotCode dotCode = new DotCode();
        public DutchPostal dutchPostal = new DutchPostal();
        public Ean13 ean13 = new Ean13();
        public Ean8 ean8 = new Ean8();
        public GridMatrix gridMatrix = new GridMatrix();
        public Gs1Databar gs1Databar = new Gs1Databar();
        public Gs1DatabarLim gs1DatabarLim = new Gs1DatabarLim();
        public Gs1Datamatrix gs1Datamatrix = new Gs1Datamatrix();
        public HanXin hanXin = new HanXin();
        public I2of5 i2of5 = new I2of5();
        public JapanesePostal japanesePostal = new JapanesePostal();
        public Korean3of5 korean3of5 = new Korean3of5();
        public MailMark mailMark = new MailMark();
        public Matrix2of5 matrix2of5 = new Matrix2of5();
        public MaxiCode maxiCode = new MaxiCode();
        public MicroPDF microPDF = new MicroPDF();
        public Msi msi = new Msi();
        public Pdf417 pdf417 = new Pdf417();
        public QrCode qrCode = new QrCode();
        public Signature signature = new Signature();
        public TriOptic39 triOptic39 = new TriOptic39();
        public UkPostal ukPostal = new UkPostal();
        public UpcEanParams upcEanParams = new UpcEanParams();
        public Upca upca = new Upca();
        public Upce0 upce0 = new Upce0();
        public Upce1 upce1 = new Upce1();
        public Us4StateFics us4StateFics = new Us4StateFics();
        public UsPlanet usPlanet = new UsPlanet();
        public UsPostNet usPostNet = new UsPostNet();
        public WebCode webCode = new WebCode();
        public static class Aztec {
            public boolean enabled;
        }
        public static class CanadianPostal {
            public boolean enabled;
        }
        public static class Chinese2of5 {
            public Boolean enabled = false;
        }
        public static class CodaBar {
            public boolean enabled;
            public boolean clsiEditing;
            public boolean notisEditing;
            public boolean redundancy;
            public int length1;
            public int length2;
        }
        public static class Code11 {
            public boolean enabled;
            public boolean redundancy;
            public boolean reportCheckDigit;
            public VerifyCheckDigit verifyCheckDigit = VerifyCheckDigit.NO;
            public int length1;
            public int length2;
        }
        public static class Code128 {
            public boolean enabled;
            public boolean enableEan128;
            public boolean enableIsbt128;
            public boolean enablePlain;
            public boolean redundancy;
            public Isbt128ContactMode isbt128ConcatMode = Isbt128ContactMode.NEVER;
            public SecurityLevel securityLevel = SecurityLevel.LEVEL_0;
            public int length1;
            public int length2;
        }
        public static class Code39 {
            public boolean enabled;
            public boolean convertToCode32;
            public boolean fullAscii;
            public boolean redundancy;
            public boolean reportCheckDigit;
            public boolean reportCode32Prefix;
            public boolean verifyCheckDigit;
            public SecurityLevel securityLevel = SecurityLevel.LEVEL_0;
            public int length1;
            public int length2;
        }
        public static class Code93 {
            public boolean enabled;
            public boolean redundancy;
            public int length1;
            public int length2;
        }
        public static class CompositeAB {
            public boolean enabled;
            public UccLinkMode uccLinkMode = UccLinkMode.LINK_FLAG_IGNORED;
        }
        public static class CompositeC {
            public boolean enabled;
        }
        public static class D2of5 {
            public boolean enabled;
            public int length1;
            public int length2;
        }
        public static class DataMatrix {
            public boolean enabled;
        }
        public static class DotCode {
            public boolean enabled;
            public DotCodeInverse inverse = DotCodeInverse.DISABLED;
            public DotCodeMirror mirror = DotCodeMirror.DISABLED;
        }
        public static class DutchPostal {
            public boolean enabled;
        }
        public static class Ean13 {
            public boolean enabled;
        }
        public static class Ean8 {
            public boolean enabled;
            public boolean convertToEan13;
        }
        public static class GridMatrix {
            public boolean enabled;
            public GridMatrixInverse inverse = GridMatrixInverse.DISABLED;
            public GridMatrixMirror mirror = GridMatrixMirror.DISABLED;
        }
        public static class Gs1Databar {
            public boolean enabled;
        }
        public static class Gs1DatabarLim {
            public GS1LimitedSecurityLevel securityLevel = GS1LimitedSecurityLevel.LEVEL_1;
        }
        public static class Gs1Datamatrix {
            public boolean enabled;
        }
        public static class HanXin {
            public HanXinInverse hanXinInverse = HanXinInverse.DISABLED;
        }
        public static class I2of5 {
            public boolean convertToEan13;
            public boolean febraban;
            public boolean reducedQuietZone;
            public CheckDigitType verifyCheckDigit = CheckDigitType.NO;
            public SecurityLevel securityLevel = SecurityLevel.LEVEL_0;
            public int length1;
            public int length2;
        }
        public static class JapanesePostal {
            public boolean enabled;
        }
        public static class Korean3of5 {
            public boolean enabled;
        }
        public static class MailMark {
            public boolean enabled;
        }
        public static class Matrix2of5 {
            public boolean redundancy;
            public boolean reportCheckDigit;
            public boolean verifyCheckDigit;
            public int length2;
        }
        public static class MaxiCode {
            public boolean enabled;
        }
        public static class MicroPDF {
            public boolean enabled;
        }
        public static class Msi {
            public boolean enabled;
            public boolean redundancy;
            public boolean reportCheckDigit;
            public CheckDigit checkDigits = CheckDigit.ONE;
            public CheckDigitScheme checkDigitScheme = CheckDigitScheme.MOD_10_10;
            public int length1;
            public int length2;
        }
        public static class Pdf417 {
            public boolean enabled;
        }
        public static class QrCode {
            public boolean enabled;
        }
        public static class Signature {
            public boolean enabled;
            public SignatureImageBitsPerPixel bpp = SignatureImageBitsPerPixel.BPP_1;
            public SignatureImageFormat format = SignatureImageFormat.JPEG;
            public int jpegQuality;
            public int width;
        }
        public static class TriOptic39 {
            public boolean enabled;
            public boolean redundancy;
        }
        public static class UkPostal {
            public boolean enabled;
            public boolean reportCheckDigit;
        }
        public static class UpcEanParams {
            public boolean convertDataBarToUpcEan;
            public boolean linearDecode;
            public boolean randomWeightCheckDigit;
            public boolean supplemental2;
            public boolean supplemental5;
            public int supplementalRetries;
            public SecurityLevel securityLevel = SecurityLevel.LEVEL_0;
            public SupplementalMode supplementalMode = SupplementalMode.NO;
        }
        public static class Upca {
            public boolean enabled;
            public boolean reportCheckDigit;
            public Preamble preamble = Preamble.NONE;
        }
        public static class Upce0 {
            public boolean enabled;
            public boolean convertToUpca;
            public boolean reportCheckDigit;
        }
        public static class Upce1 {
            public boolean convertToUpca;
            public boolean reportCheckDigit;
            public Preamble preamble = Preamble.NONE;
        }
        public static class Us4StateFics {
            public boolean enabled;
        }
        public static class UsPlanet {
            public boolean enabled;
            public boolean reportCheckDigit;
        }
        public static class UsPostNet {
            public boolean reportCheckDigit;
        }
        public static class WebCode {
            public boolean enabled;
            public boolean subType;
        }
    }

    public static class ReaderParams {
        public ReaderSpecific readerSpecific = new ReaderSpecific();

        public static class ReaderSpecific {
            public CameraSpecific cameraSpecific = new CameraSpecific();
            public ImagerSpecific imagerSpecific = new ImagerSpecific();
            public LaserSpecific laserSpecific = new LaserSpecific();
            public static class CameraSpecific {
                public int aimTimer;
                public AimType aimType = AimType.TRIGGER;
                public int sameSymbolTimeout;
                public int differentSymbolTimeout;
                public CharacterSet characterSetSelection = CharacterSet.ISO_8859_1;
                public AutoCharacterSetFailureOption autoCharacterSetFailureOption = AutoCharacterSetFailureOption.NONE;
                public LinearSecurityLevel linearSecurityLevel = LinearSecurityLevel.SHORT_OR_CODABAR;
                public PoorQualityDecodeEffortLevel poorQualityDecodeEffortLevel = PoorQualityDecodeEffortLevel.LEVEL_0;
                public IlluminationMode illuminationMode = IlluminationMode.ON;
                public OneDQuietZoneLevel oneDQuietZoneLevel = OneDQuietZoneLevel.LEVEL_0;
                public PicklistEx picklistEx = PicklistEx.DISABLED;
                public ViewFinderMode viewfinderMode = ViewFinderMode.ENABLED;
                public int zoom;
            }
            public static class ImagerSpecific {
                public int aimTimer;
                public AimType aimType = AimType.TRIGGER;
                public int sameSymbolTimeout;
                public int differentSymbolTimeout;
                public CharacterSet characterSetSelection = CharacterSet.ISO_8859_1;
                public AutoCharacterSetFailureOption autoCharacterSetFailureOption = AutoCharacterSetFailureOption.NONE;
                public LinearSecurityLevel linearSecurityLevel = LinearSecurityLevel.SHORT_OR_CODABAR;
                public PoorQualityDecodeEffortLevel poorQualityDecodeEffortLevel = PoorQualityDecodeEffortLevel.LEVEL_0;
                public int beamTimer;
                public AutoCharacterSetPreference[] autoCharacterSetPreferredOrder = new AutoCharacterSetPreference[0];
                public AimingPattern aimingPattern = AimingPattern.ON;
                public int connectionIdleTime;
                public boolean digimarcDecoding;
                public boolean disconnectOnExit;
                public int illuminationBrightness;
                public Inverse1DMode inverse1DMode = Inverse1DMode.DISABLED;
                public LcdMode lcdMode = LcdMode.DISABLED;
                public OneDQuietZoneLevel oneDQuietZoneLevel = OneDQuietZoneLevel.LEVEL_0;
                public PickList pickList = PickList.DISABLED;
                public PicklistEx picklistEx = PicklistEx.DISABLED;
                public ScanMode scanMode = ScanMode.SINGLE_BARCODE;
                public SceneDetectionQualifier sceneDetectionQualifier = SceneDetectionQualifier.NONE;
            }
            public static class LaserSpecific {
                public int aimTimer;
                public AimType aimType = AimType.TRIGGER;
                public int sameSymbolTimeout;
                public int differentSymbolTimeout;
                public CharacterSet characterSetSelection = CharacterSet.ISO_8859_1;
                public AutoCharacterSetFailureOption autoCharacterSetFailureOption = AutoCharacterSetFailureOption.NONE;
                public LinearSecurityLevel linearSecurityLevel = LinearSecurityLevel.SHORT_OR_CODABAR;
                public PoorQualityDecodeEffortLevel poorQualityDecodeEffortLevel = PoorQualityDecodeEffortLevel.LEVEL_0;
                public int beamTimer;
                public AutoCharacterSetPreference[] autoCharacterSetPreferredOrder = new AutoCharacterSetPreference[0];
                public AdaptiveScanning adaptiveScanning = AdaptiveScanning.ENABLE;
                public Inverse1DMode inverse1DMode = Inverse1DMode.DISABLED;
            }
        }
    }

    public static class ScanParams {
        public String decodeAudioFeedbackUri = "";
        public boolean decodeHapticFeedback;
        public boolean decodeLEDFeedback;
        public DecodeLEDFeedbackMode decodeLEDFeedbackMode = DecodeLEDFeedbackMode.DISABLE;
        public int decodeLEDTime;
        public boolean decodeScreenNotification;
        public int decodeScreenNotificationTime;
        public int decodeScreenTranslucencyLevel;
    }
    public static class MultiBarcodeParams {
        public int barcodeCount;
        public boolean instantReporting;
    }
    public static class UdiParams {
        public boolean enableGS1;
        public boolean enableHIBCC;
        public boolean enableICCBBA;
    }

    public DecoderParams decoderParams = new DecoderParams();
    public ReaderParams readerParams = new ReaderParams();
    public ScanParams scanParams = new ScanParams();
    public MultiBarcodeParams multiBarcodeParams = new MultiBarcodeParams();
    public UdiParams udiParams = new UdiParams();
}
