package com.talnetor.vegetable.net.rxjava;

/**
 * The Rx service of RetrofitUtils.getRetrofit(); nothing calls an endpoint through it.
 */
public interface RxApiService {
}
