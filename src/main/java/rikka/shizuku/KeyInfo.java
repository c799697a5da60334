package rikka.shizuku;

import java.io.IOException;
import java.util.Enumeration;

/**
 * ASN.1 pair of an AlgorithmId and a bit string. Both constructors and toASN1Primitive keep that
 * order.
 */
public class KeyInfo extends EncodableObject
{
    private AlgorithmId algorithmId;
    private org.bouncycastle.asn1.c bitString;

    /**
     * Requires exactly two elements, read in order: the AlgorithmId first, then the value passed
     * to b1.E.
     */
    public KeyInfo(org.bouncycastle.asn1.w seq)
    {
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        Enumeration e = seq.B();
        this.algorithmId = AlgorithmId.getInstance(e.nextElement());
        this.bitString = org.bouncycastle.asn1.b1.E(e.nextElement());
    }
    
    public KeyInfo(final AlgorithmId algId, final Encodable publicKey) throws IOException {
        this.bitString = new org.bouncycastle.asn1.b1(publicKey);
        this.algorithmId = algId;
    }

    public KeyInfo(AlgorithmId algId, byte[] publicKeyX) {
        this.bitString = new org.bouncycastle.asn1.b1(publicKeyX);
        this.algorithmId = algId;
    }
    
    /**
     * Returns the argument itself if it is already a KeyInfo and null for null. Otherwise it
     * parses the argument via w.y.
     */
    public static KeyInfo getInstance(Object o) {
        if (o instanceof KeyInfo) {
            return (KeyInfo)o;
        }
        if (o != null) {
            return new KeyInfo(org.bouncycastle.asn1.w.y(o));
        }
        return null;
    }
    
    @Override
    public org.bouncycastle.asn1.t toASN1Primitive() {
        // Writes algorithmId then bitString, the same order the sequence constructor reads them
        // back.
        final org.bouncycastle.asn1.e v = new org.bouncycastle.asn1.e(2);
        v.a(this.algorithmId);
        v.a(this.bitString);
        return new org.bouncycastle.asn1.o1(v);
    }
    
    public AlgorithmId getAlgorithmIdentifier() {
        return this.algorithmId;
    }
    
    /**
     * Returns the stored reference itself, the same as getAlgorithmIdentifier.
     */
    public AlgorithmId getAlgorithmIdentifierCopy() {
        return this.algorithmId;
    }
    
    public org.bouncycastle.asn1.c getPublicKeyData() {
        return this.bitString;
    }

    /**
     * Parses afresh on every call; nothing is cached.
     */
    public org.bouncycastle.asn1.t parseKey() throws IOException {
        return org.bouncycastle.asn1.t.s(this.bitString.A());
    }
}
