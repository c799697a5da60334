package rikka.shizuku;

/**
 * Empty class; it declares no state or behavior of its own.
 */
public final class EmptyShell {}
