/*
 * Declares two Koin modules: one exposes Retrofit service interfaces as lazily created singletons,
 * the other creates view models whose constructor arguments are filled by type from whatever
 * modules are loaded.
 */
package com.calnobex.resume.sub.module

import com.calnobex.resume.sub.MainViewModel
import com.calnobex.resume.sub.api.AppApi
import com.calnobex.resume.sub.api.GoodsApi
import com.calnobex.resume.sub.api.RetrofitFactory
import com.calnobex.resume.sub.api.UserApi
import com.calnobex.resume.sub.ui.forget.ForgetViewModel
import com.calnobex.resume.sub.ui.info.UserInfoViewModel
import com.calnobex.resume.sub.ui.login.LoginViewModel
import com.calnobex.resume.sub.ui.pay.PayViewModel
import com.calnobex.resume.sub.ui.register.RegisterViewModel
import com.syvira.dancer.wxapi.WXViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val subServiceModule = module {
    // AppApi is the only service built from appRetrofit, so it uses that client's configuration.
    single<AppApi> {
        RetrofitFactory.appRetrofit.create(AppApi::class.java)
    }
    // UserApi and GoodsApi both come from subRetrofit and share its configuration.
    single<UserApi> {
        RetrofitFactory.subRetrofit.create(UserApi::class.java)
    }
    single<GoodsApi> {
        RetrofitFactory.subRetrofit.create(GoodsApi::class.java)
    }
}

val subViewModelModule = module {
    // Each get() is resolved by parameter type when the view model is created, so a type with no
    // loaded definition fails at that moment rather than at startup.
    viewModel { MainViewModel(get(), get()) }
    viewModel { LoginViewModel(get()) }
    viewModel { UserInfoViewModel(get()) }
    viewModel { RegisterViewModel(get()) }
    viewModel { ForgetViewModel(get()) }
    viewModel { PayViewModel(get(), get()) }
    viewModel { WXViewModel(get()) }
}
