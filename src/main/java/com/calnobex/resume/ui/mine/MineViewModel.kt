/*
 * An empty ViewModel subclass that adds no state or methods.
 */
package com.calnobex.resume.ui.mine

import androidx.lifecycle.ViewModel

class MineViewModel : ViewModel() {
}
