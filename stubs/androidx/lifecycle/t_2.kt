// Stands in for AndroidX's lifecycle owner.
package androidx.lifecycle

/**
 * Declares no getLifecycle, unlike AndroidX's LifecycleOwner.
 */
interface t_2
