package com.calnobex.resume.sub.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {
    val subRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://sub.example/api/v1_test/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val appRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("http://app.example:18889/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
