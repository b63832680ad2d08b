/*
 * A mutable descriptor with a label, name, count and Host category, exposed through the
 * ScannerDevice getters: the label is the type name and the category is the config.
 */
package app.scanner;

public final class Descriptor2 implements ScannerDevice {

	public String label;
	public String name;
	public int count;
	public Host category;

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof Descriptor2)) {
			return false;
		}
		final Descriptor2 other = (Descriptor2) o;
		// Equality depends only on count, compared after widening to double. Label, name and
		// category are ignored, so any two descriptors with equal counts are equal.
		return Double.compare(count, other.count) == 0;
	}


	@Override
	public String getTypeName() {
		return label;
	}

	public void setLabel(final String label) {
		this.label = label;
	}


	@Override
	public Host getConfig() {
		return category;
	}

	public void setCategory(final Host category) {
		this.category = category;
	}


	@Override
	public String getName() {
		return this.name;
	}

	public void setName(final String name) {
		this.name = name;
	}


	public int getCount() {
		return this.count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
