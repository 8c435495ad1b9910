package listeners

interface EditToolListener {
    fun onToolItemSelected(string: String, position: Int, adapter: Any?)
}
