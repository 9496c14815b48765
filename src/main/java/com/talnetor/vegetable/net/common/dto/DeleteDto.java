/*
 * Body that adds one id to BaseDto; onFruitDetails sends it to look up a fruit.
 */
package com.talnetor.vegetable.net.common.dto;

import com.talnetor.vegetable.net.BaseDto;

public class DeleteDto extends BaseDto{
    long id;
    public DeleteDto(long id){
        this.id = id;
    }
}
