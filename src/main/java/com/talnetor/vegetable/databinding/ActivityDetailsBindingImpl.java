/*
 * Concrete binding for activity_details that has no variables or observed fields. It finds the
 * views, hands them to the parent class, and otherwise only keeps dirty-flag bookkeeping. A static
 * table maps each view id to a slot in the array that mapBindings fills, and the private
 * constructor casts those slots into the parent's view parameters. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock.
 */
package com.talnetor.vegetable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetor.vegetable.R;

public class ActivityDetailsBindingImpl extends ActivityDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped.
        sIncludes = null;
        // Each id gets its own slot from 1 to 32, and slot 0 is left for the root view, which
        // makes the 33 slots asked of mapBindings. For example, R.id.actionBtn maps to 31, so
        // mapBindings stores that view in bindings[31], which the constructor casts to ImageView
        // and passes as actionBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parallax, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.type, 6);
        sViewsWithIds.put(R.id.rank, 7);
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.month, 9);
        sViewsWithIds.put(R.id.curative, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.textView, 12);
        sViewsWithIds.put(R.id.more1, 13);
        sViewsWithIds.put(R.id.linearLayoutCompat, 14);
        sViewsWithIds.put(R.id.nutritionRv, 15);
        sViewsWithIds.put(R.id.more, 16);
        sViewsWithIds.put(R.id.view2, 17);
        sViewsWithIds.put(R.id.select, 18);
        sViewsWithIds.put(R.id.selectOne, 19);
        sViewsWithIds.put(R.id.name1, 20);
        sViewsWithIds.put(R.id.iconOne, 21);
        sViewsWithIds.put(R.id.selectTwo, 22);
        sViewsWithIds.put(R.id.name2, 23);
        sViewsWithIds.put(R.id.iconTwo, 24);
        sViewsWithIds.put(R.id.selectThree, 25);
        sViewsWithIds.put(R.id.name3, 26);
        sViewsWithIds.put(R.id.iconThree, 27);
        sViewsWithIds.put(R.id.web, 28);
        sViewsWithIds.put(R.id.htmlContent, 29);
        sViewsWithIds.put(R.id.vegetable_toolbar, 30);
        sViewsWithIds.put(R.id.actionBtn, 31);
        sViewsWithIds.put(R.id.adLayout, 32);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 33 entries, indexed
        // by the slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since this binding observes no fields. Each cast index
        // must match the slot of the view that the parent parameter expects, or a
        // ClassCastException or a wrong widget follows.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[3]
            , (com.talnetor.vegetable.widget.MyWebView) bindings[29]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (com.allen.library.shape.ShapeButton) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[30]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[17]
            , (android.widget.RelativeLayout) bindings[28]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's tag before setRootTag ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stands for rebinding everything; the synchronized
                // block keeps this write consistent with reads from other threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The layout declares no variables, so any id is accepted and nothing is stored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to data, so executing only clears the flags, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
