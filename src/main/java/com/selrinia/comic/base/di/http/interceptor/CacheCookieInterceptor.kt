/*
 * Merges cookie strings into one header value: each string is split on semicolons, its distinct
 * pieces are gathered in a hash set, and they are joined with semicolons in the set's iteration
 * order, not input order.
 */
package com.selrinia.comic.base.di.http.interceptor

private fun encodeCookie(cookies: List<String>): String =
            StringBuilder().apply {
                val set = HashSet<String>()
                cookies.map {
                    it.split(";".toRegex())
                        .dropLastWhile { part -> part.isEmpty() }
                        .toTypedArray()
                }.forEach { parts ->
                    parts.filter {
                            // Pieces are compared as exact text, so " b=2" and "b=2" both stay.
                            !set.contains(it)
                        }
                        .forEach {
                            set.add(it)
                        }
                }
                set.forEach {
                    append(it).append(";")
                }
                //移除最后一个 ;
                val lastIndex = lastIndexOf(";")
                if (length - 1 == lastIndex) {
                    deleteCharAt(lastIndex)
                }
            }.toString()
