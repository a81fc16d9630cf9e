/*
 * Radius choices; ALL carries 0 and the others their kilometre count.
 */
package com.brivarel.project.model

enum class Radius constructor(radius: Int) {
    ALL(0),
    ONE(1),
    FIVE(5),
    TEN(10)
}
