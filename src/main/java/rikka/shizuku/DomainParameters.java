/*
 * Stores a prime, an order and a seed in final fields that the constructor sets once; only the
 * prime has a getter.
 */
package rikka.shizuku;

import java.math.BigInteger;

public class DomainParameters {
  protected final BigInteger prime;
  protected final BigInteger order;
  protected final ParameterSeed seed;

  public BigInteger getPrime() {
    return this.prime;
  }


  public DomainParameters(BigInteger p, BigInteger n, ParameterSeed seed) {
      this.prime = p;
      this.order = n;
      this.seed = seed;
  }
}
