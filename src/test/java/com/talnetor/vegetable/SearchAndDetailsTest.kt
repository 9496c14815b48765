/*
 * Covers the search screen and the vegetable details screen. Search tests seed the Room FruitItem
 * table, type into the input and read results straight from the BaseQuickAdapter data behind each
 * RecyclerView. Typing alone filters the local rows, while the search button goes through
 * FruitViewModel; the helper watches its searchResult LiveData until a new answer with status 1
 * arrives. History is read from the HistorySearch DAO. Details tests start DetailsActivity with a
 * TypeVo under the PWD_TYPE extra and check the fields, lists, popup, share chooser and WebView
 * pages it shows.
 */
package com.talnetor.vegetable

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talnetor.vegetable.activity.details.DetailsActivity
import com.talnetor.vegetable.activity.home.FruitViewModel
import com.talnetor.vegetable.activity.search.SearchActivity
import com.talnetor.vegetable.activity.search.SearchAdapter
import com.talnetor.vegetable.activity.type.TypeVo
import com.talnetor.vegetable.business.model.ProductMenuItem
import com.talnetor.vegetable.room.VegetableRoomDatabase
import com.talnetor.vegetable.room.table.FruitItem
import com.talnetor.vegetable.room.table.HistorySearch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SearchAndDetailsTest {
    /**
     * The Robolectric application, used as the context for the intents built in details().
     */
    private val app = RuntimeEnvironment.getApplication()

    /** What SplashActivity readies before any screen (Retrofit, Room), with Room emptied and [seed] in FruitItem. */
    private fun ready(vararg seed: FruitItem) {
        AppHarness.readyApp()
        seed.forEach { VegetableRoomDatabase.get().fruitItemDao.insertFruitItem(it) }
    }

    private fun tap(view: View) = AppHarness.tap(view)

    /**
     * Reads the adapter's backing list rather than the bound views, so it also sees items not yet
     * laid out. Because the cast is unchecked, a wrong T only fails when an element is used as
     * that type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> RecyclerView.items() = (adapter as BaseQuickAdapter<T, *>).data

    private fun SearchActivity.results() = findViewById<RecyclerView>(R.id.searchRv).items<TypeVo>().map { it.productName }

    private fun history() = VegetableRoomDatabase.get().historySearchDao.getHistoryList().map { it.content }

    /** Types [text], taps search and runs the looper until the server's answer has reached the screen. */
    private fun search(activity: SearchActivity, text: String) {
        // ViewModelProvider with the activity as owner returns the same FruitViewModel instance
        // the screen uses, so its LiveData can be watched from here.
        val result = ViewModelProvider(activity)[FruitViewModel::class.java].searchResult
        val before = result.value
        activity.findViewById<EditText>(R.id.input).setText(text)
        tap(activity.findViewById(R.id.searchBtn))
        // The result is compared by identity with the value from before the tap, so an answer left
        // over from an earlier search does not count; status 1 is what the test takes as a
        // finished answer.
        assertTrue(AppHarness.idleUntil { result.value !== before && result.value?.status == 1 })
    }

    /** Typing filters the local table, search sends the trimmed query, keeps it in history, and a result opens details. */
    @Test
    fun searchFiltersLocallyThenAsksServerAndOpensDetails() {
        // The rows differ only in id and name, so the local filter on "茄" can only match by name:
        // 番茄 and 茄子 contain it, 土豆 does not.
        fun row(id: Long, name: String) = FruitItem(id, 3, "瓜茄类", name, "[\"fanqie\"]", "", "[]", "1", 0)
        ready(row(5, "土豆"), row(7, "番茄"), row(8, "茄子"))
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.input).setText("茄")
        assertEquals(listOf("番茄", "茄子"), activity.results())
        // With text in the input the history panel is hidden; searchHistoryRules shows it becoming
        // visible again after clearBtn.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.historyBody).visibility)

        // The query is padded with spaces, and the single result and the history entry "茄子" show
        // that it is trimmed before both the request and the save.
        search(activity, "  茄子 ")
        assertEquals(listOf("茄子"), activity.results())
        assertEquals(listOf("茄子"), history())

        val rv = activity.findViewById<RecyclerView>(R.id.searchRv)
        // The adapter data is set before the RecyclerView lays out its rows, so the test waits for
        // a child view to exist before clicking it.
        assertTrue(AppHarness.idleUntil { rv.childCount == 1 })
        rv.getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, next.component?.className)
        // The started intent carries the clicked TypeVo; its id 8 matches the seeded 茄子 row.
        assertEquals(8L, (next.getSerializableExtra("PWD_TYPE") as TypeVo).id)

        (rv.adapter as SearchAdapter).setNewInstance(mutableListOf(TypeVo().apply { productName = "香菜"; path = listOf() }))
        // Replacing the list through setNewInstance must rebind to the new item, here a TypeVo
        // with an empty path.
        assertTrue(AppHarness.idleUntil { rv.childCount == 1 && activity.results() == listOf("香菜") })
    }

    /** Only queries with results enter history, once each; a history entry searches again; clear empties it. */
    @Test
    fun searchHistoryRules() {
        ready()
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search(activity, "榴莲")
        assertEquals(emptyList<String>(), history())
        search(activity, "番茄")
        // The second identical search must not add another row; history() reads straight from the
        // DAO, so this checks the stored rows and not just the shown list.
        search(activity, "番茄")
        assertEquals(listOf("番茄"), history())

        // After clearBtn the history panel becomes visible and lists the single stored entry.
        tap(activity.findViewById(R.id.clearBtn))
        val historyRv = activity.findViewById<RecyclerView>(R.id.historyRv)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.historyBody).visibility)
        assertTrue(AppHarness.idleUntil { historyRv.childCount == 1 })
        assertEquals("番茄", (historyRv.getChildAt(0) as TextView).text.toString())
        // Tapping a history entry puts its text into the input and runs the search again, so
        // results for 番茄 come back.
        tap(historyRv.getChildAt(0))
        assertEquals("番茄", activity.findViewById<EditText>(R.id.input).text.toString())
        assertTrue(AppHarness.idleUntil { activity.results() == listOf("番茄") })

        // clearHistory empties both the DAO table and the history adapter's list.
        tap(activity.findViewById(R.id.clearHistory))
        assertEquals(emptyList<String>(), history())
        assertEquals(emptyList<HistorySearch>(), historyRv.items<HistorySearch>())
    }

    /**
     * By default it uses a TypeVo for 番茄 with id 7 and path fanqie, and callers can pass other
     * data. ready() runs before the activity is built, so Room and Retrofit exist when it is
     * created.
     */
    private fun details(vo: TypeVo = TypeVo().apply { id = 7L; productName = "番茄"; path = listOf("fanqie") }): DetailsActivity {
        ready()
        val intent = Intent(app, DetailsActivity::class.java).putExtra("PWD_TYPE", vo)
        return Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
    }

    /** Details refreshed from the server (type, months, effects, top three nutrients), "more" lists all nutrients, share opens a chooser. */
    @Test
    fun detailsShowRefreshedVegetable() {
        val activity = details()
        val type = activity.findViewById<TextView>(R.id.type)
        // The screen first shows the TypeVo it was given and then refreshes it from the server.
        // The type text 瓜茄类 is not in the TypeVo passed in, so its appearance marks that the
        // refresh has arrived.
        assertTrue(AppHarness.idleUntil { type.text == "瓜茄类" })
        assertEquals("番茄", activity.findViewById<TextView>(R.id.name).text)
        assertEquals("6月、7月、8月", activity.findViewById<TextView>(R.id.month).text)
        assertEquals(listOf("抗氧化", "清热"), activity.findViewById<RecyclerView>(R.id.curative).items<ProductMenuItem>().map { it.menuName })
        val nutrition = activity.findViewById<RecyclerView>(R.id.nutritionRv)
        // Only three nutrient rows are shown inline, each with the name and value on two lines,
        // while the "more" popup's list holds all seven.
        assertTrue(AppHarness.idleUntil { nutrition.childCount == 3 })
        assertEquals("蛋白质\n0.9g", nutrition.getChildAt(0).findViewById<TextView>(R.id.ingredientOne).text.toString())

        tap(activity.findViewById(R.id.more1))
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        assertEquals("营养成分", popup.findViewById<TextView>(R.id.title).text)
        assertEquals(7, popup.findViewById<RecyclerView>(R.id.listRv).adapter!!.itemCount)
        popup.dismiss()

        // Sharing wraps an ACTION_SEND intent in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        tap(activity.findViewById(R.id.actionBtn))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SEND, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
    }

    /** The three tabs load the vegetable's asset pages introduce, eat and select. */
    @Test
    fun detailsTabsLoadAssetPages() {
        val activity = details()
        val web = shadowOf(activity.findViewById<WebView>(R.id.htmlContent))
        val page = "file:///android_asset/web/番茄_"
        assertEquals(page + "introduce.html", web.lastLoadedUrl)
        tap(activity.findViewById(R.id.selectTwo))
        assertEquals(page + "eat.html", web.lastLoadedUrl)
        tap(activity.findViewById(R.id.selectThree))
        assertEquals(page + "select.html", web.lastLoadedUrl)
        // Going back to the first tab loads the introduce page again instead of keeping the last
        // page.
        tap(activity.findViewById(R.id.selectOne))
        assertEquals(page + "introduce.html", web.lastLoadedUrl)
    }

    /** A nutrient without a value or a name still gets its row, among the top three and in "more". */
    @Test
    fun detailsShowNutrientsMissingValueOrName() {
        val activity = details(TypeVo().apply {
            id = 99L; productName = "香菜"; path = listOf()
            // One nutrient has no value and one has no name. The inline row shows the name over an
            // empty line. The popup shows an empty value for the first and "2.5克" for the second,
            // so 克 is appended only when a value exists.
            property = listOf(ProductMenuItem("蛋白质", null, "nutrition"), ProductMenuItem(null, "2.5", "nutrition"))
        })
        val nutrition = activity.findViewById<RecyclerView>(R.id.nutritionRv)
        assertTrue(AppHarness.idleUntil { nutrition.childCount == 2 })
        assertEquals("蛋白质\n", nutrition.getChildAt(0).findViewById<TextView>(R.id.ingredientOne).text.toString())
        tap(activity.findViewById(R.id.more1))
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.listRv)
        assertTrue(AppHarness.idleUntil { list.childCount == 2 })
        assertEquals(listOf("", "2.5克"), (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.value).text.toString() })
    }
}
