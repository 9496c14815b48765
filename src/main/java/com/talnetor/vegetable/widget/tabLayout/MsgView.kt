package com.talnetor.vegetable.widget.tabLayout

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The message tip of a tab.
 */
class MsgView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
