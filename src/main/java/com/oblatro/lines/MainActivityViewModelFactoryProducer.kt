/*
 * Supplies the activity's default ViewModelProvider.Factory, reading it from the activity on each
 * invocation rather than caching it here.
 */
package com.oblatro.lines

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
