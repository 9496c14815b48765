/*
 * Body for getEffectType, asking for the effect categories under one category string.
 */
package com.talnetor.vegetable.net.common.fruits.dto;

import com.talnetor.vegetable.net.BaseDto;

public class FindByCategoryDto extends BaseDto {
    private String category;
    public FindByCategoryDto(String category){
        this.category = category;
    }
}
