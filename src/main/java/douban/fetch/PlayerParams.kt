/*
 * Collects stateless helpers for a video player app. It offers fixed option lists for playback
 * speed, screen fit, drag mode and known source names, and app-private directory lookups that
 * create the folder. It also has launchers that hand a URI to another app through an Intent, and
 * small checks for XPath syntax, keywords and video-site URLs. Every list is built fresh on each
 * call, and the typed option lists start with all entries unselected, so callers may change the
 * returned items without affecting later calls.
 */
package douban.fetch

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.BatteryManager
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.R
import com.lanritor.video.application.MyApplication
import com.lanritor.video.entity.ShowType
import com.lanritor.video.entity.VideoFloatMode
import com.lanritor.video.entity.VideoSpeed
import com.lanritor.video.utils.FloatMode as DragMode
import xpath.HtmlDocument
import util.ErrorLogUtil
import xml.XmlNode

object PlayerParams {

    /**
     * 检查提供的字符串是否是有效的 XPath 表达式。
     *
     * @param rules 要检查的 XPath 表达式。
     * @return 如果是有效的 XPath 表达式，则返回 true，否则返回 false。
     */
    fun isValidXpath(rules: String): Boolean {
        // Validity is tested by evaluating the expression against an empty document and checking
        // only whether it throws. The evaluation result is discarded, so an expression that parses
        // but would match nothing still counts as valid.
        val doc = HtmlDocument.parse("<html></html>")
        val e = runCatching {
            doc.evaluate(rules)
        }
        return e.isSuccess
    }

    /**
     * 检查给定的文本是否包含所有关键词字面意思。
     *
     * @param text 待检查的文本。
     * @param keywordsList 关键词列表。
     * @return 如果文本包含所有关键词字面意思，则返回true；否则，返回false。
     */
    fun containsAllKeywords(text: String, keywordsList: List<String>): Boolean {
        // Matching is case-sensitive substring search. An empty keyword list yields true, and an
        // empty keyword matches any text.
        return keywordsList.all { keyword ->
            keyword in text
        }
    }

    /**
     * 使用BatteryManager获取当前设备的电池电量。
     *
     * @return 设备电池电量
     */
    fun getBatteryLevel(mContext: Context): Int {
        // Returns 0 when the service lookup, the cast or the property read throws, so 0 stands
        // both for an empty battery and for a failed read.
        return try {
            val batteryManager = mContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            val batLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            batLevel
        } catch (e: Exception) {
            LogUtils.e("获取失败")
            0
        }
    }

    /**
     * 获取downloads目录
     *
     * @return 下载目录路径
     */
    fun getDownloadDir(): String {
        // getExternalFilesDir returns null when shared storage is unavailable, and the !! then
        // throws NullPointerException.
        val file =
            MyApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        val path = file.toString()
        LogUtils.e("下载目录$path")
        // Makes sure the folder exists before the path is handed out; the boolean result of
        // createOrExistsDir is ignored.
        FileUtils.createOrExistsDir(path)
        return path
    }

    /**
     * 创建带 Lottie 动画的空布局
     */
    fun createEmptyView(context: Context): View {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null parent the attachToRoot flag has no effect, so the inflated layout root
        // itself is returned, without parent layout params.
        val rootView: View = layoutInflater.inflate(R.layout.common_empty, null, true)
        val field = rootView.findViewById<LottieAnimationView>(R.id.lottie_empty_view)
        field.setAnimation("""halloween_smoothymon.json""")
        // -1 is Lottie's infinite repeat count, so the animation loops indefinitely once started.
        field.repeatCount = -1
        field.playAnimation()
        return rootView
    }

    /**
     * 常见视频网站
     */
    fun getVideoSites(): List<String> {
        // Entries are matched as substrings by isVideoSiteUrl. Two of them end in a slash, so a
        // URL must contain that slash to match them.
        val ls = ArrayList<String>()
        ls.add("v.qq.com")
        ls.add("v.youku.com")
        ls.add("www.iqiyi.com")
        ls.add("www.mgtv.com/")
        ls.add("www.bilibili.com/")
        return ls
    }

    /**
     * 获取视频的拖动模式列表
     *
     * @return 返回包含默认模式和自由移动模式的列表
     */
    fun getFloatModes(): List<VideoFloatMode> {
        val ls = ArrayList<VideoFloatMode>()
        ls.add(VideoFloatMode(DragMode.DEFAULT, false))
        ls.add(VideoFloatMode(DragMode.FREEDOM, false))
        return ls
    }

    /**
     * 播放速度
     */
    fun getSpeeds(): List<VideoSpeed> {
        val ls = ArrayList<VideoSpeed>()
        // Speeds run from 0.5 to 2.0 in steps of 0.25, with normal speed 1.0 at index 2 and no
        // entry pre-selected.
        ls.add(VideoSpeed(0.5f, false))
        ls.add(VideoSpeed(0.75f, false))
        ls.add(VideoSpeed(1.0f, false))
        ls.add(VideoSpeed(1.25f, false))
        ls.add(VideoSpeed(1.5f, false))
        ls.add(VideoSpeed(1.75f, false))
        ls.add(VideoSpeed(2.0f, false))
        return ls
    }

    /**
     * 屏幕显示列表
     */
    fun getShowTypes(): List<ShowType> {
        // Ids are not contiguous (0, 1, 2, 4, -4), so a stored choice should be matched by id
        // rather than by list index.
        val ls = ArrayList<ShowType>()
        ls.add(ShowType(0, "默认", false))
        ls.add(ShowType(1, "16:9", false))
        ls.add(ShowType(2, "4-3", false))
        ls.add(ShowType(4, "全屏剪裁", false))
        ls.add(ShowType(-4, "全屏拉伸", false))
        return ls
    }

    /**
     * Tvbox 目录
     */
    fun getTvBoxDir(): String {
        // Follows the same null-storage rule as getDownloadDir, but unlike it the path is not
        // logged.
        val file = MyApplication.getContext().getExternalFilesDir("TvBox")!!
        val path = file.toString()
        FileUtils.createOrExistsDir(path)
        return path
    }

    /**
     * 常见视频网站
     */
    fun getVideoSourceNames(): List<String> {
        // Some names appear in both lower and upper case, so a case-sensitive comparison accepts
        // either form.
        val ls = ArrayList<String>()
        ls.add("youku")
        ls.add("qq")
        ls.add("QQ")
        ls.add("iqiyi")
        ls.add("qiyi")
        ls.add("letv")
        ls.add("sohu")
        ls.add("tudou")
        ls.add("pptv")
        ls.add("PPTV")
        ls.add("mgtv")
        ls.add("ltnb")
        ls.add("rx")
        ls.add("SLYS4k")
        ls.add("BYGA")
        ls.add("BYGB")
        ls.add("luanzi")
        ls.add("dxzy")
        ls.add("QEYSS")
        ls.add("aliyun")
        ls.add("AliS")
        ls.add("122")
        ls.add("chuangying")
        ls.add("CL4K")
        ls.add("xfyun")
        ls.add("wuduzy")
        ls.add("wasu")
        ls.add("bilibili")
        ls.add("renrenmi")
        ls.add("xmm")
        ls.add("xigua")
        ls.add("m1905")
        ls.add("funshion")
        ls.add("优酷")
        ls.add("芒果")
        ls.add("腾讯")
        ls.add("爱奇艺")
        ls.add("奇艺")
        ls.add("哔哩哔哩")
        ls.add("哔哩")
        ls.add("西瓜视频")
        ls.add("腾讯视频")
        ls.add("奇艺视频")
        ls.add("优酷视频")
        ls.add("芒果视频")
        ls.add("乐视视频")
        return ls
    }

    /**
     * 隐藏软键盘
     */
    fun hideKeyboard(mContext: Context) {
        // mContext must be an Activity, because any other Context makes the cast throw
        // ClassCastException. Flag 0 hides the keyboard no matter how it was shown.
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // 隐藏键盘
        imm.hideSoftInputFromWindow(
            (mContext as Activity).window.decorView.windowToken,
            0
        )
    }

    /**
     * 判断字符串是不是视频网站
     */
    fun isVideoSiteUrl(url: String): Boolean {
        // Returns on the first site found anywhere in the URL, including its query string, so a
        // URL that merely mentions a site also returns true.
        for (site in getVideoSites()) {
            if (url.contains(site)) return true
        }
        return false
    }

    /**
     * Starts an Intent with only a data URI and no action. A missing handler app is caught,
     * reported through ErrorLogUtil and signalled by returning false.
     */
    fun openQq(context: Context): Boolean {
        val intent = Intent()
        intent.data =
            Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DYOUR_QQ_GROUP_KEY")
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            ErrorLogUtil.show("未安装QQ或者版本不支持")
            false
        }
    }

    /**
     * Unlike the other launchers, a missing handler is not caught here, so
     * ActivityNotFoundException reaches the caller.
     */
    fun openUrl(context: Context, url: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        context.startActivity(intent)
    }

    /**
     * 复制名字到剪贴板后打开微信
     */
    fun openWeChat(context: Context) {
        // The text is copied and the notice shown before the launch, so both happen even when the
        // target app is not installed.
        ClipboardUtils.copyText("示例影视")
        ErrorLogUtil.show("已复制名字至粘贴板")
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("weixin://")
            // setPackage limits resolution to that one package, so no other app can answer the
            // URI. If the package is absent, startActivity throws ActivityNotFoundException, which
            // is caught below.
            intent.setPackage("com.tencent.mm")
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ErrorLogUtil.show("尚未安装微信")
        }
    }

    fun parseXmlDocument(xmlString: String?): XmlNode? {
        return try {
            // A null input makes the !! throw, which is caught like any parse failure, so both
            // null and unparsable text return null.
            val xmlNodeBuilder = XmlNode.XmlNodeBuilder(xmlString!!)
            xmlNodeBuilder.build()
        } catch (e: Exception) {
            null
        }
    }

}
