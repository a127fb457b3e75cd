/*
 * Collects a feedback text, a contact field, a feedback type and up to four camera photos, and
 * hands them to FeedBackViewModel. The type choices come from the cached system config, and the
 * first one is selected on start. Photo paths live in imagePaths and are mirrored into the grid by
 * refreshImageGrid, and each new photo is uploaded right after it is taken. Submitting sends the
 * trimmed text and contact, and the view model's feedbackStatus then drives the loading dialog
 * and, on success, a toast and closing the screen.
 */
package com.teltavik.read.ui.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.app.reader.ppxs.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityFeedBackBinding
import com.solbeno.network.AppCache
import com.solbeno.network.model.CommenFilter
import media.picker.PictureHelper
import com.teltavik.read.utils.ImageLoader
import com.teltavik.read.utils.ext.ViewModelUtils

class FeedBackActivity : VMBaseActivity<ActivityFeedBackBinding, FeedBackViewModel>() {
    private var imgAdapter: ImgAdapter = ImgAdapter()
    private var feedTypeAdapter: FeedTypeAdapter = FeedTypeAdapter()
    /**
     * Holds the photo paths in capture order. Grid positions match these indices because the add
     * tile, when present, is always last.
     */
    val imagePaths = ArrayList<String>()

    override fun getViewBinding(): ActivityFeedBackBinding = ActivityFeedBackBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.reportButton.setOnClickListener {
            // The text is trimmed here, so whitespace-only text is rejected even though the text
            // watcher enables the button for it.
            if (TextUtils.isEmpty(binding.feedEdit.text.toString().trim())) {
                val toast = Toast.makeText(this, getString(R.string.feedback_not_empty), Toast.LENGTH_SHORT)
                toast.show()
                return@setOnClickListener
            }
            viewModel.submitFeedback(binding.feedEdit.text.toString().trim(), binding.telEdit.text.toString().trim())
        }

        viewModel.feedbackStatus.observe(this, Observer {
            // Status 2 shows the loading dialog and 4 only dismisses it. Status 3 dismisses it,
            // shows the success toast and closes the screen. Any other value is ignored.
            when (it) {
                2 -> {
                    showLoadingDialog()
                }

                4 -> {
                    dismissLoadingDialog()
                }
                3 -> {
                    dismissLoadingDialog()
                    val toast = Toast.makeText(this, getString(R.string.feedback_success), Toast.LENGTH_SHORT)
                    toast.show()
                    finish()
                }
            }
        })
        binding.titleView.setOnClickLeftListener {
            finish()
        }
        initView()
    }

    override val viewModel: FeedBackViewModel
        get() = ViewModelUtils.getViewModel(this, FeedBackViewModel::class.java)

    private fun initView() {
        binding.picList.layoutManager = GridLayoutManager(this, 4)
        binding.picList.adapter = imgAdapter
        refreshImageGrid()
        binding.feedTypesList.layoutManager = GridLayoutManager(this, 3)
        binding.feedTypesList.adapter = feedTypeAdapter
        // This is null when the cached init data or its config is absent; then no type is
        // preselected and the adapter receives null.
        val list = AppCache.sysInitBean?.commom_config?.feedback_type
        if (list != null && list.isNotEmpty()) {
            viewModel.selectFeedbackType(list[0].id)
        }
        feedTypeAdapter.setList(list)
        feedTypeAdapter.setOnItemClickListener { adapter, _, position ->
            var item = adapter.getItem(position) as CommenFilter
            viewModel.selectFeedbackType(item.id)
            // The adapter highlights the selection, and the full refresh redraws both the
            // previously selected cell and the new one.
            feedTypeAdapter.setSelectedPosition(position)
            feedTypeAdapter.notifyDataSetChanged()
        }
        binding.feedEdit.addTextChangedListener(inputWatcher)
    }

    private val inputWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        // Only emptiness is checked, not trimmed content. Empty text greys the button and makes it
        // unclickable, while any text turns it red and clickable.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (TextUtils.isEmpty(s)) {
                binding.reportButton.setBackgroundResource(R.drawable.shap_grey_status_4)
                binding.reportButton.setTextColor(resources.getColor(R.color.white))
                binding.reportButton.isClickable = false
            } else {
                binding.reportButton.setBackgroundResource(R.drawable.shap_red_status_4)
                binding.reportButton.setTextColor(resources.getColor(R.color.white))
                binding.reportButton.isClickable = true
            }
        }
    }

    /**
     * Rebuilds the grid from a copy of imagePaths and appends an empty string as the add tile
     * while fewer than four photos exist; for example, two paths give three cells, and four paths
     * give four photo cells with no add tile.
     */
    private fun refreshImageGrid() {
        val list = ArrayList<String>()
        list.addAll(imagePaths)
        if (imagePaths.size < 4) {
            list.add("")
        } else {
            list.remove("")
        }
        imgAdapter.setList(list)
    }

    inner class ImgAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feedback_img) {
        override fun convert(helper: BaseViewHolder, item: String) {
            val addLayout = helper.getView<RelativeLayout>(R.id.addLayout)
            // An empty item is the add tile; any other item is a photo path.
            if (item.isEmpty()) {
                addLayout.visibility = View.VISIBLE
                addLayout.setOnClickListener {
                    // Only the first returned media item is used. A null path leaves imagePaths
                    // unchanged and skips the upload, but the grid is still refreshed.
                    PictureHelper.openCamera(this@FeedBackActivity) { list, _ ->
                        val path = PictureHelper.getMediaPath(list[0])
                        if (path != null) {
                            imagePaths.add(path)
                        }
                        refreshImageGrid()
                        if (path != null) {
                            viewModel.uploadImage(path)
                        }
                    }
                }
            } else {
                addLayout.visibility = View.GONE
                val imageView = helper.getView<ImageView>(R.id.iv_img)
                ImageLoader.load(imageView, item)
                val deleteView = helper.getView<ImageView>(R.id.iv_delete)
                deleteView.setOnClickListener {
                    // The holder's adapter position equals the index in imagePaths because photos
                    // come before the add tile. Deleting only changes the local list and the grid;
                    // no view-model call is made here.
                    imagePaths.removeAt(helper.adapterPosition)
                    refreshImageGrid()
                }
            }
        }
    }
}
