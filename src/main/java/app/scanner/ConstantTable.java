/*
 * Holds a fixed table of public int constants and fifty-six public String fields that the static
 * initializer fills when the class is first initialized. Each string comes either from one call to
 * a helper decoder class or from an inline loop that reads code points from a source text, turns
 * each into a number through a codec picked for that code point, shifts the number by a key and a
 * position term, and encodes it back. Keys are built at run time by XORing results of the Key
 * suppliers' get() calls with literal masks and narrowing to short. The blocks run once, top to
 * bottom, and each String field is assigned in exactly one of them.
 */
package app.scanner;

/**
 * Shared integer constants and strings decoded when the class loads.
 */
public class ConstantTable {

    /**
     * These are compile-time constants: javac copies their values into every class that reads
     * them, so a changed value here only reaches callers once those callers are recompiled as
     * well.
     */
    public static final int intConstant001 = 12;
    public static final int intConstant002 = 46;
    public static final int intConstant003 = 15714;
    public static final int intConstant004 = 15424;
    public static final int intConstant005 = 15755;
    /**
     * This repeats the value of intConstant001; the two are separate fields, so editing one leaves
     * the other unchanged.
     */
    public static final int intConstant006 = 12;
    public static final int intConstant007 = 15715;
    public static final int intConstant008 = 10;
    public static final int intConstant009 = 15710;
    public static final int intConstant010 = 233;
    public static final int intConstant011 = 15709;
    /**
     * The same value recurs under several names further down; each name is its own constant, and
     * callers bound to one are not affected by edits to another.
     */
    public static final int intConstant012 = 19999;
    public static final int intConstant013 = 15547;
    public static final int intConstant014 = 15439;
    public static final int intConstant015 = 573;
    public static final int intConstant016 = 15519;
    public static final int intConstant017 = 50;
    public static final int intConstant018 = 30024;
    public static final int intConstant019 = 15428;
    /**
     * Zero is another value that appears under several names in this table.
     */
    public static final int intConstant020 = 0;
    public static final int intConstant021 = 15779;
    public static final int intConstant022 = 15515;
    public static final int intConstant023 = 15721;
    public static final int intConstant024 = 617;
    public static final int intConstant025 = 15740;
    public static final int intConstant026 = 86;
    public static final int intConstant027 = 5;
    public static final int intConstant028 = 15666;
    public static final int intConstant029 = 15801;
    public static final int intConstant030 = 2;
    public static final int intConstant031 = 15445;
    public static final int intConstant032 = 15470;
    public static final int intConstant033 = 15791;
    public static final int intConstant034 = 574;
    public static final int intConstant035 = 20;
    public static final int intConstant036 = 30025;
    public static final int intConstant037 = 1;
    public static final int intConstant038 = 2054;
    public static final int intConstant039 = 140;
    public static final int intConstant040 = 15502;
    public static final int intConstant041 = 15680;
    public static final int intConstant042 = 15806;
    public static final int intConstant043 = 1;
    public static final int intConstant044 = 15530;
    public static final int intConstant045 = 15743;
    public static final int intConstant046 = 91;
    public static final int intConstant047 = 6;
    public static final int intConstant048 = 15501;
    public static final int intConstant049 = 15673;
    public static final int intConstant050 = 15805;
    public static final int intConstant051 = 15536;
    public static final int intConstant052 = 2248;
    public static final int intConstant053 = 15748;
    public static final int intConstant054 = 9;
    public static final int intConstant055 = 15707;
    public static final int intConstant056 = 15481;
    public static final int intConstant057 = 15447;
    public static final int intConstant058 = 15792;
    public static final int intConstant059 = 581;
    public static final int intConstant060 = 21;
    public static final int intConstant061 = 15732;
    public static final int intConstant062 = 15491;
    public static final int intConstant063 = 30027;
    public static final int intConstant064 = 15676;
    public static final int intConstant065 = 9;
    public static final int intConstant066 = 15708;
    public static final int intConstant067 = 15545;
    public static final int intConstant068 = 15438;
    public static final int intConstant069 = 15787;
    public static final int intConstant070 = 535;
    public static final int intConstant071 = 18;
    public static final int intConstant072 = 15728;
    public static final int intConstant073 = 30023;
    public static final int intConstant074 = 15776;
    public static final int intConstant075 = 339;
    public static final int intConstant076 = 14;
    public static final int intConstant077 = 15720;
    public static final int intConstant078 = 30016;
    public static final int intConstant079 = 1;
    public static final int intConstant080 = 15538;
    public static final int intConstant081 = 15421;
    public static final int intConstant082 = 0;
    public static final int intConstant083 = 15461;
    public static final int intConstant084 = 15558;
    public static final int intConstant085 = 15754;
    public static final int intConstant086 = 293;
    public static final int intConstant087 = 11;
    public static final int intConstant088 = 15510;
    public static final int intConstant089 = 45;
    public static final int intConstant090 = 15713;
    public static final int intConstant091 = 15484;
    public static final int intConstant092 = 30010;
    public static final int intConstant093 = 15726;
    public static final int intConstant094 = 2055;
    public static final int intConstant095 = 7;
    public static final int intConstant096 = 2;
    public static final int intConstant097 = 15433;
    public static final int intConstant098 = 534;
    public static final int intConstant099 = 15727;
    public static final int intConstant100 = 30020;
    public static final int intConstant101 = 2;
    public static final int intConstant102 = 15440;
    public static final int intConstant103 = 19;
    public static final int intConstant104 = 15522;
    public static final int intConstant105 = 60;
    public static final int intConstant106 = 15729;
    public static final int intConstant107 = 2120;
    public static final int intConstant108 = 15459;
    public static final int intConstant109 = 15746;
    public static final int intConstant110 = 227;
    public static final int intConstant111 = 8;
    public static final int intConstant112 = 40;
    public static final int intConstant113 = 15684;
    public static final int intConstant114 = 15480;
    public static final int intConstant115 = 19999;
    public static final int intConstant116 = 1;
    public static final int intConstant117 = 1755;
    public static final int intConstant118 = 26;
    public static final int intConstant119 = 15671;
    public static final int intConstant120 = 1;
    public static final int intConstant121 = 618;
    public static final int intConstant122 = 15454;
    public static final int intConstant123 = 15552;
    public static final int intConstant124 = 15741;
    public static final int intConstant125 = 89;
    public static final int intConstant126 = 15498;
    public static final int intConstant127 = 25;
    public static final int intConstant128 = 15669;
    public static final int intConstant129 = 15475;
    public static final int intConstant130 = 15802;
    public static final int intConstant131 = 2;
    public static final int intConstant132 = 15543;
    public static final int intConstant133 = 15432;
    public static final int intConstant134 = 0;
    public static final int intConstant135 = 15467;
    public static final int intConstant136 = 15659;
    public static final int intConstant137 = 15781;
    public static final int intConstant138 = 408;
    public static final int intConstant139 = 15;
    public static final int intConstant140 = 15516;
    public static final int intConstant141 = 15724;
    public static final int intConstant142 = 30018;
    public static final int intConstant143 = 4;
    public static final int intConstant144 = 15551;
    public static final int intConstant145 = 15453;
    public static final int intConstant146 = 15474;
    public static final int intConstant147 = 15663;
    public static final int intConstant148 = 15798;
    public static final int intConstant149 = 611;
    public static final int intConstant150 = 25;
    public static final int intConstant151 = 15526;
    public static final int intConstant152 = 85;
    public static final int intConstant153 = 15738;
    public static final int intConstant154 = 15495;
    public static final int intConstant155 = 22;
    public static final int intConstant156 = 75;
    public static final int intConstant157 = 15733;
    public static final int intConstant158 = 2053;
    public static final int intConstant159 = 15744;
    public static final int intConstant160 = 6;
    public static final int intConstant161 = 15678;
    public static final int intConstant162 = 0;
    public static final int intConstant163 = 14;
    public static final int intConstant164 = 15719;
    public static final int intConstant165 = 338;
    public static final int intConstant166 = 15718;
    public static final int intConstant167 = 30013;
    public static final int intConstant168 = 15537;
    public static final int intConstant169 = 5006;
    public static final int intConstant170 = 291;
    public static final int intConstant171 = 15509;
    public static final int intConstant172 = 43;
    public static final int intConstant173 = 19999;
    public static final int intConstant174 = 616;
    public static final int intConstant175 = 15739;
    public static final int intConstant176 = 15496;
    public static final int intConstant177 = 15664;
    public static final int intConstant178 = 15431;
    public static final int intConstant179 = 0;
    public static final int intConstant180 = 15780;
    public static final int intConstant181 = 340;
    public static final int intConstant182 = 15;
    public static final int intConstant183 = 15723;
    public static final int intConstant184 = 30017;
    public static final int intConstant185 = 2;
    public static final int intConstant186 = 15435;
    public static final int intConstant187 = 15468;
    public static final int intConstant188 = 15784;
    public static final int intConstant189 = 534;
    public static final int intConstant190 = 17;
    public static final int intConstant191 = 30021;
    public static final int intConstant192 = 1;
    public static final int intConstant193 = 2249;
    public static final int intConstant194 = 290;
    public static final int intConstant195 = 15508;
    public static final int intConstant196 = 15711;
    public static final int intConstant197 = 19999;
    public static final int intConstant198 = 2;
    public static final int intConstant199 = 15544;
    public static final int intConstant200 = 0;
    public static final int intConstant201 = 15783;
    public static final int intConstant202 = 533;
    public static final int intConstant203 = 16;
    public static final int intConstant204 = 15517;
    public static final int intConstant205 = 15725;
    public static final int intConstant206 = 30019;
    public static final int intConstant207 = 15550;
    public static final int intConstant208 = 15442;
    public static final int intConstant209 = 15790;
    public static final int intConstant210 = 20;
    public static final int intConstant211 = 15730;
    public static final int intConstant212 = 15489;
    public static final int intConstant213 = 6000;
    public static final int intConstant214 = 0;
    public static final int intConstant215 = 15749;
    public static final int intConstant216 = 292;
    public static final int intConstant217 = 10;
    public static final int intConstant218 = 15712;
    public static final int intConstant219 = 15482;
    public static final int intConstant220 = 20012;
    public static final int intConstant221 = 15736;
    public static final int intConstant222 = 0;
    public static final int intConstant223 = 15;
    public static final int intConstant224 = 15722;
    public static final int intConstant225 = 15529;
    public static final int intConstant226 = 1167;
    public static final int intConstant227 = 15742;
    public static final int intConstant228 = 90;
    public static final int intConstant229 = 5;
    public static final int intConstant230 = 15670;
    public static final int intConstant231 = 15803;
    public static final int intConstant232 = 15795;
    public static final int intConstant233 = 607;
    public static final int intConstant234 = 23;
    public static final int intConstant235 = 15735;
    public static final int intConstant236 = 30030;
    public static final int intConstant237 = 1;
    public static final int intConstant238 = 15531;
    public static final int intConstant239 = 2119;
    public static final int intConstant240 = 15456;
    public static final int intConstant241 = 15554;
    public static final int intConstant242 = 15745;
    public static final int intConstant243 = 145;
    public static final int intConstant244 = 7;
    public static final int intConstant245 = 15503;
    public static final int intConstant246 = 30;
    public static final int intConstant247 = 15683;
    public static final int intConstant248 = 15477;
    public static final int intConstant249 = 19999;
    public static final int intConstant250 = 15677;
    public static final int intConstant251 = 6036;
    public static final int intConstant252 = 11;
    public static final int intConstant253 = 3;
    public static final int intConstant254 = 15446;
    public static final int intConstant255 = 576;
    public static final int intConstant256 = 15731;
    public static final int intConstant257 = 30026;
    public static final int intConstant258 = 4;
    public static final int intConstant259 = 15452;
    public static final int intConstant260 = 24;
    public static final int intConstant261 = 15524;
    public static final int intConstant262 = 84;
    public static final int intConstant263 = 15737;
    public static final int intConstant264 = 15426;
    public static final int intConstant265 = 0;
    public static final int intConstant266 = 15466;
    public static final int intConstant267 = 15757;
    public static final int intConstant268 = 326;
    public static final int intConstant269 = 13;
    public static final int intConstant270 = 48;
    public static final int intConstant271 = 15717;
    public static final int intConstant272 = 15488;
    public static final int intConstant273 = 30012;
    public static final int intConstant274 = 1;
    public static final int intConstant275 = 2246;
    public static final int intConstant276 = 42;
    public static final int intConstant277 = 15685;
    public static final int intConstant278 = 3;
    public static final int intConstant279 = 15449;
    public static final int intConstant280 = 15473;
    public static final int intConstant281 = 15662;
    public static final int intConstant282 = 15794;
    public static final int intConstant283 = 592;
    public static final int intConstant284 = 15523;
    public static final int intConstant285 = 83;
    public static final int intConstant286 = 15734;
    public static final int intConstant287 = 15494;
    public static final int intConstant288 = 30029;
    public static final int intConstant289 = 1;
    public static final int intConstant290 = 15533;
    public static final int intConstant291 = 2247;
    public static final int intConstant292 = 15460;
    public static final int intConstant293 = 15557;
    public static final int intConstant294 = 15747;
    public static final int intConstant295 = 232;
    public static final int intConstant296 = 8;
    public static final int intConstant297 = 15505;
    public static final int intConstant298 = 15706;
    public static final int intConstant299 = 19999;
    public static final int intConstant300 = 1;
    public static final int intConstant301 = 15540;
    public static final int intConstant302 = 15425;
    public static final int intConstant303 = 0;
    public static final int intConstant304 = 15463;
    public static final int intConstant305 = 15559;
    public static final int intConstant306 = 15756;
    public static final int intConstant307 = 294;
    public static final int intConstant308 = 13;
    public static final int intConstant309 = 15512;
    public static final int intConstant310 = 47;
    public static final int intConstant311 = 15716;
    public static final int intConstant312 = 15487;
    /**
     * The int table ends here; the static initializer below reads none of these fields and builds
     * its keys only from supplier calls and literal masks.
     */
    public static final int intConstant313 = 30011;

    // Decoded once in the static initializer below
    public static final String encodedString001;
    /**
     * Each string final is blank, so Java requires the static block to assign it exactly once; a
     * new field without an assignment, or a second assignment to an existing one, fails to
     * compile.
     */
    public static final String encodedString002;
    public static final String encodedString003;
    public static final String encodedString004;
    public static final String encodedString005;
    public static final String encodedString006;
    public static final String encodedString007;
    public static final String encodedString008;
    public static final String encodedString009;
    public static final String encodedString010;
    public static final String encodedString011;
    public static final String encodedString012;
    public static final String encodedString013;
    public static final String encodedString014;
    public static final String encodedString015;
    public static final String encodedString016;
    public static final String encodedString017;
    public static final String encodedString018;
    public static final String encodedString019;
    public static final String encodedString020;
    public static final String encodedString021;
    public static final String encodedString022;
    public static final String encodedString023;
    public static final String encodedString024;
    public static final String encodedString025;
    public static final String encodedString026;
    public static final String encodedString027;
    public static final String encodedString028;
    public static final String encodedString029;
    public static final String encodedString030;
    public static final String encodedString031;
    public static final String encodedString032;
    public static final String encodedString033;
    public static final String encodedString034;
    public static final String encodedString035;
    public static final String encodedString036;
    public static final String encodedString037;
    public static final String encodedString038;
    public static final String encodedString039;
    public static final String encodedString040;
    public static final String encodedString041;
    public static final String encodedString042;
    public static final String encodedString043;
    public static final String encodedString044;
    public static final String encodedString045;
    public static final String encodedString046;
    public static final String encodedString047;
    public static final String encodedString048;
    public static final String encodedString049;
    public static final String encodedString050;
    public static final String encodedString051;
    public static final String encodedString052;
    public static final String encodedString053;
    public static final String encodedString054;
    public static final String encodedString055;
    /**
     * These are set by running code, not by constant expressions, so unlike the ints they are not
     * copied into callers and are read from this class at run time.
     */
    public static final String encodedString056;

    static {
        {
            // Each inner brace pair scopes its locals, such as mask, key and codePoints, to one
            // block so the next block can reuse the same names. Here mask mixes a KeyMask result
            // with a literal and is then combined with KeyBias.
            int mask = KeyMask.get() ^ 0x7435fde3;
            // The (short) cast keeps only the low 16 bits of the int; for example 0x0001ABCD
            // becomes 0xABCD, which as a short is -21555 and is sign-extended when later used in
            // int arithmetic. Any exception thrown in this initializer surfaces as
            // ExceptionInInitializerError and leaves the class unusable.
            encodedString001 = TextDecoder.decodeBlend("", (short) (KeyBias.get() ^ (0x20f1a3f2 ^ 0x3d0a3e22 ^ 0x1dfb8e84)),
                    (short) (KeyBias.get() ^ mask));
        }
        {
            // Two masks are derived from separate KeyPad calls; both are then applied to separate
            // KeySpread calls, so the two short arguments share suppliers but differ by mask.
            int mask = KeyPad.get() ^ (0x6c9d841c ^ 0x4e6589b4);
            int stepMask = KeyPad.get() ^ (0x63d38d25 ^ 0x412b8d80);
            // decodeOffset takes the source text plus the two derived shorts, in that order.
            encodedString002 = StringDecoder.decodeOffset("", (short) (KeySpread.get() ^ mask), (short) (KeySpread.get() ^ stepMask));
        }
        {
            // The key here comes from one KeyPad call XORed with a three-literal mask, with no
            // intermediate mask variable.
            short key = (short) (KeyPad.get() ^ (0x3693be5 ^ 0x78313967 ^ 0x7b585096));
            // The output array has one slot per char of the source, and count tracks how many
            // slots have been filled; the loop relies on the reader yielding no more values than
            // the source has chars, or the write overflows with ArrayIndexOutOfBoundsException.
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                // A codec is chosen for each code point on its own, and that same codec object
                // both decodes the input and encodes the result, so each input value round-trips
                // through the codec that matches it.
                GlyphCodec codec = GlyphCodec.of(codePoint);
                int value = codec.decode(codePoint);
                short[] table = XorTable.values;
                // Since + binds tighter than ^, this is table[count % table.length] ^ (key + key +
                // count), to which value is added; table entry 5, key 3 and count 2 give 5 ^ 8 =
                // 13. The modulo cycles the table, so position 7 with a 4-entry table reuses entry
                // 3, and an empty table would throw ArithmeticException.
                codePoints[count] = codec.encode((table[count % table.length] ^ key + key + count) + value);
                count++;
            }
            // new String(int[], offset, count) builds text from code points and takes only the
            // count slots actually written, so unused trailing slots are ignored.
            encodedString003 = new String(codePoints, 0, count);
        }
        {
            // mask comes from KeySpread while key and step both apply KeyShift, so this string
            // depends on two suppliers.
            int mask = KeySpread.get() ^ 0x5e54ccab;
            short key = (short) (KeyShift.get() ^ mask);
            short step = (short) (KeyShift.get() ^ (0x2c560b95 ^ 0xd3a9d623));
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // The product binds first, giving (count * step) ^ key, which is subtracted; with
                // step 2 and key 1 the offsets at positions 0, 1 and 2 are 1, 3 and 5.
                codePoints[count] = codec.encode(codec.decode(codePoint) - (count * step ^ key));
                count++;
            }
            encodedString004 = new String(codePoints, 0, count);
        }
        {
            // decodeStep gets the masked key first and a second short built from a KeyBias call
            // and a two-literal mask.
            int mask = KeyBias.get() ^ 0x770a0d37;
            encodedString005 = StringDecoder.decodeStep("", (short) (KeyBias.get() ^ mask), (short) (KeyBias.get() ^ (0x5ec0ff6a ^ 0x5ec0b179)));
        }
        {
            // The key combines two separate KeyMix calls with the literal through mask; short
            // operands are promoted to int in the sum below, so the arithmetic does not wrap at 16
            // bits.
            int mask = KeyMix.get() ^ 0xcdd53174;
            short key = (short) (KeyMix.get() ^ mask);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // The key counts three times and the position once; with key 4 the subtracted
                // offsets at positions 0, 1 and 2 are 12, 13 and 14.
                codePoints[count] = codec.encode(codec.decode(codePoint) - (key + key + key + count));
                count++;
            }
            encodedString006 = new String(codePoints, 0, count);
        }
        {
            // mask comes from KeyShift but stepMask from KeyMask, and both are then applied to
            // KeyMask calls, mixing two suppliers into the key.
            int mask = KeyShift.get() ^ 0xac8d6e5b;
            int stepMask = KeyMask.get() ^ 0x8bca36d0;
            short key = (short) (KeyMask.get() ^ mask);
            short step = (short) (KeyMask.get() ^ stepMask);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // Only additions are involved, so term order does not matter; key 2, step 5 and
                // position 1 add 8 to the decoded value.
                codePoints[count] = codec.encode(key + count + codec.decode(codePoint) + step);
                count++;
            }
            encodedString007 = new String(codePoints, 0, count);
        }
        {
            // The two masks come from KeyShift and KeySpread, while both arguments apply KeyPad,
            // so unmaskPair receives shorts drawn from three suppliers.
            int mask = KeyShift.get() ^ (0xb4b0b ^ 0x5379fcef);
            int stepMask = KeySpread.get() ^ (0x7530eead ^ 0xd49b84b1);
            encodedString008 = TextUnmasker.unmaskPair("", (short) (KeyPad.get() ^ mask), (short) (KeyPad.get() ^ stepMask));
        }
        {
            // A single KeyShift-derived mask is applied to KeySpread to form the only key passed
            // to unmaskSingle.
            int mask = KeyShift.get() ^ 0x5372ab7d;
            encodedString009 = StringUnmasker.unmaskSingle("", (short) (KeySpread.get() ^ mask));
        }
        // Both shorts for decodeStride come straight from KeyFold calls XORed with three-literal
        // masks, so no block-local mask is needed and the statement stands outside any brace
        // block.
        encodedString010 = TextDecoder.decodeStride("", (short) (KeyFold.get() ^ (0x4b428620 ^ 0x2ecaeca ^ 0x49ae441f)),
                (short) (KeyFold.get() ^ (0x5b690d62 ^ 0xab8cae4 ^ 0x51d1df02)));
        {
            // One key from KeyShift and a two-literal mask; no step term is used in this loop.
            short key = (short) (KeyShift.get() ^ (0x63b6f149 ^ 0x9c49797e));
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // XOR with the position changes the offset unevenly: key 6 gives offsets 6, 7, 4
                // and 5 at positions 0 through 3, each subtracted from the decoded value.
                codePoints[count] = codec.encode(codec.decode(codePoint) - (key ^ count));
                count++;
            }
            encodedString011 = new String(codePoints, 0, count);
        }
        // unmaskShift takes a single key from KeyTwist and a two-literal mask.
        encodedString012 = TextUnmasker.unmaskShift("", (short) (KeyTwist.get() ^ (0x3704c460 ^ 0x3704ea9d)));
        {
            // mask is taken from KeyShift but applied to KeyMask, so the key depends on both
            // suppliers.
            int mask = KeyShift.get() ^ 0xac8d1fba;
            short key = (short) (KeyMask.get() ^ mask);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                int value = codec.decode(codePoint);
                short[] table = XorTable.values;
                // Read as value - (table[count % table.length] ^ (key + count)); table entry 2,
                // key 4 and position 1 give 2 ^ 5 = 7, so 7 is subtracted.
                codePoints[count] = codec.encode(value - (table[count % table.length] ^ key + count));
                count++;
            }
            encodedString013 = new String(codePoints, 0, count);
        }
        {
            // The key uses a KeyFold call and a three-literal mask.
            short key = (short) (KeyFold.get() ^ (0x342ce3b9 ^ 0x6835eec3 ^ 0x5c190486));
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // Key plus position is added; key 9 gives offsets 9, 10 and 11 at positions 0, 1
                // and 2.
                codePoints[count] = codec.encode(key + count + codec.decode(codePoint));
                count++;
            }
            encodedString014 = new String(codePoints, 0, count);
        }
        {
            // mask comes from KeyFold and is applied to KeyTwist to form the key.
            int mask = KeyFold.get() ^ 0x3eb70a4b;
            short key = (short) (KeyTwist.get() ^ mask);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // The key is added twice plus the position; key 3 at position 4 adds 10.
                codePoints[count] = codec.encode(key + key + count + codec.decode(codePoint));
                count++;
            }
            encodedString015 = new String(codePoints, 0, count);
        }
        // decodeTable takes one key from KeyShift and a two-literal mask.
        encodedString016 = CharDecoder.decodeTable("", (short) (KeyShift.get() ^ (0x38beccdc ^ 0xc7413acc)));
        {
            // The key pairs a KeyTwist-derived mask with a KeyShift call, while the step uses
            // KeyShift alone with a literal triple.
            int mask = KeyTwist.get() ^ (0x849ccaa ^ 0x5f73253b);
            short key = (short) (KeyShift.get() ^ mask);
            short step = (short) (KeyShift.get() ^ (0x1dd30877 ^ 0x3b8bd7c8 ^ 0xd9a76d5c));
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // Both the key-plus-position term and the step are subtracted; key 3, step 2 at
                // position 1 subtract 6.
                codePoints[count] = codec.encode(codec.decode(codePoint) - (key + count) - step);
                count++;
            }
            encodedString017 = new String(codePoints, 0, count);
        }
        // decodeShift takes one key from KeyMix and a three-literal mask.
        encodedString018 = TextDecoder.decodeShift("", (short) (KeyMix.get() ^ (0x10f973bb ^ 0x3254c364 ^ 0x22ad889b)));
        {
            // Key and step both come from KeyMix, each with its own two-literal mask.
            short key = (short) (KeyMix.get() ^ (0x4f7e0880 ^ 0x4f7e5a42));
            short step = (short) (KeyMix.get() ^ (0x625a6c31 ^ 0x625a2001));
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // Key and position are added and the step subtracted; key 10, step 4 at position 0
                // add 6.
                codePoints[count] = codec.encode(key + count + codec.decode(codePoint) - step);
                count++;
            }
            encodedString019 = new String(codePoints, 0, count);
        }
        {
            // Both masks are built from KeyTwist and both are applied to KeySpread.
            int mask = KeyTwist.get() ^ 0xa8c57a03;
            int stepMask = KeyTwist.get() ^ 0xa8c51110;
            short key = (short) (KeySpread.get() ^ mask);
            short step = (short) (KeySpread.get() ^ stepMask);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                int value = codec.decode(codePoint);
                short[] table = XorTable.values;
                // With * before + before ^, this is value - (table[count % table.length] ^ (count
                // * step + key)); table entry 1, step 3, key 2 at position 2 give 1 ^ 8 = 9
                // subtracted.
                codePoints[count] = codec.encode(value - (table[count % table.length] ^ count * step + key));
                count++;
            }
            encodedString020 = new String(codePoints, 0, count);
        }
        {
            // This key comes from two KeyShift calls and one literal mask.
            int mask = KeyShift.get() ^ (0xba8e95d ^ 0xa725b2d1);
            short key = (short) (KeyShift.get() ^ mask);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                int value = codec.decode(codePoint);
                short[] table = XorTable.values;
                // This uses the same formula as the third string's loop, with the key drawn from
                // KeyShift in place of KeyPad.
                codePoints[count] = codec.encode((table[count % table.length] ^ key + key + count) + value);
                count++;
            }
            encodedString021 = new String(codePoints, 0, count);
        }
        {
            // Key and step both come from KeySpread, each with its own literal mask.
            short key = (short) (KeySpread.get() ^ (0x6c454bd4 ^ 0x275088cc ^ 0x4b15e3ec));
            short step = (short) (KeySpread.get() ^ (0x43114346 ^ 0x43111a07));
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // This uses the same subtraction of (count * step) ^ key as the fourth string's
                // loop.
                codePoints[count] = codec.encode(codec.decode(codePoint) - (count * step ^ key));
                count++;
            }
            encodedString022 = new String(codePoints, 0, count);
        }
        {
            // Here the block mask feeds the second argument and a three-literal mask the first,
            // the reverse of the neighbouring pair calls, so the argument order must be kept as
            // written.
            int mask = KeyBias.get() ^ (0x4c025d8c ^ 0x3b08598c);
            encodedString023 = StringDecoder.decodeStep("", (short) (KeyTwist.get() ^ (0x3a481b9 ^ 0x3a96c97e ^ 0x3932229b)),
                    (short) (KeyTwist.get() ^ mask));
        }
        // unmaskRoll takes one key from KeySpread and a two-literal mask.
        encodedString024 = TextUnmasker.unmaskRoll("", (short) (KeySpread.get() ^ (0x2a00a417 ^ 0x2a0087f9)));
        {
            // Both masks come from KeyMix and both are applied to KeyTwist.
            int mask = KeyMix.get() ^ 0xcdd5580b;
            int stepMask = KeyMix.get() ^ (0x11a74487 ^ 0xdc72466b);
            short key = (short) (KeyTwist.get() ^ mask);
            short step = (short) (KeyTwist.get() ^ stepMask);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // This is the same all-additive formula as the seventh string's loop, fed by
                // different suppliers.
                codePoints[count] = codec.encode(key + count + codec.decode(codePoint) + step);
                count++;
            }
            encodedString025 = new String(codePoints, 0, count);
        }
        {
            // mask and stepMask come from KeyBias and KeyPad, and both are applied to KeyMask
            // before the call.
            int mask = KeyBias.get() ^ (0xaeecb41 ^ 0x821b560c);
            int stepMask = KeyPad.get() ^ (0x5a776e93 ^ 0x87709f4f);
            encodedString026 = TextUnmasker.unmaskPair("", (short) (KeyMask.get() ^ mask), (short) (KeyMask.get() ^ stepMask));
        }
        {
            // mask is taken from KeyFold and applied to KeySpread.
            int mask = KeyFold.get() ^ 0x3eb71949;
            encodedString027 = StringUnmasker.unmaskSingle("", (short) (KeySpread.get() ^ mask));
        }
        {
            // Key and step both come from KeyTwist with three-literal masks.
            short key = (short) (KeyTwist.get() ^ (0x7b14ed5 ^ 0x55f1f4b0 ^ 0x5240a6f2));
            short step = (short) (KeyTwist.get() ^ (0x392f04f4 ^ 0x6b84bb3b ^ 0x52abb4a3));
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // This adds (count * step) ^ key rather than subtracting it, the opposite sign
                // from the loops that use the same term; step 1 and key 2 at position 3 add 1.
                codePoints[count] = codec.encode((count * step ^ key) + codec.decode(codePoint));
                count++;
            }
            encodedString028 = new String(codePoints, 0, count);
        }
        // decodeRoll takes one key from KeyFold and a two-literal mask.
        encodedString029 = TextDecoder.decodeRoll("", (short) (KeyFold.get() ^ (0x7b1d5ba2 ^ 0x7b1d527b)));
        {
            // The key comes from KeyFold and a two-literal mask.
            short key = (short) (KeyFold.get() ^ (0x37aef5c ^ 0x37a9769));
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // Three times the key plus the position is added; key 2 at position 1 adds 7.
                codePoints[count] = codec.encode(key + key + key + count + codec.decode(codePoint));
                count++;
            }
            encodedString030 = new String(codePoints, 0, count);
        }
        // unmaskStep takes one key from KeyMix and a two-literal mask.
        encodedString031 = TextUnmasker.unmaskStep("", (short) (KeyMix.get() ^ (0x29f451bb ^ 0x29f4778c)));
        {
            // The key comes from KeyMask and a two-literal mask.
            short key = (short) (KeyMask.get() ^ (0x25c3325e ^ 0xda3ca181));
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // Key plus position is added, as in the fourteenth string's loop.
                codePoints[count] = codec.encode(key + count + codec.decode(codePoint));
                count++;
            }
            encodedString032 = new String(codePoints, 0, count);
        }
        // decodeRun takes one key from KeyMix and a three-literal mask.
        encodedString033 = CharDecoder.decodeRun("", (short) (KeyMix.get() ^ (0x18922ce3 ^ 0x24fbe052 ^ 0x3c69ca61)));
        {
            // The key comes from KeyPad and a three-literal mask.
            short key = (short) (KeyPad.get() ^ (0x515b5ebf ^ 0xacb4acb ^ 0x5b904ce9));
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // Twice the key plus the position is subtracted; key 5 at position 2 subtracts 12.
                codePoints[count] = codec.encode(codec.decode(codePoint) - (key + key + count));
                count++;
            }
            encodedString034 = new String(codePoints, 0, count);
        }
        {
            // Here the key uses a literal triple and the step uses the KeyPad-derived mask, both
            // applied to KeyMask.
            int mask = KeyPad.get() ^ 0xdd07ed6d;
            short key = (short) (KeyMask.get() ^ (0x4f4cef0d ^ 0x4df7d997 ^ 0xfd44822b));
            short step = (short) (KeyMask.get() ^ mask);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // This is the same double subtraction as the seventeenth string's loop.
                codePoints[count] = codec.encode(codec.decode(codePoint) - (key + count) - step);
                count++;
            }
            encodedString035 = new String(codePoints, 0, count);
        }
        {
            // The key comes from KeySpread and a three-literal mask.
            short key = (short) (KeySpread.get() ^ (0x772f8a9 ^ 0x28435903 ^ 0x2f31c6f7));
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // Key plus position is subtracted; key 5 subtracts 5, 6 and 7 at positions 0, 1
                // and 2.
                codePoints[count] = codec.encode(codec.decode(codePoint) - (key + count));
                count++;
            }
            encodedString036 = new String(codePoints, 0, count);
        }
        {
            // Key and step both come from KeyTwist.
            short key = (short) (KeyTwist.get() ^ (0x76c9b5b7 ^ 0x55a93ec3 ^ 0x2360f982));
            short step = (short) (KeyTwist.get() ^ (0x5f10706 ^ 0x5f167bc));
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // This is the same add-then-subtract-step formula as the nineteenth string's loop.
                codePoints[count] = codec.encode(key + count + codec.decode(codePoint) - step);
                count++;
            }
            encodedString037 = new String(codePoints, 0, count);
        }
        {
            // As with the twenty-third string, the literal triple goes to the first argument and
            // the mask to the second.
            int mask = KeyFold.get() ^ (0x7f144ef8 ^ 0xbe5cf679);
            encodedString038 = StringDecoder.decodeOffset("", (short) (KeyMask.get() ^ (0x2c5f5843 ^ 0x5457c86a ^ 0x87f751d7)),
                    (short) (KeyMask.get() ^ mask));
        }
        {
            // mask comes from KeyPad and is applied to KeyMask for the single key of decodeSpan.
            int mask = KeyPad.get() ^ (0x49b88790 ^ 0x94bf41ba);
            encodedString039 = CharDecoder.decodeSpan("", (short) (KeyMask.get() ^ mask));
        }
        {
            // mask comes from KeyShift and stepMask from KeyPad; both are applied to KeySpread.
            int mask = KeyShift.get() ^ 0x53729a6a;
            int stepMask = KeyPad.get() ^ (0x1666e13e ^ 0x349ec338);
            short key = (short) (KeySpread.get() ^ mask);
            short step = (short) (KeySpread.get() ^ stepMask);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // This is the subtraction of (count * step) ^ key used by the fourth and
                // twenty-second strings.
                codePoints[count] = codec.encode(codec.decode(codePoint) - (count * step ^ key));
                count++;
            }
            encodedString040 = new String(codePoints, 0, count);
        }
        {
            // mask is from KeyTwist and stepMask from KeyFold, and both are applied to KeyTwist.
            int mask = KeyTwist.get() ^ (0x6fd8e93d ^ 0xc71dcbd8);
            int stepMask = KeyFold.get() ^ (0x784b1db8 ^ 0x46fc6568);
            short key = (short) (KeyTwist.get() ^ mask);
            short step = (short) (KeyTwist.get() ^ stepMask);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // Key plus position is subtracted and the step added; key 3, step 10 at position 2
                // give a net +5.
                codePoints[count] = codec.encode(codec.decode(codePoint) - (key + count) + step);
                count++;
            }
            encodedString041 = new String(codePoints, 0, count);
        }
        {
            // mask comes from KeyShift and is applied to KeySpread.
            int mask = KeyShift.get() ^ (0x43ec44da ^ 0x109eb610);
            short key = (short) (KeySpread.get() ^ mask);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // Three times the key plus the position is subtracted, mirroring the sixth
                // string's loop.
                codePoints[count] = codec.encode(codec.decode(codePoint) - (key + key + key + count));
                count++;
            }
            encodedString042 = new String(codePoints, 0, count);
        }
        {
            // This pair call goes to StringUnmasker, a different class from the TextUnmasker used
            // for other pair calls; the mask fills the first argument.
            int mask = KeyBias.get() ^ (0x4155bb37 ^ 0x365feda3);
            encodedString043 = StringUnmasker.unmaskPair("", (short) (KeyFold.get() ^ mask),
                    (short) (KeyFold.get() ^ (0x262cc833 ^ 0x5394a583 ^ 0x75b82fcc)));
        }
        {
            // Key and step both come from KeyBias with two-literal masks.
            short key = (short) (KeyBias.get() ^ (0x2a42e498 ^ 0x2a42cb28));
            short step = (short) (KeyBias.get() ^ (0x2f924282 ^ 0x2f922b08));
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                int value = codec.decode(codePoint);
                short[] table = XorTable.values;
                // Read as (table[count % table.length] ^ (key + key + count * step)) + value;
                // table entry 0, key 1, step 4 at position 3 give 0 ^ 14 = 14 added.
                codePoints[count] = codec.encode((table[count % table.length] ^ key + key + count * step) + value);
                count++;
            }
            encodedString044 = new String(codePoints, 0, count);
        }
        // unmaskSingle takes one key from KeyPad and a two-literal mask.
        encodedString045 = StringUnmasker.unmaskSingle("", (short) (KeyPad.get() ^ (0x669be3fc ^ 0x669bda6b)));
        {
            // Key and step both come from KeyMix.
            short key = (short) (KeyMix.get() ^ (0x4c1fa478 ^ 0x4c1fd8fa));
            short step = (short) (KeyMix.get() ^ (0x65c1a671 ^ 0x65c1aa8a));
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // This adds (count * step) ^ key, as in the twenty-eighth string's loop.
                codePoints[count] = codec.encode((count * step ^ key) + codec.decode(codePoint));
                count++;
            }
            encodedString046 = new String(codePoints, 0, count);
        }
        {
            // mask comes from KeyMix and is applied to KeyBias for decodeRoll.
            int mask = KeyMix.get() ^ (0x2722e438 ^ 0xeaf7df2b);
            encodedString047 = TextDecoder.decodeRoll("", (short) (KeyBias.get() ^ mask));
        }
        {
            // mask comes from KeyPad and is applied to KeyFold.
            int mask = KeyPad.get() ^ (0x70170261 ^ 0x52ef3716);
            short key = (short) (KeyFold.get() ^ mask);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // Three times the key plus the position is added, as in the thirtieth string's
                // loop.
                codePoints[count] = codec.encode(key + key + key + count + codec.decode(codePoint));
                count++;
            }
            encodedString048 = new String(codePoints, 0, count);
        }
        {
            // mask comes from KeyMask and is applied to KeyFold for unmaskStep.
            int mask = KeyMask.get() ^ 0x74359614;
            encodedString049 = TextUnmasker.unmaskStep("", (short) (KeyFold.get() ^ mask));
        }
        // unmaskOffset and decodeRun here each take a single key built inline, so neither needs a
        // block.
        encodedString050 = StringUnmasker.unmaskOffset("", (short) (KeyFold.get() ^ (0x769dbc8e ^ 0x31add6b ^ 0x758747d3)));
        encodedString051 = CharDecoder.decodeRun("", (short) (KeyPad.get() ^ (0xbf144d2 ^ 0xbf13250)));
        {
            // The key comes from KeyPad and a three-literal mask.
            short key = (short) (KeyPad.get() ^ (0x4efabd9a ^ 0x3e6d0996 ^ 0x7097a06a));
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // Twice the key plus the position is subtracted, as in the thirty-fourth string's
                // loop.
                codePoints[count] = codec.encode(codec.decode(codePoint) - (key + key + count));
                count++;
            }
            encodedString052 = new String(codePoints, 0, count);
        }
        {
            // decodeTwin gets the masked KeyShift value first and a three-literal KeyShift value
            // second.
            int mask = KeyShift.get() ^ (0x36d6e37a ^ 0x9a5b9e1c);
            encodedString053 = StringDecoder.decodeTwin("", (short) (KeyShift.get() ^ mask),
                    (short) (KeyShift.get() ^ (0x3544fa95 ^ 0x5b47c052 ^ 0x91fcec1e)));
        }
        {
            // mask comes from KeyTwist and is applied to KeyMix for decodeShift.
            int mask = KeyTwist.get() ^ 0xa8c53888;
            encodedString054 = TextDecoder.decodeShift("", (short) (KeyMix.get() ^ mask));
        }
        {
            // mask comes from KeySpread and is applied to KeyPad; the step uses KeyPad with a
            // literal triple.
            int mask = KeySpread.get() ^ (0x560e4acb ^ 0xf7a51948);
            short key = (short) (KeyPad.get() ^ mask);
            short step = (short) (KeyPad.get() ^ (0x7e352b74 ^ 0x6a686d4d ^ 0x145d276d));
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // Key and position are added and the step subtracted, as in the nineteenth
                // string's loop.
                codePoints[count] = codec.encode(key + count + codec.decode(codePoint) - step);
                count++;
            }
            encodedString055 = new String(codePoints, 0, count);
        }
        {
            // This is the last assignment; once it completes, every string field has been set and
            // class initialization can finish.
            int mask = KeyShift.get() ^ 0xac8d28ef;
            int stepMask = KeyBias.get() ^ (0x1040923b ^ 0x98b575c2);
            encodedString056 = StringDecoder.decodeOffset("", (short) (KeyShift.get() ^ mask), (short) (KeyShift.get() ^ stepMask));
        }
    }
}
