/*
 * Checks the main screen's tabs and back-to-exit, the home page, and the effect and eat screens,
 * each built by Robolectric on an app readied with Room emptied before every test. Tests take
 * adapters and view models straight from bindings, wait on the main looper until the backend's
 * answers reach them, then compare product names in order. The effect and eat screens are built
 * from the intent that their start helpers send from a plain host activity, so the extras match
 * what the app passes. Some tests seed Room first to show that cached rows, not the backend,
 * decide what is shown.
 */
package com.talnetor.vegetable

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.talnetor.vegetable.activity.details.DetailsActivity
import com.talnetor.vegetable.activity.home.EatActivity
import com.talnetor.vegetable.activity.home.EffectActivity
import com.talnetor.vegetable.activity.home.FruitViewModel
import com.talnetor.vegetable.activity.home.HomeFragment
import com.talnetor.vegetable.activity.home.adapter.EatAdapter
import com.talnetor.vegetable.activity.home.adapter.LabelAdapter
import com.talnetor.vegetable.activity.home.adapter.ProductAdapter
import com.talnetor.vegetable.activity.home.adapter.ProductItemAdapter
import com.talnetor.vegetable.activity.search.SearchActivity
import com.talnetor.vegetable.activity.type.TypeVo
import com.talnetor.vegetable.business.model.HomeMenuItem
import com.talnetor.vegetable.business.model.PropertyEat
import com.talnetor.vegetable.room.VegetableRoomDatabase
import com.talnetor.vegetable.room.table.FruitItem
import com.talnetor.vegetable.room.table.FruitType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainAndHomeTest {
    /**
     * A getter rather than a stored value, so nothing touches the database before setUp has run
     * readyApp.
     */
    private val db get() = VegetableRoomDatabase.get()

    @Before
    fun setUp() {
        // Runs before every test; clearing all tables keeps one test's cached types and rows out
        // of the next.
        AppHarness.readyApp()
    }

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * single fails the test unless exactly one HomeFragment is attached.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    private fun names(adapter: BaseQuickAdapter<TypeVo, *>) = adapter.data.map { it.productName }

    private fun tap(view: View) = AppHarness.tap(view)

    /**
     * Only a laid-out, bound row has a view holder; for any other position the lookup gives null
     * and the !! throws.
     */
    private fun clickRow(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    /**
     * nextStartedActivity removes the intent from the queue, so consecutive calls see successive
     * starts.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * Lets a start helper build its own intent on a bare Activity, and returns that intent for
     * buildActivity.
     */
    private fun intentOf(start: (Activity) -> Unit): Intent {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        return started(host)
    }

    /** Each tab shows its page and alone is highlighted; back twice within 2 s exits. */
    @Test
    fun tabsSwitchPagesAndBackTwiceExits() {
        val main = main()
        val b = main.mBinding
        // Labels in page order: index 0 is home, 1 type, 2 rank, 3 mine.
        val labels = listOf(b.homeTv, b.typeTv, b.rankTv, b.mine)
        val primary = main.getColor(R.color.colorPrimary)
        // Home comes last, so the check also covers switching back from a later page.
        for ((tab, page) in listOf(b.typeBtn to 1, b.rankBtn to 2, b.myselfBtn to 3, b.homeTab to 0)) {
            tab.performClick()
            assertEquals(page, b.viewPager.currentItem)
            // Only the current page's label may be in the primary colour; any other highlighted
            // label would add an index to the list.
            assertEquals(listOf(page), labels.indices.filter { labels[it].currentTextColor == primary })
        }
        // The first back press only shows the toast.
        main.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        val toasts = ShadowToast.shownToastCount()
        // Waits past the 2 s window, so the next press counts as a first press again and only adds
        // a toast.
        AppHarness.idleFor(2_100)
        main.onBackPressed()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertFalse(main.isFinishing)
        // Within 2 s of the last press, so this one finishes the activity.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /** The backend's types become tabs and Room rows; a tab shows its grid; menu, search and products open their screens. */
    @Test
    fun homeShowsTypesAndOpensScreens() {
        val main = main()
        val home = home(main)
        val products = home.mBinding.complex.adapter as ProductItemAdapter
        val tab = products.headerLayout!!.findViewById<TabLayout>(R.id.tab)
        assertTrue(AppHarness.idleUntil { names(products) == listOf("菠菜", "白菜", "芹菜") })
        assertEquals(listOf("叶菜类", "根茎类", "瓜茄类", "豆菌类"), (0 until tab.tabCount).map { tab.getTabAt(it)!!.text })
        // The four types the backend sent were saved to Room.
        assertEquals(4, db.fruitTypeDao.getFruitTypeList().size)
        tab.getTabAt(1)!!.select()
        assertTrue(AppHarness.idleUntil { names(products) == listOf("胡萝卜", "土豆") })

        val menu = products.headerLayout!!.findViewById<RecyclerView>(R.id.menuRv)
        // Menu rows 0 to 2 all open EffectActivity and differ only in the HomeMenuItem type sent
        // as PWD_TYPE; row 3 opens EatActivity.
        for ((position, type) in listOf(0 to "seasonal", 1 to "effect", 2 to "nutrition")) {
            clickRow(menu, position)
            val effect = started(main)
            assertEquals(EffectActivity::class.java.name, effect.component?.className)
            assertEquals(type, (effect.getSerializableExtra("PWD_TYPE") as HomeMenuItem).type)
        }
        clickRow(menu, 3)
        assertEquals(EatActivity::class.java.name, started(main).component?.className)
        tap(home.mBinding.searchBtn)
        assertEquals(SearchActivity::class.java.name, started(main).component?.className)
        // Position 0 is the header, so position 2 is the second product of tab 1, the one expected
        // in DetailsActivity's extra.
        AppHarness.idleUntil { home.mBinding.complex.findViewHolderForAdapterPosition(2) != null }
        clickRow(home.mBinding.complex, 2)
        val details = started(main)
        assertEquals(DetailsActivity::class.java.name, details.component?.className)
        assertEquals("土豆", (details.getSerializableExtra("PWD_TYPE") as TypeVo).productName)
    }

    /** Cached types make the tabs, the backend's answer only refreshes the Room cache. */
    @Test
    fun homeTabsComeFromRoomCache() {
        // Only one type is cached, so it alone makes the tabs even though the backend then returns
        // four.
        db.fruitTypeDao.insertFruitType(FruitType(2, "根茎类"))
        val home = home(main())
        val products = home.mBinding.complex.adapter as ProductItemAdapter
        val types = ViewModelProvider(home)[FruitViewModel::class.java].fruitTypeResult
        // Waiting for fruitTypeResult to hold data ensures the backend answer has arrived before
        // the tabs and Room are checked.
        assertTrue(AppHarness.idleUntil { types.value?.data != null && names(products) == listOf("胡萝卜", "土豆") })
        val tab = products.headerLayout!!.findViewById<TabLayout>(R.id.tab)
        assertEquals(listOf("根茎类"), (0 until tab.tabCount).map { tab.getTabAt(it)!!.text })
        assertEquals(4, db.fruitTypeDao.getFruitTypeList().size)
    }

    /** Cached rows of the first cached type make its grid, and the backend is not asked for them. */
    @Test
    fun homeGridComesFromRoomRows() {
        db.fruitTypeDao.insertFruitType(FruitType(1, "叶菜类"))
        // One cached row for type 1, while the backend's list for that type has three names, so a
        // single name shows the grid came from Room.
        db.fruitItemDao.insertFruitItem(FruitItem(1, 1, "叶菜类", "菠菜", "[\"bocai\"]", "", "[]", "1", 0))
        val home = home(main())
        val products = home.mBinding.complex.adapter as ProductItemAdapter
        val model = ViewModelProvider(home)[FruitViewModel::class.java]
        assertTrue(AppHarness.idleUntil { model.fruitTypeResult.value?.data != null })
        // Leaves time for a late request to land; had one been sent, menuFruitListResult would no
        // longer be null.
        AppHarness.idleFor(500)
        assertEquals(listOf("菠菜"), names(products))
        assertNull(model.menuFruitListResult.value)
    }

    /** The kind's categories come from the backend into Room; each category shows its vegetables. */
    @Test
    fun effectListsCategoriesAndTheirVegetables() {
        val item = HomeMenuItem("食疗功效", R.mipmap.ic_effect, "effect")
        val effect = Robolectric.buildActivity(EffectActivity::class.java, intentOf { EffectActivity.start(it, item) })
            .setup().get()
        val categories = effect.mBinding.typeRv.adapter as ProductAdapter
        val grid = effect.mBinding.recyclerView.adapter as ProductItemAdapter
        assertTrue(AppHarness.idleUntil { names(grid) == listOf("白菜", "黄瓜", "番茄", "茄子") })
        // Eight categories, and the grid above holds the first one's vegetables.
        assertEquals(listOf("清热", "补血", "通便", "护眼", "降压", "健脾", "利尿", "抗氧化"), categories.data.map { it.menuName })
        assertEquals("食疗功效", effect.findViewById<TextView>(R.id.title).text)
        // Only the effect kind has been cached so far.
        assertEquals(listOf("effect"), db.effectTypeDao.getHistoryList().map { it.type })
        // Row 1 is the second category; its vegetables replace the first category's in the grid.
        clickRow(effect.mBinding.typeRv, 1)
        assertTrue(AppHarness.idleUntil { names(grid) == listOf("菠菜") })
    }

    /** Nutrition lists rank the highest first. */
    @Test
    fun nutritionRanksHighestFirst() {
        val item = HomeMenuItem("营养排行", R.mipmap.ic_nutrition, "nutrition")
        val effect = Robolectric.buildActivity(EffectActivity::class.java, intentOf { EffectActivity.start(it, item) }).setup().get()
        val categories = effect.mBinding.typeRv.adapter as ProductAdapter
        val grid = effect.mBinding.recyclerView.adapter as ProductItemAdapter
        // Waits for the complete answer: seven categories and ten vegetables, with the highest
        // first.
        assertTrue(AppHarness.idleUntil { categories.data.size == 7 && grid.data.size == 10 && names(grid)[0] == "豌豆" })
        assertEquals(listOf("豌豆", "菠菜", "香菇", "土豆", "白菜", "芹菜", "茄子", "胡萝卜", "番茄", "黄瓜"), names(grid))
    }

    /** The first label's vegetables show five eat properties with icons; another label replaces the list. */
    @Test
    fun eatListsVegetablesOfTheSelectedLabel() {
        val eat = Robolectric.buildActivity(EatActivity::class.java, intentOf { EatActivity.start(it) }).setup().get()
        val labels = eat.mBinding.labelRv.adapter as LabelAdapter
        val list = eat.mBinding.eatRv.adapter as EatAdapter
        assertTrue(AppHarness.idleUntil { names(list) == listOf("白菜", "芹菜", "胡萝卜", "土豆", "黄瓜", "番茄", "香菇", "豌豆") })
        assertEquals("怀孕能吃", labels.data[0].name)
        assertEquals("能不能吃", eat.findViewById<TextView>(R.id.title).text)
        val row = eat.mBinding.eatRv.findViewHolderForAdapterPosition(0)!!.itemView
        val whether = listOf(R.id.whether1, R.id.whether2, R.id.whether3, R.id.whether4, R.id.whether5)
            .map { row.findViewById<TextView>(it) }
        assertEquals(listOf("怀孕能吃", "坐月子能吃", "哺乳期能吃", "辅食6个月以上", "经期能吃"), whether.map { it.text.toString() })
        // Icons are compared by the resource each drawable came from; the fourth property uses a
        // different icon from the other four.
        assertEquals(listOf(R.mipmap.ic_whether_yes, R.mipmap.ic_whether_yes, R.mipmap.ic_whether_yes, R.mipmap.ic_six, R.mipmap.ic_whether_yes),
            whether.map { shadowOf(it.compoundDrawables[0]).createdFromResId })
        // Selecting label 1 reloads the list with that label's vegetables only.
        clickRow(eat.mBinding.labelRv, 1)
        assertTrue(AppHarness.idleUntil { names(list) == listOf("菠菜", "茄子") })
    }

    /** Load more asks for the next page; an empty page changes neither the list nor the next page. */
    @Test
    fun eatLoadMoreKeepsListOnEmptyPage() {
        val eat = Robolectric.buildActivity(EatActivity::class.java, intentOf { EatActivity.start(it) }).setup().get()
        val list = eat.mBinding.eatRv.adapter as EatAdapter
        // The page field of this result tells which page the last answer was for.
        val result = ViewModelProvider(eat)[FruitViewModel::class.java].vegetableEatResult
        assertTrue(AppHarness.idleUntil { list.data.size == 8 })
        // Triggers the load-more callback as a scroll to the end would.
        eat.mBinding.refreshLayout.autoLoadMore()
        assertTrue(AppHarness.idleUntil {
            // Advances the looper clock so the refresh layout's timed finish runs and its state
            // can return to None.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            result.value?.data?.page == 2 && eat.mBinding.refreshLayout.state == RefreshState.None
        })
        // The empty second page added nothing to the eight rows.
        assertEquals(8, list.data.size)
        // page is still 2, the page just asked for, and does not move past the empty one.
        assertEquals(2, eat.page)
    }

    /** A reused row shows only its own vegetable's properties, and one without an image still shows. */
    @Test
    fun eatRowShowsOnlyItsOwnProperties() {
        val eat = Robolectric.buildActivity(EatActivity::class.java, intentOf { EatActivity.start(it) }).setup().get()
        val list = eat.mBinding.eatRv.adapter as EatAdapter
        assertTrue(AppHarness.idleUntil { list.data.size == 8 && eat.mBinding.eatRv.childCount > 0 })
        // Replaces the list with one vegetable that has no image paths and only one property; its
        // row may reuse a view from the earlier eight.
        list.setNewInstance(mutableListOf(TypeVo().apply {
            productName = "香菜"; path = listOf(); eatProperty = listOf(PropertyEat(name = "怀孕能吃", type = 1))
        }))
        assertTrue(AppHarness.idleUntil { eat.mBinding.eatRv.childCount == 1 })
        val row = eat.mBinding.eatRv.getChildAt(0)
        val whether = listOf(R.id.whether1, R.id.whether2, R.id.whether3, R.id.whether4, R.id.whether5)
            .map { row.findViewById<TextView>(it) }
        // Unused property slots are emptied instead of keeping text from an earlier vegetable.
        assertEquals(listOf("怀孕能吃", "", "", "", ""), whether.map { it.text.toString() })
        // Only the used slot has an icon; the other four have none.
        assertEquals(listOf(false, true, true, true, true), whether.map { it.compoundDrawables[0] == null })
    }
}
