/*
 * Holds feedback content and a relation value; both are nullable.
 */
package com.talnetor.vegetable.business.model

data class FeedbackVo(
    var content: String? = null,
    var relation: String? = null
)
