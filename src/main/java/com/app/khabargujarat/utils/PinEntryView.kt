package com.app.khabargujarat.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Field where the one-time PIN is typed.
 */
class PinEntryView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    /**
     * Returns the text as typed, with no trimming and no length check.
     */
    fun getInputValue(): String = text.toString()
}
