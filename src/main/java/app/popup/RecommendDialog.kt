/*
 * Shows a dimmed, full-width promotional dialog built from one RecommendResp. Its image is loaded
 * from the response URL, and the close button appears once loading calls back. Tapping the image
 * opens a book detail, recharge or welfare screen, chosen by the response's location. onCreate
 * looks up both views before calling bindListeners, which needs them to be set.
 */
package app.popup

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.teltavik.read.stats.StatsReporter
import com.teltavik.read.utils.ImageLoader
import com.app.reader.ppxs.R
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.teltavik.read.ui.recharge.RechargeActivity
import com.teltavik.read.ui.welfare.WelfareActivity
import com.solbeno.network.model.RecommendResp
import org.jetbrains.anko.internals.AnkoInternals

class RecommendDialog(mContext: Activity,mRecommendResp: RecommendResp) : Dialog(mContext) {
    /**
     * Both lateinit views are assigned only in onCreate, so calling bindListeners earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var image: ImageView
    lateinit var iv_dis : ImageView
    private var activity: Activity = mContext
    private var recommend = mRecommendResp

    fun bindListeners() {
        // The close button is made visible only inside the callback given to ImageLoader.load.
        ImageLoader.load(image, recommend.url) {
            iv_dis.visibility = View.VISIBLE
            0
        }
        iv_dis.setOnClickListener {
            dismiss()
            //去隐藏弹窗
        }

        image.setOnClickListener {
            // Location 1 reports a stats event with the book ids and opens book detail, 2 opens
            // recharge, and 3 opens welfare; each of these then dismisses. Any other value matches
            // no branch, so the tap does nothing and the dialog stays up.
            when(recommend.location){
                1->{//书籍
                    StatsReporter.report(
                        "1",
                        recommend.location.toString(),
                        recommend.book_ids
                    )
                    BookDetailActivity.start(activity, recommend.book_ids, 0)
                    dismiss()
                }
                2->{//充值
                    AnkoInternals.internalStartActivity(
                        activity,
                        RechargeActivity::class.java,
                        emptyArray()
                    )
                    dismiss()
                }
                3->{//福利
                    AnkoInternals.internalStartActivity(
                        activity,
                        WelfareActivity::class.java,
                        emptyArray()
                    )
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_recommend)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The attributes are read, changed and assigned back to the window so the 0.6 dim amount
        // takes effect together with FLAG_DIM_BEHIND.
        val lp = window?.attributes
        lp?.dimAmount = 0.6f
        window?.attributes = lp
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)
        // requireViewById throws if either id is missing from the layout, instead of returning
        // null.
        iv_dis = requireViewById(R.id.iv_dis)
        image = requireViewById(R.id.image)

        bindListeners()
    }

}
