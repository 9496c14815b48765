/*
 * Body for productList, which sends one FeatureEnum value as the feature field to select products.
 */
package com.talnetor.vegetable.net.common.dto;

import com.talnetor.vegetable.net.BaseDto;
import com.talnetor.vegetable.net.constants.FeatureEnum;

public class ProductListDto extends BaseDto {
    public FeatureEnum feature;

    public ProductListDto(FeatureEnum feature) {
        this.feature = feature;
    }
}
