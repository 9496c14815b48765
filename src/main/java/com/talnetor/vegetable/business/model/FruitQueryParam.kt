/*
 * Has the same fields and defaults as EffectTypeVo, so values map one-to-one between them.
 */
package com.talnetor.vegetable.business.model

data class FruitQueryParam(
    var id: Long = 0,
    var categoryId: Int? = null,
    var menuName: String? = null,
    var sort: Int? = null,
    var createTime: Long? = null
)
