/*
 * Loads folder entries from the MediaBrowser repository and turns each Item into a titled result
 * through FolderTitleResolver, which gets resolveFolderTitle as its callback for keyed folders.
 * Paged, sub-folder and full listings all go through mapToTitles, while a single folder title is
 * found by normalizing the path, resolving the entry on the repository's dispatcher and giving
 * null when there is no entry.
 */
package unnamed

import android.content.Context
import com.gartebex.radiomg.somafm.R
import kotlinx.coroutines.withContext

class FolderListLoader(
    context: Context,
    private val repository: MediaBrowser,
    private val dispatcher: nq0,
    private val titleResolver: FolderTitleResolver,
) {
    /**
     * The application context is kept so the loader does not hold an Activity; it is used only for
     * string lookups.
     */
    private val appContext = context.applicationContext

    suspend fun loadFolders(path: String, page: Int, limit: Int) =
        repository.loadPage(path, page, limit).mapToTitles()

    suspend fun loadFolderTitle(path: String) = PathUtils.parse(path).let { normalized ->
        val item = withContext(repository.dispatcher) { repository.resolveEntry(normalized) }
        item?.let { titleResolver.resolve(it, ::resolveFolderTitle) }
    }

    suspend fun loadSubFolders(path: String, page: Int, limit: Int) =
        repository.loadPagedList(path, page, limit).mapToTitles()

    suspend fun loadFolderItems(path: String) =
        repository.loadAllResolved(path).mapToTitles()

    private fun List<Item>.mapToTitles() =
        map { titleResolver.resolve(it, ::resolveFolderTitle) }

    /**
     * The when is an exhaustive expression over LibraryFolderTitleKey, so a new key needs a branch
     * here before the code compiles.
     */
    private fun resolveFolderTitle(key: LibraryFolderTitleKey): String {
        return when (key) {
            LibraryFolderTitleKey.FAVORITES -> appContext.getString(R.string.player_folder_favorites)
            LibraryFolderTitleKey.FEATURED -> appContext.getString(R.string.player_folder_featured)
            LibraryFolderTitleKey.ALL -> appContext.getString(R.string.player_folder_all)
            LibraryFolderTitleKey.AZ -> appContext.getString(R.string.player_folder_az)
            LibraryFolderTitleKey.RECENTS -> appContext.getString(R.string.player_folder_recents)
            LibraryFolderTitleKey.POPULAR -> appContext.getString(R.string.player_folder_popular)
            LibraryFolderTitleKey.GENRE -> appContext.getString(R.string.player_folder_genre)
        }
    }
}
