/*
 * Static factories for fixed values: the ordinal of the 24-hour HourCycle and flag objects for
 * PackageManager queries.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.icu.text.DateFormat;

public abstract class PackageFlagsUtils {
    public static int getHourCycleOrdinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }

    /**
     * The PackageManager flag classes exist only from API level 33, so callers must check the SDK
     * level before using these methods.
     */
    public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
        // GET_META_DATA makes the returned info include its metaData bundle.
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA);
    }

    public static PackageManager.ResolveInfoFlags getResolveInfoFlagsNone() {
        // 0L asks for no extra information.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static PackageManager.PackageInfoFlags getPackageInfoFlagsNone() {
        return PackageManager.PackageInfoFlags.of(0L);
    }
}
