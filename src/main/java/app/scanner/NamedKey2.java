/*
 * Base for keys identified by a name that must not be null. Equality requires the same concrete
 * class and equal names, and the hash and string form come from the name alone.
 */
package app.scanner;

public abstract class NamedKey2
{
    public String name;

    public NamedKey2(final String name)
    {
        Preconditions2.checkNotNull(name);
        this.name = name;
    }

    @Override
    public int hashCode()
    {
        // Consistent with equals: equal names hash alike. For example, name "a" gives 31 + 97 =
        // 128.
        return 31 + ((this.name == null) ? 0 : this.name.hashCode());
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null)
        {
            return false;
        }
        // Comparing exact classes keeps two different subclasses with the same name unequal.
        if (this.getClass() != o.getClass())
        {
            return false;
        }
        final NamedKey2 namedKey2 = (NamedKey2)o;
        if (this.name == null)
        {
            if (namedKey2.name != null)
            {
                return false;
            }
        }
        else if (!this.name.equals(namedKey2.name))
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString()
    {
        return this.name;
    }
}
