package com.alvarex.sxly.ar.sxlyar.model

/**
 * The answer to an "hqg" create-job call: the id of the work it started.
 */
class CreateJobResponse {
    var requestId: String? = null
}
