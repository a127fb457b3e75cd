package com.teltavik.read.event

/**
 * Asks the main screen to switch tab: 1 bookshelf, 2 book city, 4 my, 5 type.
 */
class TabChangeEvent(val tab: Int)
