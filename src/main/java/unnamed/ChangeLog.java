/*
 * Holds the app's release notes as one fixed list built when the class is first initialized. Each
 * entry pairs a heading string with a list of items. Each item carries a ChangeType tag (Feature,
 * Update or Bugfix) and one line of display text. Entries run newest first: index 0 is "Version
 * 3.0.7" and the last of the 36 entries, index 35, is "Version 1.0". The class has no instance
 * members, so everything is reached through the static field.
 */
package unnamed;

import java.util.List;

/**
 * Declared abstract and holding only static state, so it works as a container; nothing here needs
 * or creates an instance.
 */
public abstract class ChangeLog {
    /**
     * Raw List whose elements, as built below, are all ReleaseVersion. Being final, the reference
     * cannot be reassigned after the static block runs. Headings are display text, not parseable
     * versions. One entry's heading contains no version number at all. Two headings begin with the
     * same version, one of them followed by a "(beta only)" suffix. Code that sorts, parses or
     * de-duplicates by heading would therefore mishandle those entries. Only the list order
     * conveys recency.
     */
    public static final List releases;

    static {
        // Runs once, during class initialization; an exception while building any entry would fail
        // that initialization. Multi-item releases pass a ReleaseItem array to ListFactory.listOf,
        // and one-item releases pass a single ReleaseItem. Both forms serve as a ReleaseVersion's
        // item list. A new release goes at the front of the outer array to keep newest-first
        // order. The ChangeType tag is stored apart from the text, so a prefix such as "Bugfix:"
        // or "[Android]" inside the text is display wording only; filtering by kind or platform
        // must use the tag or parse the text.
        releases = ListFactory.listOf(new ReleaseVersion[]{
                new ReleaseVersion(
                        "Version 3.0.7",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix: Channels forgetting their favorite / unfavorite status"),
                                new ReleaseItem(ChangeType.Bugfix, "[Android] Bugfix: stopped station not restarting while casting"),
                                new ReleaseItem(ChangeType.Update, "Improved Back behavior on classic skin"),
                                new ReleaseItem(ChangeType.Update, "Updated dependencies and architecture components")
                        })
                ),
                new ReleaseVersion(
                        "Version 3.0.6",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Update, "[iOS] Resume playback after Siri and phone-call interruptions"),
                                new ReleaseItem(ChangeType.Bugfix, "[Android] Bugfix: notification stuck on an old track when album art is slow to load"),
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix: Android Auto & CarPlay showing album art instead of station art on cold start")
                        })
                ),
                new ReleaseVersion(
                        "Version 3.0.5",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Bugfix, "[iOS] Fixed landscape->portrait rotation bug"),
                                new ReleaseItem(ChangeType.Update, "[Android] Now targets Android 16 (API 36)"),
                                new ReleaseItem(ChangeType.Bugfix, "[Android] Bugfix: rotating no longer jumps back to the deep-linked station"),
                                new ReleaseItem(ChangeType.Bugfix, "[iOS] Bugfix: don't keep Now Playing screen on if not playing")
                        })
                ),
                new ReleaseVersion(
                        "Version 3.0.4",
                        ListFactory.listOf(
                                new ReleaseItem(ChangeType.Bugfix, "Critical bugfix: material3 pane measurement crash")
                        )
                ),
                new ReleaseVersion(
                        "Version 3.0.3",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Feature, "Resurrected DEF CON Radio Easter egg"),
                                new ReleaseItem(ChangeType.Update, "Performance: Improved cold start performance"),
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix: Android TV - Keep Screen On while playing")
                        })
                ),
                new ReleaseVersion(
                        "Version 3.0.2",
                        ListFactory.listOf(
                                new ReleaseItem(ChangeType.Update, "More small improvements to Now Playing metadata")
                        )
                ),
                new ReleaseVersion(
                        "Version 3.0.1",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix: Now Playing - Android Auto & Android Automotive"),
                                new ReleaseItem(ChangeType.Update, "Viz: Moved Visualization in-house & improved its performance"),
                                new ReleaseItem(ChangeType.Update, "Viz: Updated shaders and FFT to more closely match shadertoy"),
                                new ReleaseItem(ChangeType.Update, "Performance: Improved horizontal vs vertical touch gestures"),
                                new ReleaseItem(ChangeType.Update, "Performance: Improved List screen performance while refreshing database")
                        })
                ),
                new ReleaseVersion(
                        "Version 3.0.0",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Feature, "Added Now Playing artwork"),
                                new ReleaseItem(ChangeType.Feature, "Added standalone Android Automotive build target"),
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix: sleep timer logic"),
                                new ReleaseItem(ChangeType.Update, "Overhauled app architecture to Kotlin Multiplatform"),
                                new ReleaseItem(ChangeType.Update, "Updated dependencies and architecture components")
                        })
                ),
                new ReleaseVersion(
                        "Version 2.7.1",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix: tightened hardware requirement checks for visualization"),
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix: clicking on channel from genre group results in gray screen")
                        })
                ),
                new ReleaseVersion(
                        "Version 2.7.0",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Feature, "Added SomaFM Official branding"),
                                new ReleaseItem(ChangeType.Feature, "Reworked Chromecast sender & receiver"),
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix: fixed hardware volume keys during cast"),
                                new ReleaseItem(ChangeType.Update, "Updated dependencies and architecture components"),
                                new ReleaseItem(ChangeType.Update, "Started swapping dependencies to ones that support KMP")
                        })
                ),
                new ReleaseVersion(
                        "Version 2.6.1",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Feature, "Added High Contrast skin for e-ink devices"),
                                new ReleaseItem(ChangeType.Update, "Improved distinction between Favorite Channel (star) and Loved Track (heart)"),
                                new ReleaseItem(ChangeType.Feature, "Added special XXV app logo"),
                                new ReleaseItem(ChangeType.Feature, "Added DEF CON easter egg"),
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix: jump straight to now playing screen from home screen app shortcut"),
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix: crash when clicking on a track with ? in the title"),
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix: fullscreen overlap on Android 12 and below"),
                                new ReleaseItem(ChangeType.Update, "Updated dependencies and architecture components")
                        })
                ),
                new ReleaseVersion(
                        "Version 2.6.0",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Feature, "Added ability to favorite/unfavorite tracks"),
                                new ReleaseItem(ChangeType.Feature, "Added recents/favorites to station history"),
                                new ReleaseItem(ChangeType.Update, "Cached station history (latest 100 tracks)"),
                                new ReleaseItem(ChangeType.Feature, "Added play/pause from station history"),
                                new ReleaseItem(ChangeType.Update, "Updated dependencies and architecture components")
                        })
                ),
                new ReleaseVersion(
                        "Version 2.5.1",
                        ListFactory.listOf(
                                new ReleaseItem(ChangeType.Bugfix, "Classic skin - bugfix with Instant present in v36 only")
                        )
                ),
                new ReleaseVersion(
                        "Version 2.5.1 (beta only)",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Update, "Network / Caching optimization related to .pls files."),
                                new ReleaseItem(ChangeType.Bugfix, "Classic skin - bugfix related to song history"),
                                new ReleaseItem(ChangeType.Update, "Classic skin - restored missing track info sheet with Love/WTF buttons"),
                                new ReleaseItem(ChangeType.Update, "Updated dependencies")
                        })
                ),
                new ReleaseVersion(
                        "Version 2.5.0",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Feature, "Fresh new look that adds support for Android XR, different screen sizes, and improved landscape support"),
                                new ReleaseItem(ChangeType.Update, "Better visibility of channel summary on now playing screen"),
                                new ReleaseItem(ChangeType.Update, "More prominent listing of channel history"),
                                new ReleaseItem(ChangeType.Update, "Improved handling of poor network conditions and temporary server failures"),
                                new ReleaseItem(ChangeType.Feature, "Added affordance to see when sleep timer is enabled")
                        })
                ),
                new ReleaseVersion(
                        "Version 2.4.2",
                        ListFactory.listOf(
                                new ReleaseItem(ChangeType.Bugfix, "Json exception bugfix")
                        )
                ),
                new ReleaseVersion(
                        "Version 2.4.1",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Feature, "Added station history to Light/Dark skins"),
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix - New track info causes chromecast restart/skip"),
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix - Pausing for too long causes a stream restart/skip"),
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix - Fixed classic skin glitchiness on favorites tab"),
                                new ReleaseItem(ChangeType.Update, "Replaced Hilt -> Koin"),
                                new ReleaseItem(ChangeType.Update, "Replaced Retrofit -> Ktor"),
                                new ReleaseItem(ChangeType.Update, "Updated dependencies and architecture components")
                        })
                ),
                new ReleaseVersion(
                        "RetroTV flavor (for FireTV)",
                        ListFactory.listOf(
                                new ReleaseItem(ChangeType.Update, "Brought in code from old FireTV repo, modernized it")
                        )
                ),
                new ReleaseVersion(
                        "Version 2.4.0",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Update, "Improved Cast (can cast from now playing screen)"),
                                new ReleaseItem(ChangeType.Feature, "Improved notification (added favorite/prev/next buttons)"),
                                new ReleaseItem(ChangeType.Feature, "Updated launcher icon, added splash screen"),
                                new ReleaseItem(ChangeType.Update, "Upgraded media architecture to media3"),
                                new ReleaseItem(ChangeType.Update, "Updated dependencies and architecture components"),
                                new ReleaseItem(ChangeType.Feature, "Android Auto - added sort by featured"),
                                new ReleaseItem(ChangeType.Feature, "Android TV - added sort by featured"),
                                new ReleaseItem(ChangeType.Feature, "Android TV - added more visualizations"),
                                new ReleaseItem(ChangeType.Bugfix, "Android TV - bugfixes")
                        })
                ),
                new ReleaseVersion(
                        "Version 2.3.0",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Feature, "Added Skin Chooser"),
                                new ReleaseItem(ChangeType.Feature, "Added Light Skin"),
                                new ReleaseItem(ChangeType.Feature, "Added Light/Dark Skin"),
                                new ReleaseItem(ChangeType.Feature, "Added Classic Skin"),
                                new ReleaseItem(ChangeType.Feature, "Added History to Classic Skin"),
                                new ReleaseItem(ChangeType.Feature, "Added News to Classic Skin"),
                                new ReleaseItem(ChangeType.Feature, "Added Global Bitrate setting"),
                                new ReleaseItem(ChangeType.Feature, "Added Global Sleep Timer setting"),
                                new ReleaseItem(ChangeType.Feature, "Added Favorites section back to Android TV"),
                                new ReleaseItem(ChangeType.Feature, "Added visualization back to Android TV"),
                                new ReleaseItem(ChangeType.Update, "Improved support for large fonts"),
                                new ReleaseItem(ChangeType.Update, "Improved Compose performance"),
                                new ReleaseItem(ChangeType.Update, "Updated dependencies and architecture components")
                        })
                ),
                new ReleaseVersion(
                        "Version 2.2.1",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix - Back button behavior on Now Playing screen"),
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix - save Stations list state on back"),
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix - Proguard / Stations sync issue"),
                                new ReleaseItem(ChangeType.Update, "Updated dependencies"),
                                new ReleaseItem(ChangeType.Feature, "Added monochrome app icon")
                        })
                ),
                new ReleaseVersion(
                        "Version 2.2.0",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix - Skip station server temporarily if it errors out"),
                                new ReleaseItem(ChangeType.Feature, "Added Landscape Mode"),
                                new ReleaseItem(ChangeType.Feature, "New GPU(OpenGL)-Based Visualizations"),
                                new ReleaseItem(ChangeType.Update, "Updated dependencies and architecture components"),
                                new ReleaseItem(ChangeType.Update, "Architecture changes (using Jetpack Compose)")
                        })
                ),
                new ReleaseVersion(
                        "Version 2.1.3",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix - Music stops playing after a while when the screen is off"),
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix - dynamic app shortcuts missing station icons"),
                                new ReleaseItem(ChangeType.Update, "Updated dependencies and architecture components"),
                                new ReleaseItem(ChangeType.Update, "Updated Exoplayer -> 2.17.1")
                        })
                ),
                new ReleaseVersion(
                        "Version 2.1.2",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix - Android 12 crash"),
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix - stream selection"),
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix - keep screen on"),
                                new ReleaseItem(ChangeType.Update, "Updated dependencies and architecture components")
                        })
                ),
                new ReleaseVersion(
                        "Version 2.1.1",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Update, "Library updates: appcompat, media, constraintlayout, datastore, fragment-ktx"),
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix: fixed bug that was keeping the screen on always"),
                                new ReleaseItem(ChangeType.Bugfix, "Bugfix: fixed stream selection (getSelectedOrPreferredByStation query)")
                        })
                ),
                new ReleaseVersion(
                        "Version 2.1",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Update, "Google Assistant App Actions: \"Hey Google, play Groove Salad on SomaFM\""),
                                new ReleaseItem(ChangeType.Feature, "Added new visualization: stacked dots"),
                                new ReleaseItem(ChangeType.Update, "Improved Android TV Support"),
                                new ReleaseItem(ChangeType.Update, "+90 minute sleep timer"),
                                new ReleaseItem(ChangeType.Update, "Library updates up the wazoo"),
                                new ReleaseItem(ChangeType.Bugfix, "Fixed top crashes"),
                                new ReleaseItem(ChangeType.Update, "Amazon buy it now affiliate link")
                        })
                ),
                new ReleaseVersion(
                        "Version 2.0",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Update, "Significant backend rewrite for the music service"),
                                new ReleaseItem(ChangeType.Feature, "NEW Support for Android Auto"),
                                new ReleaseItem(ChangeType.Feature, "NEW Support for Android TV"),
                                new ReleaseItem(ChangeType.Update, "Improved support for Samsung lock screen controls"),
                                new ReleaseItem(ChangeType.Feature, "NEW Visualizations: Ripples, Dots"),
                                new ReleaseItem(ChangeType.Bugfix, "Major bugfixes (crashes and ANRs)"),
                                new ReleaseItem(ChangeType.Feature, "Added hook to turn ANRs into crashes"),
                                new ReleaseItem(ChangeType.Update, "Architecture changes (using Dagger & Hilt)")
                        })
                ),
                new ReleaseVersion(
                        "Version 1.8.2",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Bugfix, "Hotfix: improved threading synchronization for visualization"),
                                new ReleaseItem(ChangeType.Bugfix, "Hotfix: Fixed audioBecomingNoisy regression (again)")
                        })
                ),
                new ReleaseVersion(
                        "Version 1.8.1",
                        ListFactory.listOf(
                                new ReleaseItem(ChangeType.Update, "Attempted to reduced ANRs")
                        )
                ),
                new ReleaseVersion(
                        "Version 1.8",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Feature, "NEW Send to Sonos functionality"),
                                new ReleaseItem(ChangeType.Feature, "NEW Feedback (Like/WTF) buttons"),
                                new ReleaseItem(ChangeType.Update, "Improved song station sharing"),
                                new ReleaseItem(ChangeType.Feature, "Added open in external app (Like VLC)"),
                                new ReleaseItem(ChangeType.Feature, "Added support for Android 7.0"),
                                new ReleaseItem(ChangeType.Update, "Upgraded Exoplayer \u2192 2.12.0"),
                                new ReleaseItem(ChangeType.Update, "Upgraded Kotlin \u2192 1.4.20")
                        })
                ),
                new ReleaseVersion(
                        "Version 1.7",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Feature, "NEW Sleep Timer"),
                                new ReleaseItem(ChangeType.Feature, "NEW Stream Quality selection"),
                                new ReleaseItem(ChangeType.Bugfix, "Fixed top crashes"),
                                new ReleaseItem(ChangeType.Update, "Upgraded Exoplayer, AndroidX, Room libraries")
                        })
                ),
                new ReleaseVersion(
                        "Version 1.5",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Bugfix, "Fixed top crashes"),
                                new ReleaseItem(ChangeType.Update, "Upgraded Exoplayer, AndroidX, Room libraries")
                        })
                ),
                new ReleaseVersion(
                        "Version 1.3",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Update, "Debugging for app / UI lockups"),
                                new ReleaseItem(ChangeType.Update, "3 top crashes related to network connectivity"),
                                new ReleaseItem(ChangeType.Bugfix, "Other top crash fixes"),
                                new ReleaseItem(ChangeType.Update, "Small improvements to UI")
                        })
                ),
                new ReleaseVersion(
                        "Version 1.2",
                        ListFactory.listOf(
                                new ReleaseItem(ChangeType.Bugfix, "Top crash fixes")
                        )
                ),
                new ReleaseVersion(
                        "Version 1.1",
                        ListFactory.listOf(new ReleaseItem[]{
                                new ReleaseItem(ChangeType.Update, "Chromecast is here! Our #1 request. Stream your favorite tunes across your home on TVs and smart speakers."),
                                new ReleaseItem(ChangeType.Bugfix, "Top crash fixes"),
                                new ReleaseItem(ChangeType.Update, "A decreased bandwidth requirement for streams"),
                                new ReleaseItem(ChangeType.Update, "Small improvements to UI")
                        })
                ),
                new ReleaseVersion(
                        "Version 1.0",
                        ListFactory.listOf(
                                new ReleaseItem(ChangeType.Update, "First release! Enjoy it!")
                        )
                )
        });
    }
}
