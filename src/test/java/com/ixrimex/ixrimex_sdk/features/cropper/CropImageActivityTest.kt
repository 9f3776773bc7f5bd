/*
 * Starts CropImageActivity on a 200 by 100 PNG written to the cache directory and submits without
 * moving the crop window. It then checks that the result is RESULT_OK and carries a file URI whose
 * image keeps the source's full size.
 */
package com.ixrimex.ixrimex_sdk.features.cropper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import com.ixrimex.ixrimex_sdk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CropImageActivityTest {

    @Test
    fun submitReturnsTheCroppedImageAsAFileUri() {
        val context = RuntimeEnvironment.getApplication()
        val source = File(context.cacheDir, "source.png")
        source.outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(context, CropImageActivity::class.java).setData(Uri.fromFile(source))
        val activity = Robolectric.buildActivity(CropImageActivity::class.java, intent).setup().get()
        // The crop view is given a 400 by 400 size by hand so that it has bounds to crop within
        // under Robolectric.
        activity.findViewById<View>(R.id.crop_image_view).layout(0, 0, 400, 400)

        activity.findViewById<View>(R.id.primary_button).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val cropped = BitmapFactory.decodeFile(CropImage.getActivityResult(shadowOf(activity).resultIntent)!!.uri!!.path)
        // The default crop covers the whole image, so the cropped image's width and height match
        // the 200 by 100 source.
        assertEquals(listOf(200, 100), listOf(cropped.width, cropped.height))
    }
}
