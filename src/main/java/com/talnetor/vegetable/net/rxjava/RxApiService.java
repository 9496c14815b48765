package com.talnetor.vegetable.net.rxjava;

/**
 * The Rx service of RetrofitUtils.getRetrofit(); no job calls any endpoint through it.
 */
public interface RxApiService {
}
