// Stand-in for Material's DynamicColor (com.google.android.material:material): Material is not on the class path.
package com.google.android.material.color.utilities;

/** One colour role resolved for a scheme: its name, tone (0 black to 100 white) and ARGB value. */
public final class DynamicColor {
    public final String name;
    public final int tone;
    public final int argb;

    public DynamicColor(String name, int tone, int argb) {
        this.name = name;
        this.tone = tone;
        this.argb = argb;
    }
}
