package com.alvarex.sxly.ar.sxlyar.model

/**
 * Posted on the RxBus when a work has been marked read.
 */
class WorkState(val requestId: String)
