package app.scanner;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;
import java.lang.reflect.Proxy;

public class ClassLoaderObjectInputStream extends ObjectInputStream
{
	//CHECKSTYLE:OFF

    /** class loader */
    public final ClassLoader loader;

    /**
     * ctor
     */
    public ClassLoaderObjectInputStream(final ClassLoader loader, final InputStream in)
    throws IOException, StreamCorruptedException
    {
        super(in);
        this.loader = loader;
    }

    /**
     * Load the local class equivalent of the specified stream class
     * description if possible, using the class loader given at construction.
     *
     * @param v a class descriptor read from the serialisation stream
     * @return the <code>Class</code> object described by the v parameter
     * @throws ClassNotFoundException if the class cannot be loaded
     * @throws IOException if another I/O error occurs while doing the work
     */
    @Override
    public Class<?> resolveClass(final ObjectStreamClass v) throws IOException, ClassNotFoundException
    {
        Class<?> result = null;
        result = Class.forName(v.getName(), false, loader);
        if (result == null) {
            result = super.resolveClass(v);
        }
        return result;
    }

    /**
     * Returns a dynamic proxy class if all interfaces correspond and
     * can be successfully loaded
     *
     * @param ifaces an array of interfaces names for dynamic proxy
     * @return a dynamic proxy 
     * @throws ClassNotFoundException if the class cannot be loaded
     * @throws IOException if another I/O error occurs while doing the work
     */
    @Override
    public Class<?> resolveProxyClass(final String[] ifaces)
    throws IOException, ClassNotFoundException
    {
        final Class<?>[] classObjs = new Class[ifaces.length];
        for (int i = 0; i < ifaces.length; i++) {
            classObjs[i] = Class.forName(ifaces[i], false, loader);
        }
        Class<?> result = null;
        try {
            result = Proxy.getProxyClass(loader, classObjs);
        } catch (IllegalArgumentException e) {
            result = super.resolveProxyClass(ifaces);
        }
        return result;
    }
	//CHECKSTYLE:ON
}
