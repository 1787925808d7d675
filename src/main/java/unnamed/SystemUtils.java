/*
 * Static wrappers for looking up and creating a notification channel, converting java.time values
 * and doing java.nio file operations.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;

public abstract class SystemUtils {
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // Both channel methods use the same fixed id, so once a channel built by the next method
        // is registered with the manager, this lookup returns it.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static String formatIsoDate(LocalDateTime localDateTime) {
        // ISO_LOCAL_DATE writes only year, month and day as yyyy-MM-dd, so the time of day is
        // dropped.
        return localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static OffsetDateTime toUtcOffset(Instant instant) {
        // The offset is fixed to UTC, so the resulting fields show the instant's UTC clock time
        // whatever the device's zone is.
        return instant.atOffset(ZoneOffset.UTC);
    }

    public static void setPosixPermissions(Path path, HashSet permissions) {
        try {
            Files.setPosixFilePermissions(path, permissions);
        } catch (Throwable th) {
            // Any failure, a checked IOException included, leaves unchanged from a method that
            // declares no exceptions.
            throw sneakyThrow(th);
        }
    }

    public static void createDirectories(Path path, FileAttribute[] attributes) throws IOException {
        Files.createDirectories(path, attributes);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so it never fails at runtime; the original
        // exception is thrown, and no return value is ever produced.
        throw (T) th;
    }
}
