package com.welveno.android.extrainfo

/** The about screen's extra-info rows that ExtraInfoLoader fills. */
class ExtraInfoBinder(@JvmField val layout: ExtraInfoLayout)

// The name ExtraInfoLoader and ExtraInfoRequest give it.
typealias ExtraInfoHolder = ExtraInfoBinder
