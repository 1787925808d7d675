// Stand-in for Material's MaterialDynamicColors (not on the class path).
package com.google.android.material.color.utilities;

import androidx.core.graphics.ColorUtils;

/** A role is "name palette lightTone darkTone"; the palettes (p primary, s secondary, t tertiary, n neutral, v neutral variant, e error) come from the source colour. */
public class MaterialDynamicColors {
    /**
     * Builds each role in HSL. Hue comes from the source, plus 60 for tertiary and fixed at 25 for
     * error. Saturation is scaled per palette, fixed at 0.84 for error. Tone is used as lightness.
     * Material's own code builds roles from HCT tonal palettes, where tone is CIE lightness, so
     * the ARGB values here differ from the library's. Example: a source of FF0000 (hue 0,
     * saturation 1) with "primary p 40 80" in a light scheme gives lightness 0.40, so CC0000.
     */
    private static DynamicColor role(String role, DynamicScheme scheme) {
        String[] row = role.split(" ");
        float[] source = new float[3];
        ColorUtils.colorToHSL(scheme.sourceColorArgb(), source);
        int palette = "pstnve".indexOf(row[1]);
        float hue = palette == 5 ? 25 : (source[0] + (palette == 2 ? 60 : 0)) % 360;
        float saturation = palette == 5 ? 0.84f : source[1] * new float[] {1, 1 / 3f, 1 / 2f, 1 / 12f, 1 / 6f}[palette];
        int tone = Integer.parseInt(row[scheme.isDark() ? 3 : 2]);
        return new DynamicColor(row[0], tone, ColorUtils.HSLToColor(new float[] {hue, saturation, tone / 100f}));
    }

    public DynamicColor highestSurface(DynamicScheme s) {
        return s.isDark() ? h(this, s) : u1(this, s);
    }

    public static DynamicColor e1(MaterialDynamicColors colors, DynamicScheme s) { return role("background n 98 6", s); }
    public static DynamicColor I(MaterialDynamicColors colors, DynamicScheme s) { return role("onBackground n 10 90", s); }
    public static DynamicColor p1(MaterialDynamicColors colors, DynamicScheme s) { return role("surface n 98 6", s); }
    public static DynamicColor u1(MaterialDynamicColors colors, DynamicScheme s) { return role("surfaceDim n 87 6", s); }
    public static DynamicColor h(MaterialDynamicColors colors, DynamicScheme s) { return role("surfaceBright n 98 24", s); }
    public static DynamicColor J1(MaterialDynamicColors colors, DynamicScheme s) { return role("surfaceContainerLowest n 100 4", s); }
    public static DynamicColor B0(MaterialDynamicColors colors, DynamicScheme s) { return role("surfaceContainerLow n 96 10", s); }
    public static DynamicColor f1(MaterialDynamicColors colors, DynamicScheme s) { return role("surfaceContainer n 94 12", s); }
    public static DynamicColor t0(MaterialDynamicColors colors, DynamicScheme s) { return role("surfaceContainerHigh n 92 17", s); }
    public static DynamicColor a(MaterialDynamicColors colors, DynamicScheme s) { return role("surfaceContainerHighest n 90 22", s); }
    public static DynamicColor f(MaterialDynamicColors colors, DynamicScheme s) { return role("onSurface n 10 90", s); }
    public static DynamicColor Q(MaterialDynamicColors colors, DynamicScheme s) { return role("surfaceVariant v 90 30", s); }
    public static DynamicColor z0(MaterialDynamicColors colors, DynamicScheme s) { return role("onSurfaceVariant v 30 80", s); }
    public static DynamicColor B1(DynamicScheme s) { return role("inverseSurface n 20 90", s); }
    public static DynamicColor R(DynamicScheme s) { return role("inverseOnSurface n 95 20", s); }
    public static DynamicColor u0(DynamicScheme s) { return role("outline v 50 60", s); }
    public static DynamicColor w0(DynamicScheme s) { return role("outlineVariant v 80 30", s); }
    public static DynamicColor K(DynamicScheme s) { return role("shadow n 0 0", s); }
    public static DynamicColor Y1(DynamicScheme s) { return role("scrim n 0 0", s); }
    public static DynamicColor O(DynamicScheme s) { return role("surfaceTint p 40 80", s); }
    public static DynamicColor d(DynamicScheme s) { return role("primary p 40 80", s); }
    public static DynamicColor J(DynamicScheme s) { return role("onPrimary p 100 20", s); }
    public static DynamicColor S0(DynamicScheme s) { return role("primaryContainer p 90 30", s); }
    public static DynamicColor X0(DynamicScheme s) { return role("onPrimaryContainer p 10 90", s); }
    public static DynamicColor q0(DynamicScheme s) { return role("inversePrimary p 80 40", s); }
    public static DynamicColor i0(DynamicScheme s) { return role("secondary s 40 80", s); }
    public static DynamicColor W1(DynamicScheme s) { return role("onSecondary s 100 20", s); }
    public static DynamicColor P1(DynamicScheme s) { return role("secondaryContainer s 90 30", s); }
    public static DynamicColor s(DynamicScheme s) { return role("onSecondaryContainer s 10 90", s); }
    public static DynamicColor A1(DynamicScheme s) { return role("tertiary t 40 80", s); }
    public static DynamicColor b0(DynamicScheme s) { return role("onTertiary t 100 20", s); }
    public static DynamicColor d2(DynamicScheme s) { return role("tertiaryContainer t 90 30", s); }
    public static DynamicColor d1(DynamicScheme s) { return role("onTertiaryContainer t 10 90", s); }
    public static DynamicColor x0(DynamicScheme s) { return role("error e 40 80", s); }
    public static DynamicColor E1(DynamicScheme s) { return role("onError e 100 20", s); }
    public static DynamicColor g(DynamicScheme s) { return role("errorContainer e 90 30", s); }
    public static DynamicColor t1(DynamicScheme s) { return role("onErrorContainer e 10 90", s); }
    public static DynamicColor L(DynamicScheme s) { return role("primaryFixed p 90 90", s); }
    public static DynamicColor d0(DynamicScheme s) { return role("primaryFixedDim p 80 80", s); }
    public static DynamicColor L0(DynamicScheme s) { return role("onPrimaryFixed p 10 10", s); }
    public static DynamicColor M0(DynamicScheme s) { return role("onPrimaryFixedVariant p 30 30", s); }
    public static DynamicColor U(DynamicScheme s) { return role("secondaryFixed s 90 90", s); }
    public static DynamicColor a1(DynamicScheme s) { return role("secondaryFixedDim s 80 80", s); }
    public static DynamicColor N1(DynamicScheme s) { return role("onSecondaryFixed s 10 10", s); }
    public static DynamicColor o1(DynamicScheme s) { return role("onSecondaryFixedVariant s 30 30", s); }
    public static DynamicColor c(DynamicScheme s) { return role("tertiaryFixed t 90 90", s); }
    public static DynamicColor P0(DynamicScheme s) { return role("tertiaryFixedDim t 80 80", s); }
    public static DynamicColor k0(DynamicScheme s) { return role("onTertiaryFixed t 10 10", s); }
    public static DynamicColor H1(DynamicScheme s) { return role("onTertiaryFixedVariant t 30 30", s); }
    public static DynamicColor R1(DynamicScheme s) { return role("primaryPaletteKeyColor p 40 40", s); }
    public static DynamicColor b(DynamicScheme s) { return role("secondaryPaletteKeyColor s 40 40", s); }
    public static DynamicColor m0(DynamicScheme s) { return role("tertiaryPaletteKeyColor t 40 40", s); }
    public static DynamicColor Y0(DynamicScheme s) { return role("neutralPaletteKeyColor n 40 40", s); }
    public static DynamicColor E(DynamicScheme s) { return role("neutralVariantPaletteKeyColor v 40 40", s); }
    public static DynamicColor T0(DynamicScheme s) { return role("controlActivated p 90 30", s); }
    public static DynamicColor v1(DynamicScheme s) { return role("controlNormal v 30 80", s); }
    public static DynamicColor Q0(DynamicScheme s) { return role("controlHighlight n 0 100", s); }
    public static DynamicColor X(DynamicScheme s) { return role("textPrimaryInverse n 10 90", s); }
}
