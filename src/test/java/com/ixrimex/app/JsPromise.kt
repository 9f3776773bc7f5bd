/*
 * Records how a bridge call settles: every reject overload funnels into reject(code, message),
 * which, like resolve, goes through settle to set the public fields and print one line. The tests
 * and HostExample read result, errorCode and settled after waiting.
 */
package com.ixrimex.app

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableMap
import com.ixrimex.ixrimex_sdk.core.configuration.SdkHost

/** The JavaScript side's promise of one module call: records and prints how it settles. */
class JsPromise(private val call: String) : Promise {
    var result: Any? = null
    var errorCode: String? = null
    /**
     * Stays false until resolve or any reject runs; await and HostExample's call poll it.
     */
    var settled = false

    /**
     * A resolved call leaves errorCode null.
     */
    override fun resolve(value: Any?) = settle(value, null, "resolved: $value")

    override fun reject(code: String?, message: String?) = settle(null, code, "rejected: $code $message")

    /**
     * Overloads that take a Throwable keep only its message, and userInfo maps are dropped.
     */
    override fun reject(code: String?, throwable: Throwable?) = reject(code, throwable?.message)
    override fun reject(code: String?, message: String?, throwable: Throwable?) = reject(code, message)
    override fun reject(throwable: Throwable) = reject(null, throwable.message)
    override fun reject(throwable: Throwable, userInfo: WritableMap) = reject(null, throwable.message)
    override fun reject(code: String, userInfo: WritableMap) = reject(code, null as String?)
    override fun reject(code: String?, throwable: Throwable?, userInfo: WritableMap?) = reject(code, throwable?.message)
    override fun reject(code: String?, message: String?, userInfo: WritableMap) = reject(code, message)
    override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) = reject(code, message)
    @Deprecated("as React Native's Promise") override fun reject(message: String) = reject(null, message)

    /** Idles the main looper, where the SDK's answers are posted, until the promise settles (20 s at most). */
    fun await(): JsPromise = also { runCatching { SdkHost.waitUntil { settled } } }

    /**
     * A later settle overwrites the earlier values instead of being ignored.
     */
    private fun settle(value: Any?, code: String?, text: String) {
        result = value
        errorCode = code
        settled = true
        println("$call $text")
    }
}
