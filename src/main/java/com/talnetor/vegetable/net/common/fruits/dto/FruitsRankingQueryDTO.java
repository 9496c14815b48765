/*
 * Body for onFruitRankList, asking for one page of the ranking; the constructor replaces the page
 * 1 and size 10 defaults.
 */
package com.talnetor.vegetable.net.common.fruits.dto;

import com.talnetor.vegetable.net.BaseDto;

import java.io.Serializable;

public class FruitsRankingQueryDTO extends BaseDto implements Serializable {
    private Integer page = 1;
    private Integer size = 10;

    public FruitsRankingQueryDTO(Integer page, Integer size) {
        this.page = page;
        this.size = size;
    }
}
