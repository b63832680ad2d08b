/*
 * Wraps one ConfigEntry3 and exposes its fields as a settings-table entry. summary is both the
 * name and the argument for validators, title holds the current value, and subtitle selects the
 * kind. required backs isEnabled and visible backs isLocked. accepts picks a StringPredicate by
 * kind to check a proposed value, while isNotHidden and isNotReadOnly test identifier for marker
 * strings built at runtime. Equality and hashing depend only on the wrapped entry.
 */
package app.scanner;

/**
 * An entry in a settings table. Wraps a settings each with a
 * value that can be read, changed, or compared.
 */
public class SettingsHolder 
{ 
    /**
     * Public and shared: setValue writes straight through to this entry, so every holder of the
     * same entry sees the change.
     */
    public ConfigEntry3 settings;

    public SettingsHolder(ConfigEntry3 settings) 
    {
        this.settings = settings;
    }

    public String getName() 
    {
    	return settings.summary;
    }

    public boolean isEnabled() 
    {
    	return settings.required;
    }

    /** Sets the new value for this table entry. */
    public void setValue(String s) 
    {
        settings.title = s;
    }

    public boolean isNotHidden()
    {
    	// identifier must be non-null. Returns false when it contains the marker.
    	return !settings.identifier.contains(TextCipher.decipher("", (short) (OffsetSeed.value() ^ 0x3173), (short) (OffsetSeed.value() ^ 0x3e3d)));
    }

    /**
     * The validator is built from summary, and the proposed value s is only passed to accept. A
     * null kind, or a kind without a case below, accepts every value.
     */
    public boolean accepts(String s) 
    {
        StringPredicate sp = null;
        SettingsKind kind = SettingsKind.findKind(settings.subtitle);
        if (kind != null) {
            switch(kind) {
                case VALUE : {
                    sp = new AcceptAllFilter();
                    break;
                }
                case RANGE : {
                    sp = new RangeValidator(settings.summary);
                    break;
                }
                case TOKEN_LIST:
                // Both token kinds share the same TokenSet check.
                case TOKENS : {
                    sp = new TokenSet(settings.summary);
                    break;
                }
                case RANGE_CHECK : {
                    sp = new RangeChecker(settings.summary);
                    break;
                }
                case NAME : {
                    sp = new NameValidator(settings.summary);
                    break;
                }
                default:
                    break;
            }
        }

        return sp == null? true : sp.accept(s);
    }

    public SettingsKind getKind() {
        // Uses SettingsKind.parseKind, whereas accepts uses SettingsKind.findKind on the same
        // subtitle.
        return SettingsKind.parseKind(settings.subtitle);
    }
    
    public String getValue() 
    {
        return settings.title;
    }

    public boolean isLocked() 
    {
        return settings.visible;
    }

    @Override
    public boolean equals(Object obj) 
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SettingsHolder other = (SettingsHolder) obj;
        // Two holders are equal when both wrap null or when their entries are equal.
        if (settings == null) 
        {
            if (other.settings != null)
                return false;
        } 
        else if (!settings.equals(other.settings))
            return false;
        return true;
    }

    @Override
    public int hashCode() 
    {
        final int prime = 31;
        int result = 1;
        // With null settings the hash is 31; otherwise it is 31 + settings.hashCode(). This keeps
        // it consistent with equals.
        result = prime * result + ((settings == null) ? 0 : settings.hashCode());
        return result;
    }

    public ConfigEntry3 getSettings() 
    {
        return settings;
    }

    public boolean isNotReadOnly() 
    {
        // identifier must be non-null. Returns false when it contains this marker.
        return !settings.identifier.contains(TextDecoder.unmask("", (short) (XorSeed.value() ^ 0x46ef)));
    }

    @Override
    public String toString()
    {
        // StringBuilder.append(Object) writes "null" when settings is null.
        StringBuilder builder = new StringBuilder()
                .append(StringRevealer.reveal("", (short) (XorSeed.value() ^ 0x63ad), (short) (XorSeed.value() ^ 0x4d98)))
                .append(settings);
        short key = (short) (KeySeed.value() ^ 0x791e);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext())
        {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.get(codePoint);
            // Subtracts key ^ index from each character. For example, key 6 at index 3 subtracts
            // 5.
            codes[count] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ count));
            count++;
        }
        return builder.append(new String(codes, 0, count)).toString();
    }
}
