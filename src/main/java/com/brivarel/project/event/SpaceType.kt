/*
 * Four space kinds, each mapped to a fixed int value from 0 to 3.
 */
package com.brivarel.project.event

enum class SpaceType(val value: Int) {
    MUSIC_TYPE(0),
    MOVIE_TYPE(1),
    BOOK_TYPE(2),
    CUSTOM_TYPE(3)
}
