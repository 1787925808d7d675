package unnamed;

/**
 * The end of ToolkitHelpers.closeResource when the resource is of no type it knows.
 */
public final class Closeables {
    public static void unsupported() {
        throw new IllegalArgumentException("Unsupported resource type");
    }
}
