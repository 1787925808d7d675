/*
 * Unrelated top-level helpers compiled into a Java class named GeneralHelpers, where each
 * extension function becomes a static method that takes its receiver first. None calls another.
 * They cover integer formulas, StringBuilder chains, map and SharedPreferences writes, and single
 * steps of Dropbox Stone JSON reading and writing over Jackson, which the caller must chain in
 * field order.
 */
@file:JvmName("GeneralHelpers")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import androidx.sqlite.throwSQLiteException
import com.android.billingclient.api.BillingResult
import com.dropbox.core.stone.StoneSerializer
import com.dropbox.core.stone.StoneSerializers
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.google.android.gms.measurement.internal.zzic
import kotlin.KotlinNothingValueException
import kotlin.UInt
import kotlin.ranges.IntRange
import kotlinx.serialization.json.JsonElement
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

fun appendTypeNames(type: Class<*>, builder: StringBuilder, separator: String, element: JsonElement, suffix: String) {
    builder.append(type.kotlin.simpleName)
    builder.append(separator)
    builder.append(element.javaClass.kotlin.simpleName)
    builder.append(suffix)
}

/**
 * Multiplies before dividing and truncates toward zero: value 7, factor 3, divisor 2 and offset 1
 * give 21 / 2 = 10, plus 1 = 11. A divisor of 0 throws ArithmeticException, and a large product
 * wraps before the division.
 */
fun scaleDivideAdd(value: Int, factor: Int, divisor: Int, offset: Int): Int =
    value * factor / divisor + offset

fun logError(logger: zzic, message: String) {
    logger.zzaW().zze().zza(message)
}

fun diffScaleAdd(value: Int, minus: Int, factor: Int, offset: Int): Int =
    (value - minus) * factor + offset

fun multiplyAddSubtract(value: Int, factor: Int, addend: Int, subtrahend: Int): Int =
    value * factor + addend - subtrahend

fun stringLengthScaled(factor: Int, offset: Int, text: String): Int =
    text.length * factor + offset

fun listSizeScaled(list: List<*>, factor: Int, offset: Int): Int =
    list.size * factor + offset

/**
 * The addend is reinterpreted as unsigned and the sum wraps modulo 2^32, so 5u with addend -1
 * gives 4. Sums of 2^31 or more come back negative from toInt().
 */
fun addToUInt(value: UInt, addend: Int): Int = (value + addend.toUInt()).toInt()

fun rangeEndPlus(range: IntRange, addend: Int): Int = range.last + addend

fun buildBillingResult(responseCode: Int, debugMessage: String?): BillingResult {
    val builder: BillingResult.Builder = BillingResult.newBuilder()
    builder.setResponseCode(responseCode)
    builder.setDebugMessage(debugMessage ?: "")
    return builder.build()
}

/**
 * Writes the list as the current field's value, then the next field's name. It returns the Boolean
 * serializer the caller must use at once for that field's value, which isn't written here.
 */
fun <T : List<*>> serializeListField(
    serializer: StoneSerializer<T>,
    list: T,
    generator: JsonGenerator,
    field: String,
): StoneSerializer<Boolean> {
    serializer.serialize(list, generator)
    generator.writeFieldName(field)
    return StoneSerializers.boolean_()
}

fun serializeBooleanField(
    flag: Boolean,
    serializer: StoneSerializer<Boolean>,
    generator: JsonGenerator,
    field: String,
): StoneSerializer<Boolean> {
    serializer.serialize(flag, generator)
    generator.writeFieldName(field)
    return StoneSerializers.boolean_()
}

/**
 * Counts from the end starting at 1: index 1 is the last element, and index 0 or one above size
 * throws IndexOutOfBoundsException.
 */
fun getFromEnd(index: Int, list: ArrayList<*>): Any? = list[list.size - index]

fun readNullableTimestamp(parser: JsonParser): Any? =
    StoneSerializers.nullable(StoneSerializers.timestamp()).deserialize(parser)

fun StringBuilder.appendIntChar(value: Int, c: Char): String = append(value).append(c).toString()

fun StringBuilder.appendObjectString(value: Any?, suffix: String): String =
    append(value).append(suffix).toString()

fun StringBuilder.prependToBuilder(prefix: String): String = StringBuilder(prefix).append(this).toString()

fun StringBuilder.appendStringChar(s: String, c: Char): String = append(s).append(c).toString()

fun newBuilderWith(s: String): StringBuilder = StringBuilder().append(s)

/**
 * Replaces any value already stored under key, so a duplicate key drops the old entry; the new
 * empty list is returned for the caller to fill.
 */
fun LinkedHashMap<Any?, Any?>.putNewLinkedList(key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    put(key, list)
    return list
}

fun MutableMap<Any?, Any?>.putNewList(key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    put(key, list)
    return list
}

fun Iterable<*>.iteratorOf(function: Function1<*, *>): Iterator<*> = iterator()

/**
 * throwSQLiteException does not return, so the return line is never reached. The return type only
 * lets callers write throw code.throwSqlite(message).
 */
fun Int.throwSqlite(message: String): RuntimeException {
    throwSQLiteException(this, message)
    return KotlinNothingValueException()
}

// first and second only mark an inlined finally block; they have no effect at runtime.
fun restoreCanvas(first: Int, canvas: Canvas, count: Int, second: Int) {
    canvas.restoreToCount(count)
}

fun appendResourceString(context: Context, resId: Int, builder: StringBuilder, suffix: String) {
    builder.append(context.getString(resId))
    builder.append(suffix)
}

fun SharedPreferences.putIntPreference(key: String, value: Int) {
    edit().putInt(key, value).apply()
}

fun SharedPreferences.putBooleanPreference(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}

fun SharedPreferences.putStringPreference(key: String, value: String?) {
    edit().putString(key, value).apply()
}

/**
 * Leaves the object open with a field name pending, so the caller must write that value and later
 * end the object.
 */
fun JsonGenerator.writeStringObjectField(key: String, value: String, field: String) {
    writeStartObject()
    writeStringField(key, value)
    writeFieldName(field)
}

/**
 * The field name goes to the receiver and the date to generator; a null date is written as JSON
 * null.
 */
fun JsonGenerator.writeDateField(field: String, date: Date?, generator: JsonGenerator) {
    writeFieldName(field)
    StoneSerializers.nullable(StoneSerializers.timestamp()).serialize(date, generator)
}

fun logWarning(logger: zzic, message: String) {
    logger.zzaW().zzb().zza(message)
}
