/*
 * Provides an open, empty ViewModel subclass for other view models to extend.
 */
package com.zensatra.base.model

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
