package rikka.shizuku;

/**
 * Declares no members and is final, so it cannot be extended.
 * Has no members at all; instances hold no data.
 */
public final class EmptyHolder {
}
