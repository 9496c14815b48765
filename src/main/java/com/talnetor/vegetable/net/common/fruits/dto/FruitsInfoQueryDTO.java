/*
 * Body for onFruitList: one page of fruit info, narrowed by a product menu id and a category menu
 * id.
 */
package com.talnetor.vegetable.net.common.fruits.dto;

import com.talnetor.vegetable.net.BaseDto;

import java.io.Serializable;

/**
 * The constructor sets all four fields and replaces the page 1 and size 10 defaults; the ids are
 * boxed and may be null.
 */
public class FruitsInfoQueryDTO extends BaseDto implements Serializable {
    private Integer page = 1;
    private Integer size = 10;
    private Long productMenuId;
    private Long categoryMenuId;

    public FruitsInfoQueryDTO(Integer page, Integer size, Long productMenuId, Long categoryMenuId) {
        this.page = page;
        this.size = size;
        this.productMenuId = productMenuId;
        this.categoryMenuId = categoryMenuId;
    }
}
