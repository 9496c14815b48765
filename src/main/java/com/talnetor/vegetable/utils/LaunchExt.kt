/*
 * Runs a suspend block in viewModelScope and sends failures to onError. Exceptions are caught
 * inside the block, printed and passed on, and so is cancellation, since it is an Exception. Other
 * throwables reach the handler instead.
 */
package com.talnetor.vegetable.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 描述：协程封装类
 */
fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = {}) {
    viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> onError(throwable) }) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }
}
