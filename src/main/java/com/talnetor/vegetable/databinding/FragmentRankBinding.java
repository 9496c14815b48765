/*
 * Holds the ranking fragment's list, its pull-to-refresh container and the binding of the included
 * toolbar layout. The generated subclass supplies all three. The toolbar is exposed as its own
 * binding, so its title and Toolbar are reached through type.
 */
package com.talnetor.vegetable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_rank. Each public field is a view from that layout and is fixed
 * at construction.
 */
public abstract class FragmentRankBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView hotRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A child binding rather than a view; the subclass forwards invalidation, pending checks and
   * lifecycle to it.
   */
  @NonNull
  public final LayoutToolbarBinding type;

  protected FragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView hotRv, SmartRefreshLayout refreshLayout, LayoutToolbarBinding type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotRv = hotRv;
    this.refreshLayout = refreshLayout;
    this.type = type;
  }
}
