package time

/**
 * A point in time, held as milliseconds since the epoch.
 */
data class Timestamp(private val epochMillis: Long) {

    fun toEpochMillis() = epochMillis

    /**
     * ISO-8601 in UTC, e.g. 2024-05-01T12:00:00Z.
     */
    override fun toString(): String = java.time.Instant.ofEpochMilli(epochMillis).toString()

    companion object {
        fun now() = Timestamp(System.currentTimeMillis())

        fun fromEpochMillis(epochMillis: Long) = Timestamp(epochMillis)
    }
}
