/*
 * Sorts values by their own compareTo, in forward order when order is ASCENDING and in swapped
 * order for any other value; reversed() returns the shared opposite instance.
 */
package app.compare

import java.util.Comparator

class OrderComparator(val order : Int) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int =
        when(order) {
            ASCENDING -> (a as Comparable<Any>).compareTo(b)
            else -> (b as Comparable<Any>).compareTo(a)
        }

    override fun reversed() =
        when(order) {
            ASCENDING -> DESC
            else -> ASC
        }



    companion object {

        const val ASCENDING = 0

        const val DESCENDING = 1

        @JvmField
        val ASC = OrderComparator(ASCENDING)

        @JvmField
        val DESC = OrderComparator(DESCENDING)

    }

}
