/*
 * Represents an ASN.1 structure of three INTEGER values using Bouncy Castle. fromObject turns an
 * existing instance, or anything ASN1Sequence.getInstance accepts, into a triple; toASN1Primitive
 * writes it back as a DER SEQUENCE in first, second, third order; the getters return each value as
 * a BigInteger.
 */
package rikka.shizuku;

import java.math.BigInteger;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public class IntegerTriple extends ASN1Object {
    ASN1Integer first;
    ASN1Integer second;
    ASN1Integer third;

    /**
     * Rejects any sequence not holding exactly three elements, then reads them in order;
     * ASN1Integer.getInstance throws if an element is not an INTEGER.
     */
    private IntegerTriple(ASN1Sequence sequence) {
        if (sequence.size() != 3) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        Enumeration objects = sequence.getObjects();
        this.first = ASN1Integer.getInstance(objects.nextElement());
        this.second = ASN1Integer.getInstance(objects.nextElement());
        this.third = ASN1Integer.getInstance(objects.nextElement());
    }

    public IntegerTriple(BigInteger first, BigInteger second, BigInteger third) {
        this.first = new ASN1Integer(first);
        this.second = new ASN1Integer(second);
        this.third = new ASN1Integer(third);
    }

    /**
     * Returns an IntegerTriple unchanged and null for null. Anything else goes through ASN1Sequence.getInstance and
     * must hold exactly three elements.
     */
    public static IntegerTriple fromObject(Object obj) {
        if (obj instanceof IntegerTriple) {
            return (IntegerTriple) obj;
        }
        if (obj != null) {
            return new IntegerTriple(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // DER keeps element order, so passing this output to fromObject gives back the same three
        // values in the same fields.
        ASN1EncodableVector v = new ASN1EncodableVector(3);
        v.add(this.first);
        v.add(this.second);
        v.add(this.third);
        return new DERSequence(v);
    }

    public BigInteger getThird() {
        return this.third.getValue();
    }

    public BigInteger getFirst() {
        return this.first.getValue();
    }

    public BigInteger getSecond() {
        return this.second.getValue();
    }
}
