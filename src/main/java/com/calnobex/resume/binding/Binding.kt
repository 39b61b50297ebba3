/*
 * Data-binding adapters that let layouts set an image resource, a text colour from a colour
 * string, and a start compound drawable.
 */
package com.calnobex.resume.binding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

@BindingAdapter("app:image_src")
fun setImageSrc(imageView: ImageView, imageRes: Int) {
    imageView.setImageResource(imageRes)
}

@BindingAdapter("app:info_textColor")
fun setTextColor(textView: TextView, color: String) {
    // Color.parseColor throws IllegalArgumentException on an unparseable string.
    textView.setTextColor(Color.parseColor(color))
}

@BindingAdapter("app:drawable_start")
fun setTextDrawableStart(textView: TextView, imageRes: Int) {
    val drawable: Drawable? = textView.context.getDrawable(imageRes)
    // Bounds are set here because setCompoundDrawablesRelative keeps the drawable's existing
    // bounds.
    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    textView.setCompoundDrawablesRelative(drawable, null, null, null)
}
