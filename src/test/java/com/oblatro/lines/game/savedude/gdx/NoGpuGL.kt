// Stand-in for the GPU behind libGDX's GL20 and the surface's GL10, for hosts without OpenGL ES (Robolectric):
// every GL call draws nothing, shaders compile and link, and each created GL object gets a new id.
package com.oblatro.lines.game.savedude.gdx

import com.badlogic.gdx.graphics.GL20
import java.lang.reflect.Proxy
import java.nio.IntBuffer
import java.util.concurrent.atomic.AtomicInteger
import javax.microedition.khronos.opengles.GL10

/**
 * The fake GL object holds no drawing state. The only thing shared across calls is the id counter.
 */
object NoGpuGL {
    /**
     * Ids start at 1 and are never reused. One counter serves every kind of object and every
     * surface in the process.
     */
    private val nextId = AtomicInteger(1)

    /**
     * A single dynamic proxy implements both interfaces, so gl20 and gl10 are the same object.
     */
    private val gl = Proxy.newProxyInstance(
        NoGpuGL::class.java.classLoader,
        arrayOf(GL20::class.java, GL10::class.java)
    ) { _, method, args ->
        when (method.name) {
            "glCreateShader", "glCreateProgram", "glGenTexture", "glGenBuffer", "glGenFramebuffer", "glGenRenderbuffer" ->
                nextId.getAndIncrement()
            "glGetShaderiv", "glGetProgramiv" -> {
                // args[1] is the queried parameter. Compile and link status write 1 into index 0
                // of the buffer, and any other query writes 0.
                val status = args[1] == GL20.GL_COMPILE_STATUS || args[1] == GL20.GL_LINK_STATUS
                (args[2] as IntBuffer).put(0, if (status) 1 else 0)
                // These calls return nothing, so the handler answers null.
                null
            }
            "glGetString" -> "OpenGL ES 2.0"
            "glGetShaderInfoLog", "glGetProgramInfoLog" -> ""
            else -> when (method.returnType) {
                // A proxy that returns null for a primitive return type throws, so other calls
                // return 0, false or 0f.
                Int::class.javaPrimitiveType -> 0
                Boolean::class.javaPrimitiveType -> false
                Float::class.javaPrimitiveType -> 0f
                else -> null
            }
        }
    }

    /**
     * Casts the shared proxy on each read.
     */
    val gl20: GL20 get() = gl as GL20

    val gl10: GL10 get() = gl as GL10
}
