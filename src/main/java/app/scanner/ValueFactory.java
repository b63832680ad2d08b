/*
 * Supplies values by asking its InstanceCreator2 for an instance of the stored Type on every
 * getValue call.
 */
package app.scanner;

import java.lang.reflect.Type;

public class ValueFactory implements Supplier {

	public final ConstructorFactory factory;

	public final InstanceCreator2 creator;

	public final Type type;

	public ValueFactory(ConstructorFactory factory, InstanceCreator2 creator, Type type) {
		this.factory = factory;
		this.creator = creator;
		this.type = type;
	}

	@Override
	public Object getValue() {
		// Each call asks the creator afresh, so the result depends on that creator.
		return creator.createInstance(type);
	}
}
