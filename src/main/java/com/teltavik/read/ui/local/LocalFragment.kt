/*
 * Lists files found by LocalFileLoaderHelper and adds a tapped file to the local shelf. A loading
 * indicator is shown before the load starts and hidden in the callback. A click imports the file
 * and appends a ShelfBookBean to the list kept in PrefsManager. It then rebinds all rows so the
 * adapter shows the new state, and posts an "UP_SHELF" event.
 */
package com.teltavik.read.ui.local

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.reader.ppxs.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.base.VMBaseFragment
import com.teltavik.read.databinding.FragmentLocalBinding
import app.local.loader.LocalFileLoaderHelper
import com.teltavik.read.model.localbook.LocalBook
import com.teltavik.read.utils.viewbindingdelegate.viewBinding
import com.solbeno.network.PrefsManager
import com.solbeno.network.model.ShelfBookBean
import java.io.File

class LocalFragment : VMBaseFragment<LocalViewModel>(R.layout.fragment_local){
    /**
     * lateinit, assigned in initRecyclerView; onFilesLoaded reads it, so it must be set before the
     * load callback fires.
     */
    private lateinit var mLocalFilesAdapter : LocalFilesAdapter
    private val bindingProperty = viewBinding(FragmentLocalBinding::bind)
    private val binding by bindingProperty

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    fun observeData() {

    }

    private fun initRecyclerView() {
        binding.run {
            detailList.run {
                layoutManager = LinearLayoutManager(this@LocalFragment.context)
                mLocalFilesAdapter = LocalFilesAdapter()
                adapter = mLocalFilesAdapter
                // Rows whose label already reads "已添加" are ignored, so the same path is not stored
                // twice.
                mLocalFilesAdapter.setOnItemClickListener { adapter, view, position ->
                    if (view.findViewById<TextView>(R.id.tv_add).text != "已添加" ) {
                        // The Uri is parsed from the plain absolute path, not built with a file
                        // scheme.
                        val uri = Uri.parse(
                            mLocalFilesAdapter.getItem(position).absolutePath
                        )
                        LocalBook.importFile(uri)
                        val filepath = mLocalFilesAdapter.getItem(position).absolutePath
                        val localShelfBookBean = ShelfBookBean()
                        localShelfBookBean.islocal = 1
                        localShelfBookBean.fileurl = filepath
                        val name = mLocalFilesAdapter.getItem(position).name
                        localShelfBookBean.name = name
                        // The path also serves as book_id, so fileurl and book_id are equal for
                        // local books.
                        localShelfBookBean.book_id = filepath
                        // A null stored list becomes a new empty list, so the first add saves a
                        // list of one entry.
                        var localBooks: MutableList<ShelfBookBean>? = PrefsManager.getLocalBook() ?: mutableListOf()
                        localBooks?.add(localShelfBookBean)
                        PrefsManager.setLocalBook(localBooks)
                        // Rebinding makes convert re-read prefs, so the clicked row turns to
                        // "已添加".
                        mLocalFilesAdapter.notifyDataSetChanged()
                        // Posts true under the "UP_SHELF" key for whoever observes it.
                        LiveEventBus.get<Boolean>("UP_SHELF").post(true);
                    }
                }
            }
        }
    }

    override fun initData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading()
        LocalFileLoaderHelper.load(activity, ::onFilesLoaded)
    }

    private fun onFilesLoaded(files : List<File>) {
        hideLoading()
        // An empty result leaves the adapter's current list as it was.
        if (files.isNotEmpty())
        mLocalFilesAdapter.setList(files)
    }


}
