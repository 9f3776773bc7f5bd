/*
 * Two card kinds, NEW and OLD, as plain constants without data.
 */
package com.ixrimex.ixrimex_sdk.core.domain.enums

enum class CaptureNationalCardType {
    NEW, OLD
}
