/*
 * Wraps the library tree's paged lookups into Media3 library results for one browser request. The
 * constructor captures the request's parent id, page and params. Each load method queries the tree
 * and attaches params to the item list, or logs the exception and returns a fixed error code
 * instead of throwing.
 */
package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import co.touchlab.kermit.Logger
import com.google.common.collect.ImmutableList

internal class MediaChildrenLoader(
    private val callback: LibraryCallback,
    private val session: MediaLibraryService.MediaLibrarySession,
    private val browser: MediaSession.ControllerInfo,
    private val parentId: String,
    private val pageIndex: Int,
    private val pageSize: Int,
    private val params: MediaLibraryService.LibraryParams?,
) {
    /**
     * pageIndex and pageSize reach the tree unchanged; any exception from getChildren yields error
     * -3 instead of an item list.
     */
    suspend fun loadChildren(): LibraryResult<ImmutableList<MediaItem>> = try {
        LibraryResult.ofItemList(callback.tree.getChildren(parentId, pageIndex, pageSize), params)
    } catch (e: Exception) {
        Logger.e("onGetChildren: $e")
        LibraryResult.ofError(-3)
    }

    // Here parentId carries the search query.
    suspend fun loadSearchResult(): LibraryResult<ImmutableList<MediaItem>> = try {
        // Uses the same paging as loadChildren, but a failure maps to -1, so a failed search and a
        // failed browse carry different codes.
        LibraryResult.ofItemList(callback.tree.search(parentId, pageIndex, pageSize), params)
    } catch (e: Exception) {
        Logger.e("onGetSearchResult: $e")
        LibraryResult.ofError(-1)
    }
}
