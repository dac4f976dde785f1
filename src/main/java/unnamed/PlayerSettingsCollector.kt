/*
 * Routes each emitted value to one action on target, chosen by kind, with target cast to the type
 * that kind expects; a mismatch throws ClassCastException on emit. Most cases pass a single value
 * on. Case 8 unpacks a settings bundle into the view model's state holders, substituting defaults
 * for missing entries and logging and discarding JSON it cannot decode.
 */
package unnamed

import com.gartebex.radiomg.MainActivity
import com.gartebex.radiomg.player2.OmgService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class PlayerSettingsCollector(
    val target: Any?,
    val kind: Byte
) : FlowCollector<Any?> {

    suspend fun maybeStart() {
        val omg = target as ServiceState
        // close runs only when the job's current state is not a ClosedState.
        if (omg.job.current() !is ClosedState) {
            omg.close(true)
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            // Positive numbers give true; zero and negative numbers give false.
            0 -> (target as FlagState).setValue((value as Number).toFloat() > 0.0f)
            1 -> (target as VolumeSetter).update(ms.a.c((value as SliderEvent.ValueChanged).value))
            2 -> maybeStart()
            3 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                // emit never returns normally here; the value is left in the shared reference
                // before the throw.
                throw m(this)
            }
            4 -> (target as OmgService).load("/")
            5 -> gn0.v(target as MainActivity, MainActivity.requestFor(value as MediaEvent.PlaylistItem))
            6 -> (target as VolumeState).volume.set((value as Number).toFloat())

            7 -> {
                // The cast throws unless the value is a Boolean; reload runs whatever its value.
                value as Boolean
                (target as PlayerControl).reload()
            }
            8 -> {
                val bundle = value as SettingsBundle
                target as AppSettingsViewModel

                val current = bundle.get(AppSettingsViewModel.CURRENT_PLAYLIST_KEY) as String?
                target.playlistState.value = current ?: "/"

                val favoriteJson = bundle.get(AppSettingsViewModel.FAVORITES_KEY) as String?
                val favorites = try {
                    // A null or empty string skips decoding and leaves favorites null; malformed
                    // JSON is logged and also yields null.
                    if (!favoriteJson.isNullOrEmpty()) {
                        Json.decodeFromString<List<String>?>(favoriteJson)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    val logger = d03.b
                    // The message is logged only when the logger's threshold admits the Error
                    // level.
                    if (logger.a.a <= hb5.Error) {
                        logger.a(hb5.Error, "Could not decodeFromString: " + e, null)
                    }
                    null
                }
                target.favoriteState.value = favorites

                // A missing entry counts as false.
                target.favoriteChecked.value = (bundle.get(AppSettingsViewModel.FAVORITE_CHECKED_KEY) as Boolean?) == true

                val sortOrderInt = bundle.get(AppSettingsViewModel.SORT_ORDER_KEY) as Int?
                target.sortOrder.value = sortOrderInt?.let { o -> SortOrder.entries.firstOrNull { a -> a.id == o } ?: SortOrder.Title } ?: AppSettingsViewModel.DEFAULT_SORT_ORDER

                // Only an explicit false disables this; a missing entry counts as true.
                target.visualizationEnabled.value = (bundle.get(AppSettingsViewModel.IS_VISUALIZATION_ENABLED_KEY) as Boolean?) != false

                target.visualizationName.value = (bundle.get(AppSettingsViewModel.VISUALIZATION_NAME_KEY) as String?) ?: ""

                target.sleepTimeMillis.value = (bundle.get(AppSettingsViewModel.SLEEP_TIME_EPOCH_MILLIS_KEY) as Long?) ?: 0L

                val streamTypeName = bundle.get(AppSettingsViewModel.GLOBAL_STREAM_TYPE_KEY) as String?
                val streamType = streamTypeName?.let {
                    try {
                        Json.decodeFromString<StreamType?>(it)
                    } catch (e: Exception) {
                        val logger = d03.b
                        if (logger.a.a <= hb5.Error) {
                            logger.a(hb5.Error, "Could not toStreamType: " + e, null)
                        }
                        null
                    }
                } ?: AppSettingsViewModel.DEFAULT_STREAM_TYPE
                target.globalStreamType.value = streamType

                target.skinState.value = (bundle.get(AppSettingsViewModel.SKIN_DESCRIPTOR_KEY) as String?) ?: "Dark"

                target.sourceName.value = (bundle.get(AppSettingsViewModel.SOURCE_ID_KEY) as String?) ?: "SomaFM"

                // As with visualization, only an explicit false turns this off.
                target.preferAlbumArt.value = (bundle.get(AppSettingsViewModel.PREFER_STATION_ALBUM_ART_KEY) as Boolean?) != false
            }
            else -> (target as ValueState).setValue(value)
        }
    }
}
