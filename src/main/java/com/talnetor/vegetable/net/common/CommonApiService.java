/*
 * Declares the Retrofit endpoints of the app's common web service: configuration, account
 * register, login, password change and self-deletion, feedback, file upload and download, gold
 * coins, user features, products, orders, storage token info, and the fruit and vegetable
 * catalogue. Each call posts a request object, most of them BaseDto subclasses, as the request
 * body through the converter the Retrofit instance is built with. It reads back an ApiResponse, or
 * a DataResponse wrapping the typed payload. Account, product and order calls return that response
 * directly, the two downloads return a Call for the raw body, and the catalogue calls return an
 * RxJava Single, so the Retrofit instance must have call adapters for each of these shapes.
 */
package com.talnetor.vegetable.net.common;

import com.talnetor.vegetable.activity.type.TypeVo;
import com.talnetor.vegetable.business.model.EffectTypeVo;
import com.talnetor.vegetable.business.model.ProductItemVo;
import com.talnetor.vegetable.business.model.PropertyEat;
import com.talnetor.vegetable.net.ApiResponse;
import com.talnetor.vegetable.net.BaseDto;
import com.talnetor.vegetable.net.DataResponse;
import com.talnetor.vegetable.net.common.dto.AddFeedbackDto;
import com.talnetor.vegetable.net.common.dto.ChangePasswordDto;
import com.talnetor.vegetable.net.common.dto.ConfirmOrderDto;
import com.talnetor.vegetable.net.common.dto.DeleteDto;
import com.talnetor.vegetable.net.common.dto.DeleteUserBySelfDto;
import com.talnetor.vegetable.net.common.dto.DownloadFileDto;
import com.talnetor.vegetable.net.common.dto.OrderStatusDto;
import com.talnetor.vegetable.net.common.dto.ProductListDto;
import com.talnetor.vegetable.net.common.dto.RegisterUserDto;
import com.talnetor.vegetable.net.common.fruits.dto.EatPropertyQueryDTO;
import com.talnetor.vegetable.net.common.fruits.dto.FindByCategoryDto;
import com.talnetor.vegetable.net.common.fruits.dto.FruitsInfoQueryDTO;
import com.talnetor.vegetable.net.common.fruits.dto.FruitsRankingQueryDTO;
import com.talnetor.vegetable.net.common.fruits.dto.SearchFruitDto;
import com.talnetor.vegetable.net.common.vo.ConfirmOrderVO;
import com.talnetor.vegetable.net.common.vo.LoginVO;
import com.talnetor.vegetable.net.common.vo.OrderVO;
import com.talnetor.vegetable.net.common.vo.ProductVO;
import com.talnetor.vegetable.net.common.vo.TokenInfoVO;
import com.talnetor.vegetable.net.common.vo.UserFeatureVO;
import com.talnetor.vegetable.network.model.Page;
import com.talnetor.vegetable.room.table.FruitType;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface CommonApiService {
    /**
     * 查询配置信息
     *
     * @param baseDto
     * @return
     */
    @POST("/xly/webcloud/config/configs")
    DataResponse<Map<String, String>> configs(@Body BaseDto baseDto);

    /**
     * 注册用户
     *
     * @param registerUserDto
     * @return
     */
    @POST("/xly/webcloud/user/register")
    ApiResponse register(@Body RegisterUserDto registerUserDto);

    /**
     * 注册并登录
     *
     * @param registerUserDto
     * @return
     */
    @POST("/xly/webcloud/user/register_login")
    DataResponse<LoginVO> registerLogin(@Body RegisterUserDto registerUserDto);

    /**
     * 登录
     *
     * @param registerUserDto
     * @return
     */
    @POST("/xly/webcloud/user/login")
    DataResponse<LoginVO> login(@Body RegisterUserDto registerUserDto);

    /**
     * 添加反馈
     *
     * @param addFeedbackDto
     * @return
     */
    @POST("/xly/webcloud/feedback/addfeedback")
    ApiResponse addFeedback(@Body AddFeedbackDto addFeedbackDto);

    /**
     * 更改密码
     *
     * @param changePasswordDto
     * @return
     */
    @POST("/xly/webcloud/user/change_password")
    ApiResponse changePassword(@Body ChangePasswordDto changePasswordDto);

    /**
     * 用户自主删除
     *
     * @param deleteUserBySelfDto
     * @return
     */
    @POST("/xly/webcloud/user/delete_user_by_self")
    ApiResponse deleteUserBySelf(@Body DeleteUserBySelfDto deleteUserBySelfDto);

    /**
     * 下载文件
     *
     * @param downloadFileDto
     * @return
     */
    @POST("/xly/webcloud/file/download")
    Call<ResponseBody> downloadFile(@Body DownloadFileDto downloadFileDto);

    /**
     * 下载任何文件
     *
     * @param url
     * @return
     */
    @GET
    Call<ResponseBody> downloadAnyFile(@Url String url);

    /**
     * 上传文件
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("/xly/webcloud/file/upload")
    DataResponse<Long> uploadFile(@Part MultipartBody.Part file);

    /**
     * 上传文件 永久
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("/xly/webcloud/file/upload_forever")
    DataResponse<Long> uploadFileForever(@Part MultipartBody.Part file);

    /**
     * 查询用户金币
     *
     * @param baseDto
     * @return
     */
    @POST("/xly/webcloud/user/user_gold_coin")
    DataResponse<Integer> userGoldCoin(@Body BaseDto baseDto);

    /**
     * 查询用户特性
     *
     * @param baseDto
     * @return
     */
    @POST("/xly/webcloud/user/user_features")
    DataResponse<List<UserFeatureVO>> userFeatures(@Body BaseDto baseDto);

    /**
     * 查询产品列表
     *
     * @param productListDto
     * @return
     */
    @POST("/xly/webcloud/product/list")
    DataResponse<List<ProductVO>> productList(@Body ProductListDto productListDto);

    /**
     * 确认订单
     * @param confirmOrderDto
     * @return
     */
    @POST("/xly/webcloud/order/confirm_order")
    DataResponse<ConfirmOrderVO> confirmOrder(@Body ConfirmOrderDto confirmOrderDto);

    /**
     * 查询订单状态
     *
     * @param orderStatusDto
     * @return
     */
    @POST("/xly/webcloud/order/order_status")
    DataResponse<OrderVO> orderStatus(@Body OrderStatusDto orderStatusDto);

    /**
     * 查询token信息
     *
     * @param baseDto
     * @return
     */
    @POST("/xly/webcloud/alioss/token_info")
    DataResponse<TokenInfoVO> tokenInfo(@Body BaseDto baseDto);

    /**
     * 查询悬赏列表
     *
     * @param baseDto
     * @return
     */
    @POST("/xly/webcloud/product/list_rewards")
    DataResponse<List<ProductVO>> listRewards(@Body BaseDto baseDto);

    /**
     * 查询金币列表
     * @param baseDto
     * @return
     */
    @POST("/xly/webcloud/product/list_gold_coin")
    DataResponse<List<ProductVO>> listGoldCoin(@Body BaseDto baseDto);

    /**
     * 水果蔬菜列表
     * @param baseDto
     * @return
     */
    @POST("/xly/webcloud/fruitsinfo/all")
    Single<DataResponse<List<ProductItemVo>>> getFruitList(@Body BaseDto baseDto);

    /**
     * 水果类型列表
     * @param baseDto
     * @return
     */
    @POST("/xly/webcloud/productmenu/findAll")
    Single<DataResponse<List<FruitType>>> getFruitType(@Body BaseDto baseDto);

    /**
     * 水果详情
     * @param dto
     * @return
     */
    @POST("/xly/webcloud/fruitsinfo/getbyid")
    Single<DataResponse<TypeVo>> onFruitDetails(@Body DeleteDto dto);

    /**
     * 水果列表
     * @param dto
     * @return
     */
    @POST("/xly/webcloud/fruitsinfo/page")
    Single<DataResponse<Page<TypeVo>>> onFruitList(@Body FruitsInfoQueryDTO dto);

    /**
     * 水果搜索
     * @param dto
     * @return
     */
    @POST("/xly/webcloud/fruitsinfo/search")
    Single<DataResponse<List<TypeVo>>> onSearchFruitList(@Body SearchFruitDto dto);

    /**
     * 水果排行榜
     * @param dto
     * @return
     */
    @POST("/xly/webcloud/fruitsinfo/ranking")
    Single<DataResponse<Page<TypeVo>>> onFruitRankList(@Body FruitsRankingQueryDTO dto);

    /**
     * 营养价值排序
     * @param dto
     * @return
     */
    @POST("/xly/webcloud/fruitsinfo/nutrition_ranking")
    Single<DataResponse<Page<TypeVo>>> onNutritionRankingList(@Body EatPropertyQueryDTO dto);

    /**
     * 疗养功效分类
     * @param dto
     * @return
     */
    @POST("/xly/webcloud/effectcategorymenu/findbycategory")
    Single<DataResponse<List<EffectTypeVo>>> getEffectType(@Body FindByCategoryDto dto);

    /**
     * 营养列表
     * @param dto
     * @return
     */
    @POST("/xly/webcloud/fruitsinfo/eat_page")
    Single<DataResponse<Page<TypeVo>>> getVegetableEat(@Body EatPropertyQueryDTO dto);

    /**
     * 食用属性列表
     * @param baseDto
     * @return
     */
    @POST("/xly/webcloud/fruitsproperty/all")
    Single<DataResponse<List<PropertyEat>>> getPropertyEat(@Body BaseDto baseDto);

}
