package com.alvarex.sxly.ar.sxlyar.model

/**
 * Posted on the RxBus when a work has been deleted.
 */
class DeleteWork(val requestId: String)
