/*
 * Supplies a new UserRepository on each call, so it can serve as a lazy initializer.
 */
package com.teltavik.read.ui.setting

import com.solbeno.network.repository.UserRepository

object UserRepositoryFactory : () -> UserRepository {
    override fun invoke(): UserRepository {
        return UserRepository()
    }
}
