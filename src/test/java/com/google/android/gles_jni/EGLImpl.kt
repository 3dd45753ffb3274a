// Stand-ins for the platform's EGL and GL objects (android-all's EGLImpl and GLImpl bind their methods through JNI, which this
// host lacks), for the tests' classpath only: javax.microedition.khronos.egl.EGLContext and EGL10 make them outside Robolectric's
// sandbox. eglChooseConfig finds one config, so libGDX sees OpenGL ES 2.0; every other call does nothing and answers null, 0 or
// false. The tests hand libGDX its GL themselves (NoGpuGL).
package com.google.android.gles_jni

import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGL10

/**
 * Every EGL10 method is delegated to one JDK dynamic proxy. Its handler looks only at the method's
 * name and return type, and ignores argument values except in eglChooseConfig.
 */
class EGLImpl : EGL10 by Proxy.newProxyInstance(EGL10::class.java.classLoader, arrayOf(EGL10::class.java), { _, method, args ->
    when {
        // The fifth argument is the config-count array: 1 in its first slot reports one matching
        // config, and true reports success.
        method.name == "eglChooseConfig" -> { (args[4] as IntArray)[0] = 1; true }
        method.returnType == Boolean::class.javaPrimitiveType -> false
        method.returnType == Int::class.javaPrimitiveType -> 0
        else -> null
    }
}) as EGL10

/** The GL of EGL10.EGL_NO_CONTEXT; nothing draws through it. */
class GLImpl
