// Stands in for the Flutter engine's native log.
package io.flutter.embedding.engine

import android.util.Log

object FlutterJNI {
    fun a(message: String) {
        Log.i("flutter", message)
    }
}
