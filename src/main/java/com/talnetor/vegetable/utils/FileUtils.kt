package com.talnetor.vegetable.utils

import java.io.InputStream

object FileUtils {
    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    fun getStringBuffer(inputStream: InputStream): StringBuffer {
        return StringBuffer(inputStream.bufferedReader().use { it.readText() })
    }
}
