/*
 * Posts every listener callback and event runnable to the main looper, so each one runs later on
 * the main thread. Transactions sit in lists inside the w3 trees. r moves status 2 to 3 and
 * records the transaction in sent. n drops status 4, and p removes status 6 from the lists reached
 * through f.z(path), reports each removed transaction with its stored error, and then calls r on
 * all of f.
 */
package t3

import android.os.Handler
import android.os.Looper
import android.util.Log
import o3.DatabaseError
import w3.k_2
import java.time.Clock

/** A database repo: on-disconnect values [e], transaction lists [f] by path, and the sync tree [n]. */
class m_2 {
	@JvmField val b: Clock = Clock.systemUTC()
	@JvmField val e = w3.d_2()
	@JvmField val f = w3.d_2()
	@JvmField val n = SyncTree()
	// Transactions handed to the server connection, which no client here has.
	@JvmField val sent = ArrayList<l_2>()
	private val main = Handler(Looper.getMainLooper())

	fun l(runnable: Runnable) {
		main.post(runnable)
	}

	/**
	 * Each event must be a Runnable; any other value throws ClassCastException.
	 */
	fun m(events: List<Any?>) = events.forEach { l(it as Runnable) }

	fun i(listener: k_2?, error: DatabaseError?, path: g_2) {
		// A null listener skips the post; otherwise the callback gets a reference to this repo at
		// the path.
		if (listener != null) l { listener.a(error, o3.f_2(this, path)) }
	}

	fun n(tree: w3.d_2) {
		// Removes completed transactions in place, so each list must be mutable.
		for (list in tree.entries.values) (list as MutableList<*>).removeAll { (it as l_2).d == 4 }
	}

	fun r(tree: w3.d_2) {
		for (list in tree.entries.values) {
			for (transaction in list as List<l_2>) {
				// Only status 2 moves to 3, so a repeat call adds no transaction to sent twice.
				if (transaction.d == 2) {
					transaction.d = 3
					sent.add(transaction)
				}
			}
		}
	}

	fun o(registration: G_2) {
		n.registrations.remove(registration)
	}

	fun p(path: g_2) {
		for (list in f.z(path).entries.values) {
			// They are collected into a copy so that they can be removed and then reported.
			val aborted = (list as MutableList<l_2>).filter { it.d == 6 }
			list.removeAll(aborted)
			// Each handler gets the stored error r and a null snapshot, on the main thread.
			for (transaction in aborted) l { transaction.handler.a(transaction.r, null) }
		}
		// This call covers the whole tree f, not only the lists under path.
		r(f)
	}

	companion object {
		@JvmStatic
		fun c(code: String?, message: String?): DatabaseError? {
			// No code means success, so there is no error object.
			if (code == null) return null
			// Example: permission_denied gives -3, datastale gives -1, and any other code gives
			// -2.
			return DatabaseError(when (code) {
				"datastale" -> -1
				"permission_denied" -> -3
				else -> -2
			}, message)
		}

		@JvmStatic
		fun d(repo: m_2, operation: String, path: g_2, error: DatabaseError?) {
			// Only failures are logged, as warnings; a success logs nothing.
			if (error != null) Log.w("RepoOperation", "$operation at $path failed: ${error.message}")
		}
	}
}
