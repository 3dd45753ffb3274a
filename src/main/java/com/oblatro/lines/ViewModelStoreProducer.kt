/*
 * Supplies the activity's ViewModel store on each call; only the activity reference is kept.
 */
package com.oblatro.lines

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
