package com.solbeno.library.base

import android.app.Application

/**
 * The base of the app's Application; subclasses start their libraries in onCreate.
 */
open class BaseApplication : Application()
