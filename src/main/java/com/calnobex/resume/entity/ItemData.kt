/*
 * A list item that is Serializable so it can be passed between components, with defaults so
 * callers set only some fields.
 */
package com.calnobex.resume.entity

import com.calnobex.resume.constant.empty
import com.calnobex.resume.constant.zero
import java.io.Serializable

data class ItemData(
    val title: String = empty,
    val heatCount: String = empty,
    var drawable: Int = zero,
    val rating: Float = 5f,
    val pid: String = empty,
    val localUrl: String = empty,
) : Serializable
