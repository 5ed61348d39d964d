package com.alvarex.sxly.ar.sxlyar.model

/**
 * The body of an "hqg" create-job call: the user, the scene point and the clips in order.
 */
class CreateJobRequest(val userId: String, val sceneId: String, val list: List<Material>)
