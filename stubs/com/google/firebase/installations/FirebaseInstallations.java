// Stand-in for firebase-installations' FirebaseInstallations (not on the class path).
package com.google.firebase.installations;

import java.nio.ByteBuffer;
import java.util.Base64;
import java.util.UUID;

public class FirebaseInstallations {
    /** The installation id: 22 URL-safe Base64 characters, the first 4 bits 0111. */
    public String fid;

    public static synchronized void d(FirebaseInstallations installations) {
        if (installations.fid == null) {
            UUID uuid = UUID.randomUUID();
            byte[] bytes = ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
            bytes[0] = (byte) (0x70 | (bytes[0] & 0x0f));
            installations.fid = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        }
    }
}
