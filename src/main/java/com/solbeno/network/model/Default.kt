package com.solbeno.network.model

/**
 * The data of a call that answers nothing beyond success.
 */
class Default
