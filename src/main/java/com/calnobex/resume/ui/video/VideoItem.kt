/*
 * One playlist row; textColor is a hex string that changes with selection.
 */
package com.calnobex.resume.ui.video

data class VideoItem(
    val number: String,
    var title: String,
    var subTitle: String,
    var textColor: String,
    val vid: String
)
