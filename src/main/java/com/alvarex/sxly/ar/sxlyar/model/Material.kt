package com.alvarex.sxly.ar.sxlyar.model

/**
 * One clip of an "hqg" job: its URL and its length in seconds.
 */
class Material(val url: String, val value: Double)
