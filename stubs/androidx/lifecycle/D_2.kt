// Stands in for AndroidX's live data: a value and its observers.
package androidx.lifecycle

class D_2<T> {
    /**
     * Setting this notifies no observers, unlike LiveData's setValue.
     */
    @JvmField var value: T? = null
    @JvmField val observers = HashSet<Any>()

    fun d() = value

    fun j(observer: Any) {
        observers.remove(observer)
    }
}
