/*
 * Converts JSON arrays to Java arrays of one fixed component type and back, handing each element
 * to a wrapped element codec; a JSON null maps to a Java null in both directions.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ArrayTypeAdapter<E> extends TextCodec<Object>
{
	public static final RequestFactory FACTORY = new ArrayTypeAdapterFactory();
	public final Class<E> componentType;
	public final TextCodec<E> elementAdapter;

	public ArrayTypeAdapter(JsonMapper gson, TextCodec<E> typeAdapter, Class<E> componentType)
	{
		// Element reads and writes go through a RuntimeTypeWrapper built from the mapper, the
		// given codec and the component type.
		this.elementAdapter = new RuntimeTypeWrapper<>(gson, typeAdapter, componentType);
		this.componentType = componentType;
	}

	@Override
	public Object read(JsonReader3 in) throws IOException
	{
		if (in.peek() == JsonToken.NULL)
		{
			in.nextNull();
			return null;
		}

		// Elements are buffered in a list because the length is unknown until the closing bracket;
		// a JSON array of three items yields a Java array of length 3.
		List<E> list = new ArrayList<>();
		in.beginArray();
		while (in.hasNext())
		{
			E instance = elementAdapter.read(in);
			list.add(instance);
		}
		in.endArray();

		// Array.newInstance and Array.set also handle primitive component types, unboxing each
		// buffered element.
		Object array = Array.newInstance(componentType, list.size());
		for (int i = 0; i < list.size(); i++)
		{
			Array.set(array, i, list.get(i));
		}
		return array;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void write(JsonWriter out, Object array) throws IOException
	{
		if (array == null)
		{
			out.nullValue();
			return;
		}

		out.beginArray();
		// Reflective length and element access let the same loop walk object and primitive arrays.
		int length = Array.getLength(array);
		for (int i = 0; i < length; i++)
		{
			E value = (E) Array.get(array, i);
			elementAdapter.write(out, value);
		}
		out.endArray();
	}
}
