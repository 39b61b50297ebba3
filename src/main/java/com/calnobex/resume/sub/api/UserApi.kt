package com.calnobex.resume.sub.api

import com.calnobex.resume.sub.eneity.DetectionResult
import com.calnobex.resume.sub.eneity.Result
import com.calnobex.resume.sub.eneity.SignUpResult
import com.calnobex.resume.sub.eneity.UserResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * @Function：用户信息处理Api
 */
interface UserApi {
    /**
     * 发送验证码
     *
     * @param phone 手机号
     * @return Result
     */
    @FormUrlEncoded
    @POST("sendCode")
    suspend fun sendCode(@Field("phone") phone: String): Result

    /**
     * 用户注册
     *
     * @param phone 手机号
     * @param password 密码
     * @param user_name 用户名
     * @param code 验证码
     * @return SignUpResult
     */
    @FormUrlEncoded
    @POST("users/signUp")
    suspend fun signUp(
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Field("user_name") user_name: String,
        @Field("code") code: Int
    ): SignUpResult

    /**
     * 验证账号是否已存在
     *
     * @param account
     * @return DetectionResult
     */
    @FormUrlEncoded
    @POST("users/accountExists")
    suspend fun accountExists(@Field("account") account: String): DetectionResult

    /**
     * 用户登录
     *
     * @param account 手机号
     * @param password 密码
     * @return SignUpResult
     */
    @FormUrlEncoded
    @POST("users/signIn")
    suspend fun signIn(
        @Field("account") account: String,
        @Field("password") password: String
    ): SignUpResult

    /**
     * 验证码 或 手机登录
     *
     * @param account 手机号
     * @param type 1.验证码登录2.手机绑定
     * @param code 验证码
     * @return SignUpResult
     */
    @FormUrlEncoded
    @POST("users/signIn")
    suspend fun signInByCode(
        @Field("account") account: String,
        @Field("type") type: Int,
        @Field("code") code: Int
    ): SignUpResult

    /**
     * 获取用户信息
     *
     * @param token token=userinfo.token
     * @return UserResult
     */
    @GET("users/getUserInfo")
    suspend fun getUserInfo(@Header("token") token: String): UserResult

    /**
     * 编辑用户信息
     *
     * @param token token
     * @param nick_name 用户名
     * @param desc 登录名
     * @param head_url 头像地址
     * @param gender 性别
     * @return UserResult
     */
    @PATCH("users/editUserInfo")
    suspend fun editUserInfo(
        @Header("token") token: String,
        @Query("nick_name") nick_name: String,
        @Query("desc") desc: String,
        @Query("head_url") head_url: String,
        @Query("gender") gender: Int
    ): UserResult

    /**
     * 重置密码
     *
     * @param phone 手机号
     * @param password 密码
     * @param code 验证码
     * @return Result
     */
    @FormUrlEncoded
    @PATCH("users/resetPassword")
    suspend fun resetPassword(
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Field("code") code: Int
    ): Result

    /**
     * 修改手机号
     *
     * @param token token
     * @param phone 手机号
     * @param code 验证码
     * @return Result
     */
    @FormUrlEncoded
    @POST("users/editVerifiedPhone")
    suspend fun editVerifiedPhone(
        @Header("token") token: String,
        @Field("phone") phone: String,
        @Field("code") code: Int
    ): Result

    /**
     * 绑定手机号
     *
     * @param token token
     * @param phone 账号
     * @param code 验证码
     * @return Result
     */
    @PATCH("users/editPhone")
    suspend fun editPhone(
        @Header("token") token: String,
        @Query("phone") phone: String,
        @Query("code") code: Int
    ): Result

    /**
     * 编辑密码
     *
     * @param token token
     * @param password 登录密码
     * @param code 验证码
     * @return Result
     */
    @FormUrlEncoded
    @PATCH("users/editPassword")
    suspend fun editPassword(
        @Header("token") token: String,
        @Field("password") password: String,
        @Field("code") code: Int
    ): Result
}
