/*
 * Serializable from/to pair with value equality: two objects are equal only when both ends match
 * and both are exactly of class Range. hashCode is 31 * from + to, so from 2, to 5 gives 67.
 */
package com.jalsalin.ktx.ui.spanner

import java.io.Serializable

class Range private constructor(var from: Int, var to: Int) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Range::class.java != other.javaClass) return false
        val range = other as Range
        return from == range.from && to == range.to
    }

    override fun hashCode(): Int {
        return 31 * from + to
    }

    override fun toString(): String {
        return "Range{from=" + from + ", to=" + to + '}'
    }

    companion object
}
