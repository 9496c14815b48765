/*
 * Declares the binding type for the activity_details layout, exposing thirty-two views from it as
 * final fields: a toolbar, a pull-to-refresh layout and header, a nested scroll view, two
 * RecyclerViews, a web view and its holder, and several text, image and row views. An instance
 * comes from one of the static inflate or bind methods, which hand R.layout.activity_details to
 * ViewDataBinding. A subclass such as ActivityDetailsBindingImpl passes the views it finds into
 * the constructor.
 */
package com.talnetor.vegetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeButton;
import com.talnetor.vegetable.R;
import com.talnetor.vegetable.widget.MyWebView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionBtn;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final RecyclerView curative;

  @NonNull
  public final ClassicsHeader header;

  /**
   * The field is typed as the app's MyWebView, so the layout must declare that class for this
   * view's id or the subclass cast fails.
   */
  @NonNull
  public final MyWebView htmlContent;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final TextView month;

  @NonNull
  public final ShapeButton more;

  @NonNull
  public final TextView more1;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final RecyclerView nutritionRv;

  @NonNull
  public final ImageView parallax;

  @NonNull
  public final TextView rank;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout select;

  @NonNull
  public final LinearLayout selectOne;

  @NonNull
  public final LinearLayout selectThree;

  @NonNull
  public final LinearLayout selectTwo;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView type;

  @NonNull
  public final Toolbar vegetableToolbar;

  /**
   * view and view2 are typed as plain View, so only base View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final RelativeLayout web;

  /**
   * The arguments are assigned straight to the same-named fields, so a subclass must pass each
   * view in this exact parameter order. Swapping two views of the same type, such as the name
   * TextViews, would compile and yet bind the wrong widget.
   */
  protected ActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionBtn, LinearLayout adLayout, RecyclerView curative, ClassicsHeader header,
      MyWebView htmlContent, ImageView iconOne, ImageView iconThree, ImageView iconTwo,
      ImageView imageView, LinearLayoutCompat linearLayoutCompat, TextView month, ShapeButton more,
      TextView more1, TextView name, TextView name1, TextView name2, TextView name3,
      RecyclerView nutritionRv, ImageView parallax, TextView rank, SmartRefreshLayout refreshLayout,
      NestedScrollView scrollView, LinearLayout select, LinearLayout selectOne,
      LinearLayout selectThree, LinearLayout selectTwo, TextView textView, TextView type,
      Toolbar vegetableToolbar, View view, View view2, RelativeLayout web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.adLayout = adLayout;
    this.curative = curative;
    this.header = header;
    this.htmlContent = htmlContent;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.imageView = imageView;
    this.linearLayoutCompat = linearLayoutCompat;
    this.month = month;
    this.more = more;
    this.more1 = more1;
    this.name = name;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.nutritionRv = nutritionRv;
    this.parallax = parallax;
    this.rank = rank;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.select = select;
    this.selectOne = selectOne;
    this.selectThree = selectThree;
    this.selectTwo = selectTwo;
    this.textView = textView;
    this.type = type;
    this.vegetableToolbar = vegetableToolbar;
    this.view = view;
    this.view2 = view2;
    this.web = web;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in DataBindingUtil's default component. When attachToRoot is false, root
    // only provides layout parameters and the views are not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailsBinding>inflateInternal(inflater, R.layout.activity_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root view gets no parent layout parameters
    // until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailsBinding>inflateInternal(inflater, R.layout.activity_details, null, false, component);
  }

  public static ActivityDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be the root of an inflated activity_details layout; the framework's
    // result is cast to this type.
    return (ActivityDetailsBinding)bind(component, view, R.layout.activity_details);
  }
}
