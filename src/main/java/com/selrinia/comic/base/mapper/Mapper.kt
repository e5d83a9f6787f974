package com.selrinia.comic.base.mapper

/**
 * Turns one value into another, e.g. a stored Room row into the bean the screens show
 * (the home and classify entity mappers implement it). Written from its callers.
 */
interface Mapper<I, O> {
    fun map(input: I): O
}
