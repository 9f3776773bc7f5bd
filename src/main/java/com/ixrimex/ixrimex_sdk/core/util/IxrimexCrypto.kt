package com.ixrimex.ixrimex_sdk.core.util

import android.content.Context
import java.security.KeyPair

/**
 * The SDK's key pair lives in the device key store under one alias; reading keyPair returns the
 * stored pair, or makes a new one when there is none, e.g. after deleteKeyPair().
 */
class IxrimexCrypto(context: Context) {
    val crypto = Crypto(context)

    val keyPair: KeyPair?
        get() = crypto.generateKey(KEY_ALIAS)

    /**
     * After this, the next read of keyPair yields a new pair, not the deleted one.
     */
    fun deleteKeyPair() = crypto.deleteKey(KEY_ALIAS)

    companion object {
        private const val KEY_ALIAS = "emz@no-pair-key"
    }
}
