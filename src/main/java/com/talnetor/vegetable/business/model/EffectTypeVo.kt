/*
 * Describes one menu entry. Only id is non-null and defaults to 0. getEffectType returns lists of
 * these.
 */
package com.talnetor.vegetable.business.model

data class EffectTypeVo(
    var id: Long = 0,
    var categoryId: Int? = null,
    var menuName: String? = null,
    var sort: Int? = null,
    var createTime: Long? = null,
)
