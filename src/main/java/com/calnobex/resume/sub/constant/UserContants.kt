/*
 * String keys naming user data, comment flags and the token.
 */
package com.calnobex.resume.sub.constant

/**
 * @Function：用户信息处理数据key
 */
const val USER_INFO = "user_info"
const val COMMENT_HUAWEI = "comment_huawei"
const val COMMENT_FLAG = "comment_flag"
const val TOKEN = "token"
