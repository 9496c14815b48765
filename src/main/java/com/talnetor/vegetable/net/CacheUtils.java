package com.talnetor.vegetable.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.talnetor.vegetable.net.common.vo.LoginVO;
import com.talnetor.vegetable.net.common.vo.UserFeatureVO;
import com.talnetor.vegetable.net.constants.FeatureEnum;

import java.util.Map;

/**
 * The login cache: credentials, the login data of the backend and its configs, kept in the app's
 * SharedPreferences. init must run first (UtilInitial does it in the Application).
 */
public class CacheUtils {
    private static final String USER_NAME = "USER_NAME";
    private static final String PASSWORD = "PASSWORD";
    private static final String LOGIN_DATA = "LOGIN_DATA";
    private static final String CONFIGS = "CONFIGS";

    private static final Gson gson = new Gson();
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("CacheUtils", Context.MODE_PRIVATE);
    }

    /**
     * The name and password typed at the last good login.
     */
    public static class UserPassword {
        public String userName;
        public String password;
    }

    /**
     * isVisitor is not kept; the callers pass false.
     */
    public static void setUserNamePassword(String userName, String password, boolean isVisitor) {
        sp.edit().putString(USER_NAME, userName).putString(PASSWORD, password).apply();
    }

    public static UserPassword getUserPassword() {
        UserPassword userPassword = new UserPassword();
        userPassword.userName = sp.getString(USER_NAME, "");
        userPassword.password = sp.getString(PASSWORD, "");
        return userPassword;
    }

    public static void setLoginData(LoginVO loginData) {
        sp.edit().putString(LOGIN_DATA, gson.toJson(loginData)).apply();
    }

    /**
     * Null when logged out.
     */
    public static LoginVO getLoginData() {
        return gson.fromJson(sp.getString(LOGIN_DATA, null), LoginVO.class);
    }

    /**
     * The login token, "" when logged out.
     */
    public static String getToken() {
        LoginVO loginData = getLoginData();
        return loginData == null || loginData.getToken() == null ? "" : loginData.getToken();
    }

    public static boolean isLogin() {
        return !getToken().isEmpty();
    }

    public static String getUserName() {
        LoginVO loginData = getLoginData();
        return loginData == null ? "" : loginData.getUserName();
    }

    /**
     * Forgets the login data and the credentials, so the next start does not log in again.
     */
    public static void exitLogin() {
        sp.edit().remove(LOGIN_DATA).remove(USER_NAME).remove(PASSWORD).apply();
    }

    public static void setConfigs(Map<String, String> configs) {
        sp.edit().putString(CONFIGS, gson.toJson(configs)).apply();
    }

    /**
     * True only when the cached login data holds the feature and it has not expired (a null
     * expireTime never expires).
     */
    public static boolean canUse(FeatureEnum feature) {
        LoginVO loginData = getLoginData();
        if (loginData == null || loginData.getUserFeatures() == null) return false;
        for (UserFeatureVO userFeature : loginData.getUserFeatures()) {
            if (feature.name().equals(userFeature.getFeature())
                    && (userFeature.getExpireTime() == null || userFeature.getExpireTime() > System.currentTimeMillis())) {
                return true;
            }
        }
        return false;
    }
}
