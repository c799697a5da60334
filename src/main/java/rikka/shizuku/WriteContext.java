package rikka.shizuku;

/**
 * The JSON library's serializer that a DelimitedValueWriter runs under.
 */
public class WriteContext {
}
