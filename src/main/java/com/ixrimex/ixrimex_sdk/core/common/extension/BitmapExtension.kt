/*
 * Encodes a bitmap as JPEG or PNG and writes it to a timestamped file in the app's external
 * pictures directory, which getPicturesDirectory looks up and creates if needed. Exceptions are
 * swallowed, so a non-null result does not prove that the bytes were written.
 */
package com.ixrimex.ixrimex_sdk.core.common.extension

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

internal fun Bitmap.toFile(context: Context, convertToJpg: Boolean): File? {
    var bitmapFile: File? = null

    val prefix: String = if (convertToJpg) "JPEG_" else "PNG_"
    val postfix: String = if (convertToJpg) ".jpg" else ".png"

    // The stamp is eight date digits, an underscore and six time digits, so two saves within the
    // same second produce the same name.
    val dateStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    val fileName = prefix + String.format(dateStamp.toEnglishNumber(), Date())

    val filePath = getPicturesDirectory(context) + File.separator + fileName + postfix

    try {
        bitmapFile = File(filePath)
        bitmapFile.createNewFile()
        val bos = ByteArrayOutputStream()
        // The quality value 100 applies only to JPEG, and the whole image is encoded in memory
        // before the file is opened.
        compress(
            if (convertToJpg) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG,
            100 /* ignored for PNG */,
            bos
        )
        val byteArray = bos.toByteArray()
        // use closes the stream even when write or flush throws.
        FileOutputStream(bitmapFile).use { fos ->
            fos.write(byteArray)
            fos.flush()
        }
    } catch (_: Exception) {
    }

    return bitmapFile
}

private fun getPicturesDirectory(context: Context): String? =
    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.run {
        // mkdirs is tried a second time if the first call returns false; the result is discarded,
        // and path is returned either way.
        if (!exists()) mkdirs() || mkdirs()
        path
    }
