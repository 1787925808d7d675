// Stand-in for firebase-crashlytics' UserMetadata (not on the class path).
package com.google.firebase.crashlytics.internal.metadata;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class UserMetadata {
    public final File userFile;
    public String userId;

    public UserMetadata(File userFile) {
        this.userFile = userFile;
    }

    public static void a(UserMetadata metadata) {
        try {
            Files.write(metadata.userFile.toPath(), (metadata.userId == null ? "" : metadata.userId).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failed write throws here, whereas Crashlytics logs such failures.
            throw new RuntimeException(e);
        }
    }
}
