/*
 * Static one-line wrappers over platform calls for reading colour components, clipping a canvas
 * and walking a file tree.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import java.io.IOException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public abstract class GraphicsUtils {
    /**
     * Alpha is the last component, so index 3 is alpha only for a three-channel model such as RGB,
     * where indices 0 to 2 below are red, green and blue.
     */
    public static float getAlpha(Color color) {
        return color.getComponent(3);
    }

    public static float getBlue(Color color) {
        return color.getComponent(2);
    }

    public static float getGreen(Color color) {
        return color.getComponent(1);
    }

    public static float getRed(Color color) {
        return color.getComponent(0);
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void walkTree(Path path, Set options, FileVisitor fileVisitor) throws IOException {
        // A maximum depth of 1 visits the start path and its direct entries only; subdirectories
        // are reported through visitFile and are not entered.
        Files.walkFileTree(path, options, 1, fileVisitor);
    }
}
