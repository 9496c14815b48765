package com.talnetor.vegetable.activity.type;

import java.io.Serializable;
import java.util.List;

/**
 * The vegetables of one initial on the Type page.
 */
public class TypeProduct implements Serializable {
    public String title;
    public List<TypeVo> typeVos;
    public String baseIndexPinyin;
    public String baseIndexTag;

    public TypeProduct(String title, List<TypeVo> typeVos) {
        this.title = title;
        this.typeVos = typeVos;
    }
}
