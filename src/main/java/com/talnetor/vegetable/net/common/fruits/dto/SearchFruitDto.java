/*
 * Body for onSearchFruitList, carrying the search keyword on top of the BaseDto fields.
 */
package com.talnetor.vegetable.net.common.fruits.dto;

import com.talnetor.vegetable.net.BaseDto;

public class SearchFruitDto extends BaseDto {
    private String keyword;
    public SearchFruitDto(String keyword){
        this.keyword = keyword;
    }
}
