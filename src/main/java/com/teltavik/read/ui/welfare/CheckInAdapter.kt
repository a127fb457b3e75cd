/*
 * Shows the sign-in card as a single-row vlayout section: a streak line, the week's coin total, a
 * sign-in button and a seven-column grid of days. setBenefits stores the payload and redraws, and
 * each bind fills the text and pushes the payload's sign_in entries into the shared
 * CheckInItemAdapter. A tap on the button calls the listener given to setOnSignInListener; the
 * button only switches to its signed state when a later setBenefits brings is_sign_in equal to 1.
 */
package com.teltavik.read.ui.welfare

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.app.reader.ppxs.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solbeno.network.model.Benefits
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

class CheckInAdapter(private val context: Context) :
    DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    /**
     * One grid adapter lives as long as this adapter; every holder's grid is pointed at it.
     */
    private val itemAdapter = CheckInItemAdapter(null)
    private var benefits: Benefits? = null
    private var listener: (() -> Unit)? = null

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CheckInHolder) {
            // Before setBenefits runs, the card binds with its layout's own texts, and
            // updateSignItems finds nothing to show.
            benefits?.let { dat ->
                val spanBuilder = SpannableStringBuilder()
                spanBuilder.append("你已连续签到")
                spanBuilder.append(dat.sign_in_days.toString())
                spanBuilder.append("天，本周累计获取 ")
                holder.dayHint.text = spanBuilder
                holder.dayHint1.text = "${dat.week_gold}"

                if (dat.is_sign_in == 1) {
                    // Both branches set background, text and click handling, so a recycled holder
                    // carries nothing over from the other state.
                    holder.signInAction.setBackgroundColor(Color.parseColor("#FEEBEE"))
                    holder.signInAction.text = "今日已签到"
                    holder.signInAction.setOnClickListener(null)
                } else {
                    holder.signInAction.setBackgroundColor(Color.parseColor("#EC3440"))
                    holder.signInAction.text = "立即签到"
                    // The listener is only attached while not signed in.
                    holder.signInAction.setOnClickListener {
                        onSignInClick(it)
                    }
                }

            }
            // Runs on every bind, including the one setBenefits triggers, so the grid follows each
            // new payload.
            updateSignItems()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = inflater.inflate(R.layout.welfare_sign_list, parent, false)
        val vh = CheckInHolder(inflate)

        vh.signList.apply {
            // Seven columns, so each grid row holds seven sign-in days.
            val layoutManager = GridLayoutManager(this@CheckInAdapter.context, 7)
            setLayoutManager(layoutManager)
            setItemAnimator(null)
            adapter = itemAdapter
            itemAdapter.onAttachedToRecyclerView(vh.signList)
        }

        return vh
    }

    override fun getItemCount(): Int {
        // Always one card, even before any data arrives.
        return 1
    }

    fun setOnSignInListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun setBenefits(data: Benefits) {
        this.benefits = data
        notifyDataSetChanged()
    }

    inner class CheckInHolder(view: View) : RecyclerView.ViewHolder(view) {
        val signList = view.findViewById<RecyclerView>(R.id.welfare_sign_list)
        val signInAction = view.findViewById<TextView>(R.id.welfare_sign_in_action)
        val dayHint = view.findViewById<TextView>(R.id.welfare_header_check_in_day_hint)
        val dayHint1 = view.findViewById<TextView>(R.id.welfare_header_check_in_day_hint1)
    }

    private fun onSignInClick(view: View) {
        listener?.invoke()
    }

    fun updateSignItems() {
        val list: MutableList<MultiItemEntity> = mutableListOf()
        benefits?.sign_in?.forEach {
            list.add(CheckInItemAdapter.SignInItem(it))
        }
        // With an empty or null sign_in list, setList is not called and the grid keeps its last entries.
        if (list.isNotEmpty()) {
            itemAdapter.setList(list)
        }
    }
}
