/*
 * Holds two lazily built Gson-backed Retrofit clients whose base URLs come from system properties
 * or fixed defaults.
 */
package com.calnobex.resume.sub.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {
    /**
     * The property is read once, on first access; later changes are ignored.
     */
    val subRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("resume.sub.url", "https://sub.example/api/v1_test/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val appRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("resume.app.url", "http://app.example:18889/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
