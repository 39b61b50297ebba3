package com.calnobex.resume.sub.api

import com.calnobex.resume.sub.eneity.AppResult
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * @Function：应用信息Api
 */
interface AppApi {
    /**
     * 根据应用包名获取应用信息
     *
     * @param appPackage 应用包名
     * @return AppResult
     */
    @GET("api/app/func/list")
    suspend fun getAppInfo(@Query("app_id") appPackage: String): AppResult
}
