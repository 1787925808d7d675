// Stand-in for Material's DynamicScheme (com.google.android.material:material): Material is not on the class path.
package com.google.android.material.color.utilities;

/** The colour scheme a screen is drawn with: a source colour, light or dark. */
public class DynamicScheme {
    public final int sourceColorArgb;
    public final boolean isDark;

    public DynamicScheme(int sourceColorArgb, boolean isDark) {
        this.sourceColorArgb = sourceColorArgb;
        this.isDark = isDark;
    }
}
