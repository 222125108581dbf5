/*
 * Serializes a request object to UTF-8 JSON through the Gson type adapter and wraps the bytes as
 * an application/json request body.
 */
package com.jallenia.walke.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.OutputStreamWriter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

/** Writes a request body object as JSON. */
class FestivalRequestBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val jsonWriter = gson.newJsonWriter(OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8))
        adapter.write(jsonWriter, value)
        // Closing flushes the writer's buffered characters into the Buffer; reading the Buffer
        // before this could yield partial JSON.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody("application/json;charset=utf-8".toMediaType())
    }
}
