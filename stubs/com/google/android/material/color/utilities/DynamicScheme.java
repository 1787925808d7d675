// Stand-in for Material's DynamicScheme (not on the class path).
package com.google.android.material.color.utilities;

public record DynamicScheme(int sourceColorArgb, boolean isDark) {
}
