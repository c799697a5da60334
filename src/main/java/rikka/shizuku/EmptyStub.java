package rikka.shizuku;

/**
 * Empty class with no fields, methods or constructors declared.
 */
public final class EmptyStub {}
