package com.talnetor.vegetable.business.uploader

/**
 * How an uploaded file is named.
 */
enum class NameStrategies {
    AVATAR_STRATEGY
}
