package com.alvarex.sxly.ar.sxlyar.model

/**
 * The body of a scene clock-in.
 */
class CardClockInfo(val sceneId: String)
