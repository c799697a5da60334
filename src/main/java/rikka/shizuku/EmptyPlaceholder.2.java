package rikka.shizuku;

/**
 * Has no members; it is only used as a type.
 */
public final class EmptyPlaceholder {}
