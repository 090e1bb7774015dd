/*
 * Reads and writes strings in the "AppPreference" file. Each call reopens that file into the
 * shared preferences field first, so no separate init call is needed.
 */
package app.common

import android.content.Context
import android.content.SharedPreferences

object PrefsHelper {
    lateinit var preferences: SharedPreferences

    fun initPreferences(context: Context) {
        preferences = context.getSharedPreferences("AppPreference", Context.MODE_PRIVATE)
    }

    fun putString(context: Context, key: String, value: String) {
        initPreferences(context)
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun getString(context: Context, key: String, defaultValue: String): String {
        initPreferences(context)
        // A missing key returns defaultValue, which is non-null by its type.
        return preferences.getString(key, defaultValue)!!
    }
}
