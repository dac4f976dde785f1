/*
 * Holds seven suspendable transforms in one class, chosen by index, and each turns an upstream
 * value into a flow drawn from the repositories of a PlayerViewModel. combine receives the
 * collector, the value and the caller's continuation, builds a fresh instance carrying them, and
 * runs it at once. At label 0 the chosen branch builds its flow, clears the collector and value
 * fields, sets label 1 and hands everything to FlowOps.emitAll, suspending if that does. A later
 * resume arrives at label 1 and only rethrows a stored failure. Every other label reaches the
 * illegal-state call.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class StationSyncContinuation(
    @JvmField val index: Int,
    completion: Continuation<*>?,
    @JvmField val repository: PlayerViewModel
) : CoroutineBase(3, completion), Combiner {

    /**
     * 0 before the flow is built, 1 after the flow has been handed to emitAll.
     */
    @JvmField
    var label = 0

    @JvmField
    var collector: Collector? = null

    @JvmField
    var pendingValue: Any? = null

    /**
     * A new instance is made per call, so overlapping calls never share collector or value state;
     * index and repository are copied from this one.
     */
    override fun combine(a: Any?, b: Any?, c: Any?): Any? {
        val col = a as Collector
        val cont = c as Continuation<*>
        val sm = StationSyncContinuation(index, cont, repository)
        sm.collector = col
        sm.pendingValue = b
        return sm.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val index = this.index
        var outcome: Any? = Unit
        val repository = this.repository
        val suspended = COROUTINE_SUSPENDED
        when (index) {
            0 -> {
                val collector = this.collector
                val value = pendingValue
                val label = this.label
                // Section id: the matching section's items each become one flow, and all of them
                // are merged into a single flow.
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    val sectionId = value as String
                    val config = repository.sectionConfig
                    val section = config.sections.firstOrNull { it.id == sectionId }
                    // A section id that is absent from sectionConfig gets the "Required value was
                    // null." argument error, and the method returns null.
                    if (section == null) {
                        Failures.illegalArgument("Required value was null.")
                        return null
                    }
                    val items = section.items
                    // Presizes the list from the item count, with 10 used when sizeOrDefault
                    // cannot take a size from items.
                    val size = CollectionUtils.sizeOrDefault(items, 10)
                    val flows = ArrayList<RoutesFlowType>(size)
                    for (item in items) {
                        val stationStore = repository.stationRepository
                        val key = item.key
                        val itemFlow: RoutesFlowType
                        // The item kind's ordinal picks the query; ordinals 0, 1, 2 and 4 differ
                        // only in the KeyedLambda number, and each query is tied to the station
                        // table, so the flow is rebuilt from that table.
                        when (item.kind.ordinal) {
                            0 -> {
                                val flow = FlowOps.wrapQueryFlow(
                                    RoomFlows.createFlow(
                                        stationStore.database.stationDao().database,
                                        arrayOf("station"),
                                        KeyedLambda(key, 18)
                                    )
                                )
                                itemFlow = SectionItemFlow(flow, item, 0)
                            }
                            1 -> {
                                val flow = FlowOps.wrapQueryFlow(
                                    RoomFlows.createFlow(
                                        stationStore.database.stationDao().database,
                                        arrayOf("station"),
                                        KeyedLambda(key, 12)
                                    )
                                )
                                itemFlow = SectionItemFlow(flow, item, 1)
                            }
                            2 -> {
                                val flow = FlowOps.wrapQueryFlow(
                                    RoomFlows.createFlow(
                                        stationStore.database.stationDao().database,
                                        arrayOf("station"),
                                        KeyedLambda(key, 15)
                                    )
                                )
                                itemFlow = SectionItemFlow(flow, item, 2)
                            }
                            3 -> {
                                val dao = stationStore.database.stationDao()
                                val now = ClockHolder.clock.now()
                                val timeReference = TimeSupport.REFERENCE
                                // Epoch milliseconds seven days before the clock's current
                                // instant, passed with the item key into the query.
                                val since = now.minus(Durations.of(7, TimeUnitKind.DAYS)).toEpochMillis()
                                val flow = FlowOps.wrapQueryFlow(
                                    RoomFlows.createFlow(
                                        dao.database,
                                        arrayOf("station"),
                                        LongKeyLambda(2, since, key)
                                    )
                                )
                                // Ordinal 3 is tagged 4 and ordinal 4 is tagged 3 in
                                // SectionItemFlow; the tags do not follow the ordinals.
                                itemFlow = SectionItemFlow(flow, item, 4)
                            }
                            4 -> {
                                val flow = FlowOps.wrapQueryFlow(
                                    RoomFlows.createFlow(
                                        stationStore.database.stationDao().database,
                                        arrayOf("station"),
                                        KeyedLambda(key, 17)
                                    )
                                )
                                itemFlow = SectionItemFlow(flow, item, 3)
                            }
                            5 -> {
                                val first = repository.primaryState
                                val second = repository.secondaryState
                                val third = repository.tertiaryState
                                val combiner = SectionCombineLambda(item, null)
                                val sources = arrayOf<RoutesFlowType>(first, second, third)
                                // Ordinal 5 reads no table; it combines the view model's three
                                // state flows through SectionCombineLambda for this item.
                                itemFlow = CombinedFlow(sources, combiner, 6)
                            }
                            else -> {
                                BranchErrors.noWhenBranchMatched()
                                return null
                            }
                        }
                        flows.add(itemFlow)
                    }
                    // The list is copied to an array in item order, so an empty section produces a
                    // MultiFlow with no sources.
                    val merged = MultiFlow(12, ListOps.toList(flows).toTypedArray())
                    // Both fields are cleared before emitAll so that this instance, while
                    // suspended, no longer holds the collector or the value.
                    this.collector = null
                    pendingValue = null
                    this.label = 1
                    if (FlowOps.emitAll(collector, merged, this) === suspended) {
                        outcome = suspended
                    }
                    return outcome
                } else {
                    // Resumed after emitAll has finished; a failure from the merged flow is
                    // rethrown, and otherwise the method returns Unit.
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        return outcome
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                }
                return null
            }
            // Location: forwards the station flow that the station repository gives for the
            // latitude and longitude.
            1 -> {
                val collector = this.collector
                val value = pendingValue
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val location = value as Location
                    val stationFlow = repository.stationRepository.stationsFor(location.latitude, location.longitude)
                    this.collector = null
                    pendingValue = null
                    this.label = 1
                    if (FlowOps.emitAll(collector, stationFlow, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                val collector = this.collector
                val value = pendingValue
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val station = value as Station?
                    val trackFlow = if (station == null) EmptyFlows.EMPTY
                    else repository.historyRepository.tracksFor(station.title, station.subtitle)
                    this.collector = null
                    pendingValue = null
                    this.label = 1
                    if (FlowOps.emitAll(collector, trackFlow, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            3 -> {
                val collector = this.collector
                val value = pendingValue
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The pair holds a station id String and a StreamRef; the query watches both
                    // the stream and station tables and uses the stream's number and name.
                    val pair = value as ValuePair
                    val stationId = pair.first as String
                    val stream = pair.second as StreamRef
                    val streamStore = repository.streamRepository
                    val number = stream.number
                    val name = stream.name
                    val dao = streamStore.database.streamDao()
                    val query = RoomFlows.createFlow(
                        dao.database,
                        arrayOf("stream", "station"),
                        StreamQueryLambda(number, 0, stationId, name)
                    )
                    val streamFlow = MappedQueryFlow(query, 8)
                    this.collector = null
                    pendingValue = null
                    this.label = 1
                    if (FlowOps.emitAll(collector, streamFlow, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            4 -> {
                val collector = this.collector
                val value = pendingValue
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val station = value as Station
                    val streamStore = repository.streamRepository
                    val stationId = station.id
                    val dao = streamStore.database.streamDao()
                    // Streams keyed by the station's id, watching only the stream table.
                    val query = RoomFlows.createFlow(dao.database, arrayOf("stream"), KeyedLambda(stationId, 22))
                    val streamFlow = MappedQueryFlow(query, 10)
                    this.collector = null
                    pendingValue = null
                    this.label = 1
                    if (FlowOps.emitAll(collector, streamFlow, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            5 -> {
                val collector = this.collector
                val value = pendingValue
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val station = value as Station
                    // The channel flow runs StationLambda with this station and repository;
                    // capacity -2 with SUSPEND is passed unchanged to BlockChannelFlow.
                    val block = StationLambda(station, repository, null, 18)
                    val policy = BufferPolicy.SUSPEND
                    val context = EmptyContexts.EMPTY
                    val channelFlow = BlockChannelFlow(block, context, -2, policy)
                    this.collector = null
                    pendingValue = null
                    this.label = 1
                    if (FlowOps.emitAll(collector, channelFlow, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val collector = this.collector
                val value = pendingValue
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val station = value as Station
                    val historyStore = repository.historyRepository
                    val title = station.title
                    val subtitle = station.subtitle
                    val dao = historyStore.database.historyDao()
                    val query = RoomFlows.createFlow(
                        dao.database,
                        arrayOf("historical_track"),
                        HistoryQueryLambda(title, subtitle, dao, 0)
                    )
                    val historyFlow = MappedQueryFlow(query, 4)
                    this.collector = null
                    pendingValue = null
                    this.label = 1
                    if (FlowOps.emitAll(collector, historyFlow, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
