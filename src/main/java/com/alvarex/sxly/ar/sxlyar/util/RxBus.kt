package com.alvarex.sxly.ar.sxlyar.util

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app's event bus: what is posted reaches every current subscriber of its class.
 */
class RxBus private constructor() {

    private val mBus = PublishSubject.create<Any>().toSerialized()

    companion object {
        val INSTANCE = RxBus()
    }

    fun post(event: Any) {
        mBus.onNext(event)
    }

    fun <T> toObservable(eventType: Class<T>): Observable<T> = mBus.ofType(eventType)
}
