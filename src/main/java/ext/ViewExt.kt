/*
 * View visibility and click helpers plus Intent extras builders, most of them aliases. Every click
 * alias goes through click, so all share its throttled listener. Every extras helper,
 * startActivity included, goes through Intent.withExtras.
 */
package ext

import android.content.Intent
import android.view.View
import com.jalsalin.ktx.internal.Views

/** 显示, 传 false 时隐藏 */
fun View.visible(show: Boolean = true) {
    // GONE rather than INVISIBLE, so a hidden view gives up its layout space; invisible below
    // keeps that space.
    visibility = if (show) View.VISIBLE else View.GONE
}

/** 隐藏, 传 false 时显示 */
fun View.gone(gone: Boolean = true) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.show() = visible()
fun View.hide() = gone()
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** 点击, 忽略连续的重复点击 */
fun View.click(action: () -> Unit) {
    Views.setThrottledClickListener(this, 1, 500, action)
}

fun View.singleClick(action: () -> Unit) = click(action)
fun View.clickNoRepeat(action: () -> Unit) = click(action)
fun View.debounceClick(action: () -> Unit) = click(action)
fun View.doClick(action: () -> Unit) = click(action)
fun View.onClick(action: () -> Unit) = click(action)
fun View.setOnClick(action: () -> Unit) = click(action)

/** 多个控件共用一个点击监听 */
fun setOnClickListeners(listener: View.OnClickListener, vararg views: View) {
    // The same listener object serves every view, so it tells them apart by the View it receives.
    // An empty list does nothing.
    views.forEach { it.setOnClickListener(listener) }
}

fun setClickListeners(listener: View.OnClickListener, vararg views: View) = setOnClickListeners(listener, *views)
fun bindClicks(listener: View.OnClickListener, vararg views: View) = setOnClickListeners(listener, *views)

/** 把每个键值对放进 Intent 的 extras */
fun Intent.withExtras(vararg extras: Pair<String, Any?>): Intent {
    // Order matters here. String and the boxed primitives are also Serializable, so they must be
    // matched first to be stored as typed extras. An object that is both Parcelable and
    // Serializable is stored as Parcelable. A later pair with the same key overwrites an earlier
    // one.
    extras.forEach { (key, value) ->
        when (value) {
            // A null value is stored as a null String extra, so reading it with a typed getter
            // returns that getter's default.
            null -> putExtra(key, null as String?)
            is String -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Int -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is Float -> putExtra(key, value)
            is Double -> putExtra(key, value)
            is android.os.Parcelable -> putExtra(key, value)
            is java.io.Serializable -> putExtra(key, value)
            else -> throw IllegalArgumentException("extra $key: ${value.javaClass.name}")
        }
    }
    // Returns the same, now modified, intent so calls can be chained.
    return this
}

/** IntentBuilder.putExtras(intent, …) 写法 */
object IntentBuilder {
    fun putExtras(intent: Intent, vararg extras: Pair<String, Any?>) = intent.withExtras(*extras)
    fun build(intent: Intent, vararg extras: Pair<String, Any?>): Intent = intent.withExtras(*extras)
}


fun View.showView() = show()
fun View.hideView() = hide()

object IntentExtras {
    fun fill(intent: Intent, vararg extras: Pair<String, Any?>): Intent = intent.withExtras(*extras)
}

fun View.OnClickListener.setOnNoFastClickListener(vararg views: View) = setOnClickListeners(this, *views)

/** 带参数启动页面 */
inline fun <reified T : android.app.Activity> android.content.Context.startActivity(vararg extras: Pair<String, Any?>) =
    startActivity(Intent(this, T::class.java).withExtras(*extras))

fun visible(view: View) = view.visible()
fun gone(view: View) = view.gone()

/** bindClicks(view) { … }: 非扩展写法的 click */
fun bindClicks(view: View, action: () -> Unit) = view.click(action)

fun Intent.withArgs(vararg extras: Pair<String, Any?>): Intent = withExtras(*extras)
fun Intent.buildIntent(vararg extras: Pair<String, Any?>): Intent = withExtras(*extras)

/** Non-extension form: withExtras(intent, "k" to v, ...) */
@JvmName("withExtrasOf")
fun withExtras(intent: Intent, vararg extras: Pair<String, Any?>): Intent = intent.withExtras(*extras)
