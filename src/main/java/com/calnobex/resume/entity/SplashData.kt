/*
 * Holds one splash page's background resource and its title, subtitle and button text.
 */
package com.calnobex.resume.entity

data class SplashData(
    val bgRes: Int,
    val title: String,
    val subTitle: String,
    val buttonText: String
)
