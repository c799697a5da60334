/*
 * Runs a subclass's writeValue with the write context and the delimiter placed in thread-local
 * slots for the calling thread. Afterwards the context slot is cleared, while the delimiter slot
 * stays set and its value is returned.
 */
package rikka.shizuku;

public abstract class DelimitedValueWriter implements ValueWriter {
  private static final ThreadLocal<WriteContext> contextHolder = new ThreadLocal<>();
  private static final Character defaultDelimiter = Character.valueOf(',');
  private static final ThreadLocal<Character> delimiterHolder = new ThreadLocal<>();

  public abstract void writeValue(Object value);

  final char writeWithDelimiter(WriteContext context, Object value, char delimiter) {
    contextHolder.set(context);
    delimiterHolder.set(delimiter);
    writeValue(value);
    contextHolder.set(null);
    return delimiterHolder.get().charValue();
  }
}
