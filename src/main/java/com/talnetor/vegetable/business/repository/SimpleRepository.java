package com.talnetor.vegetable.business.repository;

import com.talnetor.vegetable.network.RetrofitManager;
import com.talnetor.vegetable.room.VegetableRoomDatabase;

/**
 * Base of the repositories: services of RetrofitManager's Retrofit and the app's database, both
 * looked up when used.
 */
public class SimpleRepository {

    protected <T> T getService(Class<T> service) {
        return RetrofitManager.getRetrofitManager().getRetrofit().create(service);
    }

    protected VegetableRoomDatabase getDatabase() {
        return VegetableRoomDatabase.Companion.get();
    }
}
