/*
 * Pairs the output file with the listener that is told about the save.
 */
package capture

import dispatch.CaptureListener
import java.io.File

class SaveCallback(@JvmField val file: File, @JvmField val listener: CaptureListener)
