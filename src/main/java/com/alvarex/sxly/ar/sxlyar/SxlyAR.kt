package com.alvarex.sxly.ar.sxlyar

import android.app.Application
import android.location.Location
import com.alvarex.sxly.ar.sxlyar.listener.ScenesConfigUpdateListener
import com.alvarex.sxly.ar.sxlyar.model.SceneMapInfo
import com.alvarex.sxly.ar.sxlyar.util.ConstantsKt

/**
 * What the whole app shares: the application, the user, which backend it runs on ("hqg" or the
 * default one), the last location, and the guide map's scenes.
 */
object SxlyAR {

    private lateinit var mApplication: Application

    var userId: String = ""

    var startApp: String = ""

    var location: Location? = null

    /**
     * The guide map's scenes, in map order; the server's config for each is merged in by name.
     */
    val scenesConfig: List<SceneMapInfo> by lazy {
        listOf(
            scene(R.string.ar_scene_stage_text, R.mipmap.ar_scene_stage, ConstantsKt.AR_STAGE_MAP_SCENE, 0, R.id.ar_scene_stage_card, R.mipmap.ar_scene_stage_clock_in),
            scene(R.string.ar_scene_soil_pit_text, R.mipmap.ar_scene_soil_pit, ConstantsKt.AR_TOUR_GUIDE_SCENE, 1, R.id.ar_scene_soil_pit_card, R.mipmap.ar_scene_soil_pit_clock_in),
            scene(R.string.ar_scene_roof_text, R.mipmap.ar_scene_roof, ConstantsKt.AR_TOUR_GUIDE_SCENE, 2, R.id.ar_scene_roof_card, R.mipmap.ar_scene_roof_clock_in),
            scene(R.string.ar_scene_tower_text, R.mipmap.ar_scene_tower, ConstantsKt.AR_TOWER_MAPSCENE, 3, R.id.ar_scene_tower_card, R.mipmap.ar_scene_tower_clock_in)
        )
    }

    val scenesConfigUpdateListeners: MutableList<ScenesConfigUpdateListener> = ArrayList()

    fun init(application: Application) {
        mApplication = application
    }

    fun application(): Application = mApplication

    private fun scene(nameId: Int, image: Int, recognitionName: String, cloudPosition: Int, imageId: Int, clockInImage: Int): SceneMapInfo {
        val name = mApplication.getString(nameId)
        return SceneMapInfo(name, image, recognitionName, name, cloudPosition, imageId, clockInImage)
    }
}
