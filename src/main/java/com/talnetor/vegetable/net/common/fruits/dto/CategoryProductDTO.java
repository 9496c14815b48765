/*
 * Serializable holder linking a category menu to a product info record, with the category menu
 * type and a property value as strings.
 */
package com.talnetor.vegetable.net.common.fruits.dto;

import java.io.Serializable;

/**
 * It does not extend BaseDto, so it carries none of BaseDto's fields, and its boxed ids may be
 * null.
 */
public class CategoryProductDTO implements Serializable {
    private Long categoryMenuId;
    private Long productInfoId;
    private String categoryMenuType;
    private String propertyValue;

    public CategoryProductDTO(Long categoryMenuId, Long productInfoId, String categoryMenuType, String propertyValue) {
        this.categoryMenuId = categoryMenuId;
        this.productInfoId = productInfoId;
        this.categoryMenuType = categoryMenuType;
        this.propertyValue = propertyValue;
    }
}
