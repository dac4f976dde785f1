/*
 * Passes scope to source.deliver with 0 when mode is 0 and 1 for every other mode.
 */
package unnamed

class ResultInvoker(
    val source: ResultSource,
    val scope: ResultScope,
    val mode: Byte,
) {
    suspend operator fun invoke(receiver: TaskScope): Any? {
        val flag = ResultSource.flag
        return when (mode.toInt()) {
            0 -> source.deliver(scope, 0)
            else -> source.deliver(scope, 1)
        }
    }
}
