/*
 * Binds one food row: it loads the first image path through Constant.getPhoto into the round icon,
 * sets the product name, and shows up to five eating properties in fixed text slots. Each slot
 * gets the property name plus a left icon picked by getDrawable from the property's numeric type.
 * convert runs for every bind of a row, so it resets all slots before filling them by index.
 */
package com.talnetor.vegetable.activity.home.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.vegetable.R
import com.talnetor.vegetable.activity.type.TypeVo
import com.talnetor.vegetable.business.model.PropertyEat
import com.talnetor.vegetable.utils.Constant
import com.talnetor.vegetable.utils.loadImgUrl
import com.talnetor.vegetable.widget.roundImage.RoundImageView

class EatAdapter : BaseQuickAdapter<TypeVo, BaseViewHolder>(R.layout.item_eat) {
    override fun convert(baseViewHolder: BaseViewHolder, item: TypeVo) {
        val icon = baseViewHolder.getView<RoundImageView>(R.id.icon)
        val name = baseViewHolder.getView<TextView>(R.id.name)
        val whetherOne = baseViewHolder.getView<TextView>(R.id.whether1)
        val whetherTow = baseViewHolder.getView<TextView>(R.id.whether2)
        val whetherThree = baseViewHolder.getView<TextView>(R.id.whether3)
        val whetherFour = baseViewHolder.getView<TextView>(R.id.whether4)
        val whetherFive = baseViewHolder.getView<TextView>(R.id.whether5)
        // No image is requested when path is null or empty.
        item.path?.firstOrNull()?.let { icon.loadImgUrl(Constant.getPhoto(it)) }
        name.text = item.productName.toString()
        // Every slot is emptied first, since a reused row still holds the previous item's
        // properties. A slot is filled only when the list reaches its index, so entries past the
        // fifth are never shown.
        listOf(whetherOne, whetherTow, whetherThree, whetherFour, whetherFive).forEach {
            it.text = ""
            it.setCompoundDrawables(null, null, null, null)
        }
        // Each size check guards the index it reads; with three properties, slots one to three are
        // filled and slots four and five stay blank from the reset above.
        if (item.eatProperty.size > 0) {
            val eat = item.eatProperty[0]
            whetherOne.text = eat.name.toString()
            whetherOne.setCompoundDrawables(getDrawable(eat), null, null, null)
        }
        if (item.eatProperty.size > 1) {
            val eat = item.eatProperty[1]
            whetherTow.text = eat.name.toString()
            whetherTow.setCompoundDrawables(getDrawable(eat), null, null, null)
        }
        if (item.eatProperty.size > 2) {
            val eat = item.eatProperty[2]
            whetherThree.text = eat.name.toString()
            whetherThree.setCompoundDrawables(getDrawable(eat), null, null, null)
        }
        if (item.eatProperty.size > 3) {
            val eat = item.eatProperty[3]
            whetherFour.text = eat.name.toString()
            whetherFour.setCompoundDrawables(getDrawable(eat), null, null, null)
        }
        if (item.eatProperty.size > 4) {
            val eat = item.eatProperty[4]
            whetherFive.text = eat.name.toString()
            whetherFive.setCompoundDrawables(getDrawable(eat), null, null, null)
        }
    }

    /**
     * Maps the type to a mipmap icon: 1, 2 and 3 map to the yes, warn and no icons, and 6, 8, 12
     * and 36 each map to their own icon. Any other value falls back to the same icon as 6, so an
     * unknown type still shows an icon. Returns null when the resource cannot be loaded, and that
     * slot then shows text only.
     */
    fun getDrawable(property: PropertyEat): Drawable? {
        val id: Int = when (property.type) {
            1 -> R.mipmap.ic_whether_yes
            2 -> R.mipmap.ic_warn
            3 -> R.mipmap.ic_whether_no
            6 -> R.mipmap.ic_six
            8 -> R.mipmap.ic_eight
            12 -> R.mipmap.ic_twelve
            36 -> R.mipmap.ic_thirty_six
            else -> R.mipmap.ic_six
        }
        val drawable = ContextCompat.getDrawable(context, id)
        // setCompoundDrawables draws a drawable at its own bounds, so without this step the icon
        // would have zero size and stay invisible; for example, a 48×48 minimum size gives bounds
        // 0,0,48,48.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        return drawable
    }
}
