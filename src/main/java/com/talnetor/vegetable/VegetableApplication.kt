/*
 * Keeps the Application instance in a companion field at startup, then initializes UtilInitial and
 * pre-initializes Umeng with values from PublicUtil.metadata.
 */
package com.talnetor.vegetable

import android.app.Application

import com.talnetor.vegetable.net.util.PublicUtil
import com.talnetor.vegetable.net.util.UtilInitial
import com.umeng.commonsdk.UMConfigure

class VegetableApplication : Application() {

    companion object {
        private lateinit var app: VegetableApplication

        fun getContext(): VegetableApplication = app
    }

    override fun onCreate() {
        super.onCreate()
        // getContext throws until this line runs, because app is lateinit.
        app = this
        UtilInitial.init(this)
        UMConfigure.preInit(this, PublicUtil.metadata("UMENG_APPKEY"), PublicUtil.metadata("UMENG_CHANNEL"))
    }

}
