/*
 * Holds the executor of a picture request, with its optional save callback and image listener.
 */
package capture

import dispatch.CaptureListener
import java.util.concurrent.Executor

class PictureRequest(@JvmField val executor: Executor, @JvmField val saveCallback: SaveCallback?, @JvmField val imageListener: CaptureListener?)
