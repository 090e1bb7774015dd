/*
 * Pairs a language's display name with its code, and its string form is the display name alone.
 */
package com.app.khabargujarat.models

import java.io.Serializable

data class AppLanguageModel(val language: String = "",
                            val languageCode: String = "") : Serializable {
    override fun toString(): String {
        return language
    }
}
