package com.lanritor.video.ui.view.pop

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.UriUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.PopInputWithFileBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 输入地址，或从本地选一个文件。
 * host 是打开它的 Fragment 或 Activity（文件选择的结果回到这里）；hideFile 为 true 时只输入文字。
 */
class CommonInputFilePop(
    context: Context,
    private val host: Any,
    private val preset: String?,
    private val hideFile: Boolean = false,
    private val hint: String = "",
) : CenterPopupView(context) {

    var onChooseFile: (String) -> Unit = {}
    /**
     * The default depends on UriUtils being able to map the Uri to a real file.
     */
    var onChooseFileUri: (Uri) -> Unit = { onChooseFile("file://" + UriUtils.uri2File(it).absolutePath) }
    var saveCallback: (String?, String) -> Unit = { _, _ -> }

    /**
     * The JvmName avoids a JVM signature clash with the property setter that Kotlin generates for
     * onChooseFileUri.
     */
    @JvmName("onChooseFileUriWith")
    fun setOnChooseFileUri(callback: (Uri) -> Unit) {
        onChooseFileUri = callback
    }

    /**
     * Same reason as above, for the saveCallback property setter.
     */
    @JvmName("saveCallbackWith")
    fun setSaveCallback(callback: (String?, String) -> Unit) {
        saveCallback = callback
    }

    override fun getImplLayoutId() = R.layout.pop_input_with_file

    override fun onCreate() {
        super.onCreate()
        val binding = PopInputWithFileBinding.bind(findViewById(R.id.main_layout))
        binding.etUrl.setText(preset)
        binding.fileChoose.hint = hint
        // With hideFile true the icon is hidden, so chooseFile cannot be reached.
        binding.fileChoose.isEndIconVisible = !hideFile
        binding.fileChoose.setEndIconOnClickListener { chooseFile() }
        binding.tvPopCancle.setOnClickListener { dismiss() }
        // The popup stays open; the callback decides whether to dismiss it.
        binding.tvPopOk.setOnClickListener { saveCallback(preset, binding.etUrl.text.toString().trim()) }
    }

    private fun chooseFile() {
        // The activity is resolved in this order: a Fragment host's activity, then the host
        // itself, then the popup's context. The last cast throws ClassCastException if that
        // context is not a ComponentActivity.
        val activity = (host as? Fragment)?.requireActivity() ?: host as? ComponentActivity ?: context as ComponentActivity
        lateinit var launcher: androidx.activity.result.ActivityResultLauncher<String>
        // Registering directly on the registry, instead of through registerForActivityResult,
        // allows registration at click time. lateinit lets the callback refer to its own launcher,
        // and the launcher unregisters before handling the result, so each pick registers afresh
        // under the fixed key.
        launcher = activity.activityResultRegistry.register("common_input_file", ActivityResultContracts.GetContent()) { uri ->
            launcher.unregister()
            if (uri != null) onChooseFileUri(uri)
        }
        launcher.launch("*/*")
    }
}
