/*
 * Declares final, typed handles on the activity_feefback layout's content: a ShapeButton, two
 * EditTexts and the nested toolbar binding, all filled once by the concrete subclass from its slot
 * array.
 */
package com.talnetor.vegetable.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeButton;

/**
 * Binding for R.layout.activity_feefback. Each public field is a view from that layout and is fixed
 * at construction.
 */
public abstract class ActivityFeefbackBinding extends ViewDataBinding {
  @NonNull
  public final ShapeButton actionBtn;

  @NonNull
  public final EditText content;

  /**
   * This field holds the included toolbar's own binding rather than a plain view, so the toolbar's
   * views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding feedback;

  @NonNull
  public final EditText phone;

  protected ActivityFeefbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeButton actionBtn, EditText content, LayoutToolbarBinding feedback, EditText phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.content = content;
    this.feedback = feedback;
    this.phone = phone;
  }
}
