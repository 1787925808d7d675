// Stand-in for firebase-installations' FirebaseInstallations (not on the class path): the app calls its R8-only registration task.
package com.google.firebase.installations;

import java.nio.ByteBuffer;
import java.util.Base64;
import java.util.UUID;

public class FirebaseInstallations {
    /** The Firebase installation id, 22 URL-safe Base64 characters. */
    public String fid;

    /** Registers the installation: makes its id once, from a random UUID. */
    public static synchronized void d(FirebaseInstallations installations) {
        if (installations.fid == null) {
            UUID uuid = UUID.randomUUID();
            byte[] bytes = ByteBuffer.allocate(17).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
            bytes[16] = bytes[0];
            bytes[0] = (byte) (0x70 | (bytes[0] & 0x0f));
            installations.fid = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes).substring(0, 22);
        }
    }
}
