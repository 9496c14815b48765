/*
 * Hosts four tab fragments in a ViewPager2 that cannot be swiped. Clicking a tab switches the page
 * and recolors the tab bar, and a second back press within 2000 ms exits. The activity also holds
 * offline generators driven by bundled JSON assets. One writes per-vegetable HTML pages to
 * external storage. The other merges category, season/effect, nutrition and population-diet
 * lookups into ImportFruitInfoDto lists for Gson. The record loops expect rows grouped by key: a
 * group is written out when the key changes and once more at the last record.
 */
package com.talnetor.vegetable

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.talnetor.vegetable.ImportFruitInfoDto.CategoryMenuTypeEnum
import com.talnetor.vegetable.ImportFruitInfoDto.ImportEatPropertyDto
import com.talnetor.vegetable.ImportFruitInfoDto.ImportFruitPropertyDto
import com.talnetor.vegetable.activity.base.BaseActivity
import com.talnetor.vegetable.activity.home.HomeFragment
import com.talnetor.vegetable.activity.mine.MineFragment
import com.talnetor.vegetable.activity.rank.RankFragment
import com.talnetor.vegetable.activity.splash.FragmentAdapter
import com.talnetor.vegetable.activity.type.TypeFragment
import com.talnetor.vegetable.databinding.ActivityMainBinding
import com.talnetor.vegetable.net.BaseDto
import com.talnetor.vegetable.net.gson.GsonUtil
import com.talnetor.vegetable.net.util.LogUtils
import com.talnetor.vegetable.net.util.PublicUtil
import com.talnetor.vegetable.net.util.ToastUtils
import com.talnetor.vegetable.utils.FileUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.util.ArrayList

import kotlinx.coroutines.launch

import org.json.JSONArray

class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object {

        /**
         * Opens MainActivity with no extras, so the caller cannot pick a tab; initView always
         * shows page 0.
         */
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always takes the toast branch, because the current time minus 0 is far above 2000.
     */
    private var clickTime: Long = 0
    /**
     * The tab view currently shown as selected. tabClick compares its id with the clicked view's
     * id to ignore repeat clicks on the same tab.
     */
    private var mLastTab: View? = null
    /**
     * List order is page order: 0 home, 1 type, 2 rank, 3 mine. The setCurrentItem indices in
     * tabClick rely on this order.
     */
    private val fragments: ArrayList<Fragment> = ArrayList<Fragment>()

    override fun initView() {
        // Initialises the analytics SDK with the app key and channel read from manifest metadata,
        // before any page is attached. The last argument is an empty string.
        UMConfigure.init(
            this,
            PublicUtil.metadata("UMENG_APPKEY"),
            PublicUtil.metadata("UMENG_CHANNEL"),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        // Page views are collected automatically rather than reported by each fragment.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setLogEnabled(false)
        // The order of these four adds fixes each fragment's page index.
        fragments.add(HomeFragment())
        fragments.add(TypeFragment())
        fragments.add(RankFragment())
        fragments.add(MineFragment())
        val adapter = FragmentAdapter(this).apply {
            setFragmentList(fragments)
        }
        // 是否可以用手滑动
        mBinding.viewPager.isUserInputEnabled = false
        // 设置缓存页数
        mBinding.viewPager.offscreenPageLimit = 4
        // offscreenPageLimit 4 covers every page, so switching tabs does not recreate fragments.
        // The adapter is set after that limit and after swiping is disabled.
        mBinding.viewPager.adapter = adapter
        // false jumps straight to the page with no scroll animation. tabClick uses the same flag.
        mBinding.viewPager.setCurrentItem(0, false)
        
        // On a fresh instance mLastTab is null, so the home tab is only recorded as selected and
        // tabClick is not called. Any other stored tab is re-applied through tabClick.
        if (mLastTab == null) {
            mLastTab = mBinding.homeTab
        } else {
            mLastTab?.let { tabClick(it) }
        }
    }

    /**
     * Switches to the page for the clicked tab and repaints the tab bar. It returns early when the
     * clicked view has the same id as the current tab. Example: with home selected, clicking
     * rankBtn shows page 2 and gives rankTv the primary color and the hot icon, while the other
     * three tabs go grey.
     */
    fun tabClick(view: View) {
        //重复点击
        mLastTab?.id?.let {
            if (it == view.id) {
                return
            }
        }
        // The selection is stored before any branch runs. An id that matches no branch still
        // becomes mLastTab, but it leaves every tab grey and the page unchanged.
        mLastTab = view
        // All tabs are reset before the chosen one is highlighted; in the reverse order the reset
        // would overwrite the highlight.
        resetMenuState()
        when (view.id) {
            R.id.myselfBtn -> {
                // With the four fragments added in initView the mine page is index 3; index 2 is
                // chosen only when the list holds a different count.
                if (fragments.size != 4) {
                    mBinding.viewPager.setCurrentItem(2, false)
                } else {
                    mBinding.viewPager.setCurrentItem(3, false)
                }
                mBinding.mine.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                mBinding.mine.setCompoundDrawablesWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.mipmap.ic_tab_mine_yes), null, null
                )
            }
            R.id.rankBtn -> {
                mBinding.viewPager.setCurrentItem(2, false)
                mBinding.rankTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                mBinding.rankTv.setCompoundDrawablesWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.mipmap.ic_tab_hot_yes), null, null
                )
            }
            R.id.typeBtn -> {
                mBinding.viewPager.setCurrentItem(1, false)
                mBinding.typeTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                mBinding.typeTv.setCompoundDrawablesWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.mipmap.ic_tab_type_yes), null, null
                )
            }
            R.id.homeTab -> {
                mBinding.viewPager.setCurrentItem(0, false)
                mBinding.homeTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                mBinding.homeTv.setCompoundDrawablesWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.mipmap.ic_tab_home_yes), null, null
                )
            }
            
        }
    }

    /**
     * 重置菜单按钮状态
     */
    private fun resetMenuState() {
        //主页
        mBinding.homeTv.setTextColor(ContextCompat.getColor(this, R.color.color_AAAFB7))
        // The drawable goes in the top slot, the second argument, so the icon sits above the
        // label. The same is true for all four tabs here and in tabClick.
        mBinding.homeTv.setCompoundDrawablesWithIntrinsicBounds(
            null, ContextCompat.getDrawable(this, R.mipmap.ic_tab_home_no), null, null
        )

        //种类
        mBinding.typeTv.setTextColor(ContextCompat.getColor(this, R.color.color_AAAFB7))
        mBinding.typeTv.setCompoundDrawablesWithIntrinsicBounds(
            null, ContextCompat.getDrawable(this, R.mipmap.ic_tab_type_no), null, null
        )

        //榜单
        mBinding.rankTv.setTextColor(ContextCompat.getColor(this, R.color.color_AAAFB7))
        mBinding.rankTv.setCompoundDrawablesWithIntrinsicBounds(
            null, ContextCompat.getDrawable(this, R.mipmap.ic_tab_hot_no), null, null
        )

        //我的
        mBinding.mine.setTextColor(ContextCompat.getColor(this, R.color.color_AAAFB7))
        mBinding.mine.setCompoundDrawablesWithIntrinsicBounds(
            null, ContextCompat.getDrawable(this, R.mipmap.ic_tab_mine_no), null, null
        )

    }


    /**
     * 双击返回事件
     */
    override fun onBackPressed() {
        // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 ms is
        // 1500 ms later, so it falls through to super and exits. A press at 12500 ms instead shows
        // the toast again and restarts the window.
        if (System.currentTimeMillis() - clickTime > 2000) {
            ToastUtils.show("再按一次退出应用")
            clickTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }
    
    //  ******** 以下为生成网页信息的代码 ********
    private fun getWebData() {
        // Asks for storage read and write with request code 1001. The request returns at once, so
        // the coroutine below starts before the user answers.
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            ), 1001
        )
        try {
            // lifecycleScope dispatches on the main thread, so the asset reads and file writes
            // below run there. They stop if the activity is destroyed.
            lifecycleScope.launch {
                // 读取 JSON 文件内容
                val inputStream = this@MainActivity.assets.open("vegetable_detail.json")
                val deData = FileUtils.getStringBuffer(inputStream).toString()
                val array = JSONArray(deData)
                // Lookup whose value forms the prefix of each generated file name.
                val vegData: Map<String, String> = getTypeData()
                // Collects the content values of image rows whose file exists under neither
                // extension; it is logged after the loop.
                val noExictFile = arrayListOf<String>()
                // Counts image rows, content_type "2", whether or not the file exists.
                var p = 0
                val arraySize = array.length()
                if (arraySize > 0) {
                    // typeId and vegetableId identify the page being built, itemTypeId is the last
                    // heading written, and html holds the page markup so far.
                    var typeId = ""
                    var itemTypeId = ""
                    var vegetableId = ""
                    var html = ""
                    var i = 0
                    // The do-while runs only under arraySize > 0, so an empty array writes no
                    // file.
                    do {
                        //当前item
                        val ob = array.optJSONObject(i)
                        val tempTypeId = ob.optString("type_id")
                        // Only a change of type_id starts a new page; vegetable_id is read at that
                        // moment. An empty typeId means this is the first record, so there is
                        // nothing to write yet.
                        if (typeId != tempTypeId) {
                            if (typeId != "") {
                                // Example: if the lookup gives "v" and typeId is "3", this writes
                                // v_introduce.html. A missing key concatenates as the text "null".
                                writeFile(vegData[vegetableId]+"_"+getContentType(typeId), html)
                                html = ""
                            }
                            vegetableId = ob.optString("vegetable_id")
                            typeId = tempTypeId
                        }
                        val id = ob.optString("item_type_id")
                        // A heading is written each time item_type_id differs from the previous
                        // record, so rows of one item type must be adjacent to share a heading.
                        if (itemTypeId != id) {
                            html += "<h3>${getItemTypeName(id)}</h3>\n"
                            itemTypeId = id
                        }
                        
                        val type = ob.optString("content_type")
                        val content = ob.optString("content")
                        // content_type "1" becomes a paragraph, "2" an image and "3" a list item;
                        // any other value adds nothing.
                        when (type) {
                            "1" -> {
                                html += "<p>$content</p>\n"
                            }
                            
                            "2" -> {
                                // Example: for content "12" the code checks p12.jpeg in the image
                                // folder and falls back to the name p12.jpg. If that is also
                                // absent, "12" is recorded as missing, but the tag still uses
                                // p12.jpg.
                                p++
                                var picName = "p$content.jpeg"
                                val filePath = "${Environment.getExternalStorageDirectory()}/1/蔬菜网页图片"
                                val fileName = File(filePath, picName)
                                if (!fileName.exists()) {
                                    picName = "p$content.jpg"
                                }
                                val fileName2 = File(filePath, picName)
                                if (!fileName2.exists()) {
                                    noExictFile.add(content)
                                }
                                // The src is relative, so the page expects its images in a picture
                                // folder beside the HTML file.
                                html += "<p><img src=\'./picture/$picName\' alt=\'\' style=\"width: 100%;height: auto;\" /></p>\n"
                            }
                            
                            "3" -> {
                                html += "<li>$content</li>\n"
                            }
                            
                            else -> {}
                        }
                        
                        
                        //最后
                        if (i == array.length() - 1) {
                            // The last record writes the open page, because no later type_id
                            // change will trigger it.
                            writeFile(vegData[vegetableId]+"_"+getContentType(typeId), html)
                        }
                        
                        i++
                    } while (i < arraySize)
                }
                LogUtils.e("不存在图片：$noExictFile")
                LogUtils.e("总图片数：$p")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes content to <external storage>/1/1/<fileName>.html and replaces any existing file.
     * toByteArray encodes UTF-8. FileOutputStream does not create the parent folders, so they must
     * exist. Any exception is printed and swallowed.
     */
    fun writeFile(fileName: String, content: String) {
        try {
            // 生成完整的文件路径
            val file = File(
                Environment.getExternalStorageDirectory().toString() + "/1/1/", "$fileName.html"
            )
            
            // 创建 FileOutputStream 对象，第二个参数为是否在文件末尾追加内容
            val fos = FileOutputStream(file, false)
            
            // 将字符串写入文件
            fos.write(content.toByteArray())
            
            // 关闭文件输出流
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Maps type_id to the file-name suffix. An unknown id gives an empty suffix, so the name ends
     * in "_".
     */
    fun getContentType(typeId: String): String = when (typeId) {
        "1" -> "select"
        "2" -> "eat"
        "3" -> "introduce"
        else -> ""
    }
    
    /**
     * Maps item_type_id to heading text. An unknown id gives an empty string, which produces an
     * empty h3.
     */
    fun getItemTypeName(itemTypeId: String): String = when (itemTypeId) {
        "101" -> "外观"
        "102" -> "气味"
        "103" -> "手感"
        "104" -> "品种"
        "105" -> "其他"
        "200" -> "吃法"
        "201" -> "清洗"
        "202" -> "去皮"
        "203" -> "存储"
        "204" -> "营养"
        "205" -> "功效"
        "206" -> "禁忌"
        "301" -> "图片"
        "302" -> "来源"
        "303" -> "别名"
        else -> ""
    }
    
    //拼装蔬菜信息
    private fun setVegetableData() {
        var jsonData = ""
        // Builds every lookup first, then walks vegetable_list.json and builds one
        // ImportFruitInfoDto per row. Any exception inside, including the !! lookups below, is
        // caught and printed, and the whole list is dropped.
        lifecycleScope.launch {
            try {
                // 读取 JSON 文件内容
                val typeData: Map<String, String> = getTypeData()
                val monthAndEffectData = getMonthAndEfficacyData()
                val nutritionData = getNutritionData()
                val eatData = getEatData()
                val filePathVegetableList = "vegetable_list.json"
                val inputStream = this@MainActivity.assets.open(filePathVegetableList)
                val deData = FileUtils.getStringBuffer(inputStream).toString()
                val array = JSONArray(deData)
                val resultList = arrayListOf<ImportFruitInfoDto>()
                val arraySize = array.length()
                if (arraySize > 0) {
                    var i = 0
                    do {
                        //当前item
                        val ob = array.optJSONObject(i)
                        val id = ob.optString("vegetable_id")
                        
                        //蔬菜菜单属性对象
                        val menuItemDto = ImportFruitInfoDto()
                        menuItemDto.productName = ob.getString("vegetable_name")
                        menuItemDto.productMenuName = typeData[menuItemDto.productName]
                        val icon = ob.getString("icon_name")
                        val pathList: ArrayList<String> = arrayListOf()
                        // The icon name is the only entry in path.
                        pathList.add(icon)
                        menuItemDto.path = pathList
                        menuItemDto.application = BaseDto().application
                        //属性集合
                        val fruitProperties = arrayListOf<ImportFruitPropertyDto>()
                        //月份、功效属性
                        val monthAndEffectItem = monthAndEffectData[id]!!
                        fruitProperties.addAll(monthAndEffectItem)
                        //营养属性
                        val nutritionItem = nutritionData[id]!!
                        fruitProperties.addAll(nutritionItem)
                        //将属性集合添加到属性表属性信息
                        menuItemDto.properties = fruitProperties
                        //添加孕期、月子期等属性
                        menuItemDto.eatProperties = eatData[id]

                        
                        resultList.add(menuItemDto)
                        i++
                    } while (i < arraySize)
                }
                
                // jsonData is assigned only here, inside the coroutine.
                jsonData = GsonUtil.toJson(resultList)
                LogUtils.e(resultList.size.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        LogUtils.e(jsonData)
    }

    /**
     * 获取分类数据
     */
    private fun getTypeData(): Map<String, String> {
        // Builds a name-to-type map. A repeated name keeps its last type, and a row without a name
        // is stored under the empty key.
        val filePathVegetableListType = "vegetable_list_type.json"
        val inputStream = this@MainActivity.assets.open(filePathVegetableListType)
        val vegData = FileUtils.getStringBuffer(inputStream).toString()
        val array = JSONArray(vegData)
        val typeData = mutableMapOf<String, String>()
        val arraySize = array.length()
        if (arraySize > 0) {
            var i = 0
            do {
                //当前item
                val ob = array.optJSONObject(i)
                val name = ob.optString("name")
                val type = ob.optString("type")
                typeData[name] = type
                i++
            } while (i < arraySize)
        }
        return typeData
    }

    /**
     * 获取对应人群信息
     */
    private fun getEatData(): Map<String, List<ImportEatPropertyDto>> {
        //population_diet.json
        val eatData = mutableMapOf<String, List<ImportEatPropertyDto>>()
        val filePathEatList = "population_diet.json"
        val inputStream = this@MainActivity.assets.open(filePathEatList)
        val deData = FileUtils.getStringBuffer(inputStream).toString()
        val array = JSONArray(deData)
        val arraySize = array.length()
        if (arraySize > 0) {
            var i = 0
            do {
                //当前item
                val ob = array.optJSONObject(i)
                // Each row yields five entries in fixed order: pregnancy, confinement, lactation,
                // baby food and menstrual period. Each label is a prefix plus getResult of the
                // field, and each value is the same field parsed as an Int. Example: pregnant_eat
                // "2" gives the label 怀孕慎吃 with value 2. A blank or non-numeric field throws
                // NumberFormatException out of this method.
                val eatProperties = arrayListOf<ImportEatPropertyDto>()
                //孕期
                val pregnantTypeDto = ImportEatPropertyDto(
                    "怀孕${getResult(ob.optString("pregnant_eat"))}",
                    Integer.parseInt(ob.optString("pregnant_eat"))
                )
                eatProperties.add(pregnantTypeDto)
                //月子
                val birthDto = ImportEatPropertyDto(
                    "坐月子${getResult(ob.optString("confinement_eat"))}",
                    Integer.parseInt(ob.optString("confinement_eat"))
                )
                eatProperties.add(birthDto)
                //哺乳期
                val breastfeedDto = ImportEatPropertyDto(
                    "哺乳期${getResult(ob.optString("lactation_eat"))}",
                    Integer.parseInt(ob.optString("lactation_eat"))
                )
                eatProperties.add(breastfeedDto)
                //辅食
                val babyEatDto = ImportEatPropertyDto(
                    "辅食${getResult(ob.optString("baby_eat"))}",
                    Integer.parseInt(ob.optString("baby_eat"))
                )
                eatProperties.add(babyEatDto)
                //经期
                val menstrualDto = ImportEatPropertyDto(
                    "经期${getResult(ob.optString("menses_eat"))}",
                    Integer.parseInt(ob.optString("menses_eat"))
                )
                eatProperties.add(menstrualDto)
                
                // Keyed by the row's id, so a repeated id keeps only its last row.
                eatData[ob.optString("id")] = eatProperties
                i++
            } while (i < arraySize)
        }
        return eatData
    }
    
    /**
     * 获取对应人群吃法
     */
    private fun getResult(type: String): String {
        // "1", "2" and "3" are fixed verdicts. Any other value is read as a minimum age in months:
        // "6" gives 6个月以上.
        return when (type) {
            "1" -> "能吃"
            "2" -> "慎吃"
            "3" -> "不能吃"
            else -> "${type}个月以上"
        }
    }

    /**
     * 获取营养物质信息
     */
    private fun getNutritionData(): Map<String, List<ImportFruitPropertyDto>> {
        //嘌呤等级 purineMap purine_value 99999，尝试按照零处理
        val purineData = FileUtils.getStringBuffer(this@MainActivity.assets.open("purine_detail.json")).toString()
        val purineArray = JSONArray(purineData)
        val purineMap = mutableMapOf<String, String>()
        val purineArraySize = purineArray.length()
        if (purineArraySize > 0) {
            var i = 0
            do {
                val ob = purineArray.optJSONObject(i)
                var purineValue = ob.optString("purine_value")
                // This value becomes "0", so the later BigDecimal is zero rather than 99999. The
                // oxal map below does the same.
                if (purineValue == "99999") {
                    purineValue = "0"
                }
                val id = ob.optString("id")
                purineMap[id] = purineValue
                i++
            } while (i < purineArraySize)
        }
        //草酸占比
        val oxalData = FileUtils.getStringBuffer(this@MainActivity.assets.open("oxal_detail.json")).toString()
        val oxalArray = JSONArray(oxalData)
        val oxalMap = mutableMapOf<String, String>()
        val oxalArraySize = oxalArray.length()
        if (oxalArraySize > 0) {
            var i = 0
            do {
                val ob = oxalArray.optJSONObject(i)
                var oxalvalue = ob.optString("oxal")
                if (oxalvalue == "99999") {
                    oxalvalue = "0"
                }
                val id = ob.optString("id")
                oxalMap[id] = oxalvalue
                i++
            } while (i < oxalArraySize)
        }
        //GI、GL梯度
        val giData = FileUtils.getStringBuffer(this@MainActivity.assets.open("gi_detail.json")).toString()
        val giArray = JSONArray(giData)
        val giMap = mutableMapOf<String, List<String>>()
        val giArraySize = giArray.length()
        if (giArraySize > 0) {
            var i = 0
            do {
                val ob = giArray.optJSONObject(i)
                // Stores [gi, gl] per id; the flush code reads index 0 as 血糖指数 and index 1 as
                // 血糖负荷.
                val giList = arrayListOf<String>()
                val gi = ob.optString("gi")
                giList.add(gi)
                val gl = ob.optString("gl")
                giList.add(gl)
                val id = ob.optString("id")
                giMap[id] = giList
                i++
            } while (i < giArraySize)
        }
        //营养物质占比
        val nutrientDetailData = FileUtils.getStringBuffer(this@MainActivity.assets.open("nutrient_detail.json")).toString()
        val nutrientArray = JSONArray(nutrientDetailData)
        val nutrientMap = mutableMapOf<String, List<String>>()
        // The dictionary maps nutrient_id to [name, unit]; only the name at index 0 is read later.
        val nutrientDataFilePath = "dict_nutrient.json"
        val inputStream = this@MainActivity.assets.open(nutrientDataFilePath)
        val nutrientData = FileUtils.getStringBuffer(inputStream).toString()
        val array = JSONArray(nutrientData)
        val arraySize = array.length()
        if (arraySize > 0) {
            var i = 0
            do {
                val ob = array.optJSONObject(i)
                val nutrientMapList = arrayListOf<String>()
                val name = ob.optString("nutrient_name")
                nutrientMapList.add(name)
                val unit = ob.optString("nutrient_unit")
                nutrientMapList.add(unit)
                val dataId = ob.optString("nutrient_id")
                nutrientMap[dataId] = nutrientMapList
                i++
            } while (i < arraySize)
        }
        val nutritionListMap = mutableMapOf<String, List<ImportFruitPropertyDto>>()//营养数据字典

        //营养关系
        var rowNutrition = arrayListOf<ImportFruitPropertyDto>()
        var rowPurine: ImportFruitPropertyDto
        var rowOxal: ImportFruitPropertyDto
        var rowGi: ImportFruitPropertyDto
        var rowGi2: ImportFruitPropertyDto
        var vegetableId = ""
        var calorieItem: ImportFruitPropertyDto = ImportFruitPropertyDto()
        val nutritionArraySize = nutrientArray.length()
        if (nutritionArraySize > 0) {
            var x = 0
            do {
                val obData = nutrientArray.optJSONObject(x)
                val id = obData.optString("id")
                //营养数据字典
                val item = ImportFruitPropertyDto()
                item.categoryMenuType = CategoryMenuTypeEnum.nutrition
                val itemKey = obData.optString("nutrient_id")
                // Every nutrient_id in the detail rows must exist in the dictionary, or !! throws.
                val nutrientList = nutrientMap[itemKey]!!
                item.menuName = nutrientList[0]
                val itemValue = obData.optString("nutrient_value")
                // BigDecimal(String) throws NumberFormatException for a blank or non-numeric
                // value.
                item.propertyValue = BigDecimal(itemValue)
                // A new id flushes the previous vegetable before the current item is added, so
                // this item goes into the fresh row. The calorie item is inserted at 3, and GI,
                // GL, purine and oxalate at 4 to 7. Example: [a,b,c,d] plus a calorie item becomes
                // [a,b,c,cal,GI,GL,purine,oxal,d]. Without a calorie item, [a,b,c,d] becomes
                // [a,b,c,d,GI,GL,purine,oxal]. The indices require enough earlier items, or add
                // throws IndexOutOfBoundsException.
                if (vegetableId != id) {
                    if (vegetableId != "") {
                        if (calorieItem.menuName.isNotEmpty()) {
                            rowNutrition.add(3, calorieItem)
                            // calorieItem is reset so that one vegetable's calorie item is never
                            // inserted into the next vegetable's row.
                            calorieItem = ImportFruitPropertyDto()
                        }
                        // The flushed vegetable must have entries in giMap, purineMap and oxalMap,
                        // or !! throws.
                        var num = BigDecimal(giMap[vegetableId]!![0])
                        rowGi = ImportFruitPropertyDto(CategoryMenuTypeEnum.nutrition, "血糖指数", num)
                        rowNutrition.add(4, rowGi)
                        num = BigDecimal(giMap[vegetableId]!![1])
                        rowGi2 = ImportFruitPropertyDto(CategoryMenuTypeEnum.nutrition, "血糖负荷", num)
                        rowNutrition.add(5, rowGi2)
                        num = BigDecimal(purineMap[vegetableId]!!)
                        rowPurine = ImportFruitPropertyDto(CategoryMenuTypeEnum.nutrition, "嘌呤", num)
                        rowNutrition.add(6, rowPurine)
                        num = BigDecimal(oxalMap[vegetableId]!!)
                        rowOxal = ImportFruitPropertyDto(CategoryMenuTypeEnum.nutrition, "草酸", num)
                        rowNutrition.add(7, rowOxal)
                        // A fresh list replaces rowNutrition next, so the stored list is not
                        // changed by later rows. An id that reappears after another id overwrites
                        // its earlier row.
                        nutritionListMap[vegetableId] = rowNutrition
                        rowNutrition = arrayListOf()
                    }
                    vegetableId = id
                }
                //热量项单独保存，之后插入列表
                if ("热量" == nutrientList[0]) {
                    calorieItem = item
                } else {
                    rowNutrition.add(item)
                }
                
                //最后一条
                if (x == nutrientArray.length() - 1) {
                    if (calorieItem.menuName.isNotEmpty()) {
                        rowNutrition.add(3, calorieItem)
                    }
                    val gi1 = BigDecimal(giMap[vegetableId]!![0])
                    val rowGi1 = ImportFruitPropertyDto(CategoryMenuTypeEnum.nutrition, "血糖指数", gi1)
                    rowNutrition.add(4, rowGi1)
                    val gl1 = BigDecimal(giMap[vegetableId]!![1])
                    val rowGi21 = ImportFruitPropertyDto(CategoryMenuTypeEnum.nutrition, "血糖负荷", gl1)
                    rowNutrition.add(5, rowGi21)
                    val purine1 = BigDecimal(purineMap[vegetableId]!!)
                    val rowPurine1 = ImportFruitPropertyDto(CategoryMenuTypeEnum.nutrition, "嘌呤", purine1)
                    rowNutrition.add(6, rowPurine1)
                    val oxal1 = BigDecimal(oxalMap[vegetableId]!!)
                    val rowOxal1 = ImportFruitPropertyDto(CategoryMenuTypeEnum.nutrition, "草酸", oxal1)
                    rowNutrition.add(7, rowOxal1)
                    nutritionListMap[vegetableId] = rowNutrition
                }
                x++
            } while (x < nutritionArraySize)
        }
        LogUtils.e(nutritionListMap.size.toString())
        return nutritionListMap
    }

    /**
     * 获得月份和功效等信息
     */
    private fun getMonthAndEfficacyData(): Map<String, List<ImportFruitPropertyDto>> {
        // Reads the category rows and the item-type dictionary that names them.
        val effectAndTimeData = FileUtils.getStringBuffer(this@MainActivity.assets.open("category_detail.json")).toString()
        val jsonArray = JSONArray(effectAndTimeData)
        val itemTypeMap = mutableMapOf<String, String>()
        val titleFilePath = "dict_category_item_type.json"
        val titleInputStream = this@MainActivity.assets.open(titleFilePath)
        val titleData = FileUtils.getStringBuffer(titleInputStream).toString()
        val titleArray = JSONArray(titleData)
        val titleArraySize = titleArray.length()
        if (titleArraySize > 0) {
            var j = 0
            do {
                val dt = titleArray.optJSONObject(j)
                val itemTypeId = dt.optString("item_type_id")
                val itemTypeName = dt.optString("item_type_name")
                // A repeated item_type_id keeps its last name.
                itemTypeMap[itemTypeId] = itemTypeName
                j++
            } while (j < titleArraySize)
        }
        // groupId is set to "" before the loop and later only to optString results, so the !!
        // below never meets null.
        var groupId: String?
        val resultMap = mutableMapOf<String, List<ImportFruitPropertyDto>>()
        var rowCategory = arrayListOf<ImportFruitPropertyDto>()
        val arraySize = jsonArray.length()
        if (arraySize > 0) {
            var i = 0
            groupId = ""
            do {
                //当前item
                val ob = jsonArray.optJSONObject(i)
                // type_id "1" marks a seasonal entry; every other value, including a missing one,
                // marks an effect entry.
                val tempType = ob.optString("type_id")
                val id = ob.optString("id")
                //月份、功效等属性
                val monthFea = ImportFruitPropertyDto()
                val itemTempKey = ob.optString("item_type_id")
                // An item_type_id missing from the dictionary leaves menuName null. These entries
                // carry only a name and a category, with no value.
                monthFea.menuName = itemTypeMap[itemTempKey]
                monthFea.categoryMenuType = if (tempType == "1") {
                    CategoryMenuTypeEnum.seasonal
                } else {
                    CategoryMenuTypeEnum.effect
                }
                // Rows must be grouped by id. A change of id stores the finished row under the
                // previous id and starts a new list. A non-adjacent repeat of an id overwrites its
                // earlier group.
                if (groupId != id) {
                    if (groupId != "") {
                        resultMap[groupId!!] = rowCategory
                        rowCategory = arrayListOf()
                    }
                    groupId = id
                }
                rowCategory.add(monthFea)
                
                //最后一条数据
                if (i == jsonArray.length() - 1) {
                    // The last record stores the open group, since no later id change will.
                    resultMap[groupId!!] = rowCategory
                }
                
                i++
            } while (i < arraySize)
        }
        LogUtils.e(resultMap.size.toString())
        return resultMap
    }

}
