package rikka.shizuku;

/**
 * Has no members, so instances carry no data at all.
 */
public final class EmptyPlaceholder {}
