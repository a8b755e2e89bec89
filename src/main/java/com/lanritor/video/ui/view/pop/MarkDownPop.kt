/*
 * Shows a centered popup with a title and a Markdown-rendered notice. Title and content must be
 * set before the popup is created, because onCreate reads them only once and later setter calls
 * change nothing on screen. The close icon and the confirm button both dismiss it.
 */
package com.lanritor.video.ui.view.pop

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import com.lxj.xpopup.core.CenterPopupView
import com.lanritor.video.R
import com.lanritor.video.databinding.PopDialogMarkdownBinding
import markdown.MarkdownRenderer
import markdownstyle.StylePlugin
import markdownsupport.ContextPlugin
import markdownsyntax.SyntaxPlugin

class MarkDownPop(mContext: Context) : CenterPopupView(mContext) {
    /**
     * Used when setTitle is never called.
     */
    private var title: String = "公告"
    private var content: String = ""

    private val mViewBinding: PopDialogMarkdownBinding
        get() = bindingDelegate.getValue(this, this::mViewBinding)
    /**
     * In the layout editor this view is bound at once; at run time binding waits for first access
     * and looks up pop_root, which throws if that id is absent.
     */
    private val bindingDelegate: ViewBindingProperty<ViewGroup, PopDialogMarkdownBinding> =
        if (isInEditMode) {
            EagerViewBindingProperty(PopDialogMarkdownBinding.bind(this))
        } else {
            LazyViewBindingProperty({ }) { viewGroup: ViewGroup ->
                PopDialogMarkdownBinding.bind(ViewCompat.requireViewById(viewGroup, R.id.pop_root))
            }
        }

    override fun getImplLayoutId(): Int = R.layout.pop_dialog_markdown
    override fun onCreate() {
        super.onCreate()
        mViewBinding.closeIcon.setOnClickListener { dismiss() }
        mViewBinding.confirmButton.setOnClickListener { dismiss() }
        mViewBinding.titleText.text = title
        mViewBinding.noticeText.text = content
        //配置Markdown渲染
        val markwon = MarkdownRenderer.builder(context)
            .usePlugin(ContextPlugin.create(context))
            .usePlugin(SyntaxPlugin.create())
            .usePlugin(StylePlugin.create(context))
            .build()
        // Replaces the plain text set above with the rendered Markdown.
        markwon.setMarkdown(mViewBinding.noticeText, content)
    }

    fun setContent(content: String) {
        this.content = content
    }

    fun setTitle(title: String) {
        this.title = title
    }
}
