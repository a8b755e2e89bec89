/*
 * Shows a bottom sheet with two lists of strings, one filled from ConstantsHolder.xpathTokens and
 * one from ConstantsHolder.xpathRules, and passes the tapped string to sendText. Both adapters are
 * created anew in onCreate, so they exist only after the popup has been built. sendText must be
 * assigned before the first tap. Taps do not dismiss the popup, so several strings can be sent in
 * one session.
 */
package com.lanritor.video.ui.view.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import com.lxj.xpopup.core.BottomPopupView
import com.lanritor.video.R
import com.lanritor.video.databinding.PopRulesBinding
import com.lanritor.video.ui.adapter.RulesAdapter
import douban.fetch.ConstantsHolder

class RulesPop(context: Context) : BottomPopupView(context) {

    lateinit var rulesAdapter: RulesAdapter
    lateinit var rulesSmartAdapter: RulesAdapter
    /**
     * This receives the tapped string; if it is left unset, the first tap throws, because the
     * property is lateinit.
     */
    lateinit var sendText: (String) -> Unit


    // In edit mode the popup itself is bound; otherwise the binding is created lazily from the popup root
    private val viewBindingDelegate: ViewBindingProperty<RulesPop, PopRulesBinding> =
        if (isInEditMode) {
            EagerViewBindingProperty(PopRulesBinding.bind(this))
        } else {
            LazyViewBindingProperty<ViewGroup, PopRulesBinding>({ }) { viewGroup ->
                PopRulesBinding.bind(ViewCompat.requireViewById(viewGroup, R.id.pop_root))
            }
        }
    private val mViewBinding: PopRulesBinding by viewBindingDelegate

    override fun getImplLayoutId(): Int {
        return R.layout.pop_rules
    }


    @SuppressLint("NotifyDataSetChanged", "CheckResult")
    override fun onCreate() {
        super.onCreate()
        rulesAdapter = RulesAdapter()
        rulesSmartAdapter = RulesAdapter()

        rulesAdapter.setList(ConstantsHolder.xpathTokens)
        rulesSmartAdapter.setList(ConstantsHolder.xpathRules)
        // Each listener reads from its own adapter's data, so a tap on either list sends the
        // string at that list's position.
        rulesAdapter.setOnItemClickListener { _, _, position ->
            sendText.invoke(rulesAdapter.data[position])
        }
        rulesSmartAdapter.setOnItemClickListener { _, _, position ->
            sendText.invoke(rulesSmartAdapter.data[position])
        }
        mViewBinding.rulesList.adapter = rulesAdapter
        mViewBinding.smartRulesList.adapter = rulesSmartAdapter
    }
}

// the binding's names under the ones this pop uses
private val PopRulesBinding.rulesList get() = rvRules
private val PopRulesBinding.smartRulesList get() = rvRulesSmart
