/*
 * A callback for a tool pick: a section string, a position and an untyped adapter.
 */
package listeners

interface EditToolListener {
    fun onToolItemSelected(section: String, position: Int, adapter: Any?)
}
