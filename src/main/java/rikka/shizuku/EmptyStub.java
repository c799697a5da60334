package rikka.shizuku;

/**
 * Empty class with no fields, methods or constructors declared.
 * Has no members; it is only used as a type.
 */
public final class EmptyStub {}
