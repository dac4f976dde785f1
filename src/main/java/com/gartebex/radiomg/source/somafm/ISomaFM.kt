/*
 * Declares the SomaFM HTTP calls as Retrofit suspend functions, built once into one shared
 * instance. The channel list is parsed by Gson into Channels, the now-playing text comes back as a
 * raw body, and both feedback calls send channel, artist and title as query parameters.
 */
package com.gartebex.radiomg.source.somafm

import com.gartebex.radiomg.App
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ISomaFM {

    companion object {
        /**
         * The setting radiomg.somafm.url (a system property) points the API at another server.
         */
        private val BASE_URL = System.getProperty("radiomg.somafm.url") ?: "https://api.somafm.com"

        /**
         * Built when the companion is first used, on the app's shared OkHttp client, so the system
         * property is read only at that moment.
         */
        val api: ISomaFM = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(App.http)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ISomaFM::class.java)
    }

    @GET("channels.json")
    suspend fun channels(): Response<Channels>

    @GET("songs/{stationName}-playing.txt")
    suspend fun nowPlaying(@Path("stationName") stationName: String): Response<ResponseBody>

    @GET("songlove.cgi")
    suspend fun songLove(
        @Query("channel") channel: String,
        @Query("artist") artist: String?,
        @Query("title") title: String?,
    )

    @GET("songwtf.cgi")
    suspend fun songWtf(
        @Query("channel") channel: String,
        @Query("artist") artist: String?,
        @Query("title") title: String?,
    )
}
