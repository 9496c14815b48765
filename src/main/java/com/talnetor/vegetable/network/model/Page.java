package com.talnetor.vegetable.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list: its items and where it stands (pages count from 1).
 */
public class Page<T> implements Serializable {
    private List<T> content;
    private int page;
    private int size;
    private long totalElements;
    private int totalPages;

    public List<T> getContent() {
        return content;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public long getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
