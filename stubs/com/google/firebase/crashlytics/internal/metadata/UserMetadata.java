// Stand-in for firebase-crashlytics' UserMetadata (Crashlytics, not on the class path): the app calls its R8-only disk write.
package com.google.firebase.crashlytics.internal.metadata;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The user id attached to reports, kept in a file of the session. */
public class UserMetadata {
    public final File userFile;
    public String userId;

    public UserMetadata(File userFile) {
        this.userFile = userFile;
    }

    /** Writes the user id to the file (empty when none). */
    public static void a(UserMetadata metadata) {
        try {
            Files.write(metadata.userFile.toPath(), (metadata.userId == null ? "" : metadata.userId).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
