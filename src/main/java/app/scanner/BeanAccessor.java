/*
 * Defines how a bean type maps a CSV column to a property descriptor, creates fresh instances and
 * writes through a CsvReader.
 */
package app.scanner;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.io.IOException;

public interface BeanAccessor<T> {
	
	public PropertyDescriptor getPropertyDescriptor(int column) throws IntrospectionException;
	
	public T newInstance() throws InstantiationException, IllegalAccessException;
	
	public void writeTo(final CsvReader reader) throws IOException;
}
