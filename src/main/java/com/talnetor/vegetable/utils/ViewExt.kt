/*
 * Visibility shorthands for View, plus a click listener that drops clicks arriving too soon after
 * the last accepted one. isVisible(false) uses GONE, while visibleOrInvisible(false) uses
 * INVISIBLE.
 */
package com.talnetor.vegetable.utils

import android.view.View

/**
 * 设置View显示或隐藏
 * @param visible true表示显示，false表示隐藏
 */
fun View.isVisible(visible: Boolean = true) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * 使View可见
 */
fun View.visible() {
    this.visibility = View.VISIBLE
}

/**
 * 隐藏View，设置为INVISIBLE（仍占用空间）
 */
fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * 根据条件设置View显示或隐藏
 * @param flag true表示显示，false表示隐藏为INVISIBLE
 */
fun View.visibleOrInvisible(flag: Boolean) {
    this.visibility = if (flag) View.VISIBLE else View.INVISIBLE
}

/**
 * 彻底隐藏View
 */
fun View.gone() {
    this.visibility = View.GONE
}

/**
 * One value shared by every view using clickNoRepeat, so a click on one view also blocks clicks on
 * others within the interval.
 */
var lastClickTime = 0L
/**
 * 防止按钮重复点击的扩展函数
 * @param interval 防重复点击的时间阈值，默认为500毫秒
 * @param action 按钮被点击执行的操作
 */
fun View.clickNoRepeat(interval: Long = 500L, action: (View) -> Unit) {
    this.setOnClickListener { view ->
        val currentTime = System.currentTimeMillis()
        // With interval 500 and the last accepted click at 1000, a click at 1400 is ignored and
        // one at 1500 runs. Ignored clicks leave the time unchanged.
        if (lastClickTime == 0L || currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            action(view)
        }
    }
}
