package com.garranor.dslrcamera.Adapter

/** Holds the colour list's selection, which the neon editor resets when it opens. */
class ColorAdapter {
    companion object {
        /**
         * Shared by every instance for the life of the process; both start at 0, the first entry.
         */
        var selectedPosition = 0
        var previousPosition = 0
    }
}
