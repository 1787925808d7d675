// Stand-in for kotlinx-serialization's JsonElement (not on the class path).
package kotlinx.serialization.json;

public abstract class JsonElement {
}
