/*
 * Browses external storage as a folder tree and lets the user add .txt files to the local
 * bookshelf. Opening a folder pushes the current path label, a copy of the listed files and the
 * scroll offset onto pathHistory, then loadDirectory lists the new folder. The back label pops
 * that entry to restore the earlier view without rereading the disk. Tapping a file imports it
 * through LocalBook, appends a ShelfBookBean to the list stored in PrefsManager and posts UP_SHELF
 * through LiveEventBus.
 */
package com.teltavik.read.ui.local

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.reader.ppxs.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.base.VMBaseFragment
import com.teltavik.read.databinding.FragmentFileCategoryBinding
import com.solbeno.network.PrefsManager
import com.solbeno.network.model.ShelfBookBean
import app.reader.common.utils.PathHistory
import com.teltavik.read.model.localbook.LocalBook
import com.teltavik.read.utils.viewbindingdelegate.viewBinding
import java.io.File
import java.io.FileFilter
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

/**
 * 文件管理文件夹界面
 */
class FileCategoryFragment : VMBaseFragment<LocalViewModel>(R.layout.fragment_file_category) {

    val binding by viewBinding(FragmentFileCategoryBinding::bind)

    /**
     * Stack of earlier folder views; it is created in onFragmentCreated and stays null before
     * that.
     */
    private var pathHistory: PathHistory? = null
    private lateinit var mLocalFilesAdapter: LocalFilesAdapter
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        pathHistory = PathHistory()
        // initViews must run before loadRootDirectory, because loadDirectory uses the lateinit
        // adapter set up here.
        initViews()
        loadRootDirectory()
    }

    private fun initViews() {
        binding.detailRecycler.layoutManager = LinearLayoutManager(context)
        mLocalFilesAdapter = LocalFilesAdapter()
        binding.detailRecycler.adapter = mLocalFilesAdapter
        mLocalFilesAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        binding.backLastText.setOnClickListener { view ->
            onBackClick(view)
        }
    }

    private fun onBackClick(view: View?) {
        // When pop gives null, entry?.let skips the restore and the screen stays as it is.
        val entry = pathHistory!!.pop()
        val scrolledY = binding.detailRecycler!!.computeVerticalScrollOffset()
        entry?.let {
            binding.pathText!!.text = entry.text
            // Scrolls by the difference between the saved and current offsets; for example, saved
            // 600 and current 200 scrolls by 400.
            binding.detailRecycler!!.scrollBy(0, entry.scrollOffset - scrolledY)
            mLocalFilesAdapter!!.setList(entry.files)
            mLocalFilesAdapter!!.notifyDataSetChanged()
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val file = mLocalFilesAdapter!!.getItem(position)
        if (file.isDirectory) {
            val entry = PathHistory.Entry()
            entry.text = binding.pathText.text.toString()
            // Copied into a new ArrayList so the saved entry keeps this folder's files after
            // setList replaces the adapter's data.
            entry.files = ArrayList(Collections.unmodifiableList<File>(mLocalFilesAdapter!!.data))
            entry.scrollOffset = binding.detailRecycler!!.computeVerticalScrollOffset()
            pathHistory?.push(entry)
            loadDirectory(file)
        } else {
            val addLabel = view!!.findViewById<TextView>(R.id.tv_add)
            // A row whose add label already shows the added text is not imported a second time.
            if (addLabel.text == "已添加"){
                return
            }
            val path = mLocalFilesAdapter!!.getItem(position).absolutePath
            val uri = Uri.parse(path)
            val filePath = mLocalFilesAdapter!!.getItem(position).absolutePath
            LocalBook.importFile(uri)
            val bean = ShelfBookBean()
            bean.islocal = 1
            bean.fileurl = filePath
            bean.name = mLocalFilesAdapter!!.getItem(position).name
            // The absolute path also serves as the book id, so the stored entry can be matched
            // back to its file.
            bean.book_id = filePath
            var list = PrefsManager.getLocalBook()
            // Starts a fresh list when nothing is stored yet.
            if (list == null) list = ArrayList()
            list!!.add(bean)
            PrefsManager.setLocalBook(list)
            mLocalFilesAdapter!!.notifyDataSetChanged()
            //刷新书架
            LiveEventBus.get<Boolean>("UP_SHELF").post(true)
        }
    }

    private fun loadRootDirectory() {
        val rootDirectory = Environment.getExternalStorageDirectory()
        loadDirectory(rootDirectory)
    }

    private fun loadDirectory(directory: File) {
        binding.pathText.text = getString(R.string.nb_file_path, directory.path)
        // The filter drops hidden names, empty folders and anything that is not a non-empty .txt
        // file.
        val filesArray = directory.listFiles(SimpleFileFilter())
        // listFiles returns null when the folder cannot be read; that shows an empty list.
        val fileList = listOf(*filesArray.orEmpty())
        // Puts folders before files and sorts each group by name, ignoring case.
        Collections.sort(fileList, FileOrderComparator())
        mLocalFilesAdapter.setList(fileList)

    }

    internal class FileOrderComparator : Comparator<File> {
        override fun compare(o1: File, o2: File): Int {
            // A folder always comes before a file. Two items of the same kind compare by name
            // ignoring case, so apple.txt comes before Banana.txt.
            return if (o1.isDirectory && o2.isFile) -1 else if (o1.isFile && o2.isDirectory) 1
            else o1.name.compareTo(o2.name, ignoreCase = true)
        }
    }

    internal class SimpleFileFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            if (pathname.name.startsWith(".")) {
                return false
            }
            // list() returns null for a folder that cannot be read, so both unreadable and empty
            // folders are hidden.
            if (pathname.isDirectory && pathname.list().isNullOrEmpty()) {
                return false
            }
            return if (pathname.isDirectory) {
                // Files must have a nonzero length and end with lower-case .txt, so a.TXT or an
                // empty b.txt is left out.
                true
            } else pathname.length() != 0L && pathname.name.endsWith(".txt")
        }
    }
}
