package com.talnetor.vegetable.activity.type;

import com.talnetor.vegetable.business.model.ProductMenuItem;
import com.talnetor.vegetable.business.model.PropertyEat;

import java.io.Serializable;
import java.util.List;

/**
 * One vegetable as the backend sends it: its type, pictures, properties (seasonal, effect,
 * nutrition, fourProperties, fiveTastes) and eat properties. baseIndexPinyin and baseIndexTag are
 * filled on the device from the name, for the Type page's grouping.
 */
public class TypeVo implements Serializable {
    public Long id;
    public Long productMenuId;
    public String productMenuName;
    public String productName;
    public List<String> path;
    public String productDes;
    public List<ProductMenuItem> property;
    public List<PropertyEat> eatProperty;
    public String status;
    public Long createTime;
    public String eat;
    public String choose;
    /** The pinyin of productName. */
    public String baseIndexPinyin;
    /** The upper-case initial of baseIndexPinyin, "#" for a name that starts with no letter. */
    public String baseIndexTag;
}
