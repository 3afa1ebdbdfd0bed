// Stand-in for the HiddenApiBypass library (served, but its static set-up reaches ART internals through sun.misc.Unsafe and fails on the JVM under Robolectric):
// the member the app calls; this host enforces no hidden-API policy, so every exemption asked for is already in force.
package org.lsposed.hiddenapibypass;

public final class HiddenApiBypass {
    private HiddenApiBypass() {
    }

    /** Exempts the members whose signatures start with the given prefixes ("L": all of them). */
    public static boolean addHiddenApiExemptions(String... signaturePrefixes) {
        // The prefixes are ignored; the library would pass them to
        // VMRuntime.setHiddenApiExemptions.
        return true;
    }
}
