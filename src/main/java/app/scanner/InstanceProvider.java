/*
 * Supplies new objects of one fixed class through an Instantiator made at construction, and keeps
 * the owner and target type alongside it. Each getValue call returns a fresh instance. Any
 * exception from instantiation is rewrapped in a RuntimeException whose message includes
 * targetType and which keeps the original exception as its cause.
 */
package app.scanner;

import java.lang.reflect.Type;

public class InstanceProvider implements Supplier
{

    public final Class targetClass;
    public final Type targetType;
    public final Instantiator instantiator;
    public final ConstructorFactory owner;

    public InstanceProvider(ConstructorFactory owner, Class targetClass, Type targetType)
    {
        this.owner = owner;
        this.targetClass = targetClass;
        this.targetType = targetType;
        // Instantiator.create runs once per provider, so every getValue call on this provider
        // shares one instantiator.
        this.instantiator = Instantiator.create();
    }

    @Override
    public Object getValue()
    {
        try
        {
            return this.instantiator.instantiate(this.targetClass);
        }
        catch (Exception e)
        {
            throw new RuntimeException(
                    Mixer.decodeStringTwoKeys("",
                            (short) (RandomSource2.getSeedValue() ^ 0x219a),
                            (short) (RandomSource2.getSeedValue() ^ 0x2b9e))
                            + this.targetType + ScanUtils.decodeOffset("",
                            (short) (PseudoRandom.getSeed() ^ 0xffffaf79),
                            (short) (PseudoRandom.getSeed() ^ 0xfffffed6))
                            + ApkIntegrityChecker.decodeCipher("",
                            (short) (SeedSource.getSeedInt() ^ 0x4b8d)), e);
        }
    }
}
