/*
 * Declares the two calls a push provider offers: first setup, and registering again.
 */
package com.velvidex.base.business.push

interface IAppPush {
    fun initPush()

    fun reRegister()
}
