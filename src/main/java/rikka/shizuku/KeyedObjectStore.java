/*
 * Declares a store of objects looked up by int key and type, with insertion, release per key, and
 * clearing.
 */
package rikka.shizuku;

public interface KeyedObjectStore {

  <T> T get(int key, Class<T> type);

  <T> T getAs(int key, Class<T> type);

  <T> void put(T value);

  void release(int key);

  void clear();
}
