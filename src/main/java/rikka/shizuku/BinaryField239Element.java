/*
 * Holds an element of a 239-bit binary field as a limb array and does arithmetic by allocating a
 * fresh result array, calling the matching Binary239Field routine and wrapping the result, so
 * operands are only read. The fused methods add their unreduced products into one wide buffer and
 * reduce once at the end. Equality and hashing both work from the limbs.
 */
package rikka.shizuku;

import java.math.BigInteger;

/**
 * Element of the binary field with 239-bit elements.
 */
public class BinaryField239Element extends FieldElement.Base {
  protected long[] limbs;

  public BinaryField239Element() {
    this.limbs = LimbArrays.create();
  }

  /**
   * Accepts only non-negative values of at most 239 bits: 2^239 - 1 has bitLength 239 and passes,
   * while 2^239 has bitLength 240 and is rejected.
   */
  public BinaryField239Element(BigInteger value) {
    if (value == null || value.signum() < 0 || value.bitLength() > 239)
      throw new IllegalArgumentException("x value invalid for SecT239FieldElement");
    this.limbs = Binary239Field.fromBigInteger(value);
  }

  /**
   * Keeps the given array itself rather than a copy, so the caller must not change it afterwards.
   */
  protected BinaryField239Element(long[] limbs) {
    this.limbs = limbs;
  }

  @Override
  public FieldElement add(FieldElement b) {
    long[] z = LimbArrays.create();
    // The cast throws ClassCastException when b is another FieldElement type; multiply and the
    // fused methods cast the same way.
    Binary239Field.add(this.limbs, ((BinaryField239Element) b).limbs, z);
    return new BinaryField239Element(z);
  }

  @Override
  public FieldElement square() {
    long[] z = LimbArrays.create();
    Binary239Field.square(this.limbs, z);
    return new BinaryField239Element(z);
  }

  @Override
  public FieldElement divide(FieldElement b) {
    // Division is computed as this element times the inverse of b.
    return multiply(b.invert());
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BinaryField239Element)) return false;
    BinaryField239Element o = (BinaryField239Element) other;
    return LimbArrays.equal(this.limbs, o.limbs);
  }

  @Override
  public int getFieldSize() {
    return 239;
  }

  @Override
  public FieldElement invert() {
    long[] z = LimbArrays.create();
    Binary239Field.invert(this.limbs, z);
    return new BinaryField239Element(z);
  }

  @Override
  public boolean isZero() {
    return LimbArrays.isZero(this.limbs);
  }

  @Override
  public int hashCode() {
    // Hashes 4 limbs starting at index 0 and XORs in a fixed constant.
    return 0x16caffe ^ ArrayHashUtils.hash(this.limbs, 0, 4);
  }

  @Override
  public boolean isOne() {
    return LimbArrays.isOne(this.limbs);
  }

  @Override
  public FieldElement multiply(FieldElement b) {
    long[] z = LimbArrays.create();
    Binary239Field.multiply(this.limbs, ((BinaryField239Element) b).limbs, z);
    return new BinaryField239Element(z);
  }

  @Override
  public FieldElement mulPlusProductLoose(FieldElement b, FieldElement c, FieldElement d) {
    // Gives the same result as mulPlusProduct, since it simply delegates to it.
    return mulPlusProduct(b, c, d);
  }

  @Override
  public FieldElement mulPlusProduct(FieldElement b, FieldElement c, FieldElement d) {
    long[] ax = this.limbs;
    long[] bx = ((BinaryField239Element) b).limbs;
    long[] cx = ((BinaryField239Element) c).limbs;
    long[] dx = ((BinaryField239Element) d).limbs;
    // The products a*b and c*d are both added into one unreduced wide buffer, so a*b + c*d needs
    // only a single reduction.
    long[] tt = LimbArrays.createWide();
    Binary239Field.multiplyAddToWide(ax, bx, tt);
    Binary239Field.multiplyAddToWide(cx, dx, tt);
    long[] z = LimbArrays.create();
    Binary239Field.reduce(tt, z);
    return new BinaryField239Element(z);
  }

  @Override
  public FieldElement negate() {
    // Returns this element itself, because in characteristic two each element is its own additive
    // inverse.
    return this;
  }

  @Override
  public FieldElement squareRoot() {
    long[] z = LimbArrays.create();
    Binary239Field.squareRoot(this.limbs, z);
    return new BinaryField239Element(z);
  }

  @Override
  public FieldElement halfTrace() {
    long[] z = LimbArrays.create();
    Binary239Field.halfTrace(this.limbs, z);
    return new BinaryField239Element(z);
  }

  @Override
  public FieldElement squareMultiplyAdd(FieldElement b, FieldElement c) {
    long[] ax = this.limbs;
    long[] bx = ((BinaryField239Element) b).limbs;
    long[] cx = ((BinaryField239Element) c).limbs;
    // Builds this^2 + b*c in one wide buffer before a single reduction, in the same way as
    // mulPlusProduct.
    long[] tt = LimbArrays.createWide();
    Binary239Field.squareAddToWide(ax, tt);
    Binary239Field.multiplyAddToWide(bx, cx, tt);
    long[] z = LimbArrays.create();
    Binary239Field.reduce(tt, z);
    return new BinaryField239Element(z);
  }

  @Override
  public FieldElement squarePow(int pow) {
    // A pow of zero or less returns this same element rather than a new one.
    if (pow < 1) return this;
    long[] z = LimbArrays.create();
    Binary239Field.squareN(this.limbs, pow, z);
    return new BinaryField239Element(z);
  }

  @Override
  public FieldElement plus(FieldElement b) {
    return this.add(b);
  }

  @Override
  public boolean isOdd() {
    // Reports the lowest bit of the first limb.
    return (this.limbs[0] & 1) != 0;
  }

  @Override
  public BigInteger toBigInteger() {
    return LimbArrays.toBigInteger(this.limbs);
  }

  @Override
  public FieldElement sqrt() {
    long[] z = LimbArrays.create();
    Binary239Field.sqrt(this.limbs, z);
    return new BinaryField239Element(z);
  }

  @Override
  public boolean hasSimpleSqrt() {
    return true;
  }

  @Override
  public int trace() {
    return Binary239Field.trace(this.limbs);
  }
}
