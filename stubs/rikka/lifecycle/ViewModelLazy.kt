// Stand-in for RikkaX lifecycle (dev.rikka.rikkax.lifecycle, not served): the viewModels delegate.
package rikka.lifecycle

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

/** The activity's view model of type VM, made by [viewModelProducer] the first time it is asked for. */
inline fun <reified VM : ViewModel> ComponentActivity.viewModels(noinline viewModelProducer: () -> VM): Lazy<VM> {
    return ViewModelLazy(VM::class, { viewModelStore }, {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProducer() as T
        }
    })
}
