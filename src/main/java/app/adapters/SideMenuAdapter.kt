/*
 * Renders side menu entries. Each SideMenuModel holds an icon and a name as resource ids, plus a
 * selected flag. Rows are inflated into the parent without attaching. They are bound with the
 * drawable, the resolved string and the selected state, and report clicks through
 * OnMenuClickListener.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.khabargujarat.models.SideMenuModel
import com.khabargujarat.R
import kotlinx.android.synthetic.main.raw_item_side_menu.view.*

class SideMenuAdapter(
    private val listOfMenus: ArrayList<SideMenuModel>,
    private val onMenuClickListener: OnMenuClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnMenuClickListener {
        fun onMenuItemClick(menuItem: SideMenuModel, adapter: SideMenuAdapter)
    }

    override fun getItemCount(): Int {
        return listOfMenus.size
    }

    override fun onBindViewHolder(menuViewHolder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = menuViewHolder as MenuViewHolder
        val itemView = myViewHolder.itemView

        itemView.imgMenu.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                listOfMenus[position].menuIcon
            )
        )
        itemView.txtMenuName.text = itemView.context.getString(listOfMenus[position].menuName)
        // Setting isSelected on the whole row at every bind keeps a reused view from carrying over
        // a previous item's selection.
        itemView.isSelected = listOfMenus[position].isSelected
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.raw_item_side_menu, viewGroup, false)
        return MenuViewHolder(view)
    }

    inner class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // Looks the item up by layout position at click time. The listener receives both
                // the model and this adapter.
                val menuPosition = layoutPosition
                val menuItem: SideMenuModel = listOfMenus[menuPosition]

                onMenuClickListener.onMenuItemClick(menuItem, this@SideMenuAdapter)
            }
        }
    }
}
