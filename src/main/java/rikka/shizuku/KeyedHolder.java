/*
 * Holder base that adds a final key, set once in the constructor.
 */
package rikka.shizuku;

public abstract class KeyedHolder<K, T> extends BaseHolder<T> {

    final K key;

    protected KeyedHolder(K k) {
        this.key = k;
    }
}
