/*
 * Pairs one sort order code with a favorite flag.
 */
package com.gartebex.radiomg.ui

data class SortAndFilter(
	val sort: Int,
	val favorite: Boolean,
) {
	companion object {
		/**
		 * The sort field takes one of these three codes.
		 */
		const val SORT_ORDER_POPULARITY = 0
		const val SORT_ORDER_TITLE = 1
		const val SORT_ORDER_GENRE = 2
	}
}
