/*
 * Body for onNutritionRankingList and getVegetableEat: one page of the given size, filtered by
 * propertyId.
 */
package com.talnetor.vegetable.net.common.fruits.dto;

import com.talnetor.vegetable.net.BaseDto;

import java.io.Serializable;

/**
 * The constructor replaces the page 1 and size 10 defaults, even with null.
 */
public class EatPropertyQueryDTO extends BaseDto implements Serializable {
    private Integer page = 1;
    private Integer size = 10;
    private Long propertyId;

    public EatPropertyQueryDTO(Integer page, Integer size, Long propertyId) {
        this.page = page;
        this.size = size;
        this.propertyId = propertyId;
    }
}
