/*
 * Uses the database helper's recent-search DAO directly. It persists four searches with set
 * timestamps in two countries, then checks the order of the list for one country, the merge of a
 * repeated search, the top entry before and after touch, and removal.
 */
package com.stepstone.base.db

import android.app.Application
import com.stepstone.base.db.model.RecentSearch
import com.stepstone.base.db.model.SearchKeyword
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SCDatabaseHelperRecentSearchTest {

    private val helper = SCDatabaseHelper(
        RuntimeEnvironment.getApplication(),
        SCDatabaseLocationProviderImpl()
    )

    @After
    fun close() = helper.close()

    /**
     * Only keyword, country and timestamp vary; the timestamp is set after construction and
     * decides the order.
     */
    private fun search(what: String, country: String, time: Long) =
        RecentSearch(SearchKeyword(what, "JOB_TITLE", null), "Berlin", 25, 0L, emptyList(), country).apply { timestamp = time }

    @Test
    fun storedSearchesComeBackNewestFirstPerCountryAndRepeatsAreCounted() {
        val dao = helper.recentSearchDao
        dao.persist(search("driver", "de", 100L))
        dao.persist(search("nurse", "de", 300L))
        dao.persist(search("cook", "at", 400L))
        dao.persist(search("driver", "de", 500L))

        val recent = dao.findRecent("de")
        assertEquals(listOf("driver", "nurse"), recent.map { it.what.id })
        // Driver was stored at 100 and 500, so it leads with count 2. Nurse, at 300, follows with
        // 1, and cook belongs to "at".
        assertEquals(listOf(2, 1), recent.map { it.count })
        assertEquals("driver", dao.findTop("de")!!.what.id)

        dao.touch(recent[1].id, 900L)
        assertEquals("nurse", dao.findTop("de")!!.what.id)

        val left = dao.removeRecentSearch(recent[1])
        assertEquals(listOf("driver"), left.map { it.what.id })
        assertNull(dao.findTop("fr"))
    }
}
