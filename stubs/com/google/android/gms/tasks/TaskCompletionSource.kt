// Stands in for Google Play services' task completion source: keeps the outcome it is given.
package com.google.android.gms.tasks

class TaskCompletionSource<T> {
    @JvmField var result: T? = null
    @JvmField var exception: Exception? = null
    @JvmField var complete = false

    /**
     * A second outcome overwrites the first here; Play services' setResult throws once complete.
     */
    fun setResult(result: T?) {
        this.result = result
        complete = true
    }

    fun setException(e: Exception) {
        exception = e
        complete = true
    }
}
