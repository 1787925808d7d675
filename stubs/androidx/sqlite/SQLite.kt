// Stand-in for androidx.sqlite's SQLite file facade (not on the class path).
@file:JvmName("SQLite")

package androidx.sqlite

import android.database.SQLException

fun throwSQLiteException(errorCode: Int, errorMsg: String?): Nothing {
    val message = if (errorMsg == null) "Error code: $errorCode" else "Error code: $errorCode, message: $errorMsg"
    throw SQLException(message)
}
