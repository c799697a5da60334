package rikka.shizuku;

/**
 * The JSON library's marker of serialization filters such as DelimitedValueWriter.
 */
public interface ValueWriter {
}
