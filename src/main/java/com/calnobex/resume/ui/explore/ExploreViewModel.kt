/*
 * Empty ViewModel for the explore screen that holds no state.
 */
package com.calnobex.resume.ui.explore

import androidx.lifecycle.ViewModel

class ExploreViewModel : ViewModel()
