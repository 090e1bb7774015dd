/*
 * Lists news categories in a RecyclerView and keeps the selection in each item's isSelected flag.
 * Binding shows the name and paints a bottom bar red for the selected item and white for the
 * others. A row click reports the category to the listener, rewrites every flag so only that
 * position is selected, and then redraws all rows.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewIds
import com.app.khabargujarat.models.NewsCategory
import com.khabargujarat.R

class NewsCategoryAdapter(context: Context,
                          list: ArrayList<NewsCategory>,
                          listener: OnNewsCategoryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = context
    @JvmField val categories:ArrayList<NewsCategory> = list
    val listener: OnNewsCategoryClickListener = listener
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // With a null parent, layout_ attributes on the row layout's root are not applied, and
        // RecyclerView supplies default layout params.
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.raw_news_category, null)
        return CategoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return categories.size
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {

        val categoryViewHolder = viewHolder as CategoryViewHolder
        val itemView = categoryViewHolder.itemView

        val tvCategory = itemView.findViewById<TextView>(ViewIds.tvNewsCategory)
        tvCategory.text = categories[i].name
        // The flag also sets the text view's selected state, so state-based colours or drawables
        // in the layout follow the selection.
        tvCategory.isSelected = categories[i].isSelected

        // Both branches set a colour because holders are reused. Without the white branch, a
        // recycled row would keep an earlier red bar.
        if (categories[i].isSelected) {
            itemView.findViewById<View>(ViewIds.viewBottom).setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.app_red
                )
            )
        }else {
            itemView.findViewById<View>(ViewIds.viewBottom).setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        }
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    // The listener is told first, then selection moves.
                    val mNewsCategory = categories.get(layoutPosition)
                    listener.onNewsCategory(mNewsCategory)

                    // Only the clicked category stays selected
                    val selectedPosition = layoutPosition
                    // With 5 categories and a click at position 2, items 0, 1, 3 and 4 become
                    // false and item 2 becomes true.
                    for (index in 0 until categories.size) {
                        categories[index].isSelected = index == selectedPosition
                    }
                    // The previously selected position is not kept, so every row is rebound to
                    // clear the old highlight.
                    notifyDataSetChanged()
                }
            })
        }
    }

    public interface OnNewsCategoryClickListener {
        fun onNewsCategory(newsCategory: NewsCategory)
    }
}
