package com.jallenia.walke.net

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/** Plain JSON bodies both ways, for the backend reached without encryption. */
object NonCustomConverterFactory {
    fun create(): Converter.Factory = GsonConverterFactory.create()
}
