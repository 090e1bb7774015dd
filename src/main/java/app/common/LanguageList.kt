/*
 * Lists the supported languages twice, in the same order with the same codes "gu" and "en".
 */
package app.common

import com.app.khabargujarat.models.AppLanguageModel

object LanguageList {
    /**
     * Index 0 is the default language that AppSessionManager uses when none is stored.
     */
    val languagesNative = arrayListOf(AppLanguageModel("\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0", "gu"), AppLanguageModel("\u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0", "en"))
    val languagesEnglish = arrayListOf(AppLanguageModel("Gujarati", "gu"), AppLanguageModel("English", "en"))
}
