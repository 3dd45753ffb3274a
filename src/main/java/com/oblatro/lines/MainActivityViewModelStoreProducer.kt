/*
 * Supplies the activity's ViewModelStore, looked up from the activity on every invocation.
 */
package com.oblatro.lines

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
