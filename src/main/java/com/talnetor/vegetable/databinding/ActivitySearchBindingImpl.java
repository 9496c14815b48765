/*
 * Builds the activity_search binding. mapBindings walks the root once into nine slots: slot 0 is
 * the root LinearLayout, slot 1 the toolbar's binding and slots 2 to 8 the views with ids, which
 * the private constructor casts into the superclass fields. One dirty-flag word, guarded by the
 * instance lock, tracks whether a pass is due. invalidateAll sets it and queues a pass, and
 * executeBindings clears it and then runs the toolbar's pending bindings. Invalidation, pending
 * checks and the lifecycle owner all reach the toolbar too, so the child never falls out of step
 * with the parent.
 */
package com.talnetor.vegetable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetor.vegetable.R;

/**
 * Concrete binding for activity_search. The layout declares no variables, so binding only resolves
 * views and its included toolbar.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Includes hang off the root (slot 0); each gets the binding of its own layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The toolbar include sits under root slot 0, and its binding is placed in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Each index must match a cast in the private constructor; for example, historyRv at 7 is
        // read as bindings[7] and searchRv at 8 as bindings[8].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input, 2);
        sViewsWithIds.put(R.id.clearBtn, 3);
        sViewsWithIds.put(R.id.searchBtn, 4);
        sViewsWithIds.put(R.id.historyBody, 5);
        sViewsWithIds.put(R.id.clearHistory, 6);
        sViewsWithIds.put(R.id.historyRv, 7);
        sViewsWithIds.put(R.id.searchRv, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots cover the root, the include and seven ids, the highest being 8 for searchRv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow field-name order, so bindings[3] (clearBtn) comes first and bindings[1]
        // (the toolbar) is sixth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (com.talnetor.vegetable.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the toolbar to this binding before invalidateAll forwards to it.
        setContainedBinding(this.search);
        setRootTag(root);
        // Called last, once every field is set, because invalidateAll touches the search field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the toolbar dirty as well, so one scheduled pass covers both bindings.
        search.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar can still be pending while this binding is not, so both are checked.
        if (search.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar bound to the same lifecycle owner as its parent.
        search.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Passes control to the toolbar after this binding's flags have been cleared.
        executeBindingsOn(search);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
