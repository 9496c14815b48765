/*
 * Wraps a nullable list of EffectTypeVo, so an absent list stays null rather than empty.
 */
package com.talnetor.vegetable.business.model

data class EffectList(
    var dataList: List<EffectTypeVo>? = null,
)
