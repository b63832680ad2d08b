/*
 * Holds eight short version fields and builds two strings from them. buildLabel joins the fields
 * in the order major, minor, patch, build, revision, channel, flags, with decoded separators
 * between them, stores the result in label and returns it; level is not used. formatNow builds a
 * SimpleDateFormat from a decoded pattern, formats the current time, and keeps the formatter, date
 * and text in fields, so each call replaces the previous values.
 */
package app.scanner;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimestampRecord {
    public short major;
    public short minor;
    public short patch;
    public short level;
    public short build;
    public short revision;
    public short channel;
    public short flags;
    public String label;
    
    public TimestampRecord() {
        // All eight numeric fields start at zero; label stays null until buildLabel runs.
        major = 0;
        minor = 0;
        patch = 0;
        build = 0;
        
        revision = 0;
        
        channel  = 0;
        flags = 0;
        
        level = 0;
    }
    
    /**
     * level is the fourth parameter, before build, so callers must pass values in this parameter
     * order rather than the order the fields are assigned.
     */
    public TimestampRecord(short major, short minor, short patch, short level, 
            short build, short revision, short channel, short flags) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        
        this.build = build;
        this.revision = revision;
        
        this.channel  = channel;
        this.flags = flags;
        
        this.level = level;
    }
    
    /**
     * With fields 1, 2, 3, build 4, revision 5, channel 6 and flags 7, the result is 1 s1 2 s2 3
     * s3 4 s4 5 s5 6 s6 7, where each s is one decoded separator.
     */
    public String buildLabel() {
    	final StringBuilder builder = new StringBuilder();
    	
    	// The first two separators come from shared helpers: decodeKeyed with two keys and
    	// decodeStringTable with one.
    	final short scrambledKey00 = (short) (SecurityGuard.randomInt() ^ 0x61e1);
    	final short scrambledKey01 = (short) (SecurityGuard.randomInt() ^ 0x3869);
    	
        builder
        		.append(String.valueOf(major))
        		.append(ScanUtils.decodeKeyed("", scrambledKey00, scrambledKey01))
        		.append(String.valueOf(minor))
        		.append(Mixer.decodeStringTable("", (short) (SecurityGuard.randomInt() ^ 0x75e1)))
        		.append(String.valueOf(patch));
        
        final short scrambledKey02 = (short) (MersenneTwister.nextInt() ^ 0xffffe44e);
        final short scrambledKey03 = (short) (MersenneTwister.nextInt() ^ 0xfffffc3f);
        
        final int[] readChars_00 = new int["".length()];
        
        final CharCursor ic_00 = new CharCursor("");
        int idx_00 = 0;
        
        while (ic_00.hasNext()) {
        	int readChar_00 = ic_00.nextChar();
        	final CharKind currentKinf_00 = CharKind.kindOf(readChar_00);
        	// For the third separator, each decoded character is reduced by (index times key03)
        	// XOR key02.
        	readChars_00[idx_00] = currentKinf_00.encode(currentKinf_00.decode(readChar_00) - ((idx_00 * scrambledKey03) ^ scrambledKey02));
            idx_00 += 1;
        }
        
    	// append returns its receiver, so builder1, builder2 and builder3 are all the same
    	// StringBuilder as builder.
    	final StringBuilder builder1 = builder
    			.append(new String(readChars_00, 0, idx_00))
    			.append(String.valueOf(build));
    	
    	final short scrambledKey04 = (short) (SecurityGuard.randomInt() ^ 0x5ace);
    	final short scrambledKey05 = (short) (SecurityGuard.randomInt() ^ 0x7eb1);
    	
        final int[] readChars_01 = new int["".length()];
        
        final CharCursor ic_01 = new CharCursor("");
        int idx_01 = 0;
        
        while (ic_01.hasNext()) {
        	int readChar_01 = ic_01.nextChar();
            
        	final CharKind currentKinf_01 = CharKind.kindOf(readChar_01);
        	// For the fourth separator, each decoded character is reduced by the index plus key04
        	// and then raised by key05.
        	readChars_01[idx_01] = currentKinf_01.encode((currentKinf_01.decode(readChar_01) - (idx_01 + scrambledKey04)) + scrambledKey05);
            
            idx_01 += 1;
        }
        
        final StringBuilder builder2 = builder1
        		.append(new String(readChars_01, 0, idx_01))
        		.append(String.valueOf(revision));
        
        
        final short scrambledKey06 = (short) (ScrambledRandom.getSeedInt() ^ 0x33e3);
        
        final int[] readChars_02 = new int["".length()];
        
        final CharCursor ic_02 = new CharCursor("");
        int idx_02 = 0;
        
        while (ic_02.hasNext()) {
        	final int readChar_02 = ic_02.nextChar();
        	final CharKind currentKinf_02 = CharKind.kindOf(readChar_02);
        	// For the fifth separator, each decoded character is reduced by three times key06 plus
        	// the index.
        	readChars_02[idx_02] = currentKinf_02.encode(currentKinf_02.decode(readChar_02) - ((3 * scrambledKey06)  + idx_02));
            idx_02 += 1;
        }
        
        final StringBuilder builder3 = builder2
        		.append(new String(readChars_02, 0, idx_02))
        		.append(String.valueOf(channel));
        
        
        final short scrambledKey07 = (short) (ScrambledRandom.getSeedInt() ^ 0x6957);
        final short scrambledKey08 = (short) (ScrambledRandom.getSeedInt() ^ 0x7fa8);
        
        final int[] readChars_03 = new int["".length()];
        
        final CharCursor ic_03 = new CharCursor("");
        int idx_03 = 0;
        
        while (ic_03.hasNext()) {
        	final int readChar_03 = ic_03.nextChar();
        	final CharKind currentKinf_03 = CharKind.kindOf(readChar_03);
        	// For the sixth separator, each decoded character is raised by key07, the index and
        	// key08.
        	readChars_03[idx_03] = currentKinf_03.encode((scrambledKey07 + idx_03 + currentKinf_03.decode(readChar_03)) + scrambledKey08);
            idx_03 += 1;
        }
        
        // The label is stored before it is returned, so the field holds the most recently built
        // value.
        this.label = builder3
        		.append(new String(readChars_03, 0, idx_03))
        		.append(String.valueOf(flags))
        		.toString();
        
        return this.label;
    }
    
    public String formatNow() {
    	final short scrambledKey00 = (short) (PseudoRandom.getSeed() ^ 0xffffb488);
    	final short scrambledKey01 = (short) (PseudoRandom.getSeed() ^ 0xffffd4e0);
    	
        final int[] readChars_00 = new int["".length()];
        
        final CharCursor ic_00 = new CharCursor("");
        int idx_00 = 0;
        
        while (ic_00.hasNext()) {
        	int readChar_00 = ic_00.nextChar();
        	final CharKind currentKinf_00 = CharKind.kindOf(readChar_00);
        	// Each pattern character is raised by a KeyTable entry, chosen by the index modulo the
        	// table size, XOR (twice key00 plus the index times key01).
        	readChars_00[idx_00] = currentKinf_00.encode((KeyTable.keys[(idx_00 % KeyTable.keys.length)] ^ ((scrambledKey00 + scrambledKey00) + (idx_00 * scrambledKey01))) + currentKinf_00.decode(readChar_00));
            idx_00 += 1;
        }
        
        // If the pattern is malformed, the SimpleDateFormat constructor throws
        // IllegalArgumentException before any field is assigned.
        formatter = new SimpleDateFormat(new String(readChars_00, 0, idx_00));
        // The date is taken once, so formatted always matches the stored date.
        date = new Date();
        formatted = formatter.format(date);

        return formatted;
    }
    
    public String formatted;
    /**
     * SimpleDateFormat is not thread-safe, so sharing this field between threads needs outside
     * locking.
     */
    public DateFormat formatter;
    public Date date;
}
