package com.talnetor.vegetable.widget.tabLayout.listener

/**
 * tab选择监听器
 */
interface OnTabSelectListener {
    /**
     * 切换tab
     *
     * @param position 被选中的position
     */
    fun onTabSelect(position: Int)

    /**
     * 重复点击tab
     *
     * @param position 被选中的position
     */
    fun onTabReselect(position: Int)
}
