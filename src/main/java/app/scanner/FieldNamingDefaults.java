package app.scanner;

import java.lang.reflect.Field;

/**
 * Built-in field naming: IDENTITY uses the Java field name unchanged.
 */
public enum FieldNamingDefaults implements FieldNamer {
    IDENTITY {
        @Override
        public String fieldName(Field field) {
            return field.getName();
        }
    }
}
