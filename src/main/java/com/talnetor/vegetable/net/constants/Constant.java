/*
 * Shared string keys and integer codes for extras, stored flags and request results. TOKEN_CODE is
 * the server response code that RetrofitUtils checks to log the user out and open the login
 * screen.
 */
package com.talnetor.vegetable.net.constants;

public class Constant {

    public final static String EXTRA_ID = "EXTRA_ID";
    public final static String EXTRA_DATA = "EXTRA_DATA";

    public final static String EXTRA_URL = "EXTRA_URL";

    public final static String EXTRA_TITLE = "EXTRA_TITLE";
    public final static String EXTRA_TYPE = "EXTRA_TYPE";
    //是否同意协议
    public final static String IS_PROTOCOL_AGREE = "IS_PROTOCOL_AGREE";
    public final static String APP_DOWNLOAD_URL = "app_download_url";
    public final static String WXAPPID_KEY = "wxappId";
    public final static String disableAlipay_KEY = "disableAlipay";


    public final static int RESULT_CODE = 1001;


    /**
     * The request codes differ from each other and from RESULT_CODE, so a single result callback
     * can tell them apart.
     */
    public final static int REQUEST_CODE = 1002;
    public final static int REQUEST_PAY_CODE = 1003;

    /**
     * token过期
     */
    public final static int TOKEN_CODE = 900;

}
