/*
 * Reads the bundled all_states_cities.json asset, parses it with Gson into ProvinceCityJson and
 * returns its data part. It returns null when the asset can't be opened or read.
 */
package com.ixrimex.ixrimex_sdk.core.util

import android.content.Context
import com.ixrimex.ixrimex_sdk.core.domain.model.ProvinceCityDataJson
import com.ixrimex.ixrimex_sdk.core.domain.model.ProvinceCityJson
import com.google.gson.Gson
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

object ProvinceCityUtil {
    fun getData(context: Context): ProvinceCityDataJson? {
        val json: String? = try {
            val inputStream: InputStream = context.assets.open("all_states_cities.json")
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charset.forName("UTF-8"))
        } catch (ex: IOException) {
            // A missing asset surfaces as an IOException from assets.open, so it lands here as
            // well. Other exceptions are not caught.
            null
        }
        return if (json != null) {
            Gson().fromJson(json, ProvinceCityJson::class.java).data
        } else {
            null
        }
    }
}
