// Stand-in for androidx.sqlite's SQLite file facade (sqlite, not on the class path): GeneralHelpers.kt calls throwSQLiteException.
@file:JvmName("SQLite")

package androidx.sqlite

import android.database.SQLException

/** Throws the SQLite error as the Android SQLException, with its code and message. */
fun throwSQLiteException(errorCode: Int, errorMsg: String?): Nothing {
    val message = if (errorMsg == null) "Error code: $errorCode" else "Error code: $errorCode, message: $errorMsg"
    throw SQLException(message)
}
