/*
 * Picks one key at random, with odds in proportion to its weight.
 */
package com.selrinia.comic.overseas.util

fun weightedRandom(items: Map<String, Int>?): String {
    items?.let {
        val totalWeight = items.values.sum()
        if (totalWeight < 1) return ""
        val randomValue = (1..totalWeight).random()  // 生成1到总权重之间的随机数

        var cumulativeWeight = 0
        items.forEach { (id, weight) ->
            cumulativeWeight += weight
            // For weights {a:2, b:3}, a draw of 1–2 returns a and a draw of 3–5 returns b.
            if (randomValue <= cumulativeWeight) {
                return id  // 返回对应的ID
            }
        }
    }
    return ""  // 默认返回空字符串
}
