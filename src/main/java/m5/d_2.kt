/*
 * Holds several unrelated roles in one class, and the constructor chooses which fields the caller
 * may use. As a message channel it encodes values with the codec in d and sends them through b
 * under the name in c. As a camera host API it resolves long ids through the registry in c, and it
 * binds, unbinds and lists cameras inside trace sections. As a zoom control it turns a ratio into
 * a centred crop region, adds that region to each request, and completes the pending completer
 * once a capture result echoes the region. The remaining roles are database completion callbacks,
 * a range filter over nodes, and a tree builder over sorted keys.
 */
package m5

import C.B0_2
import C.K_2
import C.n0_2

import E.D_2
import E.d0_2
import E.l0_2
import E.r0_2
import E.s0_2

import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Trace
import android.security.identity.IdentityCredential
import android.util.Size

import b5.B_2

import io.flutter.embedding.engine.FlutterJNI

import java.io.File
import java.io.IOException
import java.io.Serializable
import java.nio.ByteBuffer
import java.security.Signature
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.TreeMap

import javax.crypto.Cipher
import javax.crypto.Mac

import r5.Q_2

import t3.G_2

import threads.ThreadChecks

import v.A0_2

/**
 * One class serves many unrelated roles; kind records which constructor built it, and the meaning
 * of fields b, c, d and e_2 depends on that role.
 */
class d_2 : w3.c_2, r3.u_2, A0_2, z3.b_2 {
	/**
	 * The constructors set kind to 2 for the key/value tree builder, 3 for the crypto wrappers, 8
	 * for the no-argument form, 12 for zoom and 13 for the range filter; other values are passed
	 * in by callers, and d() branches on 9 and 10.
	 */
	@JvmField
	val kind: Int
	@JvmField
	var b: Any? = null
	@JvmField
	var c: Any? = null
	@JvmField
	var d: Any? = null
	@JvmField
	var e_2: Any? = null

	constructor(kind: Int) {
		this.kind = kind
	}

	/**
	 * Checks that the node falls between the start bound in d and the end bound in e_2, both
	 * inclusive, using the index comparator in c; only the range-filter constructor fills all
	 * three fields.
	 */
	fun A(node: B3.u_2): Boolean {
		val index = c as B3.p_2
		return index.compare(d as B3.u_2, node) <= 0 && index.compare(node, e_2 as B3.u_2) <= 0
	}

	/**
	 * The reply handler is built only when a callback is given, so a null callback sends the
	 * message with no reply handling.
	 */
	fun B(message: Serializable?, callback: c_2?) {
		val buffer: ByteBuffer? = (d as n_2).a(message)
		val replyHandler = if (callback == null) null else a_2(0, this, callback)
		(b as g_2).f(c as String, buffer, replyHandler)
	}

	/**
	 * When e_2 holds a task queue, the handler is registered through the three-argument call that
	 * takes it; otherwise the two-argument call is used. In both cases a null handler is passed as
	 * null.
	 */
	fun C(handler: b_2?) {
		val name = c as String
		val messenger = b as g_2
		val taskQueue = e_2 as n1.f_2?
		if (taskQueue != null) {
			messenger.i(name, if (handler != null) B_2(28, this, handler) else null, taskQueue)
		} else {
			messenger.h(name, if (handler != null) B_2(28, this, handler) else null)
		}
	}

	/**
	 * Fails at once if no activity has been stored in e_2, and replaces any manager already held
	 * in c.
	 */
	fun D(flag: Boolean?, value: Long?) {
		val activity = e_2 as b5.d_2?
			?: throw IllegalStateException("Activity must be set to start listening for device orientation changes.")
		val listener = r5.i_2(this, 0)
		val manager = r5.g_2(activity, listener)
		c = manager
		// The receiver is registered only while the new manager has none, and it is then invoked
		// directly with a null intent so the current state is reported without waiting for a
		// broadcast.
		if (manager.d == null) {
			val receiver = H5.g_2(manager, 2)
			manager.d = receiver
			activity.registerReceiver(receiver, r5.g_2.e)
			receiver.onReceive(activity, null)
		}
	}

	/**
	 * A null provider id throws on the non-null assertion, and an id missing from the registry
	 * throws from requireNonNull before any unbinding starts.
	 */
	fun E(providerId: Long?, useCaseIds: List<*>) {
		val instances = c as Q_2
		val provider = Objects.requireNonNull(instances.f(providerId!!)) as S.e
		val useCases = Array(useCaseIds.size) { index ->
			Objects.requireNonNull(instances.f((useCaseIds[index] as Number).toLong())) as B0_2
		}
		var mode = 0
		Trace.beginSection(m2.d_2.v("CX:unbind"))
		try {
			ThreadChecks.checkMainThread()
			val cameraX = provider.d
			if (cameraX != null) {
				val config = cameraX.f ?: throw IllegalStateException("CameraX not initialized yet.")
				mode = config.d.a
			}
			// When provider.d is null, mode stays 0 and this check passes.
			if (mode == 2) {
				throw UnsupportedOperationException("Unbind usecase is not supported in concurrent camera mode, call unbindAll() first.")
			}
			provider.c.y(listOf(*useCases))
		} finally {
			Trace.endSection()
		}
	}

	/**
	 * Calls S.e.b with 0 before provider.c.z, all inside one trace section that is always ended.
	 */
	fun F(providerId: Long?) {
		val provider = Objects.requireNonNull((c as Q_2).f(providerId!!)) as S.e
		Trace.beginSection(m2.d_2.v("CX:unbindAll"))
		try {
			ThreadChecks.checkMainThread()
			S.e.b(provider, 0)
			provider.c.z()
		} finally {
			Trace.endSection()
		}
	}

	/**
	 * Rect equality compares coordinates, so any result whose request carries the recorded crop
	 * region completes the pending completer. Clearing d and e_2 makes sure later results do not
	 * complete it a second time.
	 */
	override fun a(result: TotalCaptureResult) {
		if (d != null) {
			val request = result.request
			val cropRegion = request?.get(CaptureRequest.SCALER_CROP_REGION)
			val pendingRegion = e_2 as Rect?
			if (pendingRegion != null && pendingRegion == cropRegion) {
				(d as f0.i_2).b(null)
				d = null
				e_2 = null
			}
		}
	}

	/**
	 * Adds nothing when no zoom has been set or after n() has cleared c.
	 */
	override fun b(builder: C.w_2) {
		val cropRegion = c as Rect?
		if (cropRegion != null) {
			builder.a(CaptureRequest.SCALER_CROP_REGION, cropRegion)
		}
	}

	/**
	 * Example: with an active array of 4000×3000 and a ratio of 2, the crop is 2000×1500 with left
	 * 1000 and top 750, giving Rect(1000, 750, 3000, 2250). Any completer still pending is failed
	 * before the new one replaces it.
	 */
	override fun c(zoomRatio: Float, completer: f0.i_2) {
		val activeArray = (b as w.i_2).a(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) as Rect
		val cropWidth = activeArray.width() / zoomRatio
		val cropHeight = activeArray.height() / zoomRatio
		val left = (activeArray.width() - cropWidth) / 2.0f
		val top = (activeArray.height() - cropHeight) / 2.0f
		c = Rect(left.toInt(), top.toInt(), (left + cropWidth).toInt(), (top + cropHeight).toInt())
		val previous = d as f0.i_2?
		previous?.c(C.n_2("There is a new zoomRatio being set"))
		// Records the region that a() must see in a capture result before it completes this
		// completer.
		e_2 = c
		d = completer
	}

	override fun d(errorCode: String?, errorMessage: String?) {
		when (kind) {
			// On success the value in c is stored at the path in database.e. The listener in d is
			// notified through i in both outcomes.
			9 -> {
				val error = t3.m_2.c(errorCode, errorMessage)
				val database = e_2 as t3.m_2
				val path = b as t3.g_2
				t3.m_2.d(database, "onDisconnect().setValue", path, error)
				if (error == null) {
					database.e.c(path, c as B3.x_2)
				}
				database.i(d as w3.k_2?, error, path)
			}
			// Each key in the TreeMap is a relative path, which is joined to the base path before
			// its value is stored.
			10 -> {
				val error = t3.m_2.c(errorCode, errorMessage)
				val database = e_2 as t3.m_2
				val path = b as t3.g_2
				t3.m_2.d(database, "onDisconnect().updateChildren", path, error)
				if (error == null) {
					for (entry in (c as TreeMap<*, *>).entries) {
						database.e.c(path.w(entry.key as t3.g_2), entry.value as B3.x_2)
					}
				}
				database.i(d as w3.k_2?, error, path)
			}
			else -> {
				val error = t3.m_2.c(errorCode, errorMessage)
				val path = b as t3.g_2
				val database = e_2 as t3.m_2
				t3.m_2.d(database, "Transaction", path, error)
				val events = ArrayList<Any?>()
				val transactions = c as List<*>
				if (error == null) {
					val callbacks = ArrayList<Any?>()
					val eventTarget = d as t3.m_2?
					for (item in transactions) {
						val transaction = item as t3.l_2
						transaction.d = 4
						events.addAll(database.n.c(transaction.s, false, false, database.b))
						val value = transaction.v
						val transactionPath = transaction.a
						val reference = o3.f_2(eventTarget, transactionPath)
						val snapshot = B3.q_2.v(value)
						val dataSnapshot = o3.b_2(reference, snapshot)
						callbacks.add(I.j_2(25, transaction, dataSnapshot))
						val query = y3.h_2.a(transactionPath)
						val listener = transaction.c
						database.o(G_2(database, listener, query))
					}
					database.n(database.f.z(path))
					val tree = database.f
					database.n(tree)
					database.r(tree)
					eventTarget!!.m(events)
					for (index in 0 until callbacks.size) {
						database.l(callbacks[index] as Runnable)
					}
					return
				}
				// With error code -1, transactions in state 5 go to 6 and all others reset to 2.
				// Any other error sends every transaction to 6 and stores the error in its r
				// field.
				if (error.a == -1) {
					for (item in transactions) {
						val transaction = item as t3.l_2
						if (transaction.d == 5) {
							transaction.d = 6
							continue
						}
						transaction.d = 2
					}
				} else {
					for (item in transactions) {
						val transaction = item as t3.l_2
						transaction.d = 6
						transaction.r = error
					}
				}
				database.p(path)
			}
		}
	}

	override fun e(): l4.v_2 {
		return b as l4.v_2
	}

	/**
	 * Falls back to the full active array until a zoom ratio has set c.
	 */
	override fun f(): Rect {
		var cropRegion = c as Rect?
		if (cropRegion == null) {
			cropRegion = (b as w.i_2).a(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) as Rect
		}
		return cropRegion
	}

	override fun g(node: B3.q_2, child: B3.x_2): B3.q_2 {
		return node
	}

	/**
	 * A missing or sub-1.0 maximum is reported as 1.0, so 0.5 becomes 1.0.
	 */
	override fun h(): Float {
		val maxZoom = (b as w.i_2).a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
		if (maxZoom == null) {
			return 1.0f
		}
		if (maxZoom < 1.0f) {
			return 1.0f
		}
		return maxZoom
	}

	override fun i(): Float {
		return 1.0f
	}

	override fun j(): Boolean {
		return true
	}

	override fun k(): B3.p_2 {
		return c as B3.p_2
	}

	override fun l(node: B3.q_2, key: B3.c_2, child: B3.x_2, path: t3.g_2, source: z3.a_2, accumulator: l5.b_2): B3.q_2 {
		// children outside the range are replaced by the empty node
		val filteredChild: B3.x_2 = if (!A(B3.u_2(key, child))) B3.o_2.e else child
		return (b as l4.v_2).l(node, key, filteredChild, path, source, accumulator)
	}

	/**
	 * If newNode.a.k() holds, the result is an empty node under index c. Otherwise every child
	 * that fails A is replaced by the empty node. The delegate receives the filtered node, and
	 * this method returns the filtered node, not the delegate's result.
	 */
	override fun m(oldNode: B3.q_2, newNode: B3.q_2, accumulator: l5.b_2): B3.q_2 {
		var filtered: B3.q_2
		if (newNode.a.k()) {
			filtered = B3.q_2(B3.o_2.e, c as B3.p_2)
		} else {
			filtered = B3.q_2(newNode.a.s(B3.o_2.e), newNode.c, newNode.b)
			for (child in newNode as Iterable<B3.u_2>) {
				if (!A(child)) {
					filtered = filtered.w(child.a, B3.o_2.e)
				}
			}
		}
		(b as l4.v_2).m(oldNode, filtered, accumulator)
		return filtered
	}

	/**
	 * Fails any pending completer, so callers do not wait on a zoom that no capture result will
	 * confirm.
	 */
	override fun n() {
		e_2 = null
		c = null
		val pending = d as f0.i_2?
		if (pending != null) {
			pending.c(C.n_2("Camera is not active."))
			d = null
		}
	}

	/**
	 * Adds an entry only when b has nothing at the relative path. The entry pairs d joined with
	 * that path and the value of e_2 at that path, and the method always returns null.
	 */
	override fun o(relativePath: t3.g_2, value: Any?, accumulator: Any?): Any? {
		if ((b as w3.d_2).x(relativePath) == null) {
			val entry = w3.e((d as t3.g_2).w(relativePath), (e_2 as B3.x_2).i(relativePath))
			(c as ArrayList<Any?>).add(entry)
		}
		return null
	}

	/**
	 * Requires a lifecycle owner in e_2 first. S.e.b is called with 1 before binding, inside a
	 * trace section that is always ended.
	 */
	fun p(providerId: Long?, selectorId: Long?, useCaseIds: List<*>): Long? {
		if (e_2 == null) {
			throw IllegalStateException("LifecycleOwner must be set to get ProcessCameraProvider instance.")
		}
		val instances = c as Q_2
		val provider = Objects.requireNonNull(instances.f(providerId!!)) as S.e
		val selector = Objects.requireNonNull(instances.f(selectorId!!)) as C.s_2
		val useCases = Array(useCaseIds.size) { index ->
			Objects.requireNonNull(instances.f((useCaseIds[index] as Number).toLong())) as B0_2
		}
		var mode = 0
		val lifecycleOwner = e_2 as androidx.lifecycle.t_2
		Trace.beginSection(m2.d_2.v("CX:bindToLifecycle"))
		val camera: S.b_2 = try {
			val cameraX = provider.d
			if (cameraX != null) {
				val config = cameraX.f ?: throw IllegalStateException("CameraX not initialized yet.")
				mode = config.d.a
			}
			if (mode == 2) {
				throw UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first")
			}
			S.e.b(provider, 1)
			provider.c(lifecycleOwner, selector, *useCases)
		} finally {
			Trace.endSection()
		}
		// A camera not yet in the registry is added, and its new id is sent through a one-off
		// channel instance before the id is looked up.
		if (!instances.d(camera)) {
			val completion = t.a_2()
			val identifier = instances.b(camera)
			d_2(b as g_2, "dev.flutter.pigeon.CameraFlutterApi.create", w_2(), null, 0)
				.B(ArrayList(Collections.singletonList(identifier)), r5.k_2(3, completion))
		}
		val identifier: Long? = instances.e(camera)
		Objects.requireNonNull(identifier)
		return identifier
	}

	/**
	 * Expects count to be 0 or 2^k−1, so each half is itself of that form. Example: start 4 and
	 * count 3 give middle 5, with keys[4] on the left and keys[6] on the right.
	 */
	fun q(start: Int, count: Int): q3.h_2 {
		if (count == 0) {
			return q3.g_2.a
		}
		val values = c as Map<Any?, Any?>
		val keys = b as List<*>
		if (count == 1) {
			val key = keys[start]
			return q3.f_2(key, values[key], null, null)
		}
		val half = count / 2
		val middle = start + half
		val left = q(start, half)
		val right = q(middle + 1, half)
		val key = keys[middle]
		return q3.f_2(key, values[key], left, right)
	}

	/**
	 * Builds one chunk: the key at start becomes the head (i_2 when nodeType is 1, else f_2) with
	 * no left child and a perfect right subtree of the next count−1 keys. The first chunk is
	 * stored in both d and e_2; later chunks are linked through r on the current tail, which then
	 * becomes the new tail.
	 */
	fun s(nodeType: Int, count: Int, start: Int) {
		val right = q(start + 1, count - 1)
		val key = (b as List<*>)[start]
		val values = c as Map<Any?, Any?>
		val node: q3.j_2
		if (nodeType == 1) {
			node = q3.i_2(key, values[key], null, right)
		} else {
			node = q3.f_2(key, values[key], null, right)
		}
		if (d == null) {
			d = node
			e_2 = node
		} else {
			(e_2 as q3.j_2).r(node)
			e_2 = node
		}
	}

	/**
	 * The Long config value is narrowed with toInt and written under both d0_2.i and d0_2.j. The
	 * selector is optional, and the finished use case is registered under the given identifier.
	 */
	fun t(identifier: Long?, configValue: Long?, selectorId: Long?) {
		val config: l0_2 = K_2(2).b
		if (configValue != null) {
			val intValue = configValue.toInt()
			config.x(d0_2.i, intValue)
			config.x(d0_2.j, intValue)
		}
		val instances = c as Q_2
		if (selectorId != null) {
			val selector = instances.f(selectorId) as Q.b_2?
			Objects.requireNonNull(selector)
			config.x(d0_2.p, selector)
		}
		val useCaseConfig = s0_2(r0_2.t(config))
		d0_2.r(useCaseConfig)
		instances.a(n0_2(useCaseConfig), identifier!!)
	}

	/**
	 * provider.d!! throws when provider.d is null. The returned ids keep the order of the camera
	 * list, and unregistered infos are added and announced first.
	 */
	fun u(providerId: Long?): ArrayList<Any?> {
		val instances = c as Q_2
		val provider = Objects.requireNonNull(instances.f(providerId!!)) as S.e
		Trace.beginSection(m2.d_2.v("CX:getAvailableCameraInfos"))
		val cameraInfos: ArrayList<E.B_2> = try {
			val found = ArrayList<E.B_2>()
			val cameraX = provider.d!!
			for (camera in cameraX.a.M()) {
				val cameraInfo: E.B_2 = camera.k()
				found.add(cameraInfo)
			}
			found
		} finally {
			Trace.endSection()
		}
		val identifiers = ArrayList<Any?>()
		for (cameraInfo in cameraInfos) {
			if (!instances.d(cameraInfo)) {
				val callback = S4.c_2(25)
				if (!instances.d(cameraInfo)) {
					val identifier = instances.b(cameraInfo)
					d_2(b as g_2, "dev.flutter.pigeon.CameraInfoFlutterApi.create", w_2(), null, 0)
						.B(ArrayList(Collections.singletonList(identifier)), a3.a_2(callback, 17))
				}
			}
			identifiers.add(instances.e(cameraInfo))
		}
		return identifiers
	}

	/**
	 * A missing viewport defaults to a crop of the full resolution. If the camera or the
	 * resolution is null, the non-null assertion below throws.
	 */
	fun v(useCaseId: Long?): r5.K_2 {
		val useCase: B0_2 = Objects.requireNonNull((c as Q_2).f(useCaseId!!)) as n0_2
		val camera: D_2? = useCase.d()
		val resolution: Size? = useCase.c()
		val resolutionInfo: B0.a_2?
		if (camera != null && resolution != null) {
			val viewPortRect = useCase.i
			val cropRect = viewPortRect ?: Rect(0, 0, resolution.width, resolution.height)
			val rotation = useCase.i(camera, false)
			resolutionInfo = B0.a_2(resolution, cropRect, rotation)
		} else {
			resolutionInfo = null
		}
		val size = resolutionInfo!!.b.a
		val width: Long = size.width.toLong()
		val height: Long = size.height.toLong()
		val result = r5.K_2()
		result.a = width
		result.b = height
		return result
	}

	/**
	 * File.createTempFile throws IllegalArgumentException for a prefix shorter than three
	 * characters, and only IOException and SecurityException are rewrapped here.
	 */
	fun w(prefix: String?, suffix: String?): String {
		val context = b as Context?
			?: throw IllegalStateException("Context must be set to create a temporary file.")
		try {
			return File.createTempFile(prefix, suffix, context.cacheDir).toString()
		} catch (e: IOException) {
			throw r5.x_2("SystemServicesHostApiImpl.getTempFilePath encountered an exception: " + e.toString())
		} catch (e: SecurityException) {
			throw r5.x_2("SystemServicesHostApiImpl.getTempFilePath encountered an exception: " + e.toString())
		}
	}

	/**
	 * System.mapLibraryName adds the platform prefix and suffix, and Context.getDir creates the
	 * private "app_lib" directory if it is missing.
	 */
	fun x(context: Context): File {
		val libraryName = System.mapLibraryName("flutter")
		return File(context.getDir("lib", Context.MODE_PRIVATE), libraryName)
	}

	/**
	 * Returns false when provider.c.n() yields no cameras, or when none of them reports containing
	 * the use case.
	 */
	fun y(providerId: Long?, useCaseId: Long?): Boolean? {
		val instances = c as Q_2
		val provider = Objects.requireNonNull(instances.f(providerId!!)) as S.e
		val useCase = Objects.requireNonNull(instances.f(useCaseId!!)) as B0_2
		for (lifecycleCamera in provider.c.n()) {
			if (lifecycleCamera.p(useCase)) {
				return true
			}
		}
		return false
	}

	/**
	 * Locale.US fixes digits and separators. Formatting still runs, and can throw, even when e_2
	 * is null and nothing is passed on.
	 */
	fun z(format: String, vararg args: Any?) {
		val message = String.format(Locale.US, format, *args)
		if (e_2 != null) {
			FlutterJNI.a(message)
		}
	}

	constructor(messenger: Any?, name: Serializable?, codec: Any?, taskQueue: Any?, kind: Int) {
		this.kind = kind
		b = messenger
		c = name
		d = codec
		e_2 = taskQueue
	}

	constructor(messenger: g_2, instances: Q_2, extra: Any?, kind: Int) {
		this.kind = kind
		b = messenger
		c = instances
		d = extra
	}

	/**
	 * In this role the database is kept in e_2 and the path in b, unlike the field order of the
	 * other constructors.
	 */
	constructor(database: t3.m_2, path: t3.g_2, value: Any?, listener: Any?, kind: Int) {
		this.kind = kind
		e_2 = database
		b = path
		c = value
		d = listener
	}

	/**
	 * When params.e() holds, the start bound uses params.d, or B3.c_2.b if that is null, with
	 * value params.c; otherwise it is B3.u_2.c. When params.c() holds, the end bound uses
	 * params.f, or B3.c_2.c if that is null, with value params.e; otherwise it is params.g.d().
	 */
	constructor(params: y3.g_2) {
		kind = 13
		val index: B3.p_2 = params.g
		b = l4.v_2(index, 23)
		c = index
		val start: B3.u_2
		if (params.e()) {
			if (!params.e()) {
				throw IllegalArgumentException("Cannot get index start name if start has not been set")
			}
			var startName = params.d
			if (startName == null) {
				startName = B3.c_2.b
			}
			val startIndex = params.g
			if (!params.e()) {
				throw IllegalArgumentException("Cannot get index start value if start has not been set")
			}
			start = startIndex.c(startName, params.c)
		} else {
			start = B3.u_2.c
		}
		d = start
		val end: B3.u_2
		if (params.c()) {
			if (!params.c()) {
				throw IllegalArgumentException("Cannot get index end name if start has not been set")
			}
			var endName = params.f
			if (endName == null) {
				endName = B3.c_2.c
			}
			val endIndex = params.g
			if (!params.c()) {
				throw IllegalArgumentException("Cannot get index end value if start has not been set")
			}
			end = endIndex.c(endName, params.e)
		} else {
			end = params.g.d()
		}
		e_2 = end
	}

	constructor(characteristics: w.i_2) {
		kind = 12
		c = null
		e_2 = null
		b = characteristics
	}

	constructor() {
		kind = 8
		b = HashSet<Any?>()
		c = X3.e(27)
		d = T5.c_2(27)
	}

	/**
	 * Each kind-3 constructor fills exactly one field (b for Signature, c for Cipher, d for Mac,
	 * e_2 for IdentityCredential) and leaves the other three null.
	 */
	constructor(signature: Signature) {
		kind = 3
		b = signature
		c = null
		d = null
		e_2 = null
	}

	constructor(cipher: Cipher) {
		kind = 3
		b = null
		c = cipher
		d = null
		e_2 = null
	}

	constructor(mac: Mac) {
		kind = 3
		b = null
		c = null
		d = mac
		e_2 = null
	}

	constructor(credential: IdentityCredential) {
		kind = 3
		b = null
		c = null
		d = null
		e_2 = credential
	}

	constructor(keys: List<*>, values: Map<*, *>) {
		kind = 2
		b = keys
		c = values
	}

	companion object {
		@JvmStatic
		fun r(list: MutableList<Any?>, map: Map<*, *>, comparator: Comparator<Any?>): q3.m_2 {
			val builder = d_2(list, map)
			Collections.sort(list, comparator)
			val binary = q3.l_2(list.size)
			var i = binary.b - 1
			var size = list.size
			// one chunk per binary digit of the size, highest digit first
			while (i >= 0) {
				val bitClear = (binary.a and (1 shl i).toLong()) == 0L
				val chunkSize = Math.pow(2.0, i.toDouble()).toInt()
				i--
				size -= chunkSize
				if (bitClear) {
					builder.s(2, chunkSize, size)
					continue
				}
				builder.s(2, chunkSize, size)
				size -= chunkSize
				builder.s(1, chunkSize, size)
			}
			val root: q3.h_2? = builder.d as q3.j_2?
			return q3.m_2(root ?: q3.g_2.a, comparator)
		}
	}
}
