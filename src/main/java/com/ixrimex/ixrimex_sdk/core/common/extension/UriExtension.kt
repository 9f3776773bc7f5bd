package com.ixrimex.ixrimex_sdk.core.common.extension

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * Returns null only when the query gives no cursor; otherwise the path comes from the DATA column.
 */
fun Uri.toFile(context: Context): File? {
    val projection = arrayOf(MediaStore.Images.Media.DATA);
    val cursor = context.contentResolver.query(this, projection, null, null, null);
    cursor?.let {
        cursor.moveToFirst();
        val columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
        val capturedImageFilePath = cursor.getString(columnIndex);
        cursor.close();
        return File(capturedImageFilePath);
    }
    return null
}
