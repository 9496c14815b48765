/*
 * Supplies the title and two icon values, selected and unselected, for one custom tab.
 */
package com.talnetor.vegetable.widget.tabLayout.listener

/**
 * 实现该接口构建自定义tab
 */
interface CustomTabEntity {
    val tabTitle: String

    val tabSelectedIcon: Int

    val tabUnselectedIcon: Int
}
