package rikka.shizuku;

import org.bouncycastle.util.io.pem.PemGenerationException;

public interface PemGenerator {
    /**
     * Generates a PEM object.
     *
     * @return the generated PEM object.
     * @throws PemGenerationException if generation fails.
     */
    PemObjectImpl generatePem()
            throws PemGenerationException;
}
