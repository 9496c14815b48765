package com.talnetor.vegetable.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list: its items and where it stands (pages count from 1).
 */
public class Page<T> implements Serializable {
    private List<T> content;
    private int page;

    public List<T> getContent() {
        return content;
    }

    public int getPage() {
        return page;
    }
}
