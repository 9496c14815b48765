/*
 * Serializable holder for one product menu entry, with its name, sort key, creation time and
 * status.
 */
package com.talnetor.vegetable.net.common.fruits.vo;

import java.io.Serializable;
import java.sql.Timestamp;

public class ProductMenuVO implements Serializable {

    private Long id;
    /**
     * 菜单名称
     */
    private String menuName;
    /**
     * 排序
     */
    private Long sort;
    private Timestamp createTime;
    private String status;

}
