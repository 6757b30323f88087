package com.zalreza.coughdetector.extensions

/**
 * The number of processors available to the JVM.
 */
val numberOfCores: Int
    get() = Runtime.getRuntime().availableProcessors()
