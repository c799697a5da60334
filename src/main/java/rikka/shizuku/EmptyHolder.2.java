package rikka.shizuku;

/**
 * Has no members at all; instances hold no data.
 */
public final class EmptyHolder {}
