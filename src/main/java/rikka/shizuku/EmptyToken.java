package rikka.shizuku;

/**
 * Declares nothing, so it carries neither state nor behavior.
 */
public final class EmptyToken {}
