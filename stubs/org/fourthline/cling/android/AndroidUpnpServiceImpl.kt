// Stand-in for Cling 2.1's org.fourthline.cling.android.AndroidUpnpServiceImpl (not served): a bound
// service holding a device registry and a control point, without networking.
package org.fourthline.cling.android

import android.app.Service
import android.content.Intent
import android.os.IBinder
import org.fourthline.cling.UpnpServiceConfiguration
import org.fourthline.cling.controlpoint.ControlPoint
import org.fourthline.cling.registry.Registry

open class AndroidUpnpServiceImpl : Service() {
    private lateinit var config: UpnpServiceConfiguration
    private val registry = Registry()
    private val controlPoint = ControlPoint()
    protected val binder = Binder()

    override fun onCreate() {
        super.onCreate()
        config = createConfiguration()
        // Cling's router asks for the address factory at start (it opens no socket here)
        config.createNetworkAddressFactory()
    }

    override fun onBind(intent: Intent?): IBinder = binder

    protected open fun createConfiguration(): UpnpServiceConfiguration = AndroidUpnpServiceConfiguration()

    protected inner class Binder : android.os.Binder(), AndroidUpnpService {
        override val configuration get() = config
        override val registry get() = this@AndroidUpnpServiceImpl.registry
        override val controlPoint get() = this@AndroidUpnpServiceImpl.controlPoint
    }
}
