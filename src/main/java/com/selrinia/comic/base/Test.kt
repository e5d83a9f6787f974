/*
 * Holds a single constant image URL string in a singleton object.
 */
package com.selrinia.comic.base

object Test {
    const val image = "http://images.example/images/test.jpg"
}
