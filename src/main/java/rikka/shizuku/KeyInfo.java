package rikka.shizuku;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

import java.io.IOException;
import java.util.Enumeration;

/**
 * ASN.1 pair of an AlgorithmIdentifier and a bit string. Both constructors and toASN1Primitive keep that
 * order.
 */
public class KeyInfo extends ASN1Object
{
    private AlgorithmIdentifier algorithmId;
    private ASN1BitString bitString;

    /**
     * Requires exactly two elements, read in order: the AlgorithmIdentifier first, then the value passed
     * to DERBitString.getInstance.
     */
    public KeyInfo(ASN1Sequence seq)
    {
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        Enumeration e = seq.getObjects();
        this.algorithmId = AlgorithmIdentifier.getInstance(e.nextElement());
        this.bitString = DERBitString.getInstance(e.nextElement());
    }
    
    public KeyInfo(final AlgorithmIdentifier algId, final ASN1Encodable publicKey) throws IOException {
        this.bitString = new DERBitString(publicKey);
        this.algorithmId = algId;
    }

    public KeyInfo(AlgorithmIdentifier algId, byte[] publicKeyX) {
        this.bitString = new DERBitString(publicKeyX);
        this.algorithmId = algId;
    }
    
    /**
     * Returns the argument itself if it is already a KeyInfo and null for null. Otherwise it
     * parses the argument via ASN1Sequence.getInstance.
     */
    public static KeyInfo getInstance(Object o) {
        if (o instanceof KeyInfo) {
            return (KeyInfo)o;
        }
        if (o != null) {
            return new KeyInfo(ASN1Sequence.getInstance(o));
        }
        return null;
    }
    
    @Override
    public ASN1Primitive toASN1Primitive() {
        // Writes algorithmId then bitString, the same order the sequence constructor reads them
        // back.
        final ASN1EncodableVector v = new ASN1EncodableVector(2);
        v.add(this.algorithmId);
        v.add(this.bitString);
        return new DERSequence(v);
    }
    
    public AlgorithmIdentifier getAlgorithmIdentifier() {
        return this.algorithmId;
    }
    
    /**
     * Returns the stored reference itself, the same as getAlgorithmIdentifier.
     */
    public AlgorithmIdentifier getAlgorithmIdentifierCopy() {
        return this.algorithmId;
    }
    
    public ASN1BitString getPublicKeyData() {
        return this.bitString;
    }

    /**
     * Parses afresh on every call; nothing is cached.
     */
    public ASN1Primitive parseKey() throws IOException {
        return ASN1Primitive.fromByteArray(this.bitString.getOctets());
    }
}
