/*
 * Finds, by reflection, Intent's mExtras field and BaseBundle's mMap field and unparcel method,
 * and makes each accessible. Each is looked up once, lazily, on first use.
 */
package com.zensatra.base.ext

import android.content.Intent
import android.os.BaseBundle
import java.lang.reflect.Field
import java.lang.reflect.Method

object IntentFieldMethod {

    private val bundleClass: Class<out BaseBundle> = BaseBundle::class.java

    /**
     * This lookup has no catch, so a missing field throws on first access.
     */
    private val mExtras: Field by lazy {
        Intent::class.java.getDeclaredField("mExtras").also {
            it.isAccessible = true
        }
    }

    /**
     * This is the only public member. If the lookup fails, the stack trace is printed and null is
     * cached.
     */
    val mMap: Field? by lazy {
        try {
            bundleClass.getDeclaredField("mMap").apply {
                isAccessible = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private val unparcel: Method? by lazy {
        try {
            bundleClass.getDeclaredMethod("unparcel").apply {
                isAccessible = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
