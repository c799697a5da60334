/*
 * Interface with no methods; implementing it adds no behavior.
 */
package rikka.shizuku;

public interface MarkerType {
}
