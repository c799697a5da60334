package rikka.shizuku;

public class CertificateStructure extends Asn1Object {
  private org.bouncycastle.asn1.m version;

  private IssuerInfo issuer;

  private SignatureAlgorithmInfo signatureAlgorithm;

  private ValidityInfo validity;

  private org.bouncycastle.asn1.m serialNumber;

  private SubjectInfo subject;
  private org.bouncycastle.asn1.c issuerUniqueId;

  private ExtensionsInfo extensions;
  private org.bouncycastle.asn1.w publicKeyInfo;

  /**
   * Returns an existing instance as is, returns null for null, and parses anything else as a
   * sequence.
   */
  public static CertificateStructure getInstance(Object obj) {
    if (obj instanceof CertificateStructure) return (CertificateStructure) obj;
    if (obj != null) return new CertificateStructure(org.bouncycastle.asn1.w.y(obj));
    return null;
  }

  @Override
  public org.bouncycastle.asn1.t toPrimitive() {
    org.bouncycastle.asn1.e vector = new org.bouncycastle.asn1.e(9);
    if (!this.version.B(0)) vector.a(this.version);

    // Fields are written in the order the constructor reads them, so an encoded structure parses
    // back the same way.
    vector.a(this.issuer);
    vector.a(this.signatureAlgorithm);
    vector.a(this.validity);
    vector.a(this.serialNumber);
    vector.a(this.subject);
    vector.a(this.publicKeyInfo);

    // Optional trailing fields are written only when they were present.
    if (this.issuerUniqueId != null)
      vector.a(this.issuerUniqueId);

    if (this.extensions != null)
      vector.a(this.extensions);

    return new org.bouncycastle.asn1.o1(vector);
  }

  public SubjectInfo getSubject() {
    return this.subject;
  }

  public org.bouncycastle.asn1.w getPublicKeyInfo() {
    return this.publicKeyInfo;
  }

  public ExtensionsInfo getExtensions() {
    return this.extensions;
  }

  public IssuerInfo getIssuer() {
    return this.issuer;
  }

  public SignatureAlgorithmInfo getSignatureAlgorithm() {
    return this.signatureAlgorithm;
  }

  public org.bouncycastle.asn1.c getIssuerUniqueId() {
    return this.issuerUniqueId;
  }

  public org.bouncycastle.asn1.m getSerialNumber() {
    return this.serialNumber;
  }

  public ValidityInfo getValidity() {
    return this.validity;
  }

  public org.bouncycastle.asn1.m getVersion() {
    return this.version;
  }

  private CertificateStructure(org.bouncycastle.asn1.w seq) {
    // Six fields are mandatory. One optional leading field and up to two trailing ones allow at
    // most nine.
    if (seq.size() < 6 || seq.size() > 9)
      throw new IllegalArgumentException("Bad sequence size: " + seq.size());
    int pos = 0;
    // The type of the first element decides whether a version is present. Without one, version is
    // 0 and the mandatory fields start at index 0, not 1.
    if (seq.A(pos) instanceof org.bouncycastle.asn1.m) {
      this.version = org.bouncycastle.asn1.m.x(seq.A(pos));
      pos = 1;
    } else {
      this.version = new org.bouncycastle.asn1.m(0L);
    }
    this.issuer = IssuerInfo.getInstance(seq.A(pos));
    this.signatureAlgorithm = SignatureAlgorithmInfo.getInstance(seq.A(pos + 1));
    this.validity = ValidityInfo.getInstance(seq.A(pos + 2));
    this.serialNumber = org.bouncycastle.asn1.m.x(seq.A(pos + 3));
    this.subject = SubjectInfo.getInstance(seq.A(pos + 4));
    this.publicKeyInfo = org.bouncycastle.asn1.w.y(seq.A(pos + 5));
    // Trailing elements are sorted by type. A later match overwrites an earlier one, and other
    // types are skipped.
    for (int i = pos + 6; i < seq.size(); i++) {
      Asn1Encodable obj = seq.A(i);
      if (obj instanceof org.bouncycastle.asn1.c) {
        this.issuerUniqueId = org.bouncycastle.asn1.c.y(seq.A(i));
        continue;
      }
      if (obj instanceof org.bouncycastle.asn1.w || obj instanceof ExtensionsInfo)
        this.extensions = ExtensionsInfo.getInstance(seq.A(i));
    }
  }
}
