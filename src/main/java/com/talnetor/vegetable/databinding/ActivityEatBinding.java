/*
 * Holds the views of activity_eat that have ids, together with the binding of its included
 * toolbar. The generated ActivityEatBindingImpl fills these fields once through the constructor.
 */
package com.talnetor.vegetable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_eat. Each public field is a view from that layout and is fixed
 * at construction.
 */
public abstract class ActivityEatBinding extends ViewDataBinding {
  /**
   * This is a binding, not a view, so the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final LayoutToolbarBinding eat;

  @NonNull
  public final RecyclerView eatRv;

  @NonNull
  public final RecyclerView labelRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected ActivityEatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding eat, RecyclerView eatRv, RecyclerView labelRv,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eat = eat;
    this.eatRv = eatRv;
    this.labelRv = labelRv;
    this.refreshLayout = refreshLayout;
  }
}
