package app.scanner;

import com.zebra.sdk.comm.ConnectionBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a printer connection from its description: each registered connection class is tried with the description
 * (its NamedCounter constructor), in the order of registration; the first that takes it is returned. The default
 * classes are registered on first use.
 */
public class PluginLoader2 {

    public static final List<Class<? extends Transport3>> classes = new ArrayList<Class<? extends Transport3>>();

    public static synchronized void register(Class<? extends Transport3> serviceClass) {
        if (!classes.contains(serviceClass)) {
            classes.add(serviceClass);
        }
    }

    public static Transport3 create(String description) throws ReaderException {
        List<Class<? extends Transport3>> candidates;
        synchronized (PluginLoader2.class) {
            if (classes.isEmpty()) {
                ConnectionBuilder.initializeClasses();
            }
            candidates = new ArrayList<Class<? extends Transport3>>(classes);
        }
        String failure = description;
        for (Class<? extends Transport3> candidate : candidates) {
            try {
                Constructor<? extends Transport3> constructor = candidate.getConstructor(NamedCounter.class);
                return constructor.newInstance(new NamedCounter(description));
            } catch (InvocationTargetException e) {
                failure = String.valueOf(e.getTargetException().getMessage());
            } catch (ReflectiveOperationException e) {
                failure = String.valueOf(e.getMessage());
            }
        }
        throw new ReaderException(failure);
    }
}
