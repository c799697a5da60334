package rikka.shizuku;

/**
 * Has no members, so instances carry no data at all.
 * Has no members; it is only used as a type.
 */
public final class EmptyPlaceholder {}
