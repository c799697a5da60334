package rikka.shizuku;

import java.math.BigInteger;
import java.util.Enumeration;

import org.bouncycastle.asn1.e;
import org.bouncycastle.asn1.m;
import org.bouncycastle.asn1.o1;
import org.bouncycastle.asn1.t;
import org.bouncycastle.asn1.w;

/**
 * Holds exactly three big-integer values, kept and encoded in first, second, third order.
 */
public class IntegerTriple extends Asn1Base {
    m first;
    m second;
    m third;

    /**
     * The size check comes before the three reads, so a short sequence fails here instead of
     * running out of elements.
     */
    private IntegerTriple(w sequence) {
        if (sequence.size() != 3) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        Enumeration objects = sequence.B();
        this.first = m.x(objects.nextElement());
        this.second = m.x(objects.nextElement());
        this.third = m.x(objects.nextElement());
    }

    public IntegerTriple(BigInteger first, BigInteger second, BigInteger third) {
        this.first = new m(first);
        this.second = new m(second);
        this.third = new m(third);
    }

    /**
     * Returns an IntegerTriple unchanged and null for null. Anything else goes through w.y and
     * must hold exactly three elements.
     */
    public static IntegerTriple fromObject(Object obj) {
        if (obj instanceof IntegerTriple) {
            return (IntegerTriple) obj;
        }
        if (obj != null) {
            return new IntegerTriple(w.y(obj));
        }
        return null;
    }

    @Override
    public t b() {
        // The append order must match the read order in the private constructor.
        e v = new e(3);
        v.a(this.first);
        v.a(this.second);
        v.a(this.third);
        return new o1(v);
    }

    public BigInteger getThird() {
        return this.third.z();
    }

    public BigInteger getFirst() {
        return this.first.z();
    }

    public BigInteger getSecond() {
        return this.second.z();
    }
}
