/*
 * Defines one callback that turns a reflected Field into a name string.
 */
package app.scanner;

import java.lang.reflect.Field;

public interface FieldNamer {
	String fieldName(Field field);
}
