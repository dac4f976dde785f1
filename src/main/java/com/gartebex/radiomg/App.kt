package com.gartebex.radiomg

import android.app.Application
import androidx.room.Room
import com.gartebex.radiomg.db.Db
import com.gartebex.radiomg.player.service.players.PlayerAdapterRouter
import com.gartebex.radiomg.source.Manager
import com.gartebex.radiomg.util.ObservableMutableInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * The application: it holds the app-wide objects and, at start, syncs the stations of every source.
 * It is also the scope of work that outlives any screen.
 */
class App : Application(), CoroutineScope {

    companion object {
        lateinit var instance: App
            private set
        lateinit var db: Db
            private set
        val http: OkHttpClient by lazy { OkHttpClient() }
        lateinit var router: PlayerAdapterRouter
            private set
        lateinit var viz: VizProcessor
            private set
        lateinit var sourceManager: Manager
            private set
        /**
         * The audio session id of the local player, 0 while none plays.
         */
        lateinit var mediaPlayerSessionId: ObservableMutableInt
            private set
    }

    override val coroutineContext = SupervisorJob() + Dispatchers.Main

    override fun onCreate() {
        super.onCreate()
        instance = this
        db = Room.databaseBuilder(this, Db::class.java, "db").build()
        router = PlayerAdapterRouter(this)
        viz = VizProcessor()
        sourceManager = Manager(FlavorConfig.sources)
        mediaPlayerSessionId = ObservableMutableInt()
        launch { sourceManager.syncAllSources() }
    }
}
