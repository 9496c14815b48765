package com.talnetor.vegetable.widget.colortext

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import java.util.ArrayList

object UtilityControl {

    /**
     * 设置字符串热词
     *
     * @param [tv] tv
     * @param [text] 文本
     * @param [hotWordModel] 热词模型
     * @param [listener] 侦听器
     */
    fun setSpanText(tv: TextView, text: CharSequence, hotWordModel: List<SpanModel>, listener: ITextviewClickable?) {
        // Returns early without touching tv, so any earlier text stays in place.
        if (text.isEmpty() || hotWordModel.isEmpty()) {
            return
        }

        try {
            val sb = SpannableStringBuilder(text)
            for (i in hotWordModel.indices) {
                val model = hotWordModel[i]

                val hotword = model.text.toString()
                val isUnderline = model.isUnderline == true
                val isBold = model.isBold == true
                val color = model.color?: 0
                val textSize = model.textSize?: 0f
                // Offsets come from a case-insensitive search and are applied to the original
                // text.
                val lstIndex = getStrIndex(text.toString(), hotword)
                lstIndex.indices.forEach { n ->
                    val clickable = SpanClickable(listener, i, isUnderline, color, isBold, textSize)
                    // Exclusive bounds keep text typed next to a span from joining it.
                    sb.setSpan(clickable, lstIndex[n], lstIndex[n] + hotword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            // ClickableSpan only receives taps when the view uses LinkMovementMethod.
            tv.movementMethod = LinkMovementMethod.getInstance()
            // Hides the background highlight drawn on a pressed span.
            tv.highlightColor = Color.TRANSPARENT
            tv.setText(sb)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 设置字符热文本
     *
     * @param [tv] tv
     * @param [text] 文本
     * @param [arrHotWords] 阵列热文字
     * @param [colorResourceID] 彩色资源id
     * @param [isBold] 是粗体
     * @param [textSize] 文字大小
     * @param [listener] 侦听器
     */
    fun setHotWordsText(
        tv: TextView?,
        text: CharSequence,
        arrHotWords: Array<String>,
        colorResourceID: Int,
        isBold: Boolean,
        textSize: Float,
        listener: ITextviewClickable?
    ) {
        if (tv==null) return
        if (text.isEmpty()) {
            return
        }
        if (arrHotWords.isEmpty()) {
            return
        }

        try {
            val hotWordModels = ArrayList<SpanModel>()

            for (hotWord in arrHotWords) {
                val model = SpanModel()
                model.text = hotWord
                model.isUnderline = false
                // Every word gets the same color, resolved through the application context.
                model.color = ContextCompat.getColor(Utils.getApp(), colorResourceID)
                model.isBold = isBold
                model.textSize = textSize

                hotWordModels.add(model)
            }
            setSpanText(tv, text, hotWordModels, listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 设置字符热文本
     *
     * @param [tv] tv
     * @param [text] 文本
     * @param [arrHotWords] 阵列热文字
     * @param [colorResourceID] 彩色资源id
     * @param [isBold] 是粗体
     * @param [listener] 侦听器
     */
    fun setHotWordsText(
        tv: TextView?,
        text: CharSequence,
        arrHotWords: Array<String>,
        colorResourceID: Int,
        isBold: Boolean,
        listener: ITextviewClickable?
    ) {
        // -1 tells SpanClickable to keep the view's text size.
        setHotWordsText(tv, text, arrHotWords, colorResourceID, isBold, -1F, listener)
    }

    /**
     * 设置字符热文本
     *
     * @param [tv] tv
     * @param [text] 文本
     * @param [arrHotWords] 阵列热文字
     * @param [colorResourceID] 彩色资源id
     * @param [listener] 侦听器
     */
    fun setHotWordsText(
        tv: TextView?,
        text: CharSequence,
        arrHotWords: Array<String>,
        colorResourceID: Int,
        listener: ITextviewClickable?
    ) {
        setHotWordsText(tv, text, arrHotWords, colorResourceID, false, listener)
    }

    /**
     * 设置字符热文本
     *
     * @param [tv] 视图
     * @param [text] 文本
     * @param [hotWords] 热词
     * @param [colorResourceID] 彩色资源id
     * @param [listener] 侦听器
     */
    fun setHotWordsText(
        tv: TextView?,
        text: CharSequence,
        hotWords: String,
        colorResourceID: Int,
        listener: ITextviewClickable?
    ) {
        setHotWordsText(tv, text, arrayOf(hotWords), colorResourceID, listener)
    }

    /**
     * 设置字符热文本
     *
     * @param [tv] 视图
     * @param [text] 文本
     * @param [hotWords] 热词
     * @param [colorResourceID] 彩色资源id
     */
    fun setHotWordsText(
        tv: TextView?,
        text: CharSequence,
        hotWords: String,
        colorResourceID: Int
    ) {
        setHotWordsText(tv, text, arrayOf(hotWords), colorResourceID, null)
    }

    /**
     * 设置字符热文本
     *
     * @param [tv] 视图
     * @param [text] 文本
     * @param [arrHotWords] 阵列热文字
     * @param [colorResourceID] 彩色资源id
     */
    fun setHotWordsText(
        tv: TextView?,
        text: CharSequence,
        arrHotWords: Array<String>,
        colorResourceID: Int
    ) {
        setHotWordsText(tv, text, arrHotWords, colorResourceID, null)
    }

    /**
     * 获取控件类型
     *
     * @param [obj] 对象
     * @return [Int] 整数
     */
    fun getControlType(obj: Any): Int {
        // 99 is returned when obj is not a TextView.
        var controlType = 99
        try {
            if (obj is EditText) {
                controlType = 1
            } else if (obj is Button) {
                controlType = 2
            } else if (obj is TextView) {
                controlType = 0
            }
        } catch (e: Exception) {
        }

        return controlType
    }


    /**
     * 获取str索引
     *
     * @param [str] str
     * @param [hotword] 热词
     * @return [List<Int>] 列表
     */
    fun getStrIndex(str: String, hotword: String): List<Int> {
        // Matching ignores case and includes overlapping hits, because each search resumes one
        // character after the last match. For example, "aaa" with "aa" gives [0, 1], and "Apple
        // apple" with "APPLE" gives [0, 6]. An empty hotword yields only [0].
        val lstResult = ArrayList<Int>()

        var startIndex = str.indexOf(hotword, 0, ignoreCase = true)
        if (startIndex != -1) {
            lstResult.add(startIndex)
        }

        // An empty hotword matches at every position and would never advance past the end
        while (startIndex != -1 && hotword.isNotEmpty()) {
            startIndex = str.indexOf(hotword, startIndex + 1, ignoreCase = true)
            if (startIndex != -1) {
                lstResult.add(startIndex)
            }
        }
        return lstResult
    }
}
