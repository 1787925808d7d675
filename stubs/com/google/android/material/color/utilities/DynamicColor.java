// Stand-in for Material's DynamicColor (not on the class path).
package com.google.android.material.color.utilities;

/** One colour role resolved for a scheme: its name, tone (0 black to 100 white) and ARGB value. */
public record DynamicColor(String name, int tone, int argb) {
}
