package rikka.shizuku;

/**
 * Base type of the JSON library's type providers such as TypeResolver.
 */
public interface TypeProvider {
}
