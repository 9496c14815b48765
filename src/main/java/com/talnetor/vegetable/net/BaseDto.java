package com.talnetor.vegetable.net;

/**
 * The fields every request body carries: which application asks, and the login token of the
 * user (empty before login), so that the backend knows the user.
 */
public class BaseDto {
    public String application = "vegetable";
    public String token = CacheUtils.getToken();
}
