/*
 * Sets up the process when the application starts. Paper storage is initialized first, which
 * Application.onCreate does before any activity reads the start flag. Koin then starts with the
 * Android context and four injection modules.
 */
package com.calnobex.resume

import android.app.Application
import com.calnobex.resume.module.apiModule
import com.calnobex.resume.module.viewModelModule
import com.calnobex.resume.sub.module.subServiceModule
import com.calnobex.resume.sub.module.subViewModelModule
import io.paperdb.Paper
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

/**
 * 应用入口
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        initialize()
    }

    private fun initialize() {
        // 关联 Paper 数据库
        Paper.init(this@MyApplication)
        // 启动依赖注入
        startKoin {
            // Android 日志打印
            androidLogger()
            // 应用程序上下文
            androidContext(this@MyApplication)
            // 加载依赖注入模块
            modules(arrayListOf(apiModule, viewModelModule, subServiceModule, subViewModelModule))
        }
    }
}
