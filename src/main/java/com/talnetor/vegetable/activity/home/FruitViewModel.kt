/*
 * Connects each home-screen query for fruit and vegetable data to a FruitRepository call and
 * exposes the outcome as observable LiveData. Each query is a private EventLiveData built with
 * EventLiveData.of from a lambda that maps one input value to a repository call. A screen starts a
 * query through the matching post method. That method hands the input to postEvent, or null for
 * queries that take no input, and the screen reads the Resource-wrapped answer from the paired
 * read-only result property. The queries share no state except the single repository.
 */
package com.talnetor.vegetable.activity.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.talnetor.vegetable.activity.base.EventLiveData
import com.talnetor.vegetable.activity.type.TypeProduct
import com.talnetor.vegetable.activity.type.TypeVo
import com.talnetor.vegetable.business.fruit.FruitRepository
import com.talnetor.vegetable.business.fruit.FruitRepositoryImpl
import com.talnetor.vegetable.business.model.EffectTypeVo
import com.talnetor.vegetable.business.model.PropertyEat
import com.talnetor.vegetable.business.repository.Resource
import com.talnetor.vegetable.network.model.Page
import com.talnetor.vegetable.room.table.FruitType

class FruitViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Each view model creates one repository instance, and every query below uses it.
     */
    private val mRepository: FruitRepository = FruitRepositoryImpl()

    /**
     * 蔬菜类型
     */
    private val fruitType: EventLiveData<Int, Resource<List<FruitType>>> =
            EventLiveData.of { input: Int? ->
                mRepository.getFruitType(input!!)
            }

    /**
     * 水果效用
     */
    private val effectType: EventLiveData<String, Resource<List<EffectTypeVo>>> =
            EventLiveData.of { input: String? ->
                mRepository.getEffectType(input!!)
            }

    /**
     * 水果全部列表
     */
    private val fruitList: EventLiveData<Void, Resource<ArrayList<TypeProduct>>> =
            EventLiveData.of { mRepository.getFruitList() }

    /**
     * 本地水果数据库
     */
    private val nativeFruit: EventLiveData<Void, Resource<ArrayList<TypeProduct>>> =
            EventLiveData.of { mRepository.getDateBaseFruitList() }

    /**
     * Bundles the page number and optional property id into the single value an EventLiveData
     * event carries. The vegetableEat lambda unpacks both fields for getVegetableEat.
     */
    data class VegetableParam(var page: Int, var propertyId: String? = null)

    /**
     * Has the same shape as VegetableParam but feeds the nutrition-ranking query. propertyId is
     * null when omitted and reaches onNutritionRankingList that way.
     */
    data class NutritionRanking(var page: Int, var propertyId: String? = null)
    /**
     * Either menu id may be null, and both ids are passed to onFruitList as given.
     */
    data class FruitParam(var page: Int, var productMenuId: String? = null, var categoryMenuId: String? = null)


    /**
     * 水果搜索
     */
    private val searchFruit: EventLiveData<String, Resource<List<TypeVo>>> =
            EventLiveData.of { input: String? ->
                mRepository.getSearchFruitList(input!!)
            }

    /**
     * 水果详情
     */
    private val fruitDetails: EventLiveData<Long, Resource<TypeVo>> =
            EventLiveData.of { input: Long? ->
                mRepository.onFruitDetails(input!!)
            }

    /**
     * 营养属性
     */
    private val propertyEat: EventLiveData<Void, Resource<List<PropertyEat>>> =
            EventLiveData.of { mRepository.onPropertyEat() }

    /**
     * 蔬菜属性
     */
    private val vegetableEat: EventLiveData<VegetableParam, Resource<Page<TypeVo>>> =
            EventLiveData.of { input: VegetableParam ->
                mRepository.getVegetableEat(input.page, input.propertyId)
            }
    /**
     * 根据菜单id查询水果列表
     */
    private val menuFruitList: EventLiveData<FruitParam, Resource<Page<TypeVo>>> =
            EventLiveData.of { input: FruitParam ->
                mRepository.onFruitList(input.page, input.productMenuId, input.categoryMenuId)
            }
    /**
     * 根据营养id查询蔬菜列表
     */
    private val nutritionRankingList: EventLiveData<NutritionRanking, Resource<Page<TypeVo>>> =
            EventLiveData.of { input: NutritionRanking ->
                mRepository.onNutritionRankingList(input.page, input.propertyId)
            }
    /**
     * 水果排行
     */
    private val fruitRank: EventLiveData<Int, Resource<Page<TypeVo>>> =
            EventLiveData.of { input: Int ->
                mRepository.onFruitRank(input)
            }

    /**
     * The fruitType lambda unwraps its input with !!, so a null event there would throw. Taking a
     * non-null Int here rules that out.
     */
    fun postFruitType(page: Int) {
        fruitType.postEvent(page)
    }

    fun postVegetableEat(page: Int, id: String) {
        vegetableEat.postEvent(VegetableParam(page, id))
    }

    /**
     * The property query has Void as its input type, so null is the only value that can be posted.
     * The lambda ignores it and calls onPropertyEat.
     */
    fun postPropertyEat() {
        propertyEat.postEvent(null)
    }

    /**
     * This is also a Void-input query: posting null only triggers getFruitList.
     */
    fun postFruitList() {
        fruitList.postEvent(null)
    }

    /**
     * For example, postMenuFruit(1, categoryMenuId = "c1") posts FruitParam(1, null, "c1"), which
     * leads to onFruitList(1, null, "c1").
     */
    fun postMenuFruit(page: Int, productMenuId: String? = null, categoryMenuId: String? = null) {
        menuFruitList.postEvent(FruitParam(page, productMenuId, categoryMenuId))
    }

    fun postNutritionRanking(page: Int, propertyId: String? = null) {
        nutritionRankingList.postEvent(NutritionRanking(page, propertyId))
    }

    fun postFruitRank(page: Int) {
        fruitRank.postEvent(page)
    }

    /**
     * The search key reaches getSearchFruitList as given, with no trimming or checks here.
     */
    fun postSearchFruit(key: String) {
        searchFruit.postEvent(key)
    }


    /**
     * Posting null triggers getDateBaseFruitList, and its result is delivered separately from
     * postFruitList's, through nativeFruitResult.
     */
    fun postNativeFruit() {
        nativeFruit.postEvent(null)
    }

    fun postFruitDetails(id: Long) {
        fruitDetails.postEvent(id)
    }

    fun postEffectType(type: String) {
        effectType.postEvent(type)
    }

    /**
     * Each result property returns its EventLiveData typed only as LiveData, so observers can read
     * results but cannot post events themselves.
     */
    val fruitTypeResult: LiveData<Resource<List<FruitType>>>
        get() = fruitType
    val effectTypeResult: LiveData<Resource<List<EffectTypeVo>>>
        get() = effectType
    val fruitListResult: LiveData<Resource<ArrayList<TypeProduct>>>
        get() = fruitList
    val nativeFruitResult: LiveData<Resource<ArrayList<TypeProduct>>>
        get() = nativeFruit
    val searchResult: LiveData<Resource<List<TypeVo>>>
        get() = searchFruit
    val fruitRankResult: LiveData<Resource<Page<TypeVo>>>
        get() = fruitRank
    val fruitDetailsResult: LiveData<Resource<TypeVo>>
        get() = fruitDetails
    val menuFruitListResult: LiveData<Resource<Page<TypeVo>>>
        get() = menuFruitList

    val nutritionRankingListResult: LiveData<Resource<Page<TypeVo>>>
        get() = nutritionRankingList
    val propertyEatResult: LiveData<Resource<List<PropertyEat>>>
        get() = propertyEat
    val vegetableEatResult: LiveData<Resource<Page<TypeVo>>>
        get() = vegetableEat
}
