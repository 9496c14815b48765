package com.talnetor.vegetable.net.constants;

/**
 * Paid features; the backend names a user's features by these names.
 */
public enum FeatureEnum {
    VEGETABLE
}
