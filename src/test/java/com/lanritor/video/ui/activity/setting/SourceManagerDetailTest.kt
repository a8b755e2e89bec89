/*
 * Builds SourceManagerDetailActivity with an explicit intent and fills or reads its form fields.
 * The first test saves a new source: a malformed api is refused by toast, then a full set of api,
 * search and detail URLs is saved under key k and the screen finishes. The second stores a source,
 * opens it by id, and checks that its values load and that the key field is locked.
 */
package com.lanritor.video.ui.activity.setting

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.database.DbRepository
import com.lanritor.video.R
import com.lanritor.video.dbentity.DbVideoSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import testutil.AppTestRunner

/** The full source form (an orphan: nothing opens it), with extras "type" 0 = new, 1 = edit "id". */
@RunWith(AppTestRunner::class)
class SourceManagerDetailTest {

    /**
     * id defaults to -1 and is sent even when type is 0.
     */
    private fun open(type: Int, id: Long = -1) = Robolectric.buildActivity(
        SourceManagerDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SourceManagerDetailActivity::class.java)
            .putExtra("type", type).putExtra("id", id)
    ).setup().get()

    private fun SourceManagerDetailActivity.field(id: Int) = findViewById<EditText>(id)

    @Test
    fun newSourceIsCheckedThenSaved() {
        val screen = open(0)
        screen.field(R.id.et_key).setText("k")
        screen.field(R.id.et_name).setText("新源")
        screen.field(R.id.et_api).setText("not a url")
        screen.findViewById<Button>(R.id.btn_save).performClick()
        // The api is checked for URL shape before anything is saved.
        assertEquals("请输入正确的api地址", latestToast())

        screen.field(R.id.et_api).setText("http://a.example/api.php")
        screen.field(R.id.et_api_search).setText("http://a.example/api.php?wd=")
        screen.field(R.id.et_api_detail).setText("http://a.example/api.php?ac=videolist&ids=")
        // Placed between the two save clicks, as in the other screen tests.
        passClickInterval()
        screen.findViewById<Button>(R.id.btn_save).performClick()
        val saved = DbRepository.findVideoSourceByKey("k")!!
        // The form sets neither field, so 70 and 0 are the values a new source gets.
        assertEquals(70, saved.sort)
        assertEquals(0, saved.apiSearchParseType)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun editLoadsTheSourceAndKeepsItsKey() {
        val source = DbVideoSource().apply {
            key = "k"; name = "旧"; api = "http://a/"; apiSearchParseType = 1; apiSearchParseTemplate = 2; group = "推荐"; sort = 80
        }
        DbRepository.saveVideoSource(source)
        val screen = open(1, source.id)
        assertEquals("旧", screen.field(R.id.et_name).text.toString())
        // Editing keeps the key: its field is disabled.
        assertFalse(screen.field(R.id.et_key).isEnabled)
        // Stored codes load as labels: parse type 1 reads JSON and template 2 reads 猫.
        assertEquals("JSON", screen.findViewById<TextView>(R.id.tv_search_parse_type).text)
        assertEquals("猫", screen.findViewById<TextView>(R.id.tv_search_parse_template).text)
    }
}
