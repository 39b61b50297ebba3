/*
 * A ViewModel with no fields or methods, so it keeps no state.
 */
package com.calnobex.resume.ui.temp

import androidx.lifecycle.ViewModel

class TempViewModel : ViewModel() {

}
