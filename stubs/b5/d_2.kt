// Stands in for the Flutter host activity.
package b5

import android.app.Activity

/**
 * Empty body: starts no Flutter engine, unlike Flutter's host activity.
 */
open class d_2 : Activity()
