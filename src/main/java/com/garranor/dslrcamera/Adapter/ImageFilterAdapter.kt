package com.garranor.dslrcamera.Adapter

/** The neon editor keeps a field of this type and never fills it. */
class ImageFilterAdapter
