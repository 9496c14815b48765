/*
 * Declares final, typed handles on the activity_login layout's views: two EditTexts, a
 * ShapeButton, three TextViews, an ImageView and a LinearLayout. ActivityLoginBindingImpl fills
 * them once from its slot array.
 */
package com.talnetor.vegetable.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeButton;

/**
 * Binding for R.layout.activity_login. Each public field is a view from that layout and is fixed
 * at construction.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView check;

  @NonNull
  public final ShapeButton loginBtn;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final LinearLayout protocolBtn;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final TextView regisBtn;

  @NonNull
  public final TextView resetBtn;

  /**
   * Arguments come in field-name order, not slot order, so the subclass must cast each slot into
   * the matching position. Swapping two arguments of the same type, such as regisBtn and resetBtn,
   * would still compile but bind the wrong views.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, ShapeButton loginBtn, EditText phone, TextView protocol,
      LinearLayout protocolBtn, EditText pwd, TextView regisBtn, TextView resetBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.loginBtn = loginBtn;
    this.phone = phone;
    this.protocol = protocol;
    this.protocolBtn = protocolBtn;
    this.pwd = pwd;
    this.regisBtn = regisBtn;
    this.resetBtn = resetBtn;
  }
}
