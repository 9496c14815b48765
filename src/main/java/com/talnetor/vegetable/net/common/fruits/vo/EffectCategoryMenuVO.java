/*
 * Serializable holder for one menu entry under an effect category, with its display name, sort
 * key, status and creation time.
 */
package com.talnetor.vegetable.net.common.fruits.vo;

import java.io.Serializable;
import java.sql.Timestamp;

public class EffectCategoryMenuVO implements Serializable {

    private Long id;
    /**
     * 作用分类Id
     */
    private Long categoryId;
    /**
     * 作用分类菜单名称
     */
    private String menuName;
    /**
     * 排序
     */
    private Long sort;
    private String status;
    /**
     * 创建时间
     */
    private Timestamp createTime;

}
