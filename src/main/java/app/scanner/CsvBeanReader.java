/*
 * Turns CSV records into beans. The accessor is handed the CsvReader first, then each record is
 * read in turn and every column is matched by index to a PropertyDescriptor. Its text is converted
 * by a PropertyEditor and stored through the property's write method. Type-based editors are
 * cached per property type in a lazily created map, while descriptor-specific editor classes are
 * instantiated fresh. Any failure aborts the whole read and is rethrown as a RuntimeException that
 * keeps the cause.
 */
package app.scanner;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CsvBeanReader<T> {
   /**
    * Stays null until findEditor first runs; cacheEditor writes into it without a null check, so
    * it must only be reached through findEditor.
    */
   public Map<Class<?>, PropertyEditor> editorCache = null;


   private void cacheEditor(Class<?> type, PropertyEditor editor) {
      // A type with no editor is not cached, so PropertyEditorManager is asked again for that type
      // on every cell.
      if(editor != null) {
         this.editorCache.put(type, editor);
      }
   }

   private PropertyEditor findEditor(Class<?> type) {
      if(this.editorCache == null) {
         this.editorCache = new HashMap<>();
      }

      PropertyEditor editor = this.editorCache.get(type);
      if(editor == null) {
         editor = PropertyEditorManager.findEditor(type);
         this.cacheEditor(type, editor);
      }

      return editor;
   }

   public List<T> read(BeanAccessor<T> accessor, Reader reader) {
      return this.readAll(accessor, new CsvReader(reader));
   }

   public List<T> readAll(BeanAccessor<T> accessor, CsvReader reader) {
      try {
         // Called once before the first readNextRecord, so anything the accessor takes from the
         // reader is never turned into a bean.
         accessor.writeTo(reader);
         List<T> rows = new ArrayList<>();

         while(true) {
            String[] record = reader.readNextRecord();
            // A null record marks end of input; with no records at all the result is an empty
            // list.
            if(record == null) {
               return rows;
            }

            rows.add(this.mapRow(accessor, record));
         }
      } catch (Exception e) {
         short key = (short)(RandomSource2.getSeedValue() ^ 13737);
         short offset = (short)(RandomSource2.getSeedValue() ^ 9960);
         int[] decoded = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int index = 0;

         // decode the obfuscated error message
         while(cursor.hasNext()) {
            int code = cursor.nextChar();
            CharKind kind = CharKind.kindOf(code);
            // Each character is shifted down by key + index + offset.
            decoded[index] = kind.encode(kind.decode(code) - (key + index) - offset);
            index++;
         }

         String message = new String(decoded, 0, index);
         throw new RuntimeException(message, e);
      }
   }

   public Object convertValue(String text, PropertyDescriptor descriptor) throws InstantiationException, IllegalAccessException {
      Object value = text;
      PropertyEditor editor = this.getEditor(descriptor);
      if(editor != null) {
         // The editor sees trimmed text, e.g. " 42 " becomes 42 for an int editor, but when no
         // editor exists the untrimmed text itself is stored.
         editor.setAsText(text.trim());
         // Cached editors are shared, so setAsText and getValue must stay back to back with
         // nothing using the same editor in between.
         value = editor.getValue();
      }

      return value;
   }

   public T mapRow(BeanAccessor<T> accessor, String[] record) throws IllegalAccessException, InvocationTargetException, InstantiationException, IntrospectionException {
      T bean = accessor.newInstance();

      // Only as many columns as the record has are visited; a short record leaves the remaining
      // properties at whatever newInstance set.
      for(int column = 0; column < record.length; ++column) {
         String text = record[column];
         PropertyDescriptor descriptor = accessor.getPropertyDescriptor(column);
         // Columns the accessor does not map give a null descriptor and are skipped.
         if(descriptor != null) {
            Object value = this.convertValue(text, descriptor);
            descriptor.getWriteMethod().invoke(bean, value);
         }
      }

      return bean;
   }

   public PropertyEditor getEditor(PropertyDescriptor descriptor) throws InstantiationException, IllegalAccessException {
      Class<?> editorClass = descriptor.getPropertyEditorClass();
      // An editor class named on the descriptor wins and gets a new instance per cell; otherwise
      // the cached editor for the property's type is used.
      return editorClass != null ? (PropertyEditor)editorClass.newInstance()
            : this.findEditor(descriptor.getPropertyType());
   }
}
