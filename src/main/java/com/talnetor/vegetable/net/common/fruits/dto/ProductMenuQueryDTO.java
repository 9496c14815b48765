/*
 * Paging query; the only constructor overwrites the defaults of page 1 and size 10, so null
 * arguments stay null.
 */
package com.talnetor.vegetable.net.common.fruits.dto;

import java.io.Serializable;

public class ProductMenuQueryDTO implements Serializable {
    private Integer page = 1;
    private Integer size = 10;

    public ProductMenuQueryDTO(Integer page, Integer size) {
        this.page = page;
        this.size = size;
    }
}
