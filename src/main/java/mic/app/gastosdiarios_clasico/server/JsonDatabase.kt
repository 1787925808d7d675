/*
 * Builds the JSON payload of a "migration" event from the local Database. get wraps getJsonData
 * under "data". getJsonData adds a reset flag, a user block and per-table row counts, plus one
 * array of rows for each non-empty table, built by getJsonRecords. Each row maps every column name
 * to its trimmed string value. Money columns are reformatted so they always use a dot and six
 * decimals whatever the device locale. Movement rows are restricted by getSqlAccounts to the
 * accounts the database lists.
 */
package mic.app.gastosdiarios_clasico.server

import android.content.Context
import android.util.Log
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import mic.app.gastosdiarios_clasico.files.Database
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.ToolkitHelpers

class JsonDatabase(context: Context) {

    companion object {
        const val TAG = "SERVER_RESPONSE"

        const val MIGRATION = "migration"
        const val USER = "user"
        const val VERSION = "version"
        const val FK_SUBSCRIPTION = "fk_subscription"
        const val FK_USER = "fk_user"
        const val COUNTERS = "counters"
        const val EVENT = "event"
        const val RESET = "reset"
        const val COUNT_ACCOUNTS = "count_accounts"
        const val COUNT_AUTOMATICS = "count_automatics"
        const val COUNT_CATEGORIES = "count_categories"
        const val COUNT_BUDGETS = "count_budgets"
        const val COUNT_MOVEMENTS = "count_movements"
    }

    private val database: Database = Database(context)

    /**
     * The default-locale symbols get '.' forced as the decimal separator, and the pattern has no
     * grouping. So 1234.5 becomes "1234.500000" even where the locale would write a comma. With
     * six digits as both minimum and maximum, 0.1234567 rounds to "0.123457".
     */
    private fun formatDouble(number: Double): String {
        val otherSymbols: DecimalFormatSymbols = DecimalFormatSymbols()
        otherSymbols.decimalSeparator = '.'
        val decimalFormat = DecimalFormat("###0.000000", otherSymbols)
        decimalFormat.maximumFractionDigits = 6
        return decimalFormat.format(number)
    }

    private fun getJsonData(email: String, fkUser: Int, fkSubscription: Int): JSONObject {
        val data = JSONObject()
        // The reset flag is sent as true on every call.
        data.put(RESET, true)
        data.put(USER, getJsonUser(email, fkUser, fkSubscription))
        data.put(COUNTERS, getJsonCounters())
        val tables = arrayOf(
            "table_accounts",
            "table_automatics",
            "table_categories",
            "table_budgets",
            "table_movements"
        )
        // Empty tables get no key in the payload at all, while getJsonCounters still reports their
        // counts. A JSONException drops only that one table.
        tables.forEach { table ->
            if (database.isTableEmpty(table).not()) {
                try {
                    data.put(table, getJsonRecords(table))
                } catch (e: JSONException) {
                    ToolkitHelpers.logErrorConcat("getParamsDatabase() ", e.message, TAG)
                }
            }
        }
        return data
    }

    private fun getJsonRecords(tableName: String): JSONArray {
        val array = JSONArray()
        // Movements are limited to the known accounts; other tables are taken whole
        val sqlAccounts = if (tableName == "table_movements") {
            getSqlAccounts()
        } else {
            "1"
        }
        // For tables other than movements the clause is "WHERE 1", which matches every row.
        val query = "SELECT * FROM $tableName WHERE $sqlAccounts"
        val cursor = database.getCursor(query)
        if (cursor.moveToFirst()) {
            do {
                val record = JSONObject()
                val columnsCount = cursor.columnCount
                (0 until columnsCount).forEach {
                    var value = cursor.getString(it)
                    val columnName = cursor.getColumnName(it)
                    // Only the four columns named in isDouble are re-read as doubles. Every other
                    // column keeps the text from getString.
                    if (isDouble(columnName)) {
                        value = formatDouble(cursor.getDouble(it))
                    }
                    // insert trims the value. For a SQL NULL it puts null, which org.json treats
                    // as removing the key, so that column is missing from the record.
                    insert(columnName, value, record)
                }
                array.put(record)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return array
    }

    private fun getJsonUser(email: String, fkUser: Int, fkSubscription: Int): JSONObject {
        val user = JSONObject()
        user.put("email", email)
        // The version is fixed at "V2", unlike RequestLicense, which sends "2".
        user.put(VERSION, "V2")
        user.put(FK_SUBSCRIPTION, fkSubscription)
        user.put(FK_USER, fkUser)
        return user
    }

    private fun insert(key: String, value: String?, json: JSONObject) {
        try {
            val valueTrim = if (value == null) {
                null
            } else {
                value.trim()
            }
            json.put(key, valueTrim)
        } catch (e: JSONException) {
            Log.e(TAG, "Failed to insert: $value in key: $key\n", e)
        }
    }

    private fun isDouble(columnName: String) =
        columnName == "amount" || columnName == "initial_balance" ||
            columnName == "positive_max" || columnName == "negative_max"


    /**
     * As an operator, this can be called as jsonDatabase[email, fkUser, fkSubscription].
     */
    operator fun get(email: String, fkUser: Int, fkSubscription: Int): JSONObject {
        Log.i(TAG, "get()")
        val params = JSONObject()
        params.put(EVENT, MIGRATION)
        params.put("data", getJsonData(email, fkUser, fkSubscription))
        return params
    }

    fun getJsonCounters(): JSONObject {
        val data = JSONObject()
        data.put(COUNT_ACCOUNTS, database.getCount("table_accounts", "cols"))
        data.put(COUNT_AUTOMATICS, database.getCount("table_automatics", "cols"))
        data.put(COUNT_CATEGORIES, database.getCount("table_categories", "cols"))
        data.put(COUNT_BUDGETS, database.getCount("table_budgets", "cols"))
        data.put(COUNT_MOVEMENTS, database.getCount("table_movements", "cols"))
        return data
    }

    /**
     * With no accounts, the result is "(account <> '*')". With accounts A and O'B, the result is
     * "(account='A' OR account='O''B')".
     */
    fun getSqlAccounts(): String {
        var sqlAccounts = StringBuilder("account <> '*'")
        val accounts = database.listAccounts
        if (accounts.isNotEmpty()) {
            val OR = " OR "
            val sqlBuilder = StringBuilder()
            for (account in accounts) {
                // Quotes are doubled so the name stays inside the SQL string literal
                sqlBuilder.append("account='${account.toString().replace("'", "''")}'$OR")
            }
            // Removes the trailing " OR " left by the last loop pass.
            sqlAccounts = StringBuilder(sqlBuilder.substring(0, sqlBuilder.length - OR.length))
        }
        return "($sqlAccounts)"
    }

}
