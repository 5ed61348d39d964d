package com.alvarex.sxly.ar.sxlyar.model

/**
 * The server's effect resources: the clothing and atmosphere lists under one version.
 */
class AddressResourceModule {
    var version: String? = null
    var clothes: List<ResourceModule>? = null
    var atmosphere: List<ResourceModule>? = null
}
