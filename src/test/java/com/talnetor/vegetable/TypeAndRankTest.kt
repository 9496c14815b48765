/*
 * Tests the Type and Rank tabs of MainActivity. main() readies the app, seeds Room and builds
 * MainActivity step by step, so a fragment lifecycle callback is registered before any fragment
 * view exists. It hands the Type tab's RecyclerView to the caller, so an adapter observer can
 * record each list the tab shows. Lists are read from the BaseQuickAdapter data and turned into
 * "initial:name,name" strings to compare against groups. The rank tests read RankFragment's
 * private page field by reflection and drive SmartRefreshLayout's load-more and refresh, moving
 * the looper clock on so that delayed steps finish.
 */
package com.talnetor.vegetable

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.talnetor.vegetable.activity.details.DetailsActivity
import com.talnetor.vegetable.activity.rank.RankFragment
import com.talnetor.vegetable.activity.type.TypeFragment
import com.talnetor.vegetable.activity.type.TypeProduct
import com.talnetor.vegetable.activity.type.TypeVo
import com.talnetor.vegetable.room.VegetableRoomDatabase
import com.talnetor.vegetable.room.table.FruitItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TypeAndRankTest {
    /**
     * The expected grouping of the server's ten vegetables under seven initials; 10 is also the
     * Room row count checked after the server list arrives.
     */
    private val groups = listOf("B:白菜,菠菜", "F:番茄", "H:黄瓜,胡萝卜", "Q:茄子,芹菜", "T:土豆", "W:豌豆", "X:香菇")

    /** Starts MainActivity as SplashActivity leaves the app (Retrofit and Room ready), Room emptied, [seed] in FruitItem. */
    private fun main(vararg seed: FruitItem, onTypeList: (RecyclerView) -> Unit = {}): MainActivity {
        AppHarness.readyApp()
        seed.forEach { VegetableRoomDatabase.get().fruitItemDao.insertFruitItem(it) }
        // Only create() runs first, so the callback is in place before start and resume create the
        // TypeFragment view. The false argument limits the callback to this manager's fragments,
        // not their children.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, b: Bundle?) {
                if (f is TypeFragment) onTypeList(v.findViewById(R.id.typeRv))
            }
        }, false)
        return controller.start().postCreate(null).resume().visible().get()
    }

    /** Like AppHarness.idleUntil, but also moves the looper's clock on, so delayed posts and animations run. */
    private fun runUntil(done: () -> Boolean) = AppHarness.idleUntil {
        // Each check first advances the clock by 100 ms, so delayed posts and animations move
        // forward on every pass until done() holds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> RecyclerView.items() = (adapter as BaseQuickAdapter<T, *>).data

    /**
     * Turns each group into one string, e.g. group B with 白菜 and 菠菜 gives "B:白菜,菠菜".
     */
    private fun shown(list: List<TypeProduct>) = list.map { it.title + ":" + it.typeVos.joinToString(",") { v -> v.productName } }

    /** The Type tab groups the server's vegetables by pinyin initial, refills Room, and a vegetable opens its details. */
    @Test
    fun typeTabGroupsVegetablesAndOpensDetails() {
        val activity = main()
        activity.tabClick(activity.findViewById(R.id.typeBtn))
        val rv = activity.findViewById<RecyclerView>(R.id.typeRv)
        // The wait requires both seven groups and at least one child view, so the rows are bound
        // before a child is clicked.
        assertTrue(AppHarness.idleUntil { rv.items<TypeProduct>().size == 7 && rv.childCount > 0 })
        assertEquals(groups, shown(rv.items()))
        // The table holds exactly the ten vegetables that appear in groups.
        assertEquals(10, VegetableRoomDatabase.get().fruitItemDao.getFruitItemList().size)

        // Index 0 is group B, and child 1 of its inner list is 菠菜, which the TypeVo in the started
        // intent confirms.
        rv.getChildAt(0).findViewById<RecyclerView>(R.id.typeListRv).getChildAt(1).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, next.component?.className)
        assertEquals("菠菜", (next.getSerializableExtra("PWD_TYPE") as TypeVo).productName)
    }

    /** The Room copy shows first, grouped with "#" last, then the server's list replaces it and the Room table. */
    @Test
    fun typeTabShowsRoomCopyFirstThenServerList() {
        // The names test the initials: 马齿苋 and 木耳 go under M, 藕 under O, and 9号菜, which starts
        // with a digit, under "#", shown last.
        fun row(id: Long, name: String) = FruitItem(id, 1, "叶菜类", name, "[\"bocai\"]", "", "[]", "1", 0)
        val seen = mutableListOf<List<String>>()
        // The observer is added when the TypeFragment view is created, before any list is set, so
        // the Room copy is the first list recorded.
        main(row(91, "藕"), row(92, "9号菜"), row(93, "木耳"), row(94, "马齿苋")) { rv ->
            rv.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // Only full-change events are recorded, and each one stores the whole list as then
                // shown.
                override fun onChanged() {
                    seen.add(shown(rv.items()))
                }
            })
        }
        assertTrue(AppHarness.idleUntil { seen.lastOrNull() == groups })
        assertEquals(listOf("M:马齿苋,木耳", "O:藕", "#:9号菜"), seen.first())
        assertEquals(10, VegetableRoomDatabase.get().fruitItemDao.getFruitItemList().size)
        // After the server list replaces the table, 木耳, a name only the seed had, is no longer
        // found, so the table is replaced and not merged.
        assertTrue(VegetableRoomDatabase.get().fruitItemDao.onSearchFruit("木耳").isEmpty())
    }

    /** The Rank tab loads the ranking, medals on ranks 1-3, a number from 4, and a row opens its details. */
    @Test
    fun rankTabShowsRankingWithMedals() {
        val activity = main()
        activity.tabClick(activity.findViewById(R.id.rankBtn))
        val rv = activity.findViewById<RecyclerView>(R.id.hotRv)
        // runUntil moves the clock on while waiting, so any delayed steps before the rows are laid
        // out can run.
        assertTrue(runUntil { rv.childCount >= 4 })
        assertEquals(listOf("茄子", "胡萝卜", "番茄", "菠菜", "土豆", "白菜", "香菇", "黄瓜", "豌豆", "芹菜"),
            rv.items<TypeVo>().map { it.productName })
        for (i in 0..3) {
            val row = rv.getChildAt(i)
            // Rows 0 to 2 show the medal image and hide the number; from row 3 the number shows
            // instead, as "4" for the fourth row, its position plus one.
            assertEquals(if (i < 3) View.VISIBLE else View.GONE, row.findViewById<ImageView>(R.id.rank).visibility)
            assertEquals(if (i < 3) View.GONE else View.VISIBLE, row.findViewById<TextView>(R.id.count).visibility)
        }
        assertEquals("4", rv.getChildAt(3).findViewById<TextView>(R.id.count).text)

        // Row 2 is the third entry in the ranking, 番茄.
        rv.getChildAt(2).performClick()
        assertEquals("番茄", (shadowOf(activity).nextStartedActivity.getSerializableExtra("PWD_TYPE") as TypeVo).productName)
    }

    /** Pages of 20; an empty page 2 appends nothing and keeps `page`; a pull to refresh replaces the list. */
    @Test
    fun rankLoadMoreAndRefresh() {
        val activity = main()
        activity.tabClick(activity.findViewById(R.id.rankBtn))
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<RankFragment>().single()
        // page is private, so it is read by reflection; the string must match the field name in
        // RankFragment.
        val page = RankFragment::class.java.getDeclaredField("page").apply { isAccessible = true }
        val rv = activity.findViewById<RecyclerView>(R.id.hotRv)
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        assertTrue(runUntil { rv.items<TypeVo>().size == 10 && refresh.state == RefreshState.None })
        // After the first load, page is already 2, one past the page that was loaded.
        assertEquals(2, page.getInt(fragment))

        val first = rv.items<TypeVo>()
        // autoLoadMore returns true when it starts a load. The server's page 2 is empty here, so
        // nothing is added and page does not advance.
        assertTrue(refresh.autoLoadMore())
        assertTrue(runUntil { refresh.state == RefreshState.None })
        // An identity check shows the adapter kept the same list object rather than being given a
        // new one.
        assertTrue(first === rv.items<TypeVo>())
        assertEquals(10, rv.items<TypeVo>().size)
        assertEquals(2, page.getInt(fragment))

        // A refresh sets a new list instance with the same ten items and again leaves page at 2.
        assertTrue(refresh.autoRefresh())
        assertTrue(runUntil { first !== rv.items<TypeVo>() && refresh.state == RefreshState.None })
        assertEquals(10, rv.items<TypeVo>().size)
        assertEquals(2, page.getInt(fragment))
    }
}
