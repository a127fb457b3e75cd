package com.teltavik.read.event

/**
 * The bookshelf selection changed.
 */
class ShujiaChangedEvent
