/*
 * Fetches fruit data from the remote CommonApiService and returns each result as LiveData of
 * Resource through RxLiveData.of, with every Single subscribed on the IO scheduler. Three network
 * methods also write to the Room database: fruit types and the full fruit list replace their
 * tables on success, and effect types are stored per category as one JSON row. One local method
 * reads the stored fruit items back. Both full-list methods sort items with IndexBarDataHelperImpl
 * and group them by baseIndexTag into TypeProduct sections. Every network call turns an
 * unsuccessful response into an exception that carries the server message, so the Single fails
 * with that message.
 */
package com.talnetor.vegetable.business.fruit

import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.GsonUtils
import com.talnetor.vegetable.activity.type.TypeProduct
import com.talnetor.vegetable.activity.type.TypeVo
import com.talnetor.vegetable.business.model.EffectTypeVo
import com.talnetor.vegetable.business.model.ProductItemVo
import com.talnetor.vegetable.business.model.ProductMenuItem
import com.talnetor.vegetable.business.model.PropertyEat
import com.talnetor.vegetable.business.repository.Resource
import com.talnetor.vegetable.business.repository.RxLiveData
import com.talnetor.vegetable.business.repository.SimpleRepository
import com.talnetor.vegetable.net.BaseDto
import com.talnetor.vegetable.net.common.CommonApiService
import com.talnetor.vegetable.net.common.dto.DeleteDto
import com.talnetor.vegetable.net.common.fruits.dto.EatPropertyQueryDTO
import com.talnetor.vegetable.net.common.fruits.dto.FindByCategoryDto
import com.talnetor.vegetable.net.common.fruits.dto.FruitsInfoQueryDTO
import com.talnetor.vegetable.net.common.fruits.dto.FruitsRankingQueryDTO
import com.talnetor.vegetable.net.common.fruits.dto.SearchFruitDto
import com.talnetor.vegetable.network.model.Page
import com.talnetor.vegetable.room.table.EffectType
import com.talnetor.vegetable.room.table.FruitItem
import com.talnetor.vegetable.room.table.FruitType
import com.talnetor.vegetable.widget.indexbar.IndexBarDataHelperImpl
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FruitRepositoryImpl: SimpleRepository(), FruitRepository {

    override fun getFruitType(parameter: Int): LiveData<Resource<List<FruitType>>> {
        val fruitTypes = getService(CommonApiService::class.java)
            .getFruitType(BaseDto())
            .map<List<FruitType>> {
                if (it.success()) {
                    val fruitTypeDao = database.fruitTypeDao
                    // Clearing the table before inserting removes types that are missing from the
                    // newest response, so the table holds only that response's list.
                    fruitTypeDao.deleteAll()
                    for (fruitType in it.data) {
                        fruitTypeDao.insertFruitType(fruitType)
                    }
                    it.data
                } else {
                    // An unsuccessful response leaves the cached table untouched, because the
                    // exception is thrown before deleteAll runs.
                    throw Exception(it.message)
                }
            }
            .subscribeOn(Schedulers.io())
        return RxLiveData.of(fruitTypes)
    }

    /**
     * Caches the response under the category string, so each category keeps its own stored copy
     * next to the others.
     */
    override fun getEffectType(parameter: String): LiveData<Resource<List<EffectTypeVo>>> {
        val effectTypes = getService(CommonApiService::class.java)
            .getEffectType(FindByCategoryDto(parameter))
            .map<List<EffectTypeVo>> {
                if (it.success()) {
                    val effectTypeDao = database.effectTypeDao
                    // The old row for this category is deleted first, so after the insert the
                    // category has exactly one row.
                    if (effectTypeDao.getByEffectType(parameter) != null) {
                        effectTypeDao.deleteItem(parameter)
                    }
                    val effectType = EffectType()
                    effectType.type = parameter
                    // The whole response list is kept as one JSON string in content instead of one
                    // row per effect type.
                    effectType.content = GsonUtils.toJson(it.data)
                    effectTypeDao.insertEffectType(effectType)
                    it.data
                } else {
                    throw Exception(it.message)
                }
            }
            .subscribeOn(Schedulers.io())
        return RxLiveData.of(effectTypes)
    }

    /**
     * The first map stores the response in fruitItemDao and the second builds index sections from
     * the same list, so the database is written before any grouping happens.
     */
    override fun getFruitList(): LiveData<Resource<ArrayList<TypeProduct>>> {
        val fruitGroups = getService(CommonApiService::class.java)
            .getFruitList(BaseDto())
            .map<List<ProductItemVo>> {
                if (it.success()) {
                    val fruitItemDao = database.fruitItemDao
                    fruitItemDao.deleteAll()
                    for (mItem in it.data) {
                        // path and property are lists, so they are saved as JSON strings;
                        // getDateBaseFruitList parses them back with List<String> and
                        // List<ProductMenuItem> TypeTokens.
                        val fruitItem = FruitItem(mItem.id,mItem.productMenuId,mItem.productMenuName,mItem.productName,GsonUtils.toJson(mItem.path),mItem.productDes,GsonUtils.toJson(mItem.property),mItem.status,mItem.createTime,mItem.choose,mItem.ect)
                        fruitItemDao.insertFruitItem(fruitItem)
                    }
                    it.data
                } else {
                    throw Exception(it.message)
                }
            }
            .map {
                // Each response item is copied into a TypeVo, because the sorting helper and
                // grouping below work on TypeVo. Only the fields from id through createTime are
                // copied here.
                val baseIndexPinyinList = ArrayList<TypeVo>()
                it.forEach { item ->
                    val productItem = TypeVo()
                    productItem.id = item.id
                    productItem.productMenuId = item.productMenuId
                    productItem.productMenuName = item.productMenuName
                    productItem.productName = item.productName
                    productItem.path = item.path
                    productItem.productDes = item.productDes
                    productItem.property = item.property
                    productItem.status = item.status
                    productItem.createTime = item.createTime
                    baseIndexPinyinList.add(productItem)
                }
                // The grouping below reads baseIndexTag and baseIndexPinyin from each item after
                // this sort.
                val mDataHelper = IndexBarDataHelperImpl()
                // Sorts by the pinyin of the Chinese names
                mDataHelper.sortSourceDatas(baseIndexPinyinList)
                // Groups the sorted items by tag. Each list keeps the sorted order, but the
                // sections come out in HashMap iteration order, not in tag order. Example: sorted
                // items apple and avocado with tag "A" and banana with tag "B" give "A" → [apple,
                // avocado] and "B" → [banana].
                val itemsByTag = HashMap<String, MutableList<TypeVo>>()
                baseIndexPinyinList.forEach { mItem ->
                    val itemBaseIndexTag = mItem.baseIndexTag
                    if (itemsByTag.containsKey(itemBaseIndexTag)){
                        itemsByTag[itemBaseIndexTag]?.add(mItem)
                    } else {
                        val mProductItem = ArrayList<TypeVo>()
                        mProductItem.add(mItem)
                        itemsByTag[itemBaseIndexTag] = mProductItem
                    }
                }
                val typeProductItemList = ArrayList<TypeProduct>()
                for ((key, value) in itemsByTag) {
                    val typeProduct = TypeProduct(
                        key,
                        value
                    )
                    // value[0] always exists, because a list is only created together with its
                    // first item.
                    typeProduct.baseIndexPinyin = value[0].baseIndexPinyin
                    typeProduct.baseIndexTag = value[0].baseIndexTag
                    typeProductItemList.add(typeProduct)

                }
                typeProductItemList
            }
            .subscribeOn(Schedulers.io())
        return RxLiveData.of(fruitGroups)
    }

    /**
     * Single.just("") only starts the chain so the database read runs on the IO scheduler; the
     * empty string itself is ignored.
     */
    override fun getDateBaseFruitList(): LiveData<Resource<ArrayList<TypeProduct>>> {
        val storedFruitGroups = Single.just("")
            .map {
                val fruitList = ArrayList<TypeVo>()
                // Reads whatever getFruitList last stored. If nothing has been stored, the result
                // is an empty section list.
                val fruitItemList = database.fruitItemDao.getFruitItemList()
                for (mItem in fruitItemList) {
                    // New TypeTokens are built on each pass. They give Gson the generic element
                    // types that a plain class literal would lose.
                    val pathToken = object : TypeToken<List<String>>() {}.type
                    val propertyToken = object : TypeToken<List<ProductMenuItem>>() {}.type
                    val productItem = TypeVo()
                    productItem.id = mItem.id
                    productItem.productMenuId = mItem.productMenuId
                    productItem.productMenuName = mItem.productMenuName
                    productItem.productName = mItem.productName
                    // Reverses the JSON encoding done in getFruitList. This copy also restores eat
                    // and choose, which the network version does not set.
                    productItem.path = GsonUtils.fromJson(mItem.path, pathToken)
                    productItem.productDes = mItem.productDes
                    productItem.property = GsonUtils.fromJson(mItem.property, propertyToken)
                    productItem.status = mItem.status
                    productItem.createTime = mItem.createTime
                    productItem.eat = mItem.eat
                    productItem.choose = mItem.choose
                    fruitList.add(productItem)
                }
                fruitList
            }
            .map {
                // Sorts the list in place and groups it into sections the same way as
                // getFruitList, so both methods return the same structure.
                val mDataHelper = IndexBarDataHelperImpl()
                // Sorts by the pinyin of the Chinese names
                mDataHelper.sortSourceDatas(it)
                val itemsByTag = HashMap<String, MutableList<TypeVo>>()
                it.forEach { mItem ->
                    val itemBaseIndexTag = mItem.baseIndexTag
                    if (itemsByTag.containsKey(itemBaseIndexTag)){
                        itemsByTag[itemBaseIndexTag]?.add(mItem)
                    } else {
                        val mProductItem = ArrayList<TypeVo>()
                        mProductItem.add(mItem)
                        itemsByTag[itemBaseIndexTag] = mProductItem
                    }
                }
                val typeProductItemList = ArrayList<TypeProduct>()
                for ((key, value) in itemsByTag) {
                    val typeProduct = TypeProduct(
                        key,
                        value
                    )
                    typeProduct.baseIndexPinyin = value[0].baseIndexPinyin
                    typeProduct.baseIndexTag = value[0].baseIndexTag
                    typeProductItemList.add(typeProduct)
                }
                typeProductItemList
            }
            .subscribeOn(Schedulers.io())
        return RxLiveData.of(storedFruitGroups)
    }

    /**
     * Sends the search key unchanged and returns the server's list as it is, without caching it.
     */
    override fun getSearchFruitList(key: String): LiveData<Resource<List<TypeVo>>> {
        val searchResult = getService(CommonApiService::class.java)
            .onSearchFruitList(SearchFruitDto(key))
            .map {
                if (it.success()) {
                    it.data
                } else {
                    throw Exception(it.message)
                }
            }
            .subscribeOn(Schedulers.io())
        return RxLiveData.of(searchResult)
    }

    /**
     * Requests pages of 100. Missing ids are sent as null. A non-numeric id makes toLong throw
     * right here on the caller's thread, before any Single exists.
     */
    override fun onFruitList(page: Int, productMenuId: String?, categoryMenuId: String?): LiveData<Resource<Page<TypeVo>>> {
        val fruitPage = getService(CommonApiService::class.java)
            .onFruitList(FruitsInfoQueryDTO(page,100,productMenuId?.toLong(),categoryMenuId?.toLong()))
            .map {
                if (it.success()) {
                    it.data
                } else {
                    throw Exception(it.message)
                }
            }
            .subscribeOn(Schedulers.io())
        return RxLiveData.of(fruitPage)
    }

    /**
     * Ranks by nutrition property with pages of 100. The propertyId conversion behaves like the
     * ids in onFruitList.
     */
    override fun onNutritionRankingList(page: Int, propertyId: String?): LiveData<Resource<Page<TypeVo>>> {
        val rankingPage = getService(CommonApiService::class.java)
            .onNutritionRankingList(EatPropertyQueryDTO(page,100,propertyId?.toLong()))
            .map {
                if (it.success()) {
                    it.data
                } else {
                    throw Exception(it.message)
                }
            }
            .subscribeOn(Schedulers.io())
        return RxLiveData.of(rankingPage)
    }

    /**
     * The id is wrapped in DeleteDto only to carry it in the request body, and the single TypeVo
     * in the response is returned.
     */
    override fun onFruitDetails(id: Long): LiveData<Resource<TypeVo>> {
        val fruitDetails = getService(CommonApiService::class.java)
            .onFruitDetails(DeleteDto(id))
            .map {
                if (it.success()) {
                    it.data
                } else {
                    throw Exception(it.message)
                }
            }
            .subscribeOn(Schedulers.io())
        return RxLiveData.of(fruitDetails)
    }

    /**
     * Rank pages use a size of 20, unlike the 100 used by the other paged calls here.
     */
    override fun onFruitRank(page: Int): LiveData<Resource<Page<TypeVo>>> {
        val rankPage = getService(CommonApiService::class.java)
            .onFruitRankList(FruitsRankingQueryDTO(page, 20))
            .map {
                if (it.success()) {
                    it.data
                } else {
                    throw Exception(it.message)
                }
            }
            .subscribeOn(Schedulers.io())
        return RxLiveData.of(rankPage)
    }

    /**
     * Returns the property list straight from the server, without storing it in the database.
     */
    override fun onPropertyEat(): LiveData<Resource<List<PropertyEat>>> {
        val propertyEat = getService(CommonApiService::class.java)
            .getPropertyEat(BaseDto())
            .map {
                if (it.success()) {
                    it.data
                } else {
                    throw Exception(it.message)
                }
            }
            .subscribeOn(Schedulers.io())
        return RxLiveData.of(propertyEat)
    }

    /**
     * Builds the same query as onNutritionRankingList but sends it to the getVegetableEat
     * endpoint.
     */
    override fun getVegetableEat(page: Int, propertyId: String?): LiveData<Resource<Page<TypeVo>>> {
        val propertyEat = getService(CommonApiService::class.java)
            .getVegetableEat(EatPropertyQueryDTO(page, 100, propertyId?.toLong()))
            .map {
                if (it.success()) {
                    it.data
                } else {
                    throw Exception(it.message)
                }
            }
            .subscribeOn(Schedulers.io())
        return RxLiveData.of(propertyEat)
    }

}
