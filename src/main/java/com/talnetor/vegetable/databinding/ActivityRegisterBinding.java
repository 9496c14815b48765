/*
 * Declares final, typed handles on the activity_register layout: three EditTexts, a ShapeButton
 * and the included toolbar's binding, all set once by ActivityRegisterBindingImpl.
 */
package com.talnetor.vegetable.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeButton;

/**
 * Binding for R.layout.activity_register. Each public field is a view from that layout and is fixed
 * at construction.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ShapeButton actionBtn;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final EditText pwdConfirm;

  /**
   * This is the included toolbar's binding, not a view; its own views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding register;

  /**
   * Three of the parameters are EditTexts in a row, so the subclass's slot casts must keep phone,
   * pwd and pwdConfirm in exactly this order.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeButton actionBtn, EditText phone, EditText pwd, EditText pwdConfirm,
      LayoutToolbarBinding register) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.phone = phone;
    this.pwd = pwd;
    this.pwdConfirm = pwdConfirm;
    this.register = register;
  }
}
