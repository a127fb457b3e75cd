package com.teltavik.read.event

/**
 * Starts the bookshelf's delete mode at the book at position.
 */
class ShujiaDeleteEvent(val position: Int, val type: Int)
