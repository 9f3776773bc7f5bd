package com.ixrimex.ixrimex_sdk.core.common.extension

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * Returns null when the query gives no cursor or no row; otherwise the path comes from the DATA column.
 */
fun Uri.toFile(context: Context): File? {
    val projection = arrayOf(MediaStore.Images.Media.DATA);
    val cursor = context.contentResolver.query(this, projection, null, null, null);
    cursor?.use {
        if (!cursor.moveToFirst()) return null
        val columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
        val capturedImageFilePath = cursor.getString(columnIndex);
        return File(capturedImageFilePath);
    }
    return null
}
