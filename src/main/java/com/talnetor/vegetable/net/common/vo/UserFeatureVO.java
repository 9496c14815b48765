package com.talnetor.vegetable.net.common.vo;

/**
 * One paid feature of the user (a FeatureEnum name) and when it expires (millis; null never).
 */
public class UserFeatureVO {
    private String feature;
    private Long expireTime;

    public String getFeature() {
        return feature;
    }

    public Long getExpireTime() {
        return expireTime;
    }
}
