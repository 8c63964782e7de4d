/*
 * Checks GL preconditions and throws IllegalStateException when the initialized flag differs from
 * the expected value, or when the caller is not on the given thread.
 */
package glutil

import checks.Checks
import java.util.concurrent.atomic.AtomicBoolean

object GlChecks {
    fun checkInitialized(flag: AtomicBoolean, expected: Boolean) = Checks.checkState("GL initialized is not $expected", flag.get() == expected)

    fun checkThread(thread: Thread) = Checks.checkState("Not on the GL thread", Thread.currentThread() === thread)
}
