package com.tencent.dorlevel.event

import java.util.Observable

/**
 * An Observable whose every notifyObservers reaches the observers (it marks itself changed first).
 */
open class BaseObservable : Observable() {

    override fun notifyObservers(arg: Any?) {
        setChanged()
        super.notifyObservers(arg)
    }

    override fun notifyObservers() {
        notifyObservers(null)
    }
}
