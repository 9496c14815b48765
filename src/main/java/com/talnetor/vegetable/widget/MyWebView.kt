package com.talnetor.vegetable.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * Shows the bundled asset pages of the details screen.
 */
class MyWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true
    }
}
