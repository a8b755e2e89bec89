// Stand-in for AndRatingBar (per.wsj.library): the platform RatingBar.
package per.wsj.library

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

/**
 * The library's own star attributes take no effect in this stub; only platform RatingBar ones
 * apply.
 */
open class AndRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.ratingBarStyle
) : RatingBar(context, attrs, defStyleAttr)
