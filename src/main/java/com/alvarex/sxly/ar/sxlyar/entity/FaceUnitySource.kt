/*
 * Turns the resource lists the repository saved into tab items. Each getter reads its saved JSON
 * under its key, parses it with its list type, and keeps each entry whose bundle file exists in
 * its folder. The lists are rebuilt on every read.
 */
package com.alvarex.sxly.ar.sxlyar.entity

import com.alvarex.sxly.ar.sxlyar.activity.home.AddressResourceListToken
import com.alvarex.sxly.ar.sxlyar.activity.home.AddressResourceRepository
import com.alvarex.sxly.ar.sxlyar.activity.home.AtmosphereResourceListToken
import com.alvarex.sxly.ar.sxlyar.model.ResourceModule
import com.alvarex.sxly.ar.sxlyar.util.SharedPreferencesUtil
import com.google.gson.Gson
import makeup.MakeupItem
import java.io.File
import java.lang.reflect.Type

/**
 * The clothing and atmosphere tabs' items: the server's lists the resource repository saved, each
 * item whose bundle it has downloaded.
 */
object FaceUnitySource {

    val effectSource: ArrayList<MakeupItem>
        get() = source("address", AddressResourceListToken().type, MakeupItem.Kind.EFFECT, AddressResourceRepository.FILE_ADDRESS)

    val scenerySource: ArrayList<MakeupItem>
        get() = source("atmosphere", AtmosphereResourceListToken().type, MakeupItem.Kind.ATMOSPHERE, AddressResourceRepository.FILE_ATMOSPHERE)

    private fun source(key: String, type: Type, kind: Int, dir: String): ArrayList<MakeupItem> {
        val items = ArrayList<MakeupItem>()
        val json = SharedPreferencesUtil.getData(key, "") as String
        // A saved value that parses to null yields the empty list.
        val modules: List<ResourceModule> = Gson().fromJson(json, type) ?: return items
        for (module in modules) {
            val bundle = AddressResourceRepository.bundleFile(module, dir)
            // An entry whose bundle is not on disk yet is skipped, so only downloaded effects
            // show.
            if (bundle.isFile) {
                items.add(MakeupItem(kind, false, module.iconUrl, module.nameMedia, bundle.absolutePath, 0, 0))
            }
        }
        return items
    }
}
