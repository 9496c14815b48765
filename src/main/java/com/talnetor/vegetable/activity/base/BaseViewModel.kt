/*
 * Base ViewModel that runs a suspend request through launch and reports the outcome on
 * loadStateLiveData as Loading, Succeed or Fail, which BaseFragment.useRequest observes.
 */
package com.talnetor.vegetable.activity.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talnetor.vegetable.net.ApiResponse
import com.talnetor.vegetable.net.DataResponse
import com.talnetor.vegetable.net.common.LoadState
import com.talnetor.vegetable.utils.launch
import kotlinx.coroutines.CoroutineScope

/**
 *    desc    : ViewModel 基类
 */
open class BaseViewModel : ViewModel() {

    private val progressDialogLiveData = MutableLiveData<Boolean>()
    val loadStateLiveData = SingleLiveEvent<LoadState>()


    fun showLoading() {
        progressDialogLiveData.value = true
    }

    fun hideLoading() {
        progressDialogLiveData.value = false
    }

    /**
     * Success is read only from an ApiResponse or DataResponse result. Any other result type
     * leaves isSuccess false, so Fail is posted with an empty message and code -1.
     */
    fun <T> launchRequest(
        request: suspend CoroutineScope.() -> T,
        isShowLoading: Boolean = true
    ) {
        launch({
            // Loading is posted only when isShowLoading is true, but Succeed or Fail is posted in
            // both cases.
            if (isShowLoading) loadStateLiveData.value = LoadState.Loading()
            var isSuccess = false
            var message = ""
            var code = -1
            when (val result = request()) {
                is ApiResponse -> {
                    isSuccess = result.success()
                    code = result.code
                    message = result.message
                }
                is DataResponse<*> -> {
                    isSuccess = result.success()
                    code = result.code
                    message = result.message
                }
            }

            if (isSuccess) {
                loadStateLiveData.value = LoadState.Succeed()
            } else {
                loadStateLiveData.value = LoadState.Fail(message, code)
            }

        }, {
            // The error block posts Fail with code -1 and the throwable, and uses the fallback
            // text when the throwable has no message.
            loadStateLiveData.value =
                LoadState.Fail(it.message ?: "加载失败，请重试", -1, it)
        })
    }

}
