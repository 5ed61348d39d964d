package com.alvarex.sxly.ar.sxlyar.activity.take

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alvarex.sxly.ar.sxlyar.SxlyAR
import com.alvarex.sxly.ar.sxlyar.activity.home.FaceUnityActivity
import com.alvarex.sxly.ar.sxlyar.activity.unity.BaseUnityUiActivity
import com.alvarex.sxly.ar.sxlyar.util.ConstantsKt

/**
 * The "join photo" scene: the Unity take-photo scene, whose own UI takes the captures and closes
 * the page, as the engine's back does. On closing, the effect camera opens again; it is handed the
 * record style it was left in, but its resume sets style 0.
 */
class TakePhotoActivity : BaseUnityUiActivity() {

    companion object {
        private const val RECORD_STYLE = "recordStyle"

        fun launch(context: Context, style: Int) {
            val intent = Intent(context, TakePhotoActivity::class.java)
            intent.putExtra(RECORD_STYLE, style)
            intent.putExtra("userId", SxlyAR.userId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mInstance = this
        OpenScene(ConstantsKt.AR_TAKE_PHOTO_SCENE)
    }

    override fun onUnityBackPressed() {
        unityOnPageClose()
    }

    override fun finish() {
        super.finish()
        FaceUnityActivity.launch(this, intent.getIntExtra(RECORD_STYLE, 0))
    }
}
