/*
 * Checks that saving history under a name already stored updates that record, and that the page,
 * name lookup, latest and count queries all agree.
 */
package app.database

import com.lanritor.video.dbentity.DbHistory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import testutil.AppTestRunner

@RunWith(AppTestRunner::class)
class DbRepositoryTest {

    // MyApplication.onCreate opened the store through DbRepository.initDatabase
    @After
    fun close() {
        // The store is closed after every test, so no test leaves it open for the next.
        DbRepository.boxStore.close()
    }

    private fun history(name: String, part: Int, time: Long) = DbHistory().apply {
        this.name = name
        partIndex = part
        partName = "第${part + 1}集"
        // current grows with the part, so part 5 gives 5000, the value checked below.
        current = 1000L * part
        createTime = time
    }

    @Test
    fun historyIsSavedFoundAndListedNewestFirstWithoutDuplicates() {
        DbRepository.saveHistory(history("甲", 0, 1000))
        DbRepository.saveHistory(history("乙", 3, 2000))
        // 再看一次 "甲": 更新原记录, 不新增
        DbRepository.saveHistory(history("甲", 5, 3000))

        val page = DbRepository.findHistoryPage(1)
        // 甲 comes first because its second save carries the newest createTime, 3000.
        assertEquals(listOf("甲", "乙"), page.map { it.name })
        assertEquals(5, DbRepository.findHistoryByName("甲")!!.partIndex)
        assertEquals(5000L, DbRepository.findHistoryByName("甲")!!.current)
        assertEquals("甲", DbRepository.findLatestHistory()!!.name)
        assertEquals(2L, DbRepository.dbHistory.count())
    }
}
