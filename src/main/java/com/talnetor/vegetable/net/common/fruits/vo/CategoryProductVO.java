/*
 * Serializable value holder that links a category menu entry, its type and property value to a
 * product record.
 */
package com.talnetor.vegetable.net.common.fruits.vo;

import java.io.Serializable;
import java.sql.Timestamp;

public class CategoryProductVO implements Serializable{

    private Long id;
    private Long categoryMenuId;
    private String categoryMenuType;
    private String propertyValue;
    private Long productInfoId;
    private Timestamp createTime;

}
