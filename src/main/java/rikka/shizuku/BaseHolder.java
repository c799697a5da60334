package rikka.shizuku;

/**
 * Base of the library holders of a T, such as KeyedHolder.
 */
public abstract class BaseHolder<T> {
}
