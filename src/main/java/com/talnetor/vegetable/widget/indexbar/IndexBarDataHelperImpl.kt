package com.talnetor.vegetable.widget.indexbar

import com.github.promeg.pinyinhelper.Pinyin
import com.talnetor.vegetable.activity.type.TypeVo

/**
 * Gives each vegetable the pinyin of its name and an index tag (the upper-case initial, "#" when it
 * is no letter A-Z), then sorts by tag and pinyin with "#" last.
 */
class IndexBarDataHelperImpl {
    fun sortSourceDatas(datas: MutableList<TypeVo>) {
        datas.forEach {
            val pinyin = Pinyin.toPinyin(it.productName, "")
            it.baseIndexPinyin = pinyin
            val initial = pinyin.firstOrNull()?.uppercaseChar()
            it.baseIndexTag = if (initial in 'A'..'Z') initial.toString() else "#"
        }
        datas.sortWith(compareBy({ it.baseIndexTag == "#" }, { it.baseIndexTag }, { it.baseIndexPinyin }))
    }
}
