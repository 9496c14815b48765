/*
 * Holds typed references to the nine views of the profile fragment layout: an icon, name and
 * membership labels, and the rows for feedback, privacy, service, about, account deletion and
 * exit. The generated subclass supplies them from its slot array. The super call sets up the base
 * binding before the final fields are filled.
 */
package com.talnetor.vegetable.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_mine. Each public field is a view from that layout and is fixed
 * at construction.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView about;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvUsername;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView about, TextView feedback, ImageView ivIcon, TextView privacy, TextView service,
      TextView tvDeleteAccount, TextView tvExit, TextView tvMember, TextView tvUsername) {
    // The parameter order here is alphabetical by field name, and the subclass must pass its slots
    // in exactly this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.feedback = feedback;
    this.ivIcon = ivIcon;
    this.privacy = privacy;
    this.service = service;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvExit = tvExit;
    this.tvMember = tvMember;
    this.tvUsername = tvUsername;
  }
}
