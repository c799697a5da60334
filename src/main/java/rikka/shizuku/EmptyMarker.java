package rikka.shizuku;

/**
 * Declares no fields or methods, so instances carry no state.
 * Has no members; it is only used as a type.
 */
public final class EmptyMarker {}
