/*
 * Builds the consumer that releases a Stage's texture and surface, with no frame attached.
 */
package dualprocessing

import android.graphics.SurfaceTexture
import android.view.Surface
import processing.Attach2

class Attach3(stage: Stage, texture: SurfaceTexture, surface: Surface) : Attach2(stage, null, texture, surface)
