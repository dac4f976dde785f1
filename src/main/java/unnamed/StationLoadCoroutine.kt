/*
 * Builds a stream chosen by mode from the given value and forwards everything it emits to the
 * collector. Mode 0 resolves a catalog source by name and merges one stream per endpoint. Modes 1
 * and 2 watch a station or its history. Modes 3, 4 and every mode above 5 run database queries
 * over streams or tracks, and mode 5 wraps a StationProducer. Each branch casts value to the type
 * it expects, so a mismatched value throws ClassCastException before any stream is built.
 */
package unnamed

class StationLoadCoroutine(
    val mode: Byte,
    val repository: ViewModelHolder,
) {
    // The mode selects which stream is forwarded to the collector.
    suspend operator fun invoke(
        collector: ValueCollector,
        value: Any?,
    ) {
        when (mode.toInt()) {
            0 -> {
                val name = value as String
                // When no source matches, requireNotNull throws IllegalArgumentException and
                // nothing is forwarded.
                val source = requireNotNull(
                    repository.catalog.sources.firstOrNull { it.name == name },
                )
                // Each endpoint becomes one stream, in endpoint order, and the endpoint's type
                // ordinal decides how that stream is built.
                val streams: List<ValueStream> = source.endpoints.map { endpoint ->
                    val stations = repository.stations
                    val key = endpoint.key
                    // Ordinals 0 to 3 and 5 all query the station table with the endpoint key and
                    // differ only in the KeyLambda code and tag. Ordinal 4 passes tag 5 and
                    // ordinal 5 passes tag 4, so the tag does not follow the ordinal.
                    when (endpoint.type.ordinal) {
                        0 -> EndpointStream(
                            StreamOps.distinct(
                                QueryFlows.create(
                                    stations.database.stationDao().database,
                                    arrayOf("station"),
                                    KeyLambda(key, 21),
                                ),
                            ),
                            endpoint,
                            0,
                        )
                        1 -> EndpointStream(
                            StreamOps.distinct(
                                QueryFlows.create(
                                    stations.database.stationDao().database,
                                    arrayOf("station"),
                                    KeyLambda(key, 14),
                                ),
                            ),
                            endpoint,
                            1,
                        )
                        2 -> EndpointStream(
                            StreamOps.distinct(
                                QueryFlows.create(
                                    stations.database.stationDao().database,
                                    arrayOf("station"),
                                    KeyLambda(key, 18),
                                ),
                            ),
                            endpoint,
                            2,
                        )
                        3 -> EndpointStream(
                            StreamOps.distinct(
                                QueryFlows.create(
                                    stations.database.stationDao().database,
                                    arrayOf("station"),
                                    KeyLambda(key, 17),
                                ),
                            ),
                            endpoint,
                            3,
                        )
                        4 -> {
                            val dao = stations.database.stationDao()
                            // The cutoff is computed once, when the stream is built, and stays
                            // fixed while it is collected. For example, if now is
                            // 1,000,000,000,000 ms, the cutoff is 1,000,000,000,000 − 604,800,000
                            // = 999,395,200,000.
                            val now = Clocks.system.now()
                            // Stations seen within the last seven days.
                            val since = now.minus(DurationMath.toDuration(7, TimeUnitKind.DAYS)).toEpochMillis()
                            EndpointStream(
                                StreamOps.distinct(
                                    QueryFlows.create(
                                        dao.database,
                                        arrayOf("station"),
                                        TimedKeyLambda(since, key, 0),
                                    ),
                                ),
                                endpoint,
                                5,
                            )
                        }
                        5 -> EndpointStream(
                            StreamOps.distinct(
                                QueryFlows.create(
                                    stations.database.stationDao().database,
                                    arrayOf("station"),
                                    KeyLambda(key, 20),
                                ),
                            ),
                            endpoint,
                            4,
                        )
                        // Ordinal 6 uses no database query and instead combines the three
                        // repository states with an EndpointStateCombiner for this endpoint.
                        6 -> {
                            val primary = repository.primaryState
                            val secondary = repository.secondaryState
                            val tertiary = repository.tertiaryState
                            val combiner = EndpointStateCombiner(endpoint, null)
                            CombinedStream(arrayOf<ValueStream>(primary, secondary, tertiary), combiner, 4)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                // All endpoint streams are merged into a single stream before forwarding, and a
                // source with no endpoints yields an empty array.
                val combined = MergedStream(streams.toList().toTypedArray(), 13)
                StreamForwarding.forwardAll(collector, combined)
            }
            1 -> {
                val ref = value as StationRef
                // Mode 1 forwards the station watch keyed by the reference's two keys.
                val stream = repository.stations.watch(ref.firstKey, ref.secondKey)
                StreamForwarding.forwardAll(collector, stream)
            }
            2 -> {
                // A null station forwards EmptyStream, so the collector receives nothing rather
                // than a failure.
                val station = value as StationEntity?
                val stream: ValueStream = if (station == null) {
                    EmptyStream.INSTANCE
                } else {
                    repository.history.observe(station.firstKey, station.secondKey)
                }
                StreamForwarding.forwardAll(collector, stream)
            }
            3 -> {
                // The pair must hold a String first and a StreamRef second, and the query lists
                // both the stream and station tables alongside that string, number and label.
                val pair = value as ValuePair
                val first = pair.first as String
                val streamRef = pair.second as StreamRef
                val streams = repository.streams
                val number = streamRef.number
                val label = streamRef.label
                val dao = streams.database.streamDao()
                val query = QueryFlows.create(
                    dao.database,
                    arrayOf("stream", "station"),
                    StreamLambda(first, number, label, 0),
                )
                StreamForwarding.forwardAll(collector, QueryResultStream(query, 8))
            }
            4 -> {
                // Mode 4 queries the stream table by the station's id, whereas mode 3 uses the
                // ref's number and label.
                val station = value as StationEntity
                val streams = repository.streams
                val id = station.id
                val dao = streams.database.streamDao()
                val query = QueryFlows.create(dao.database, arrayOf("stream"), KeyLambda(id, 25))
                StreamForwarding.forwardAll(collector, QueryResultStream(query, 10))
            }
            5 -> {
                val station = value as StationEntity
                // Mode 5 hands the station and repository to a StationProducer and forwards what
                // the ProducerStream emits.
                val producer = StationProducer(station, repository, null, 9)
                val stream = ProducerStream(producer, EmptyContext.INSTANCE, -2, OverflowMode.SUSPEND)
                StreamForwarding.forwardAll(collector, stream)
            }
            else -> {
                // Every mode above 5 lands here and queries the historical_track table for the
                // station's two keys through the track dao.
                val station = value as StationEntity
                val history = repository.history
                val firstKey = station.firstKey
                val secondKey = station.secondKey
                val dao = history.database.trackDao()
                val query = QueryFlows.create(
                    dao.database,
                    arrayOf("historical_track"),
                    TrackLambda(firstKey, secondKey, dao, 0),
                )
                StreamForwarding.forwardAll(collector, QueryResultStream(query, 4))
            }
        }
    }
}
