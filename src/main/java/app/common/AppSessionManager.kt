/*
 * Keeps the app's session state in the shared "AppPreference" file through PrefsHelper: the
 * language code and name, the user session stored as JSON, and the push token. Logout wipes that
 * file but first reads the push token and both language values, then writes them back, so those
 * three keys survive a logout. When a language key is missing, its default comes from the first
 * entry of LanguageList.languagesNative.
 */
package app.common

import android.content.Context
import com.app.khabargujarat.models.UserSessionBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object AppSessionManager {

    private const val PUSH_TOKEN_KEY = "PUSH_TOKEN"
    private const val APP_PREFERENCE_NAME = "AppPreference"

    fun logout(context: Context) {
        // push token and language survive the logout
        val pushToken = PrefsHelper.getString(context, PUSH_TOKEN_KEY, "")
        val languageCode2 = getLanguageCode2(context)
        val languageName = getLanguageName(context)
        // Points PrefsHelper at the same file that PrefsHelper.initPreferences opens, so the clear
        // removes every key that the getters and setters use.
        PrefsHelper.preferences = context.getSharedPreferences(APP_PREFERENCE_NAME, Context.MODE_PRIVATE)
        PrefsHelper.preferences.edit().clear().apply() // will clear all sessions
        // The clear is applied in memory at once, so these writes land after it rather than being
        // wiped by it.
        PrefsHelper.putString(context, PUSH_TOKEN_KEY, pushToken)
        setLanguageCode(context, languageCode2)
        setLanguageName(context, languageName)
    }

    private const val LANGUAGE_CODE2 = "APK_LANGUAGE_CODE"
    /**
     * With nothing stored, this returns the code of languagesNative[0], which is "gu".
     */
    fun getLanguageCode2(context: Context): String = PrefsHelper.getString(context, LANGUAGE_CODE2, LanguageList.languagesNative[0].languageCode)
    private const val LANGUAGE_NAME = "APK_LANGUAGE_NAME"
    fun getLanguageName(context: Context): String = PrefsHelper.getString(context, LANGUAGE_NAME, LanguageList.languagesNative[0].language)

    private const val USER_SESSION_JSON = "USER_SESSION"
    /**
     * An empty or missing JSON string gives a fresh UserSessionBean() instead of a parse.
     */
    fun getUserSession(context: Context): UserSessionBean {
        val json = PrefsHelper.getString(context, USER_SESSION_JSON, "")
        if (json.isNotEmpty()) {
            return Gson().fromJson<UserSessionBean>(json, UserSessionTypeToken().type)
        }
        return UserSessionBean()
    }

    /**
     * A TypeToken subclass that carries the UserSessionBean type for Gson's fromJson.
     */
    internal class UserSessionTypeToken : TypeToken<UserSessionBean>()

    /**
     * Stores the display name of the language.
     */
    fun setLanguageName(context: Context, languageName: String) {
        PrefsHelper.putString(context, LANGUAGE_NAME, languageName)
    }

    fun setLanguageCode(context: Context, languageCode: String) {
        PrefsHelper.putString(context, LANGUAGE_CODE2, languageCode)
    }

}
