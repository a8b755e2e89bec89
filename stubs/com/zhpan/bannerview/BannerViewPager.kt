// Stand-in for BannerViewPager 3.x (com.zhpan.bannerview): an androidx ViewPager over the adapter's pages,
// with auto-play; indicator and corner settings are accepted but not drawn.
package com.zhpan.bannerview

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

open class BaseViewHolder<T>(val itemView: View) {
    private val views = SparseArray<View>()

    open fun bindData(data: T?, position: Int, pageSize: Int) {}

    @Suppress("UNCHECKED_CAST")
    fun <V : View> findView(id: Int): V = (views[id] ?: itemView.findViewById<V>(id).also { views.put(id, it) }) as V
}

abstract class BaseBannerAdapter<T, VH : BaseViewHolder<T>> {
    abstract fun createViewHolder(parent: ViewGroup, itemView: View?, viewType: Int): VH
    abstract fun getLayoutId(viewType: Int): Int
    protected abstract fun bindData(holder: VH?, data: T?, position: Int, pageSize: Int)

    internal fun bind(holder: VH, data: T, position: Int, pageSize: Int) = bindData(holder, data, position, pageSize)
}

open class BannerViewPager<T, VH : BaseViewHolder<T>> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun interface OnPageClickListener {
        fun onPageClick(position: Int)
    }

    /**
     * A plain androidx ViewPager here; the library's 3.x BannerViewPager pages with ViewPager2.
     */
    private val pager = ViewPager(context)
    private var adapter: BaseBannerAdapter<T, VH>? = null
    private var clickListener: OnPageClickListener? = null
    private var autoPlay = false
    private var interval = 3000
    private var resumed = true
    private val items = ArrayList<T>()
    private val next = Runnable { turnPage() }

    val data: List<T> get() = items

    init {
        addView(pager, -1, -1)
    }

    fun setAdapter(adapter: BaseBannerAdapter<T, VH>) = apply { this.adapter = adapter }
    fun setAutoPlay(autoPlay: Boolean) = apply { this.autoPlay = autoPlay }
    fun setInterval(interval: Int) = apply { this.interval = interval }
    fun setOnPageClickListener(listener: OnPageClickListener) = apply { clickListener = listener }
    /**
     * Ignored here, so no corners are rounded, unlike the library's BannerViewPager, which clips
     * its pages to the given radius.
     */
    fun setRoundCorner(radius: Int) = this
    /**
     * Every indicator setter from here to setIndicatorColor is ignored and no indicator is drawn,
     * whereas the library draws a page indicator styled by these values.
     */
    fun setIndicatorSliderGap(gap: Int) = this
    fun setIndicatorSliderRadius(radius: Int) = this
    fun setIndicatorHeight(height: Int) = this
    fun setIndicatorSliderWidth(width: Int) = this
    fun setIndicatorMargin(left: Int, right: Int) = this
    fun setIndicatorColor(normalColor: Int, checkedColor: Int) = this

    /** Auto-play runs only while the lifecycle is resumed. */
    fun setLifecycleRegistry(lifecycle: Lifecycle) = apply {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> { resumed = true; schedule() }
                Lifecycle.Event.ON_PAUSE -> { resumed = false; removeCallbacks(next) }
                else -> {}
            }
        })
    }

    fun create() = refreshData(items.toList())

    fun refreshData(data: List<T>) {
        items.clear()
        items.addAll(data)
        pager.adapter = Pages()
        schedule()
    }

    private fun schedule() {
        removeCallbacks(next)
        if (autoPlay && resumed && items.size > 1) postDelayed(next, interval.toLong())
    }

    private fun turnPage() {
        if (items.isEmpty()) return
        // Here the last page jumps back to page 0, e.g. with 3 items page 2 goes to page 0,
        // whereas the library's default looping keeps scrolling forward endlessly.
        pager.currentItem = (pager.currentItem + 1) % items.size
        schedule()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        schedule()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }

    private inner class Pages : PagerAdapter() {
        override fun getCount() = items.size
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val a = adapter!!
            val view = LayoutInflater.from(container.context).inflate(a.getLayoutId(0), container, false)
            a.bind(a.createViewHolder(container, view, 0), items[position], position, items.size)
            view.setOnClickListener { clickListener?.onPageClick(position) }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
