/*
 * More stateless top-level helpers: Stone serializer steps over Jackson parsers and generators,
 * string concatenation for log and error text, unsigned and protobuf size arithmetic, and resource
 * release. The write helpers emit a field name and return the serializer the caller must use next
 * for that field's value, so calls follow the JSON object's field order. closeResource picks a
 * release action by the runtime type of its argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.util.Log
import androidx.fragment.app.Fragment
import com.dropbox.core.DbxWrappedException
import com.dropbox.core.stone.StoneSerializer
import com.dropbox.core.stone.StoneSerializers
import com.dropbox.core.v2.teamlog.EventDetails
import com.dropbox.core.v2.teamlog.EventType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.shaded.protobuf.Internal
import com.google.protobuf.CodedOutputStream
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.KotlinNothingValueException
import kotlinx.coroutines.flow.noImpl
import okio.Path

/**
 * Example: "ab" and "c" against "abc" gives true; the comparison is exact and case-sensitive.
 */
fun concatAndEquals(first: String, second: String, expected: String): Boolean = expected == first + second

/**
 * Only the name is written here. The returned serializer writes the value, and a null value comes
 * out as JSON null.
 */
fun writeNullableStringField(field: String, generator: JsonGenerator): StoneSerializer<String?> {
    generator.writeFieldName(field)
    return StoneSerializers.nullable(StoneSerializers.string())
}

fun readNullableUInt64List(parser: JsonParser): Any? =
    StoneSerializers.list(StoneSerializers.nullable(StoneSerializers.uInt64())).deserialize(parser)

object ToolkitHelpers {
    // A null suffix is appended as the text "null". The tag comes last, unlike in Log.e.
    fun logErrorConcat(prefix: String, suffix: String?, tag: String) {
        Log.e(tag, StringBuilder(prefix).append(suffix).toString())
    }

    fun logInfoConcat(prefix: String, suffix: String?, tag: String) {
        Log.i(tag, StringBuilder(prefix).append(suffix).toString())
    }
}

fun scaleFloatOffset(value: Float, minus: Float, factor: Float, offset: Float): Float =
    (value - minus) * factor + offset

/**
 * The varint size of value is 1 to 5 bytes, and a negative int counts as unsigned, so it takes 5.
 * Example: value 300 needs 2 bytes, and with 1, 2 and 3 added the result is 8.
 */
fun sumProtoSizes(value: Int, first: Int, second: Int, third: Int): Int =
    CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third

/**
 * Unsigned multiplication keeps the same low 64 bits as signed multiplication. For example, -1 and
 * 2 multiply as 2^64-1 times 2, wrap, and convert back to -2.
 */
fun multiplyULong(value: Long, factor: Long): Long = (value.toULong() * factor.toULong()).toLong()

fun <T : List<*>> serializeUInt64ListField(
    serializer: StoneSerializer<T>,
    list: T,
    generator: JsonGenerator,
    field: String,
): StoneSerializer<List<Long?>> {
    serializer.serialize(list, generator)
    generator.writeFieldName(field)
    return StoneSerializers.list(StoneSerializers.nullable(StoneSerializers.uInt64()))
}

fun writeStringListField(field: String, generator: JsonGenerator): StoneSerializer<List<String?>> {
    generator.writeFieldName(field)
    return StoneSerializers.list(StoneSerializers.string())
}

/**
 * The new capacity is size times factor, so a 4-element list with factor 2 gets room for 8, and an
 * empty list asks for 0.
 */
fun Internal.ProtobufList<*>.copyProtobufListWithCapacity(factor: Int): Internal.ProtobufList<*> =
    mutableCopyWithCapacity(size * factor)

fun readStringList(parser: JsonParser): Any? =
    StoneSerializers.list(StoneSerializers.string()).deserialize(parser)

/**
 * StoneSerializer.b is called with parser and field, and the value is then read from valueParser,
 * which need not be the same parser.
 */
fun readStringField(field: String, parser: JsonParser, valueParser: JsonParser): Any? {
    StoneSerializer.b(parser, field)
    return StoneSerializers.string().deserialize(valueParser)
}

fun DbxWrappedException.appendErrorValue(builder: StringBuilder): String = builder.append(errorValue).toString()

fun EventDetails.Tag.appendEventDetailsTag(builder: StringBuilder): String = builder.append(name).toString()

fun EventType.Tag.appendEventTypeTag(builder: StringBuilder): String = builder.append(name).toString()

fun ProtoKeySerialization.appendKeyTypeUrl(builder: StringBuilder): String = builder.append(typeUrl).toString()

fun ProtoParametersSerialization.appendParametersTypeUrl(builder: StringBuilder): String =
    builder.append(keyTemplate.typeUrl).toString()

/**
 * A File converts to its path string, so the result is prefix followed by that path.
 */
fun File.concatFile(prefix: String): String = StringBuilder(prefix).append(this).toString()

fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String =
    StringBuilder(prefix).append(fragment).append(suffix).toString()

fun Path.concatPath(prefix: String): String = StringBuilder(prefix).append(this).toString()

fun CharSequence.joinToBuilder(
    second: CharSequence,
    third: CharSequence,
    fourth: CharSequence,
    initial: CharSequence,
): StringBuilder = StringBuilder().append(initial)

fun CharSequence.joinWithTransform(
    second: CharSequence,
    third: CharSequence,
    fourth: CharSequence,
    function: Function2<*, *, *>,
): StringBuilder = StringBuilder()

fun CharSequence.joinWithTransformAppend(
    second: CharSequence,
    third: CharSequence,
    function: Function2<*, *, *>,
    initial: CharSequence,
): StringBuilder = StringBuilder().append(initial)

fun concatTwo(first: String, second: String): StringBuilder = StringBuilder().append(first).append(second)

fun flowNoImpl(): RuntimeException {
    noImpl()
    return KotlinNothingValueException()
}

fun invokeWithSum(value: Int, addend: Int, function: Function1<Int, Any?>) {
    function.invoke(value + addend)
}

// Releases the resource in the way its type requires.
fun closeResource(closeable: AutoCloseable) {
    if (closeable is AutoCloseable) {
        closeable.close()
        return
    }
    if (closeable is ExecutorService) {
        // The shared common pool is left running, since other code in the process uses it too.
        if (closeable !== ForkJoinPool.commonPool()) {
            var terminated = closeable.isTerminated
            if (!terminated) {
                closeable.shutdown()
                var interrupted = false
                while (!terminated) {
                    try {
                        // Waits up to one day per try and loops until the executor reports
                        // termination.
                        terminated = closeable.awaitTermination(1L, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        if (!interrupted) {
                            // The first interrupt escalates to shutdownNow(); later interrupts are
                            // caught and waiting simply continues.
                            closeable.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                // Catching InterruptedException cleared the thread's interrupt flag, so it is set
                // again here for the caller to see.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
        return
    }
    if (closeable is TypedArray) {
        closeable.recycle()
        return
    }
    if (closeable is MediaMetadataRetriever) {
        closeable.release()
        return
    }
    if (closeable is MediaDrm) {
        closeable.release()
        return
    }
    Closeables.unsupported()
}

fun checkNotNulls(first: CharSequence, second: CharSequence, third: CharSequence) {}

/**
 * Exact string comparison of the key template's type URL with expected.
 */
fun ProtoParametersSerialization.hasTypeUrl(expected: String): Boolean = keyTemplate.typeUrl == expected
