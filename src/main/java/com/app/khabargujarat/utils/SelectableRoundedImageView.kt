package com.app.khabargujarat.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view of the news rows and the next-article card.
 */
class SelectableRoundedImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
