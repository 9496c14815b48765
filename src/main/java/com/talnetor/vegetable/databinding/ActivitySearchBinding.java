/*
 * Declares final, typed handles on the activity_search layout: an EditText, three TextViews, a
 * LinearLayout, two RecyclerViews and the included toolbar's binding, all fixed when
 * ActivitySearchBindingImpl builds them from its slot array.
 */
package com.talnetor.vegetable.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_search. Each public field is a view from that layout and is fixed
 * at construction.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final LinearLayout historyBody;

  @NonNull
  public final RecyclerView historyRv;

  @NonNull
  public final EditText input;

  /**
   * The toolbar's own binding, not a view; its views are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding search;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final RecyclerView searchRv;

  /**
   * The order is alphabetical by field name, not by slot. Same-typed pairs, such as the two
   * RecyclerViews, compile in either order, so the subclass's casts must keep each one in its own
   * place.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clearBtn, TextView clearHistory, LinearLayout historyBody, RecyclerView historyRv,
      EditText input, LayoutToolbarBinding search, TextView searchBtn, RecyclerView searchRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearBtn = clearBtn;
    this.clearHistory = clearHistory;
    this.historyBody = historyBody;
    this.historyRv = historyRv;
    this.input = input;
    this.search = search;
    this.searchBtn = searchBtn;
    this.searchRv = searchRv;
  }
}
