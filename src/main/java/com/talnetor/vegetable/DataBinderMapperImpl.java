/*
 * Maps the sixteen bound layouts of the app to their binding classes, both by resource id and by
 * the string tag on a layout's root view. The static block fills two tables once per class load.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a local index that picks a switch case in
 * getDataBinder. TAG_TO_LAYOUT turns a root tag back into a resource id for getLayoutId. A layout
 * outside these tables gives null or 0 rather than an error, while a known layout whose view
 * carries the wrong tag throws.
 */
package com.talnetor.vegetable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnetor.vegetable.databinding.*;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's mapper, as the data binding compiler would generate it: each bound layout's id and
 * root tag lead to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as "not a bound layout". Each constant needs one put in the static
     * block and one case in the switch, or that layout falls through to null.
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;
    private static final int LAYOUT_ACTIVITYDETAILS = 2;
    private static final int LAYOUT_ACTIVITYEAT = 3;
    private static final int LAYOUT_ACTIVITYEFFECT = 4;
    private static final int LAYOUT_ACTIVITYFEEFBACK = 5;
    private static final int LAYOUT_ACTIVITYLOGIN = 6;
    private static final int LAYOUT_ACTIVITYMAIN = 7;
    private static final int LAYOUT_ACTIVITYPROTOCOL = 8;
    private static final int LAYOUT_ACTIVITYREGISTER = 9;
    private static final int LAYOUT_ACTIVITYSEARCH = 10;
    private static final int LAYOUT_ACTIVITYSPLASH = 11;
    private static final int LAYOUT_FRAGMENTHOME = 12;
    private static final int LAYOUT_FRAGMENTMINE = 13;
    private static final int LAYOUT_FRAGMENTRANK = 14;
    private static final int LAYOUT_FRAGMENTTYPE = 15;
    private static final int LAYOUT_LAYOUTTOOLBAR = 16;

    /**
     * The 16 only sizes the array up front; a seventeenth put would still be stored.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);
    /**
     * Its keys must match, character for character, the strings compared in getDataBinder, or
     * getLayoutId and getDataBinder disagree about which layout a view belongs to.
     */
    private static final Map<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

    static {
        // Example: R.layout.activity_eat is stored as 3, so a later lookup of that id selects the
        // LAYOUT_ACTIVITYEAT case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details, LAYOUT_ACTIVITYDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eat, LAYOUT_ACTIVITYEAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_effect, LAYOUT_ACTIVITYEFFECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feefback, LAYOUT_ACTIVITYFEEFBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_protocol, LAYOUT_ACTIVITYPROTOCOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_type, LAYOUT_FRAGMENTTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
        // A key that is not in this map makes getLayoutId return 0.
        TAG_TO_LAYOUT.put("layout/activity_about_0", R.layout.activity_about);
        TAG_TO_LAYOUT.put("layout/activity_details_0", R.layout.activity_details);
        TAG_TO_LAYOUT.put("layout/activity_eat_0", R.layout.activity_eat);
        TAG_TO_LAYOUT.put("layout/activity_effect_0", R.layout.activity_effect);
        TAG_TO_LAYOUT.put("layout/activity_feefback_0", R.layout.activity_feefback);
        TAG_TO_LAYOUT.put("layout/activity_login_0", R.layout.activity_login);
        TAG_TO_LAYOUT.put("layout/activity_main_0", R.layout.activity_main);
        TAG_TO_LAYOUT.put("layout/activity_protocol_0", R.layout.activity_protocol);
        TAG_TO_LAYOUT.put("layout/activity_register_0", R.layout.activity_register);
        TAG_TO_LAYOUT.put("layout/activity_search_0", R.layout.activity_search);
        TAG_TO_LAYOUT.put("layout/activity_splash_0", R.layout.activity_splash);
        TAG_TO_LAYOUT.put("layout/fragment_home_0", R.layout.fragment_home);
        TAG_TO_LAYOUT.put("layout/fragment_mine_0", R.layout.fragment_mine);
        TAG_TO_LAYOUT.put("layout/fragment_rank_0", R.layout.fragment_rank);
        TAG_TO_LAYOUT.put("layout/fragment_type_0", R.layout.fragment_type);
        TAG_TO_LAYOUT.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
    }

    /**
     * Worked path: for R.layout.activity_login the lookup gives 6. A root tagged
     * "layout/activity_login_0" then yields a new ActivityLoginBindingImpl, and any other tag
     * throws IllegalArgumentException. For a resource id missing from the table the lookup gives
     * 0, no tag is read, and the method returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A missing key gives SparseIntArray's default of 0, which the next check rejects.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known, so an untagged view of an unknown
            // layout still returns null instead of throwing.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares with String.equals on the tag object, so a tag that is not a
            // String also fails the check and reaches the throw.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYABOUT:
                    if ("layout/activity_about_0".equals(tag)) {
                        return new ActivityAboutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYDETAILS:
                    if ("layout/activity_details_0".equals(tag)) {
                        return new ActivityDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYEAT:
                    if ("layout/activity_eat_0".equals(tag)) {
                        return new ActivityEatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_eat is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYEFFECT:
                    if ("layout/activity_effect_0".equals(tag)) {
                        return new ActivityEffectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_effect is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYFEEFBACK:
                    if ("layout/activity_feefback_0".equals(tag)) {
                        return new ActivityFeefbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feefback is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYLOGIN:
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMAIN:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYPROTOCOL:
                    if ("layout/activity_protocol_0".equals(tag)) {
                        return new ActivityProtocolBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYREGISTER:
                    if ("layout/activity_register_0".equals(tag)) {
                        return new ActivityRegisterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSEARCH:
                    if ("layout/activity_search_0".equals(tag)) {
                        return new ActivitySearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSPLASH:
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTHOME:
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTMINE:
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new FragmentMineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTRANK:
                    if ("layout/fragment_rank_0".equals(tag)) {
                        return new FragmentRankBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTTYPE:
                    if ("layout/fragment_type_0".equals(tag)) {
                        return new FragmentTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_type is invalid. Received: " + tag);
                case LAYOUT_LAYOUTTOOLBAR:
                    if ("layout/layout_toolbar_0".equals(tag)) {
                        return new LayoutToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
                // Every value the lookup table holds has a case above, so only an index added to
                // the table without a matching case ends here and returns null.
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * The array form returns null for every layout id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only layouts with a <merge> root bind several views; none here.
        return null;
    }

    /**
     * Example: "layout/fragment_home_0" gives R.layout.fragment_home. A null tag or a tag not in
     * the map gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // The null check short-circuits the map lookup, and the unboxing on the next line sees
        // null only when nothing was found.
        Integer id = tag == null ? null : TAG_TO_LAYOUT.get(tag);
        return id == null ? 0 : id;
    }

    /**
     * Only id 0 has a name; any other id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // No layout declares variables, so BR holds only _all.
        return localId == 0 ? "_all" : null;
    }

    /**
     * The empty list means this mapper names no further mappers to merge.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
