/*
 * Lists the saved reading records with the book name and total reading time of each. On creation
 * the activity attaches an empty adapter and then fills it with every record returned by the DAO's
 * getAll(). The inner adapter inflates one item binding per row and turns each stored duration
 * into a readable string.
 */
package com.teltavik.read.ui.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltavik.read.App
import com.teltavik.read.base.BaseActivity
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.ActivityReadRecordBinding
import com.teltavik.read.databinding.ItemReadRecordBinding
import com.solbeno.network.db.entity.ReadRecord

class ReadRecordActivity : BaseActivity<ActivityReadRecordBinding>() {

    lateinit var adapter: RecordAdapter

    override fun getViewBinding() = ActivityReadRecordBinding.inflate(layoutInflater)

    /**
     * The adapter must be created before loading, because adapter is lateinit and loadRecords
     * reads it straight away.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        initRecyclerView()
        loadRecords()
    }

    private fun initRecyclerView() {
        adapter = RecordAdapter()
        binding.recyclerView.adapter = adapter
    }

    private fun loadRecords() {
        val records = App.getDatabase().readRecordDao.getAll()
        adapter.setList(records)
    }

    inner class RecordAdapter : BaseBindingAdapter<ReadRecord, ItemReadRecordBinding>() {
        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemReadRecordBinding {
            return ItemReadRecordBinding.inflate(inflater, parent, false)
        }

        override fun convert(holder: VBViewHolder<ItemReadRecordBinding>, item: ReadRecord) {
            holder.binding.apply {
                bookName.text = item.bookName
                readTime.text = formatDuration(item.readTime)
            }
        }

        /**
         * Treats the duration as milliseconds and appends only the non-zero units, largest first,
         * so 3,725,000 becomes 1 hour, 2 minutes, 5 seconds, shown as "1小时2分钟5秒". Anything under
         * one second, zero or negative leaves every unit unprinted, so the result falls back to
         * "0秒".
         */
        private fun formatDuration(duration: Long): String {
            val days = duration / (24 * 60 * 60 * 1000)
            // Taking the remainder after whole days keeps hours between 0 and 23. Minutes and
            // seconds below are limited to 0 to 59 in the same way.
            val hours = duration % (24 * 60 * 60 * 1000) / (60 * 60 * 1000)
            val minutes = duration % (60 * 60 * 1000) / (60 * 1000)
            val seconds = duration % (60 * 1000) / 1000

            return buildString {
                if (days > 0) append("${days}天")
                if (hours > 0) append("${hours}小时")
                if (minutes > 0) append("${minutes}分钟")
                if (seconds > 0) append("${seconds}秒")
            }.ifBlank { "0秒" }
        }
    }
}
