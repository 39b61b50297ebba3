/*
 * apiModule holds one VideoService for the whole app, which get() hands to VideoViewModel;
 * viewModelModule builds each view model when it is asked for.
 */
package com.calnobex.resume.module

import com.calnobex.resume.api.VideoService
import com.calnobex.resume.ui.collect.CollectViewModel
import com.calnobex.resume.ui.home.HomeViewModel
import com.calnobex.resume.ui.video.VideoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The video server's base URL is the system property resume.video.url, read when the service is
 * first built.
 */
val apiModule = module {
    single<VideoService> {
        // Without the property the local default is used; Retrofit requires the base URL to end in
        // /.
        Retrofit.Builder()
            .baseUrl(System.getProperty("resume.video.url", "http://localhost:8090/video/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(VideoService::class.java)
    }
}

val viewModelModule = module {
    viewModel { VideoViewModel(get()) }
    viewModel { CollectViewModel() }
    viewModel { HomeViewModel(get()) }
}
