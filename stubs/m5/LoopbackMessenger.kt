// Stands in for the Flutter engine's binary messenger: hands each message to the handler set for its name on this side.
package m5

import java.nio.ByteBuffer
import java.util.concurrent.Executor

class LoopbackMessenger : g_2 {
	private val handlers = HashMap<String, b_2>()
	private val queues = HashMap<String, n1.f_2>()

	override fun f(name: String, message: ByteBuffer?, reply: c_2?) {
		val handler = handlers[name]
		if (handler == null) {
			reply?.a(null)
			return
		}
		// Without a task queue the handler runs at once on the caller's thread, not the platform
		// thread.
		val executor = queues[name]?.a ?: Executor(Runnable::run)
		executor.execute { handler.a(message, reply) }
	}

	override fun h(name: String, handler: b_2?) {
		queues.remove(name)
		if (handler == null) handlers.remove(name) else handlers[name] = handler
	}

	override fun i(name: String, handler: b_2?, queue: n1.f_2) {
		h(name, handler)
		queues[name] = queue
	}
}
