/*
 * Parses an ASN.1 sequence of 6 to 9 items into certificate-style fields and encodes them back as
 * a DER sequence. Items are read by position after an optional leading version integer, and any
 * items past the six fixed fields are classified by type. The encoder writes the fields in that
 * same order, so a parsed structure re-encodes in its input layout and leaves out a version of 0.
 */
package rikka.shizuku;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.Time;

public class CertificateStructure extends ASN1Object {
  private ASN1Integer version;

  private X500Name issuer;

  private AlgorithmIdentifier signatureAlgorithm;

  private Time validity;

  private ASN1Integer serialNumber;

  private X500Name subject;
  private ASN1BitString issuerUniqueId;

  private Extensions extensions;
  private ASN1Sequence publicKeyInfo;

  /**
   * Returns the argument when it already has this type and null for null; anything else is parsed
   * through ASN1Sequence.getInstance.
   */
  public static CertificateStructure getInstance(Object obj) {
    if (obj instanceof CertificateStructure) return (CertificateStructure) obj;
    if (obj != null) return new CertificateStructure(ASN1Sequence.getInstance(obj));
    return null;
  }

  @Override
  public ASN1Primitive toASN1Primitive() {
    ASN1EncodableVector vector = new ASN1EncodableVector(9);
    // A version of 0 is left out, which matches the parser: it assigns 0 when the first item is
    // not an integer.
    if (!this.version.hasValue(0)) vector.add(this.version);

    vector.add(this.issuer);
    vector.add(this.signatureAlgorithm);
    vector.add(this.validity);
    vector.add(this.serialNumber);
    vector.add(this.subject);
    vector.add(this.publicKeyInfo);

    // The optional trailing items are written only when present, after the six fixed fields.
    if (this.issuerUniqueId != null)
      vector.add(this.issuerUniqueId);

    if (this.extensions != null)
      vector.add(this.extensions);

    return new DERSequence(vector);
  }

  public X500Name getSubject() {
    return this.subject;
  }

  public ASN1Sequence getPublicKeyInfo() {
    return this.publicKeyInfo;
  }

  public Extensions getExtensions() {
    return this.extensions;
  }

  public X500Name getIssuer() {
    return this.issuer;
  }

  public AlgorithmIdentifier getSignatureAlgorithm() {
    return this.signatureAlgorithm;
  }

  public ASN1BitString getIssuerUniqueId() {
    return this.issuerUniqueId;
  }

  public ASN1Integer getSerialNumber() {
    return this.serialNumber;
  }

  public Time getValidity() {
    return this.validity;
  }

  public ASN1Integer getVersion() {
    return this.version;
  }

  private CertificateStructure(ASN1Sequence seq) {
    if (seq.size() < 6 || seq.size() > 9)
      throw new IllegalArgumentException("Bad sequence size: " + seq.size());
    // pos is 1 when a version integer leads, which shifts every fixed field by one; for example,
    // with 8 items and a version the fixed fields sit at 1..6 and item 7 is scanned as a trailing
    // item.
    int pos = 0;
    if (seq.getObjectAt(pos) instanceof ASN1Integer) {
      this.version = ASN1Integer.getInstance(seq.getObjectAt(pos));
      pos = 1;
    } else {
      this.version = new ASN1Integer(0L);
    }
    this.issuer = X500Name.getInstance(seq.getObjectAt(pos));
    this.signatureAlgorithm = AlgorithmIdentifier.getInstance(seq.getObjectAt(pos + 1));
    this.validity = Time.getInstance(seq.getObjectAt(pos + 2));
    this.serialNumber = ASN1Integer.getInstance(seq.getObjectAt(pos + 3));
    this.subject = X500Name.getInstance(seq.getObjectAt(pos + 4));
    this.publicKeyInfo = ASN1Sequence.getInstance(seq.getObjectAt(pos + 5));
    // Trailing items are sorted by type: a bit string sets issuerUniqueId, and a sequence or
    // Extensions sets extensions. Anything else is skipped, and a later match of the same kind
    // overwrites an earlier one.
    for (int i = pos + 6; i < seq.size(); i++) {
      ASN1Encodable obj = seq.getObjectAt(i);
      if (obj instanceof ASN1BitString) {
        this.issuerUniqueId = ASN1BitString.getInstance(seq.getObjectAt(i));
        continue;
      }
      if (obj instanceof ASN1Sequence || obj instanceof Extensions)
        this.extensions = Extensions.getInstance(seq.getObjectAt(i));
    }
  }
}
