package org.lsposed.hiddenapibypass;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for HiddenApiBypass: the served library reads ART's internals through Unsafe and
 * cannot start on the JVM host that runs this build. Here no hidden-API restriction applies, so
 * adding an exemption only records the signature prefixes.
 */
public final class HiddenApiBypass {
    private static final Set<String> exemptions = Collections.synchronizedSet(new LinkedHashSet<>());

    private HiddenApiBypass() {
    }

    public static boolean addHiddenApiExemptions(String... signaturePrefixes) {
        Collections.addAll(exemptions, signaturePrefixes);
        // Always true; the library can return false.
        return true;
    }
}
