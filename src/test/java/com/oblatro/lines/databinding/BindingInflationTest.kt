/*
 * Finds every generated view binding class under target/classes, inflates its layout under the app
 * theme and collects each failure, so that a single assertion reports all of them. A binding with
 * a one-argument inflate gets only the inflater. Any other binding gets inflate(LayoutInflater,
 * ViewGroup) with a bare FrameLayout as parent. The twins set removes the bindings that the class
 * doc says are bound to other view classes.
 */
package com.oblatro.lines.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.oblatro.lines.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * Every view binding's layout inflates under the app theme and binds each view it looks up. The
 * twins listed below bind a layout that the registered screens share with them to other view
 * classes; the layout holds the registered screen's views.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingInflationTest {

    /**
     * Fully qualified class names; each is compared with the name built from a class file's path.
     */
    private val twinsOfRegisteredScreens = setOf(
        "com.oblatro.lines.webtoweb.manage.databinding.FragmentDialogManageSubscriptionBinding",
        "com.oblatro.lines.comingsoon.databinding.FragmentComingSoonBinding",
        "com.oblatro.lines.profile.databinding.FragmentHomeProfileBinding",
        "com.oblatro.lines.settings.databinding.FragmentSettingsBinding",
        "com.oblatro.lines.rateapp.databinding.FragmentDialogRateAppBinding",
        "com.oblatro.lines.shop.databinding.FragmentDialogCoinShopBinding",
        "com.oblatro.lines.devconsole.databinding.FragmentDevConsoleBinding",
        "com.oblatro.lines.webpageviewer.databinding.FragmentWebViewBinding",
        "com.oblatro.lines.databinding.FragmentDialogGameSuggestionBinding",
    )

    @Test
    fun everyBindingInflatesAndBinds() {
        // Views read theme attributes while inflating, so layouts that refer to them need the app
        // theme on the context.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val root = File("target/classes")
        // The path is relative to the working directory. A class file such as
        // a/b/databinding/XBinding.class whose parent folder is databinding becomes the class name
        // a.b.databinding.XBinding.
        val failures = root.walkTopDown()
            .filter { it.name.endsWith("Binding.class") && it.parentFile.name == "databinding" }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace('/', '.') }
            .filter { it !in twinsOfRegisteredScreens }
            .mapNotNull { name ->
                val type = Class.forName(name)
                // Reflection wraps an exception thrown by the method in InvocationTargetException,
                // so the failure message follows the cause chain to its last link, the error that
                // inflation actually hit.
                try {
                    // methods lists public methods, including statics; a binding's
                    // inflate(LayoutInflater) is the one-argument overload.
                    val inflate = type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 1 }
                    if (inflate != null) {
                        // The receiver is null because inflate is static.
                        inflate.invoke(null, inflater)
                    } else {
                        // Bindings without the one-argument form need a parent to inflate into; a
                        // fresh FrameLayout serves as that parent.
                        type.getMethod("inflate", LayoutInflater::class.java, android.view.ViewGroup::class.java)
                            .invoke(null, inflater, FrameLayout(context))
                    }
                    // null marks success, and mapNotNull keeps only the failure messages.
                    null
                } catch (e: Exception) {
                    "$name: ${generateSequence<Throwable>(e) { it.cause }.last()}"
                }
            }
            .toList()
        // The message lists each failing binding on its own line, and the count must be 0.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
