/*
 * Hilt's application entry point, whose generated Hilt_ZenvoTraApp base class sets up app-wide
 * injection.
 */
package com.zenvotra.app

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class ZenvoTraApp : Hilt_ZenvoTraApp()
