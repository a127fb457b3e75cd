package com.solbeno.network.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A comment row of the book detail list; itemType picks its layout.
 */
class CommentEntity(
    override val itemType: Int,
    var commentList: CommentItem
) : MultiItemEntity
