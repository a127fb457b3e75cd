package com.solbeno.network.model

/**
 * The data of a user call that answers nothing beyond success.
 */
class BaseBean
