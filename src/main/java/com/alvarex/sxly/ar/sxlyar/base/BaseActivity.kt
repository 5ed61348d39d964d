package com.alvarex.sxly.ar.sxlyar.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.alvarex.sxly.ar.sxlyar.event.NetworkEvent
import com.alvarex.sxly.ar.sxlyar.util.RxBus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The screens' base: their subscriptions end with the screen, and a screen that asks for it hears
 * each connectivity change as a NetworkEvent.
 */
open class BaseActivity : AppCompatActivity() {

    protected val mCompositeDisposable = CompositeDisposable()

    /**
     * Kept by the subclasses that react to a connection coming back.
     */
    var mCurrentNetworkStyle = false

    private var mNetworkReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isRegisterNetwork()) {
            mNetworkReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val info = manager.activeNetworkInfo
                    RxBus.INSTANCE.post(NetworkEvent(if (info != null && info.isConnected) info.typeName else null))
                }
            }
            registerReceiver(mNetworkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    open fun isRegisterNetwork(): Boolean = false

    fun addDisposable(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    fun showToast(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        mNetworkReceiver?.let { unregisterReceiver(it) }
        mCompositeDisposable.clear()
    }
}
