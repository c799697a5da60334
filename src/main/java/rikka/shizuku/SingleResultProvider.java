/*
 * Supplies one value of the Single type through get().
 */
package rikka.shizuku;

public interface SingleResultProvider<Multiple, Single> {
    Single get();
}
