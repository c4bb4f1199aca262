package com.zenvotra.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.zenvotra.app.ui.nav.ShambaNavHost
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so the app's content also fills the area behind the system bars.
        enableEdgeToEdge()
        setContent {
            ShambaNavHost()
        }
    }
}
