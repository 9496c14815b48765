/*
 * Serializable holder of an effect category: its name, a path and a status, all strings. It does
 * not extend BaseDto.
 */
package com.talnetor.vegetable.net.common.fruits.dto;

import java.io.Serializable;

public class EffectCategoryDTO implements Serializable {
    private String categoryName;
    private String path;
    private String status;

    public EffectCategoryDTO(String categoryName, String path, String status) {
        this.categoryName = categoryName;
        this.path = path;
        this.status = status;
    }
}
