/*
 * Hosts the Compose main screen and sends incoming intents to playback handlers. A lifecycle
 * observer builds a MediaController bound to OmgService on each start, hands it to MainViewModel,
 * and has the view model release it on stop. Intents from creation and from onNewIntent share one
 * dispatcher that launches suspend handlers in lifecycleScope. On stop, notifications are cleared
 * unless the view model reports playback.
 */
package com.gartebex.radiomg.ui.main

import android.app.NotificationManager
import android.app.SearchManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.gartebex.radiomg.player2.OmgService
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import main.MainViewModel
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

/**
 * [MainActivity.kt] is the root of the app.
 */
class MainActivity : ComponentActivity(), AndroidScopeComponent {
    /**
     * Koin scope tied to this activity, required by AndroidScopeComponent.
     */
    override val scope: Scope by activityScope()
    private val viewModel: MainViewModel by viewModel()

    /**
     * Connects a [MediaController] to [OmgService] when the activity starts.
     */
    private val mediaControllerLifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                // The controller is built asynchronously and awaited, so setMediaController runs
                // after ON_START returns; if the activity is destroyed first, lifecycleScope
                // cancels the coroutine.
                Lifecycle.Event.ON_START -> lifecycleScope.launch {
                    val sessionToken = SessionToken(
                        this@MainActivity,
                        ComponentName(this@MainActivity, OmgService::class.java),
                    )
                    viewModel.setMediaController(
                        MediaController.Builder(this@MainActivity, sessionToken).buildAsync().await()
                    )
                }

                // Released on every stop, so each start connects a fresh controller.
                Lifecycle.Event.ON_STOP -> viewModel.releaseMediaController()

                else -> Unit
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            MainScreen(
                modifier = Modifier.fillMaxSize(),
            )
        }

        // An observer added mid-lifecycle still receives the events up to the current state, so
        // ON_START reaches both observers.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(mediaControllerLifecycleObserver)
        // Handles the launching intent; later intents arrive through onNewIntent.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Only these three actions are handled; any other action, or a missing query extra or data
     * uri, does nothing.
     */
    private fun handleIntent(intent: Intent) {
        when (intent.action) {
            MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH -> {
                intent.getStringExtra(SearchManager.QUERY)?.let { query ->
                    lifecycleScope.launch { handleMediaSearch(context = this@MainActivity, query = query) }
                }
            }

            "com.gartebex.radiomg.intent.action.PLAY" -> {
                intent.getStringExtra("q")?.let { query ->
                    lifecycleScope.launch { handlePlayRequest(context = this@MainActivity, query = query) }
                }
            }

            Intent.ACTION_VIEW -> {
                intent.data?.let { uri ->
                    lifecycleScope.launch { handleViewUri(context = this@MainActivity, uri = uri) }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Reads the view model's current playing flag; while playback runs, the notification
        // stays.
        if (!viewModel.playerUiState.isPlaying.value) {
            /**
             * If the app was just backgrounded while paused, completely dismiss the notification.
             */
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // cancelAll removes every notification this app posted, not only the player's.
            notificationManager.cancelAll()
        }
    }
}
