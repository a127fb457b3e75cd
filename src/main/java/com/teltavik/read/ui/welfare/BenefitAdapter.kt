/*
 * Shows the daily task list of a Benefits payload as one linear section of a vlayout
 * DelegateAdapter: row 0 is a title with the day's coin total, and each later row is one
 * daily_task entry. updateBenefits must run first, because it stores the payload the title reads,
 * fills the list the rows read, then redraws everything. getItemViewType maps position 0 to type 4
 * and every other position to type 5, and onCreateViewHolder picks the layout from that type.
 * Tapping an unfinished task hands its location value to the listener set through
 * setOnItemClickListener.
 */
package com.teltavik.read.ui.welfare

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.app.reader.ppxs.R
import com.csdn.roundview.RoundTextView
import app.ui.click.InvokeClickListener
import com.teltavik.read.utils.ImageLoader
import com.solbeno.network.model.BenefitItem
import com.solbeno.network.model.Benefits
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

class BenefitAdapter(val context: Context) :
    DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Task rows in display order; row n, for n of at least 1, shows items[n - 1].
     */
    private val items: MutableList<BenefitItem> = mutableListOf()

    /**
     * Source of the title's day_gold; it is set in the same call that fills items, so the title
     * row never exists without it.
     */
    private var benefits: Benefits? = null

    /**
     * Receives item.location of a tapped unfinished task; while null, taps are ignored.
     */
    private var itemClickListener: ((Int) -> Unit)? = null

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    fun updateBenefits(benefits: Benefits) {
        this.benefits = benefits
        items.clear()
        // Replaces the list rather than appending, so repeated updates never duplicate tasks.
        items.addAll(benefits.daily_task)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    // The first row is the title, followed by the task items
    override fun getItemCount(): Int {
        // An empty task list hides the title too, so the section shows zero rows.
        return if (items.isNotEmpty()) {
            items.size + 1
        } else 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleHolder) {
            // Only updateBenefits fills items and it sets benefits first, so when the title row
            // exists this block runs.
            benefits?.let { dat ->
                val gold = dat.day_gold.toString()
                val spanBuilder = SpannableStringBuilder()
                spanBuilder.append("今日累计获取 $gold 书币")

                val colorSpan = ForegroundColorSpan(Color.parseColor("#EC3440"))
                // Colors just the number: for day_gold 120 the span starts at the first occurrence
                // of 120 and covers its three characters.
                spanBuilder.setSpan(
                    colorSpan, spanBuilder.toString().indexOf(gold),
                    spanBuilder.toString().indexOf(gold) + gold.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // Bolds the same range the color span covers.
                val styleSpan = StyleSpan(Typeface.BOLD)
                spanBuilder.setSpan(
                    styleSpan, spanBuilder.toString().indexOf(gold),
                    spanBuilder.toString().indexOf(gold) + gold.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )

                holder.titleView.text = spanBuilder
            }
        } else if (holder is Holder) {
            // Offset by one for the title row, so position 3 shows items[2].
            val item = items[position - 1]

            // A new listener is set on each bind, so a recycled view always acts on the task it
            // now shows.
            holder.itemView.setOnClickListener(InvokeClickListener(ItemClick(item, this)))

            ImageLoader.load(holder.icon, item.icon)
            holder.caption.text = "完成：${item.completed_condition}/${item.completion_conditions}"
            holder.title.text = item.name
            holder.coinCount.text = "+${item.gold}书币"

            // Label chosen from the task type; a type outside 1 to 5 leaves the button empty.
            holder.action.text = when (item.type) {
                1 -> "去绑定"
                2 -> "去阅读"
                3 -> "去充值"
                4 -> "去消费"
                5 -> "去添加"
                else -> ""
            }

            // Both branches set stroke and text color, so a recycled view never keeps the previous
            // task's colors; a completed task also has its type label replaced.
            if (item.is_completed == 1) {
                holder.action.text = "已完成"
                holder.action.strokeColor = Color.parseColor("#999999")
                holder.action.setTextColor(Color.parseColor("#999999"))
            } else {
                holder.action.strokeColor = Color.parseColor("#EC3440")
                holder.action.setTextColor(Color.parseColor("#EC3440"))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 4 comes only from position 0 in getItemViewType; any other type gets a task row.
        return if (viewType == 4) {
            val inflate =
                LayoutInflater.from(context)
                    .inflate(R.layout.welfare_item_benefit_title, parent, false)
            TitleHolder(inflate)
        } else {
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.item_benefits, parent, false)
            Holder(inflate)
        }
    }


    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            4
        } else 5
    }

    private class ItemClick(private val item: BenefitItem, private val adapter: BenefitAdapter) :
        (View) -> Unit {
        override fun invoke(view: View) {
            // A task whose is_completed is anything other than 0 ignores the tap.
            if (item.is_completed == 0) {
                adapter.itemClickListener?.invoke(item.location)
            }
        }
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.item_benefits_title)
        val coinCount: TextView = view.findViewById(R.id.item_benefits_coin_count)
        val caption: TextView = view.findViewById(R.id.item_benefits_caption)
        val action: RoundTextView = view.findViewById(R.id.item_benefits_action)
        val icon: ImageView = view.findViewById(R.id.icon)
        val missionTitle: TextView = view.findViewById(R.id.item_benefits_mission_progress_title)
        val missionMax: TextView = view.findViewById(R.id.item_benefits_mission_progress_max)
        val missionProgress: ProgressBar = view.findViewById(R.id.item_benefits_mission_progress)
    }

    inner class TitleHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView = view.findViewById<TextView>(R.id.magic_single)
    }
}
