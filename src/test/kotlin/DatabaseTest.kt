/*
 * Covers the database code through a t3.m_2 repository: disconnect writes, transaction outcomes, a
 * range filter, a visitor and a sorted tree builder. onDisconnectSet shows that d_2.d delivers its
 * callback only once the main looper runs, so tests idle before reading log. log collects errors,
 * results and markers from those callbacks in order.
 */
import B3.c_2
import B3.o_2
import B3.x_2
import android.os.Looper
import android.util.Log
import m5.d_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.TreeMap

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val repo = t3.m_2()
    private val log = ArrayList<Any?>()

    private fun path(vararg s: String) = t3.g_2(s.toList())

    /**
     * Builds a node with value v, no children and a null third field. Tests compare such nodes by
     * equality.
     */
    private fun leaf(v: Any?) = x_2(v, TreeMap(), null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun transact(code: String?): t3.l_2 {
        val p = path("a")
        // The first callback only marks that it ran. The second logs the error if there is one,
        // and the result otherwise.
        val t = t3.l_2(p, { _, _ -> log += "reg" }, { e, r -> log += e ?: r })
        t.d = 3
        t.s = 7
        t.v = leaf(5)
        // Queues the transaction at a, maps write 7 to a and registers a query there, so tests can
        // check which of these each outcome clears.
        repo.f.c(p, mutableListOf(t))
        repo.n.writes[7] = p
        repo.n.registrations.add(t3.G_2(repo, t.c, y3.h_2(p)))
        // code is the error code, null for success, and x is the message that reaches the
        // DatabaseError.
        d_2(repo, p, listOf(t), repo, 11).d(code, "x")
        idle()
        return t
    }

    @Test
    fun onDisconnectSet() {
        val p = path("a", "b")
        val l = w3.k_2 { e, r -> log += e?.a ?: r }
        d_2(repo, p, leaf(1), l, 9).d(null, null)
        // Nothing is logged until the main looper runs the posted callback.
        assertTrue(log.isEmpty())
        idle()
        val ref = log.single() as o3.f_2
        assertTrue(ref.repo === repo && ref.path == p && repo.e.x(p) == leaf(1))
        log.clear()
        d_2(repo, path("c"), leaf(2), l, 9).d("permission_denied", "denied")
        idle()
        // permission_denied reaches the listener as code -3. It stores nothing and logs a warning
        // that contains the message.
        assertEquals(listOf(-3), log)
        assertEquals(null, repo.e.x(path("c")))
        assertTrue(ShadowLog.getLogs().any { it.type == Log.WARN && "denied" in it.msg })
    }

    @Test
    fun onDisconnectUpdate() {
        val kids = TreeMap(mapOf(path("x") to leaf(1), path("y", "z") to leaf(2)))
        d_2(repo, path("a"), kids, null, 10).d(null, null)
        // Child paths are joined under the target path: x becomes a/x and y/z becomes a/y/z.
        assertEquals(mapOf(path("a", "x") to leaf(1), path("a", "y", "z") to leaf(2)), repo.e.entries)
    }

    @Test
    fun transactionCompletes() {
        val t = transact(null)
        val snap = log.last() as o3.b_2
        assertEquals(listOf("reg", snap), log)
        assertTrue(snap.node.a == leaf(5) && snap.reference.path == path("a"))
        // Success moves d from 3 to 4, empties the queue at a and drops the registration.
        assertTrue(t.d == 4 && repo.f.x(path("a")) == emptyList<Any>() && repo.n.registrations.isEmpty())
    }

    @Test
    fun transactionFails() {
        val t = transact("datastale")
        // datastale leaves d at 3, sends the transaction again and calls no callback.
        assertTrue(t.d == 3 && repo.sent == listOf(t) && log.isEmpty())
        val u = transact("disconnected")
        val e = log.single() as o3.DatabaseError
        // disconnected sets d to 6 and gives code -2, with the message that was passed to d.
        assertTrue(u.d == 6 && e.a == -2 && e.message == "x")
    }

    @Test
    fun rangeFilter() {
        val all = B3.q_2.v(x_2(null, "abcde".associate { c_2("$it") to leaf(it) }.toSortedMap(), null))
        // Filters from an empty node to all and lists the names of the children kept.
        fun keys(f: d_2) = f.m(B3.q_2.v(o_2.e), all, l5.b_2()).a.children.keys.joinToString("") { it.name }
        val q = y3.g_2()
        assertEquals("abcde", keys(d_2(q)))
        q.d = c_2("b")
        q.c = leaf(0)
        q.f = c_2("d")
        q.e = leaf(0)
        // Both ends are inclusive, so start b and end d keep b, c and d.
        assertEquals("bcd", keys(d_2(q)))
        val acc = l5.b_2()
        d_2(q).l(all, c_2("e"), leaf(9), path(), object : z3.a_2 {}, acc)
        // Adding e, which lies past the end d, records e with o_2.e in the accumulator instead of
        // keeping it.
        assertEquals(mapOf(c_2("e") to o_2.e), acc.changes)
    }

    @Test
    fun visitorSkipsKnownPaths() {
        val v = d_2(0)
        val out = ArrayList<w3.e>()
        v.b = w3.d_2().apply { c(path("x"), 1) }
        v.c = out
        v.d = path("r")
        v.e_2 = x_2(null, sortedMapOf(c_2("x") to leaf(1), c_2("y") to leaf(2)), null)
        v.o(path("x"), null, null)
        v.o(path("y"), null, null)
        val e = out.single()
        // x is already in b, so only y is emitted. Its path gets the prefix from d and becomes
        // r/y, and it carries the node for y from e_2.
        assertTrue(e.path == path("r", "y") && e.node == leaf(2))
    }

    @Test
    fun buildsSortedTree() {
        val keys = mutableListOf<Any?>(5, 2, 7, 1, 4, 3, 6)
        val tree = d_2.r(keys, keys.associateWith { "v$it" }, compareBy<Any?> { it as Int })
        val walk = ArrayList<Any?>()
        fun visit(n: q3.h_2?) {
            if (n is q3.j_2) {
                visit(n.left)
                walk += n.key to n.value
                visit(n.right)
            }
        }
        visit(tree.root)
        assertTrue(tree.root is q3.f_2)
        // An in-order walk gives 1 to 7 with their values, even though the keys went in unsorted.
        assertEquals((1..7).map { it to "v$it" }, walk)
        // An empty key list gives q3.g_2.a as the root.
        assertEquals(q3.g_2.a, d_2.r(mutableListOf(), mapOf<Any, Any>(), compareBy<Any?> { 0 }).root)
    }
}
