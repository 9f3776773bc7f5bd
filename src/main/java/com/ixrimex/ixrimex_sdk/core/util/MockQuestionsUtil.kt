/*
 * Loads the bundled questions_mock.json asset and parses it with Gson into a list of WorkflowData.
 * If the asset can't be opened or read, it returns an empty list instead.
 */
package com.ixrimex.ixrimex_sdk.core.util

import android.content.Context
import com.ixrimex.ixrimex_sdk.core.data.network.model.WorkflowData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

object MockQuestionsUtil {
    fun getQuestions(context: Context): List<WorkflowData> {
        val json: String? = try {
            val inputStream: InputStream = context.assets.open("questions_mock.json")
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charset.forName("UTF-8"))
        } catch (ex: IOException) {
            null
        }

        return if (json != null) {
            // The anonymous TypeToken subclass keeps the generic List<WorkflowData> type, which
            // erasure would otherwise drop, so Gson builds WorkflowData elements.
            val listType = object : TypeToken<List<WorkflowData>>() {}.type
            Gson().fromJson<List<WorkflowData>>(json, listType)
        } else {
            listOf()
        }
    }
}
