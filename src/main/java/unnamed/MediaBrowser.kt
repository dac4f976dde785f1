/*
 * Serves a paged browse tree of stations. Section routes and cached station entries share one map,
 * routes keyed by path and stations by station id, so later resolveEntry and cycleItem calls read
 * what earlier calls wrote. loadPage turns a path, page and page size into items: repository lists
 * are cut by paginate, each station is resolved into an entry with a looked-up station id and an
 * /all location, and renameAll re-points those locations at the requested path. The root page
 * lists favorites only once the favorites flow reports a non-empty list.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

class MediaBrowser(
    val api: Repository,
    val labelSource: LibraryQueries,
    val settings: Provider,
    val dispatcher: Context2,
    scope: CoroutineScope,
) {
    val routes = hashMapOf<String, Item>()

    /**
     * The root route registers itself as it is built, before the init block adds the section
     * routes.
     */
    val rootPage = Route("/", "", null, ViewType.Album).also {
        routes[it.path] = it
    }

    // Re-queried whenever the "station" table changes.
    val showFavorites = observeTables(
        api.database.stationDao().database,
        arrayOf("station"),
    ) { it.favoriteStations() }
        .map { it.isNotEmpty() }
        .stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * Emits the same values as a plain Flow, without exposing the current value that loadPage
     * reads from showFavorites.
     */
    val favoritesState = showFavorites.map { it }

    init {
        // Each section route is stored under its path, which is how the root page and loadPage
        // find it later.
        arrayOf(
            Route(
                "/favorites",
                null,
                RouteKind.Favorites,
                viewer = ViewType.Favorites,
            ),
            Route(
                "/featured",
                null,
                RouteKind.Featured,
                viewer = ViewType.Featured,
            ),
            Route(
                "/recent",
                null,
                RouteKind.Recents,
                viewer = ViewType.Recents,
            ),
            Route(
                "/all",
                null,
                RouteKind.All,
                viewer = ViewType.All,
            ),
            Route(
                "/az",
                null,
                RouteKind.Az,
                viewer = ViewType.Az,
            ),
            Route(
                "/popular",
                null,
                RouteKind.Popular,
                viewer = ViewType.Popular,
            ),
        ).forEach {
            routes[it.path] = it
        }
    }

    /**
     * The settings value must be a ServerConfig or the cast throws; a failed id lookup becomes an
     * empty string. An existing Station3 keeps its location text and only takes the new id and
     * station, while anything else is replaced by a fresh entry placed under /all with the
     * station's page and pathLabel. Either way the result overwrites the map entry for the station
     * id.
     */
    suspend fun resolveEntry(p: Station) = routes[p.id].run {
        val q = (settings() as ServerConfig).let {
            labelSource.lookupStationId(p.id, it.id, it.name)
        } ?: ""
        when (this) {
            is Station3 -> copy(
                station = q,
                entry = p,
            ).also {
                routes[p.id] = it
            }
            else -> {
                logger.i { "caching library entry: ${p.name} ($q)" }
                Station3(
                    Location(
                        "/all",
                        page = p.page,
                        pathLabel = p.pathLabel,
                    ).toString(),
                    q,
                    p,
                ).also {
                    routes[p.id] = it
                }
            }
        }
    }

    /**
     * Resolves in list order, so each entry is cached before the next lookup runs.
     */
    suspend fun resolveAll(list: List<Station>) = list.map { resolveEntry(it) }

    suspend fun loadAllResolved(
        s: String,
    ) = resolveAll(
        api.stationsFor(s),
    )

    /**
     * Resolves every station for s before cutting the page, whereas loadPage paginates first and
     * resolves only the page.
     */
    suspend fun loadPagedList(s: String, page: Int, pageSize: Int) = paginate(
        page,
        pageSize,
        loadAllResolved(s),
    )

    /**
     * Matches exact paths first; other paths starting with /genre use the last segment as the
     * genre, so /genre/jazz asks for jazz, and anything else gives an empty list.
     */
    suspend fun loadPage(p: String, page: Int, pageSize: Int): List<Item> = run {
        when (p) {
            "/" -> run {
                // With favorites hidden the list is featured, recent, all; page 1 with pageSize 2
                // gives offset 2 and limit min(4, 3) = 3, so only the /all route.
                paginate(
                    page,
                    pageSize,
                    arrayOf(
                        if (showFavorites.value) routes["/favorites"] else null,
                        routes["/featured"],
                        routes["/recent"],
                        routes["/all"],
                    ).filterNotNull(),
                )
            }
            "/favorites" -> {
                // Favorites, all, A–Z, popular and genre lists load and resolve on the injected
                // dispatcher; featured and recent run in the caller's context.
                withContext(
                    dispatcher,
                ) {
                    resolveAll(
                        paginate(
                            page,
                            pageSize,
                            api.favorites(),
                        ),
                    ).renameAll(p)
                }
            }
            "/featured" -> {
                paginate(
                    page,
                    pageSize,
                    api.featured(),
                ).let {
                    resolveAll(
                        it,
                    ).renameAll(p)
                }
            }
            "/all" -> {
                withContext(
                    dispatcher,
                ) {
                    // No renameAll here, because the entries from resolveEntry already carry /all
                    // locations.
                    resolveAll(
                        paginate(
                            page,
                            pageSize,
                            api.all(),
                        ),
                    )
                }
            }
            "/az" -> {
                withContext(
                    dispatcher,
                ) {
                    resolveAll(
                        paginate(
                            page,
                            pageSize,
                            api.az(),
                        ),
                    ).renameAll(p)
                }
            }
            "/recent" -> {
                paginate(page, pageSize, api.recent()).let {
                    resolveAll(
                        it,
                    ).renameAll(p)
                }
            }
            "/popular" -> {
                withContext(dispatcher) {
                    resolveAll(paginate(page, pageSize, api.popular())).renameAll(p)
                }
            }
            else -> {
                if (p.startsWith("/genre")) {
                    withContext(dispatcher) {
                        resolveAll(
                            paginate(
                                page,
                                pageSize,
                                api.genre(
                                    p.split(
                                        "/",
                                    ).last(),
                                ),
                            ),
                        ).renameAll(p)
                    }
                } else {
                    listOf()
                }
            }
        }
    }

    // Returns the station r places away from the one at p, wrapping around the list.
    suspend fun cycleItem(p: Location, r: Int): Station3? {
        // The label comes from whatever the map holds under the location's path; if nothing is
        // stored there, the result is null.
        val q = getLabel(
            withContext(
                dispatcher,
            ) {
                routes[p.path]
            },
        ) ?: return null
        // Page and pageSize 0 make paginate return the whole list; if that list has no stations,
        // the A–Z list is searched instead.
        return loadPage(
            p.path,
            0,
            0,
        )
            .filterIsInstance<Station3>()
            .ifEmpty {
                loadPage("/az", 0, 0)
                    .filterIsInstance<Station3>()
            }.run {
                indexOfFirst {
                    getLabel(it).equals(
                        q,
                        ignoreCase = true,
                    )
                }.let {
                    // Adding size keeps the index non-negative for a small negative r: with 5
                    // stations, a match at 0 and r = -1 gives (5 - 1 + 0) % 5 = 4, the last one.
                    // With no match, indexOfFirst gives -1, so r = 1 lands on index 0.
                    if (isNotEmpty()) {
                        get((size + r + it) % size)
                    } else {
                        null
                    }
                }
            }
    }

    companion object {
        /**
         * Pages count from 0 and the last page may be short: 7 items with pageSize 3 give page 2
         * as offset 6 to limit 7, one item, and page 3 as an empty list.
         */
        fun <T> paginate(page: Int, pageSize: Int, list: List<T>) = if (pageSize != 0) {
            page.times(
                pageSize,
            ).let { offset ->
                if (offset < list.size) {
                    offset.plus(pageSize).coerceAtMost(list.size).let { limit ->
                        list.subList(offset, limit)
                    }
                } else {
                    listOf<T>()
                }
            }
        } else {
            list
        }

        /**
         * Keeps the page and pathLabel parsed from the media id, replaces only the path with s,
         * and writes the result into the field that holds the location for each item kind.
         */
        fun withName(tp: Item, s: String): Item = parseLocation(tp.mediaId()).let {
            Location(s, it.page, it.pathLabel)
        }.let {
            when (tp) {
                is Route -> tp.copy(
                    path = it.toString(),
                )
                is Station3 -> tp.copy(
                    text = it.toString(),
                )
            }
        }

        fun List<Item>.renameAll(
            s: String,
        ) = map { item -> withName(item, s) }

        /**
         * cycleItem compares these labels ignoring case, using a route's label or a station
         * entry's name.
         */
        fun getLabel(tp: Item?) = when (tp) {
            is Route -> tp.label
            is Station3 -> tp.entry.name
            null -> null
        }
    }
}
