package com.garranor.dslrcamera.activitys

/** The banner listener ActivityEasyCut's own AdListener extends; it adds nothing to the ads library's. */
open class AdListener : com.google.android.gms.ads.AdListener()
