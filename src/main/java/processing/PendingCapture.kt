/*
 * An empty marker type, held in the pending capture list of a pipeline.
 */
package processing

class PendingCapture
