/*
 * Supplies radio stations, their stream choices, now-playing metadata and song feedback for one
 * internet radio service through the ISource interface. Stations come in by two paths that share
 * processChannels: prepopulate converts a built-in channel list without touching the network, and
 * initialize converts the list returned by ISomaFM.api.channels(). processChannels turns each
 * Channel into a StationInfo that holds the station, the streams whose format and quality it
 * recognizes, and the channel's genres. The remaining methods act on an existing Station and key
 * every request or match on its tag. The class keeps no mutable state, and the built-in list lives
 * in the companion object.
 */
package com.gartebex.radiomg.source.somafm

import android.net.Uri
import com.gartebex.radiomg.db.Genre
import com.gartebex.radiomg.db.Station
import com.gartebex.radiomg.db.Stream
import com.gartebex.radiomg.source.ISource
import com.gartebex.radiomg.source.StationInfo
import com.gartebex.radiomg.util.MediaUtils
import timber.log.Timber

/**
 * Stateless ISource implementation, so one instance can serve any number of calls in any order.
 * prepopulate needs nothing else first. initialize, fetchMetadata and giveFeedback are suspend
 * functions that go through the shared ISomaFM.api object. matchDeepLinkUrl is a plain string
 * comparison.
 */
class SomaFMSource : ISource {

    /**
     * Holds the offline catalogue at class level, so every instance of this source sees the same
     * list and it is built only once.
     */
    companion object {
        /**
         * Built-in channel list used by prepopulate before any network data is available. Every
         * entry has exactly one playlist item, and each one has format "aac" and quality "high".
         * Traced through processChannels, each station therefore gets exactly one stream: type
         * "aac", title "64kbps AAC", rank 3 and preferred 1. The label comes only from the format
         * and quality fields and never from the URL text, so an entry whose URL carries a
         * different number still gets "64kbps AAC". Some entries leave out largerImage or twitter,
         * and others pass empty strings for dj or twitter, so Channel must give those fields
         * defaults or accept blanks.
         */
        val PREPOPULATE_DATA = listOf(
            Channel(
                id = "7soul",
                title = "Seven Inch Soul",
                description = "Vintage soul tracks from the original 45 RPM vinyl.",
                dj = "Dion Watts Garcia",
                genre = "oldies",
                largerImage = "https://api.somafm.com/logos/256/7soul256.png",
                twitter = "SevenInchSoul",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/7soul64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "bagel",
                title = "BAGeL Radio",
                description = "What alternative rock radio should sound like. [explicit]",
                dj = "Bagel Ted",
                genre = "alternative|rock",
                largerImage = "https://api.somafm.com/logos/256/bagel256.jpg",
                twitter = "BAGeL_SomaFM",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/bagel64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "beatblender",
                title = "Beat Blender",
                description = "A late night blend of deep-house and downtempo chill.",
                dj = "DJ Shawn",
                genre = "electronica",
                largerImage = "https://api.somafm.com/logos/256/beatblender256.png",
                twitter = "beatblender",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/beatblender64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "bootliquor",
                title = "Boot Liquor",
                description = "Americana Roots music for Cowhands, Cowpokes and Cowtippers",
                dj = "Roy",
                genre = "americana",
                largerImage = "https://api.somafm.com/logos/256/bootliquor256.png",
                twitter = "bootliquor",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/bootliquor64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "brfm",
                title = "Black Rock FM",
                description = "From the Playa to the world, for the annual Burning Man festival.",
                dj = "Rusty Hodge",
                genre = "eclectic",
                largerImage = "https://api.somafm.com/logos/256/brfm256.jpg",
                twitter = "blackrockfm",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/brfm64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "christmas",
                title = "Christmas Lounge",
                description = "Chilled holiday grooves and classic winter lounge tracks. (Kid and Parent safe!) ",
                dj = "Rusty Hodge",
                genre = "holiday",
                largerImage = "https://api.somafm.com/logos/256/christmas256.png",
                twitter = "christmaslounge",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/christmas64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "cliqhop",
                title = "cliqhop idm",
                description = "Blips'n'beeps backed mostly w/beats. Intelligent Dance Music.",
                dj = "Rusty Hodge",
                genre = "electronica",
                largerImage = "https://api.somafm.com/logos/256/cliqhop256.png",
                twitter = "cliqhop",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/cliqhop64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "covers",
                title = "Covers",
                description = "Just covers. Songs you know by artists you don't. We've got you covered. ",
                dj = "",
                genre = "eclectic",
                largerImage = "https://api.somafm.com/logos/256/covers256.png",
                twitter = "JustCovers",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/covers64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "deepspaceone",
                title = "Deep Space One",
                description = "Deep ambient electronic, experimental and space music. For inner and outer space exploration.",
                dj = "Rusty Hodge",
                genre = "ambient",
                largerImage = "https://api.somafm.com/logos/256/deepspaceone256.png",
                twitter = "SomaDeepSpace1",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/deepspaceone64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "defcon",
                title = "DEF CON Radio",
                description = "Live from DEF CON 26 Aug 10-12. Music for Hacking.",
                dj = "Rusty Hodge",
                genre = "electronica|specials",
                largerImage = "https://api.somafm.com/logos/256/defcon256.jpg",
                twitter = "SomaDefCon",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/defcon64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "digitalis",
                title = "Digitalis",
                description = "Digitally affected analog rock to calm the agitated heart.",
                dj = "Rusty Hodge",
                genre = "electronica|alternative",
                largerImage = "https://api.somafm.com/logos/256/digitalis256.png",
                twitter = "digitalis",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/digitalis64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "dronezone",
                title = "Drone Zone",
                description = "Served best chilled, safe with most medications. Atmospheric textures with minimal beats.",
                dj = "Rusty Hodge",
                genre = "ambient",
                largerImage = "https://api.somafm.com/logos/256/dronezone256.png",
                twitter = "dronezone",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/dronezone64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "dubstep",
                title = "Dub Step Beyond",
                description = "Dubstep, Dub and Deep Bass. May damage speakers at high volume.",
                dj = "Rusty Hodge",
                genre = "electronica",
                largerImage = "https://api.somafm.com/logos/256/dubstep256.png",
                twitter = "DubstepBeyond",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/dubstep64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "fluid",
                title = "Fluid",
                description = "Drown in the electronic sound of instrumental hiphop, future soul and liquid trap.",
                dj = "kampf",
                genre = "electronica|hiphop",
                largerImage = "https://api.somafm.com/logos/256/fluid256.jpg",
                twitter = "SomaFluid",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/fluid64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "folkfwd",
                title = "Folk Forward",
                description = "Indie Folk, Alt-folk and the occasional folk classics. ",
                dj = "Elise",
                genre = "folk|alternative",
                largerImage = "https://api.somafm.com/logos/256/folkfwd256.png",
                twitter = "FolkForward",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/folkfwd64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "groovesalad",
                title = "Groove Salad",
                description = "A nicely chilled plate of ambient/downtempo beats and grooves.",
                dj = "Rusty Hodge",
                genre = "ambient|electronica",
                largerImage = "https://api.somafm.com/logos/256/groovesalad256.png",
                twitter = "groovesalad",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/groovesalad64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "gsclassic",
                title = "Groove Salad Classic",
                description = "The classic (early 2000s) version of a nicely chilled plate of ambient/downtempo beats and grooves.",
                dj = "Rusty Hodge",
                genre = "ambient|electronica",
                largerImage = "https://api.somafm.com/logos/256/gsclassic256.png",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/gsclassic64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "illstreet",
                title = "Illinois Street Lounge",
                description = "Classic bachelor pad, playful exotica and vintage music of tomorrow.",
                dj = "Rusty Hodge",
                genre = "lounge",
                largerImage = "https://api.somafm.com/logos/256/illstreet256.jpg",
                twitter = "illstreet",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/illstreet64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "indiepop",
                title = "Indie Pop Rocks!",
                description = "New and classic favorite indie pop tracks.",
                dj = "Elise",
                genre = "alternative|rock",
                largerImage = "https://api.somafm.com/logos/256/indiepop256.png",
                twitter = "indiepoprocks",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/indiepop64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "jollysoul",
                title = "Jolly Ol' Soul",
                description = "Where we cut right to the soul of the season.",
                dj = "Dion Watts Garcia",
                genre = "holiday",
                largerImage = "https://api.somafm.com/logos/256/jollysoul256.png",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/jollysoul64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "live",
                title = "SomaFM Live",
                description = "Special Live Events and rebroadcasts of past live events",
                dj = "Rusty Hodge",
                genre = "specials",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/live64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "lush",
                title = "Lush",
                description = "Sensuous and mellow vocals, mostly female, with an electronic influence.",
                dj = "Rusty Hodge",
                genre = "electronica",
                largerImage = "https://api.somafm.com/logos/256/lush256.png",
                twitter = "somalush",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/lush64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "missioncontrol",
                title = "Mission Control",
                description = "Celebrating NASA and Space Explorers everywhere.",
                dj = "Rusty Hodge",
                genre = "ambient|electronica",
                largerImage = "https://api.somafm.com/logos/256/missioncontrol256.png",
                twitter = "xMissionControl",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/missioncontrol64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "poptron",
                title = "PopTron",
                description = "Electropop and indie dance rock with sparkle and pop.",
                dj = "Rusty Hodge",
                genre = "alternative",
                largerImage = "https://api.somafm.com/logos/256/poptron256.png",
                twitter = "Poptron",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/poptron64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "secretagent",
                title = "Secret Agent",
                description = "The soundtrack for your stylish, mysterious, dangerous life. For Spies and PIs too!",
                dj = "Rusty Hodge",
                genre = "lounge",
                largerImage = "https://api.somafm.com/logos/256/secretagent256.png",
                twitter = "secretagentsoma",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/secretagent64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "seventies",
                title = "Left Coast 70s",
                description = "Mellow album rock from the Seventies. Yacht not required.",
                dj = "Rusty Hodge",
                genre = "70s|rock",
                largerImage = "https://api.somafm.com/logos/256/seventies256.jpg",
                twitter = "LeftCoast70s",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/seventies64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "sf1033",
                title = "SF 10-33",
                description = "Ambient music mixed with the sounds of San Francisco public safety radio traffic.",
                dj = "Rusty Hodge",
                genre = "ambient|news",
                largerImage = "https://api.somafm.com/logos/256/sf1033256.png",
                twitter = "SF1033",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/sf103364.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "sonicuniverse",
                title = "Sonic Universe",
                description = "Transcending the world of jazz with eclectic, avant-garde takes on tradition.",
                dj = "Nitya",
                genre = "jazz",
                largerImage = "https://api.somafm.com/logos/256/sonicuniverse256.png",
                twitter = "sonicuniverse",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/sonicuniverse64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "spacestation",
                title = "Space Station Soma",
                description = "Tune in, turn on, space out. Spaced-out ambient and mid-tempo electronica.",
                dj = "Rusty Hodge",
                genre = "electronica",
                largerImage = "https://api.somafm.com/logos/256/spacestation256.png",
                twitter = "spacestationsma",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/spacestation64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "suburbsofgoa",
                title = "Suburbs of Goa",
                description = "Desi-influenced Asian world beats and beyond.",
                dj = "Rusty Hodge",
                genre = "world",
                largerImage = "https://api.somafm.com/logos/256/suburbsofgoa256.png",
                twitter = "suburbsofgoa",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/suburbsofgoa64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "thetrip",
                title = "The Trip",
                description = "Progressive house / trance. Tip top tunes.",
                dj = "Milkman",
                genre = "electronica",
                largerImage = "https://api.somafm.com/logos/256/thetrip256.jpg",
                twitter = "SomaTheTrip",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/thetrip64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "thistle",
                title = "ThistleRadio",
                description = "Exploring music from Celtic roots and branches",
                dj = "Fiona Ritchie",
                genre = "celtic|world",
                largerImage = "https://api.somafm.com/logos/256/thistle256.jpg",
                twitter = "ThistleRadio",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/thistle64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "u80s",
                title = "Underground 80s",
                description = "Early 80s UK Synthpop and a bit of New Wave.",
                dj = "Rusty Hodge",
                genre = "alternative|electronica",
                largerImage = "https://api.somafm.com/logos/256/u80s256.png",
                twitter = "underground80s",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/u80s64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "xmasinfrisko",
                title = "Xmas in Frisko",
                description = "SomaFM's wacky and eclectic holiday mix. Not for the easily offended. ",
                dj = "Rusty Hodge",
                genre = "holiday",
                largerImage = "https://api.somafm.com/logos/256/xmasinfrisko256.jpg",
                twitter = "xmasinfrisko",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/xmasinfrisko64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "xmasrocks",
                title = "Christmas Rocks!",
                description = "Have your self an indie/alternative holiday season!",
                dj = "Elise",
                genre = "holiday",
                largerImage = "https://api.somafm.com/logos/256/xmasrocks256.png",
                twitter = "SomaXmasRocks",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/xmasrocks64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "metal",
                title = "Metal Detector",
                description = "From black to doom, prog to sludge, thrash to post, stoner to crossover, punk to industrial.",
                dj = "Mark Luntzel",
                genre = "metal",
                largerImage = "https://api.somafm.com/logos/256/metal256.png",
                twitter = "SomaMetal",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/metal64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "reggae",
                title = "Heavyweight Reggae",
                description = "NEW! Reggae, Ska, Rocksteady classic and deep tracks.",
                dj = "Dion Watts Garcia",
                genre = "reggae",
                largerImage = "https://api.somafm.com/logos/256/reggae256.png",
                twitter = "",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/reggae80.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "scanner",
                title = "SF Police Scanner",
                description = "San Francisco Public Safety Scanner Feed",
                dj = "Rusty Hodge",
                genre = "live|news",
                largerImage = "https://api.somafm.com/logos/256/generic256.jpg",
                twitter = "",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/scanner64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "vaporwaves",
                title = "Vaporwaves",
                description = "All Vaporwave. All the time.",
                dj = "kampf",
                genre = "electronic",
                largerImage = "https://api.somafm.com/logos/256/vaporwaves256.png",
                twitter = "",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/vaporwaves64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "specials",
                title = "SomaFM Specials",
                description = "Special, seasonal and experimental broadcasts",
                dj = "Rusty Hodge",
                genre = "specials",
                largerImage = "https://api.somafm.com/logos/256/specials256.png",
                twitter = "",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/specials64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            ),
            Channel(
                id = "n5md",
                title = "n5MD Radio",
                description = "Emotional Experiments in Music: Ambient, modern composition, post-rock, & experimental electronic music",
                dj = "",
                genre = "specials",
                largerImage = "https://api.somafm.com/logos/256/n5md256.png",
                twitter = "",
                playlists = listOf(
                    ChannelPlaylistItem(
                        url = "https://api.somafm.com/n5md64.pls",
                        format = "aac",
                        quality = "high"
                    )
                )
            )
        )
    }

    /**
     * True because giveFeedback below handles both feedback types it switches on. Callers can use
     * this flag to decide whether to offer feedback for stations from this source.
     */
    override val canGiveFeedback = true

    /**
     * Synchronous and offline. It hands the built-in list to the same conversion that initialize
     * uses, so stations built here and stations built from the network have the same shape.
     * PREPOPULATE_DATA is non-null, so the nullable return type never produces null on this path.
     */
    override fun prepopulate(): List<StationInfo>? {
        return processChannels(PREPOPULATE_DATA)
    }

    /**
     * Fetches the live channel list and converts it. Nothing here catches exceptions, so any
     * failure thrown by the api call reaches the caller unchanged.
     */
    override suspend fun initialize(): List<StationInfo>? {
        val response = ISomaFM.api.channels()
        // If the response has no body, or the body has no channel list, the safe calls pass null
        // on, and processChannels returns null instead of an empty list. Callers need to tell
        // "nothing fetched" apart from "zero channels".
        return processChannels(response.body()?.channels)
    }

    /**
     * Looks up what is playing now on the station's channel, using the station's tag as the
     * channel id. It returns a copy with the two now-playing fields replaced, and the Station
     * passed in is left as it was.
     */
    override suspend fun fetchMetadata(station: Station): Station {
        val response = ISomaFM.api.nowPlaying(station.tag);
        // The raw response text, or null when there is no body. It goes to the splitter exactly as
        // received, so that call has to cope with null.
        val body = response.body()?.string()
        // Both parts of the returned pair are nullable. The next lines depend on that.
        val (artist, track) = MediaUtils.splitMetadata(body)
        Timber.e("fetchMetadata: -> artist: $artist, track: $track")
        // Null parts become empty strings, so the returned station always has non-null artist and
        // track text. For example, a pair of (null, "Song") gives currentArtist "" and
        // currentTrack "Song". A missing body therefore clears both fields instead of keeping the
        // previous values.
        return station.copy(currentArtist = artist ?: "", currentTrack = track ?: "")
    }

    /**
     * Only the URI path is examined. Scheme, host and query are never read, so two URIs that
     * differ only in host give the same answer for a given station. Callers are expected to test
     * stations one at a time and stop at the first true result.
     */
    override fun matchDeepLinkUrl(uri: Uri, station: Station): Boolean {
        val path = uri.path?.takeIf { it.isNotEmpty() } ?: return false
        // Matching runs both ways on plain substrings. A path of "/groovesalad" contains the tag
        // "groovesalad", so it matches. The reverse check only matters when the path has no
        // leading slash and sits inside the tag. An empty path is treated like a missing one and
        // matches nothing. Short tags such as "live" also match any path that happens to
        // contain those letters, and the first station the caller checks wins.
        return path.contains(station.tag) || station.tag.contains(path)
    }

    /**
     * Sends a love or wtf rating for a song on the station's channel, keyed by the station's tag.
     * artist and title go to the api exactly as received, including null. Any value the api call
     * returns is discarded, and exceptions are not caught here.
     */
    override suspend fun giveFeedback(station: Station, artist: String?, title: String?, type: ISource.FeedbackType) {
        when (type) {
            ISource.FeedbackType.LOVE -> ISomaFM.api.songLove(station.tag, artist, title)
            ISource.FeedbackType.WTF -> ISomaFM.api.songWtf(station.tag, artist, title)
        }
    }

    /**
     * Converts raw channels into StationInfo records, one for each channel and in the same order.
     * A null list gives null and an empty list gives an empty list. A channel whose playlist items
     * are all unrecognized still produces a StationInfo, but with an empty stream list, so callers
     * cannot assume at least one stream.
     */
    private fun processChannels(channels: List<Channel>?): List<StationInfo>? {
        // map keeps input order, so the output lines up index by index with the channel list that
        // was passed in.
        return channels?.map { channel ->
            val station = channel.toStation()

            // mapNotNull drops every playlist item the tables below cannot classify. The stream
            // list can therefore be shorter than channel.playlists, or empty.
            val streams = channel.playlists.mapNotNull { channelPlaylistItem ->
                val url = channelPlaylistItem.url
                // Normalizes the format to a codec name. "aacp" folds into "aac", so from here on
                // it is treated exactly like "aac", including the preferred flag. Matching is
                // exact and case-sensitive, so "MP3" or any value not listed gives null and the
                // item is dropped.
                val codec: String? = when (channelPlaylistItem.format) {
                    "mp3" -> "mp3"
                    "aac" -> "aac"
                    "aacp" -> "aac"
                    else -> null
                }
                // Human-readable label for each supported codec and quality pair, five pairs in
                // all. Any other pair gives null. For example, mp3 with quality "low" has no row,
                // so that item is dropped even though the codec is known. Format "aacp" with
                // quality "low" goes to codec "aac" and gets "32kbps AAC".
                val kind: String? = when {
                    codec == "mp3" && channelPlaylistItem.quality == "highest" -> "256kbps MP3"
                    codec == "mp3" && channelPlaylistItem.quality == "high" -> "128kbps MP3"
                    codec == "aac" && channelPlaylistItem.quality == "highest" -> "128kbps AAC"
                    codec == "aac" && channelPlaylistItem.quality == "high" -> "64kbps AAC"
                    codec == "aac" && channelPlaylistItem.quality == "low" -> "32kbps AAC"
                    else -> null
                }
                // These conditions must stay in step with the kind table above. Each pair that
                // gets a label also gets a rank, so kind and quality are null or non-null
                // together. The ranks ignore codec: mp3 "highest" and aac "highest" both get 4,
                // and mp3 "high" and aac "high" both get 3. Ordering by this value alone cannot
                // prefer one codec over the other at the same quality.
                val quality: Int? = when {
                    // For the same codec, a higher number means a higher quality tier. The values
                    // are stored as the stream's quality field, and any ordering done by other
                    // code depends on them.
                    codec == "mp3" && channelPlaylistItem.quality == "highest" -> 4
                    codec == "mp3" && channelPlaylistItem.quality == "high" -> 3
                    codec == "aac" && channelPlaylistItem.quality == "highest" -> 4
                    codec == "aac" && channelPlaylistItem.quality == "high" -> 3
                    // Rank 2 is the lowest any stream can get, and only aac has a low tier. An mp3
                    // low entry never reaches this point with a value, because it has no row.
                    codec == "aac" && channelPlaylistItem.quality == "low" -> 2
                    else -> null
                }
                // Only aac or aacp at quality "high" is flagged. This works out independently of
                // the rank, so an aac "highest" stream outranks the preferred one without being
                // preferred. Every built-in station gets exactly one preferred stream, since all
                // of them are aac high.
                val preferred = codec == "aac" && channelPlaylistItem.quality == "high"
                // All three values must resolve before a Stream is built. kind and quality are
                // only set for the same five codec and quality pairs, so in practice an item is
                // kept exactly when its pair appears in the tables above.
                if (codec != null && kind != null && quality != null) {
                    // type holds the normalized codec, not the raw format, so an "aacp" source is
                    // stored as "aac". title holds the label, and preferred is stored as 1 or 0
                    // rather than as a Boolean.
                    Stream(quality = quality, type = codec, title = kind, url = url, preferred = if (preferred) 1 else 0)
                } else {
                    // Returning null here is what makes mapNotNull leave this item out of the
                    // station's streams.
                    null
                }
            }

            // Each genre string that Channel.getGenres returns is wrapped in its own Genre record.
            // Whatever splitting or filtering produces those strings happens inside getGenres, not
            // here.
            val genres = channel.getGenres().map { Genre(genre = it) }

            // The converted station, its kept streams and its genres are grouped into one record
            // per channel. This is the unit that both prepopulate and initialize return.
            StationInfo(station, streams, genres)
        }
    }
}
