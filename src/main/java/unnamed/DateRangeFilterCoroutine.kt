/*
 * Loads every station, keeps those passing KeyLambda(query, 24), and sets each one's year, month
 * and day to the given values.
 */
package unnamed

class DateRangeFilterCoroutine(
    val source: ViewModelHolder,
    val query: String,
    val year: Int,
    val month: Int,
    val day: Int,
) {
    suspend operator fun invoke(receiver: TaskScope) {
        val repo = source.stations.loadAll()
        val iterator = repo
            .asSequence()
            .filter(KeyLambda(query, 24))
            .iterator()

        val currentYear = year
        val currentMonth = month
        val currentDay = day

        while (iterator.hasNext()) {
            val station = iterator.next()
            // The copy leaves the original untouched, so comparing station with updated detects a
            // real change, and a station already on that date is never saved.
            val updated = station.copy(
                year = currentYear,
                month = currentMonth,
                day = currentDay,
            )

            // Only stations whose date actually changes are saved.
            if (station.year != updated.year || station.month != updated.month || station.day != updated.day) {
                source.stations.save(updated)
            }
        }
    }
}
