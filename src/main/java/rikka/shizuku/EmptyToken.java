package rikka.shizuku;

/**
 * Declares nothing, so it carries neither state nor behavior.
 * Declares no fields or methods, so instances carry no state.
 */
public final class EmptyToken {}
