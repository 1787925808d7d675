// Stand-in for kotlinx-serialization's JsonElement (kotlinx-serialization-json): the app names only the type; the artifact is not on the class path.
package kotlinx.serialization.json;

/** A JSON value: object, array or primitive. */
public abstract class JsonElement {
}
