package com.talnetor.vegetable.net.common.vo;

import java.util.List;

/**
 * The login data: the token the requests carry, the user and the user's paid features.
 */
public class LoginVO {
    private String token;
    private String userName;
    private List<UserFeatureVO> userFeatures;

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }
}
