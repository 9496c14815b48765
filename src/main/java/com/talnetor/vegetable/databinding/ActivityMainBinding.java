/*
 * Declares final, typed handles on the activity_main layout's views: a ViewPager2, four
 * LinearLayouts and four TextViews. ActivityMainBindingImpl fills them once from its slot array.
 */
package com.talnetor.vegetable.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for R.layout.activity_main. Each public field is a view from that layout and is fixed
 * at construction.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout homeTab;

  @NonNull
  public final TextView homeTv;

  @NonNull
  public final TextView mine;

  @NonNull
  public final LinearLayout myselfBtn;

  @NonNull
  public final LinearLayout rankBtn;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final LinearLayout typeBtn;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow field-name order. The subclass must pass each slot to the matching position,
   * because several parameters share a type and a mix-up would still compile.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout homeTab, TextView homeTv, TextView mine, LinearLayout myselfBtn,
      LinearLayout rankBtn, TextView rankTv, LinearLayout typeBtn, TextView typeTv,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTab = homeTab;
    this.homeTv = homeTv;
    this.mine = mine;
    this.myselfBtn = myselfBtn;
    this.rankBtn = rankBtn;
    this.rankTv = rankTv;
    this.typeBtn = typeBtn;
    this.typeTv = typeTv;
    this.viewPager = viewPager;
  }
}
