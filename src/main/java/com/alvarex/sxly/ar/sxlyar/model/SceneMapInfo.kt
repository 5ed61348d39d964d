package com.alvarex.sxly.ar.sxlyar.model

/**
 * One scene of the guide map: its name, card images and view, the Unity scene it opens, the scan
 * tip, the cloud that clears when it is clocked in, and the server's config once merged.
 */
class SceneMapInfo(
    val sceneName: String?,
    val sceneImage: Int,
    val sceneRecognitionName: String,
    val scanSceneTip: String,
    val sceneCloudPosition: Int,
    val sceneImageId: Int,
    val sceneCardClockInImage: Int
) {
    var sceneServerConfigInfo: ScenesConfig.Scenes? = null
}
