/*
 * Shared keys, the log tag, a 200 success code and the empty and zero defaults used by entities.
 */
package com.calnobex.resume.constant

const val PID = "pid"
const val URL = "url"
const val IMAGE_PATH = "image_path"
const val MINE_CLASS = "mine_class"
const val COLLECTION = "collection"
const val HISTORY = "history"
const val START_FLAG = "start_flag"
const val CALNOBEX = "calnobex"
const val SUCCESS_CODE = 200
const val empty = ""
const val zero = 0
