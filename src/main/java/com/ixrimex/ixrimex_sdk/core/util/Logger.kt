/*
 * Offers logging entry points callable as static methods from Java, plus a private formatter that
 * reflows a value's toString() text into indented lines.
 */
package com.ixrimex.ixrimex_sdk.core.util

import kotlin.jvm.JvmStatic

object Logger {
    @JvmStatic
    fun l(message: String?) {
    }

    @JvmStatic
    fun l(message: Any?) {
    }

    // Breaks a toString() dump into indented lines at brackets and commas
    private fun Any?.prettyLog(): String {
        val tmp = this.toString()
        var depth = 0
        val res = StringBuilder(tmp.length)

        var i = 0
        while (i < tmp.length) {
            var c = tmp[i]
            when {
                (c == '(' || c == '[' || c == '{') -> {
                    depth++
                    res.append(c).append('\n').append(" ".repeat(4 * depth))
                }
                (c == ')' || c == ']' || c == '}') -> {
                    // If closers outnumber openers, depth drops below zero and repeat throws
                    // IllegalArgumentException.
                    depth--
                    res.append('\n').append(" ".repeat(4 * depth)).append(c)
                }
                ((c == ',')) -> {
                    // Example: "A(x=1, y=[2])" becomes "A(", "    x=1,", "    y=[", "        2", "
                    // ]", ")" on separate lines.
                    res.append(c).append('\n').append(" ".repeat(4 * depth))
                    val nextCharIndex = i + 1
                    c = if (nextCharIndex in 0..tmp.lastIndex) tmp[nextCharIndex] else '\u0000'
                    if (c == ' ') {
                        // Moving i onto the space lets the i++ below skip it, so a wrapped line
                        // does not start with a stray blank.
                        i = nextCharIndex
                    }
                }
                else -> {
                    res.append(c)
                }
            }
            i++
        }
        return res.toString()
    }
}
