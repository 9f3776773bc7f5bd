/*
 * Checks four Android extension functions under Robolectric: a bitmap written as a JPEG file and
 * read back with ImageIO, a content uri whose provider returns no row, the email input type on a
 * TextInputEditText, and Intent.serializable on an older API level. Each test builds its own
 * input, so the tests share only the application context and can run in any order.
 */
package com.ixrimex.ixrimex_sdk.core.common.extension

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.InputType
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.textfield.TextInputEditText
import com.ixrimex.ixrimex_sdk.R
import javax.imageio.ImageIO
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

/** The extensions the screens use for image files, gallery uris, intents and text fields. */
@RunWith(RobolectricTestRunner::class)
class AndroidExtensionsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aSignatureSavedAsJpgKeepsItsStrokes() {
        // A checkerboard of 4-pixel squares: x / 4 + y / 4 changes parity every 4 pixels, so (0,0)
        // to (3,3) are black and (4,0) is white; such hard edges are where lossy JPEG errs most.
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        for (x in 0 until 64) for (y in 0 until 64)
            bitmap.setPixel(x, y, if ((x / 4 + y / 4) % 2 == 0) Color.BLACK else Color.WHITE)
        val image = ImageIO.read(bitmap.toFile(context, true))
        var worst = 0
        for (x in 0 until 64) for (y in 0 until 64)
            // Only the low byte, the blue channel, is compared; black and white have equal
            // channels, so one channel measures the error, and worst keeps the largest difference
            // over all 4096 pixels.
            worst = maxOf(worst, abs((image.getRGB(x, y) and 0xff) - (bitmap.getPixel(x, y) and 0xff)))
        // A bound of 16 out of 255 lets the compression soften edges slightly, but fails if the
        // black and white squares blur toward grey.
        assertTrue("worst pixel off by $worst", worst < 16)
    }

    @Test
    fun aGalleryUriWithoutARowGivesNoFile() {
        Robolectric.setupContentProvider(NoImages::class.java, "images")
        // A uri whose query finds no row must give null, not a file.
        assertNull(Uri.parse("content://images/1").toFile(context))
    }

    @Test
    fun anEmailFieldStaysATextField() {
        val field = TextInputEditText(ContextThemeWrapper(context, R.style.Ixrimex_SDK_BASE_Theme))
        field.setEmailInputType()
        // Masking splits inputType into its class and variation fields: the class must stay
        // TYPE_CLASS_TEXT while the variation is the email one.
        assertEquals(InputType.TYPE_CLASS_TEXT, field.inputType and InputType.TYPE_MASK_CLASS)
        assertEquals(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, field.inputType and InputType.TYPE_MASK_VARIATION)
    }

    @Test
    fun anAbsentIntentExtraIsNullBeforeApi33() {
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is set to 32 so the call runs as on API 32; the finally restores it because the
        // static field lives on past this test.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            assertNull(Intent().serializable<String>("absent"))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}

/** A gallery that finds no image. */
class NoImages : ContentProvider() {
    override fun onCreate() = true
    /**
     * An empty cursor with the requested columns: callers see a query that worked but has no rows,
     * not a null cursor.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(projection)
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
