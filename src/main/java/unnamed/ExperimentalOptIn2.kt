package unnamed

/**
 * 调用的方法是实验性的
 */
@RequiresOptIn(message = "This feature is experimental and requires explicit opt-in")
annotation class ExperimentalOptIn2
