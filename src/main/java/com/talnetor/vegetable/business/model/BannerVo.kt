/*
 * Pairs a banner id, defaulting to 0, with an optional url.
 */
package com.talnetor.vegetable.business.model

data class BannerVo(
    var id: Long = 0,
    var url: String? = null
)
