/*
 * Defines the data-access contract for fruit and related produce screens. Every method returns a
 * LiveData that wraps a Resource, so callers observe a result that arrives later rather than
 * receiving a value directly. Paged queries take a page number and return a Page of TypeVo. The
 * rest return a whole list or a single TypeVo.
 */
package com.talnetor.vegetable.business.fruit

import androidx.lifecycle.LiveData
import com.talnetor.vegetable.activity.type.TypeProduct
import com.talnetor.vegetable.activity.type.TypeVo
import com.talnetor.vegetable.business.model.EffectTypeVo
import com.talnetor.vegetable.business.model.PropertyEat
import com.talnetor.vegetable.business.repository.Resource
import com.talnetor.vegetable.network.model.Page
import com.talnetor.vegetable.room.table.FruitType
import java.util.ArrayList

interface FruitRepository {

    fun onFruitRank(page:Int): LiveData<Resource<Page<TypeVo>>>
    /**
     * propertyId is nullable, so a caller may pass no property filter.
     */
    fun onNutritionRankingList(page: Int, propertyId: String?): LiveData<Resource<Page<TypeVo>>>

    fun onFruitDetails(id:Long): LiveData<Resource<TypeVo>>
    /**
     * Both menu ids are nullable and are passed through as given alongside the page number.
     */
    fun onFruitList(page: Int, productMenuId: String?, categoryMenuId: String?): LiveData<Resource<Page<TypeVo>>>

    fun onPropertyEat(): LiveData<Resource<List<PropertyEat>>>

    /**
     * 获取水果列表
     */
    fun getFruitList(): LiveData<Resource<ArrayList<TypeProduct>>>

    /**
     * 查询数据库的产品列表-水果
     */
    fun getDateBaseFruitList(): LiveData<Resource<ArrayList<TypeProduct>>>

    /**
     * Search by key returns a plain List, not a Page, so results come back unpaged.
     */
    fun getSearchFruitList(key: String): LiveData<Resource<List<TypeVo>>>

    fun getVegetableEat(page: Int, propertyId: String?): LiveData<Resource<Page<TypeVo>>>

    fun getEffectType(parameter: String): LiveData<Resource<List<EffectTypeVo>>>

    /**
     * Takes an Int parameter, while getEffectType takes a String.
     */
    fun getFruitType(parameter: Int): LiveData<Resource<List<FruitType>>>
}
