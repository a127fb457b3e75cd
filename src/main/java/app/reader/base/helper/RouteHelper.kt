package app.reader.base.helper

import android.content.Context
import com.teltavik.read.ui.activitys.ActivitysActivity
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.teltavik.read.ui.rank.RankNewActivity
import com.teltavik.read.ui.welfare.WelfareActivity
import navigation.IntentUtils

/**
 * Opens the screen a store entry points at: location 1 a book's detail, 2 welfare, 3 a promotion,
 * 4 the rank lists on the channel that locationId names.
 */
object RouteHelper {

    /**
     * A location other than 1 to 4 opens nothing.
     */
    fun navigate(context: Context, location: Int, locationId: Int, type: Int, title: String, source: Int) {
        when (location) {
            // The book id is passed as text.
            1 -> BookDetailActivity.start(context, locationId.toString(), source)
            2 -> IntentUtils.startActivity(context, WelfareActivity::class.java, arrayOf())
            // The promotion screen gets locationId under the extra "activityId".
            3 -> IntentUtils.startActivity(context, ActivitysActivity::class.java, arrayOf("activityId" to locationId))
            4 -> RankNewActivity.start(context, locationId, locationId)
        }
    }
}
