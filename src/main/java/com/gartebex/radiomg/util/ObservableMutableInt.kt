/*
 * Holds an Int and calls every registered observer, in registration order, on each assignment,
 * even when unchanged.
 */
package com.gartebex.radiomg.util

class ObservableMutableInt(value: Int = 0) {

    private val observers = mutableListOf<(Int) -> Unit>()

    var value: Int = value
        set(value) {
            field = value
            observers.forEach { it.invoke(value) }
        }

    fun observe(observer: (Int) -> Unit) {
        observers.add(observer)
    }
}
