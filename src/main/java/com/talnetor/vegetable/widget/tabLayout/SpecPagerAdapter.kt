/*
 * Serves a caller-built list of fragments and titles to a pager, one page per list entry, with
 * only the current fragment resumed.
 */
package com.talnetor.vegetable.widget.tabLayout

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

class SpecPagerAdapter(
    fragmentManager: FragmentManager, val data: ArrayList<Fragment>, val title: Array<String>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return data[position]
    }

    override fun getCount() = data.size
    /**
     * Uses the same index as data, so title needs at least data.size entries or this throws.
     */
    override fun getPageTitle(position: Int) = title[position]

    // Pages are kept alive: nothing is destroyed here
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
    }
}
