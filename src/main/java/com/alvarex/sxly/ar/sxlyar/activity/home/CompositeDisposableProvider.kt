/*
 * Top-level lambda that builds a new CompositeDisposable on every call instead of sharing one
 * instance.
 */
package com.alvarex.sxly.ar.sxlyar.activity.home

import io.reactivex.disposables.CompositeDisposable

val CompositeDisposableProvider = { CompositeDisposable() }
