/*
 * Gives a file's size in whole kilobytes, truncating: 1,500 bytes give 1, and under 1,024 give 0.
 */
package com.ixrimex.ixrimex_sdk.core.common.extension

import java.io.File

internal fun File.toKb(): Long = this.length() / 1024
