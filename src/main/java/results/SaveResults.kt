/*
 * An empty result type with no state.
 */
package results

class SaveResults
