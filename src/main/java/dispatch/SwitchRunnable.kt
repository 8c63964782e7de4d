/*
 * Runs one of many deferred actions from a single Runnable. The constructor stores an integer tag
 * and two untyped arguments, and run() casts the arguments to the types that tag expects before
 * acting on them. The actions cover camera capture results, surface and GL pipeline wiring,
 * observable value delivery, a map tile channel call, and job and task completion. The capture
 * cases 6 and 8 build a further SwitchRunnable (tags 12 and 11) and post it to the picture
 * request's executor, so the save callback runs there. Any tag not matched by 0 to 28 falls into
 * the final else branch, which expects a Stage.
 */
package dispatch

import actions.Reply
import android.app.job.JobParameters
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.ViewGroup
import androidx.lifecycle.D_2
import camera.CameraNotice
import camera.CameraUpdate
import camera.CaptureError
import camera.CapturedImage
import camera.Frame
import camera.Session
import camera.SurfaceRequestHandler
import camera.Wrapper
import cameracore.Broadcast
import cameracore.ConstantSource
import cameracore.DataObserver
import cameracore.DeferredSurface
import cameracore.Receiver
import cameracore.Value
import capture.CaptureRelay
import capture.Delivery
import capture.PictureRequest
import capture.RequestTracker
import capture.TrackedRequest
import checks.Checks
import checks.Consumer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestore
import config.ConfigHolder
import dualprocessing.Attach3
import dualprocessing.Stage
import effects.ConfigListener
import effects.TransitionEffect
import futures.Observer
import futures.PendingFuture
import glutil.GlChecks
import handlers.Attach
import holders.Holder
import logging.Logs
import maps.MapsCodec
import maps.TileJob
import maps.TilePoint
import m5.d_2 as Channel
import m5.g_2 as Messenger
import processing.Attach2
import processing.Item
import processing.PendingCapture
import processing.Pipeline
import results.SaveResults
import storage.LocalStore
import store.Event
import store.FirestoreCall
import store.Stream
import threads.ThreadChecks
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReference

/** Runs one of several deferred actions, selected by [tag], on its two arguments. */
class SwitchRunnable(@JvmField val tag: Int, @JvmField val arg1: Any?, @JvmField val arg2: Any?) : Runnable {

    /**
     * run() reads only the three constructor fields, so running the same instance again repeats
     * the same action on the same arguments.
     */
    override fun run() {
        when (tag) {
            0 -> {
                // The task result is set only after reset() returns, and finish() runs last; if
                // reset() throws, the task is never completed.
                val self = arg1 as Worker
                Native.reset()
                (arg2 as TaskCompletionSource<Any?>).setResult(null)
                self.finish()
            }
            1 -> {
                // Tags 1 and 3 both forward to Receiver.receive and differ only in the argument
                // type passed.
                val notice = arg1 as CameraNotice
                (arg2 as Receiver).receive(notice)
            }
            // The first session must be non-null or the cast throws; the second is released only
            // when present.
            2 -> {
                (arg1 as Session).release()
                (arg2 as Session?)?.release()
            }
            3 -> {
                val update = arg1 as CameraUpdate
                (arg2 as Receiver).receive(update)
            }
            4 -> (arg1 as SurfaceRequestHandler).onRequest(arg2 as Frame)
            5 -> {
                val job = arg1 as TileJob
                val controller = job.controller
                val api = controller.api as Holder
                // The zoom is widened before it goes into the argument list, so 7 is sent as 7L.
                val zoom: Long = job.zoom.toLong()
                // The holder's third field is appended to a fixed base name, so each suffix
                // addresses its own callback channel.
                val channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.getTileOverlayTile" +
                    (api.third as String)
                val codec = MapsCodec.INSTANCE
                val messenger = api.second as Messenger
                val channel = Channel(messenger, channelName, codec, null, 0)
                val point = arg2 as TilePoint
                // Arguments are sent in this order: overlay id, tile point, zoom.
                val args = Arrays.asList(controller.overlayId as String, point, zoom)
                channel.B(ArrayList(args), Reply(4, job, channelName))
            }
            6 -> {
                val request = (arg1 as CaptureRelay).request
                // Tags 6 to 9 must run on the main thread, and each drops its result when the
                // request was aborted.
                ThreadChecks.checkMainThread()
                if (!request.aborted) {
                    // The capture future must already be done, otherwise checkState fails with
                    // this message before the request is marked completed.
                    Checks.checkState("onImageCaptured() must be called before onFinalResult()", request.capture.future.isDone)
                    request.markCompleted()
                    val error = arg2 as CaptureError
                    val pictureRequest = request.pictureRequest
                    // The error reaches the save callback through tag 12, run on the picture
                    // request's own executor.
                    val action = SwitchRunnable(12, pictureRequest, error)
                    pictureRequest.executor.execute(action)
                }
            }
            7 -> {
                val request = (arg1 as CaptureRelay).request
                ThreadChecks.checkMainThread()
                val aborted = request.aborted
                val image = arg2 as CapturedImage
                // An aborted request has no receiver for the image, so it is closed here.
                if (aborted) {
                    image.close()
                } else {
                    Checks.checkState("onImageCaptured() must be called before onFinalResult()", request.capture.future.isDone)
                    request.markCompleted()
                    val pictureRequest = request.pictureRequest
                    val delivery = Delivery(pictureRequest, image, 0)
                    pictureRequest.executor.execute(delivery)
                }
            }
            8 -> {
                val request = (arg1 as CaptureRelay).request
                ThreadChecks.checkMainThread()
                if (!request.aborted) {
                    Checks.checkState("onImageCaptured() must be called before onFinalResult()", request.capture.future.isDone)
                    request.markCompleted()
                    val pictureRequest = request.pictureRequest
                    val results = arg2 as SaveResults
                    // Results reach the save callback through tag 11 on the request's executor.
                    val action = SwitchRunnable(11, pictureRequest, results)
                    pictureRequest.executor.execute(action)
                }
            }
            9 -> {
                val request = (arg1 as CaptureRelay).request
                ThreadChecks.checkMainThread()
                // Unlike tags 6 to 8, the bitmap path does no capture-future check and does not
                // mark the request completed.
                if (!request.aborted) {
                    val pictureRequest = request.pictureRequest
                    val bitmap = arg2 as Bitmap
                    val delivery = Delivery(pictureRequest, bitmap, 1)
                    pictureRequest.executor.execute(delivery)
                }
            }
            10 -> (arg1 as RequestTracker).requests.remove(arg2 as TrackedRequest)
            11 -> {
                val callback = (arg1 as PictureRequest).saveCallback
                // Both the callback and the results are checked for null, but only the callback's
                // file path is passed to onSaved.
                Objects.requireNonNull(callback)
                Objects.requireNonNull(arg2 as SaveResults)
                val absolutePath = callback!!.file.absolutePath
                callback.listener.onSaved(absolutePath)
            }
            12 -> {
                val callback = (arg1 as PictureRequest).saveCallback
                // A missing callback is reported as an IllegalStateException instead of a null
                // dereference.
                if (callback == null) {
                    throw IllegalStateException("One and only one callback is allowed.")
                }
                val error = arg2 as CaptureError
                callback.listener.onError(error)
            }
            13 -> {
                (arg1 as JobInfoSchedulerService).jobFinished(arg2 as JobParameters, false)
            }
            14 -> {
                val observer = arg2 as DataObserver
                val source = arg1 as ConstantSource
                try {
                    // If reading the value throws ExecutionException or InterruptedException, the
                    // observer gets onError instead; other exceptions propagate out of run().
                    observer.onData(source.future.value)
                } catch (e: ExecutionException) {
                    observer.onError(e)
                } catch (e: InterruptedException) {
                    observer.onError(e)
                }
            }
            15 -> {
                val surface = arg1 as DeferredSurface
                val stackTrace = arg2 as String
                try {
                    // Blocks until the surface's termination future completes.
                    surface.terminationFuture.get()
                    // The active count is decremented only on normal termination; with 3 active
                    // and 5 total, the log shows 2 and 5.
                    surface.logCounts(DeferredSurface.activeCount.decrementAndGet(), DeferredSurface.totalCount.get(), "Surface terminated")
                } catch (e: Exception) {
                    // arg2 is the captured stack trace text, logged before the failure is
                    // rethrown.
                    Logs.error("DeferrableSurface", "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace")
                    // closed and useCount are read while holding the surface lock, and the
                    // IllegalArgumentException wraps the original exception.
                    synchronized(surface.lock) {
                        val message = String.format(
                            "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                            surface, surface.closed, surface.useCount
                        )
                        throw IllegalArgumentException(message, e)
                    }
                }
            }
            16 -> ((arg1 as Holder).second as D_2<*>).j(arg2 as Broadcast)
            17 -> {
                val value = ((arg1 as Holder).second as D_2<*>).d() as Value?
                val callback = arg2 as Observer
                // An observable that has never held a value is reported through onFailure rather
                // than delivering null.
                if (value == null) {
                    callback.onFailure(IllegalStateException("Observable has not yet been initialized with a value."))
                } else {
                    callback.onValue(value.state)
                }
            }
            18 -> {
                val broadcast = arg1 as Broadcast
                // The active flag is read at run time, so a broadcast deactivated after posting
                // drops the value.
                if (broadcast.active.get()) {
                    val value = arg2 as Value
                    val state = value.state
                    broadcast.observer.onData(state)
                }
            }
            19 -> {
                // The config is read when the runnable executes, not when it was created.
                val config = (arg1 as ConfigHolder).config
                (arg2 as ConfigListener).onConfig(config)
            }
            20 -> {
                (arg1 as Observer).onValue(null)
                (arg2 as PendingFuture).cancel(true)
            }
            21 -> {
                val container = arg1 as ViewGroup
                val effect = arg2 as TransitionEffect
                // The transition is ended on the container before the effect's operation is
                // completed.
                container.endViewTransition(null)
                effect.operation.complete(null)
            }
            22 -> {
                val result = arg2 as TaskCompletionSource<Void?>
                val db = arg1 as FirebaseFirestore
                try {
                    // Only FirestoreCall failures reach the task; any other exception leaves the
                    // task incomplete.
                    LocalStore.clear(db.b, db.c, db.d)
                    result.setResult(null)
                } catch (ex: FirestoreCall) {
                    result.setException(ex)
                }
            }
            23 -> (arg1 as Stream).registration.callback.onEvent(arg2 as Event)
            24 -> (arg1 as Pipeline).pendingCaptures.add(arg2 as PendingCapture)
            25 -> {
                val self = arg1 as Pipeline
                val executor = self.glExecutor
                val item = arg2 as Item
                // Tag 25 and the else branch do the same steps for a Pipeline or a Stage; the
                // Attach tag (1 or 2) selects the callback, and each output surface is recorded in
                // outputs keyed by its item.
                val surface = item.obtainSurface(executor, Attach(1, self, item))
                self.renderer.addOutput(surface)
                self.outputs.put(item, surface)
            }
            26 -> {
                val self = arg1 as Pipeline
                // The input count rises before the checks, so it is already incremented if either
                // check throws.
                self.inputCount++
                val renderer = self.renderer
                // The renderer must be initialized and the current thread must be its GL thread
                // before a texture is created.
                GlChecks.checkInitialized(renderer.initialized, true)
                GlChecks.checkThread(renderer.glThread as Thread)
                val textureId = renderer.textureId
                val texture = SurfaceTexture(textureId)
                val frame = arg2 as Frame
                val bounds = frame.size
                // The buffer is sized to the frame, for example 1920 by 1080 for a frame of that
                // size.
                texture.setDefaultBufferSize(bounds.width, bounds.height)
                val readySurface = Surface(texture)
                val cancelAction = Reply(11, self, frame)
                val executor = self.glExecutor
                // The cancel action is registered before the surface is provided, so a cancelled
                // frame is handled on the GL executor.
                frame.onCancel(executor, cancelAction)
                frame.provideSurface(readySurface, executor, Attach2(self, frame, texture, readySurface))
                // The frame-available listener is attached last and is delivered on the pipeline's
                // GL handler.
                texture.setOnFrameAvailableListener(self, self.glHandler)
            }
            27 -> {
                val item = arg1 as Item
                ((arg2 as AtomicReference<*>).get() as Consumer).accept(Wrapper(item))
            }
            28 -> {
                val self = arg1 as Stage
                self.inputCount++
                val frame = arg2 as Frame
                val renderer = self.renderer
                GlChecks.checkInitialized(renderer.initialized, true)
                GlChecks.checkThread(renderer.glThread as Thread)
                val primary = frame.primary
                // The frame's primary flag chooses which renderer texture id backs the new
                // SurfaceTexture.
                val textureId = if (primary) renderer.primaryTextureId else renderer.secondaryTextureId
                val texture = SurfaceTexture(textureId)
                val bounds = frame.size
                texture.setDefaultBufferSize(bounds.width, bounds.height)
                val readySurface = Surface(texture)
                val attach = Attach3(self, texture, readySurface)
                frame.provideSurface(readySurface, self.glExecutor, attach)
                // Both textures are stored, but only the secondary one gets a frame-available
                // listener.
                if (primary) {
                    self.primaryTexture = texture
                } else {
                    self.secondaryTexture = texture
                    texture.setOnFrameAvailableListener(self, self.glHandler)
                }
            }
            else -> {
                val self = arg1 as Stage
                val executor = self.glExecutor
                val item = arg2 as Item
                val surface = item.obtainSurface(executor, Attach(2, self, item))
                self.renderer.addOutput(surface)
                self.outputs.put(item, surface)
            }
        }
    }
}
