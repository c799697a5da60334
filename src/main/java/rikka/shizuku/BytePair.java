/*
 * Holds two byte arrays as a fixed pair; the getters return the exact references given to the
 * constructor.
 */
package rikka.shizuku;

final class BytePair {
    private final byte[] first;
    private final byte[] second;

    BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

    public byte[] getFirst() {
        return first;
    }

    public byte[] getSecond() {
        return second;
    }
}
