/*
 * Shows a list of NewsBean items as rows of the raw_news_search layout. onCreateViewHolder
 * inflates a row and wraps it in a NewsViewHolder, which sets up the click handler once.
 * onBindViewHolder then fills each row's image, video badge, category and title.
 */
package app.adapters

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.khabargujarat.models.NewsBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.khabargujarat.R
import kotlinx.android.synthetic.main.raw_news_search.view.*

class NewsAdapter(
    private val context: Context,
    val newsList: ArrayList<NewsBean>,
    private val onNewsListener: OnNewsListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var enabled: Boolean = true

    interface OnNewsListener {
        fun onItemClick(listofNews: ArrayList<NewsBean>, position: Int, newsAdapter: NewsAdapter)
    }

    override fun getItemCount(): Int {
        return newsList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val newsViewHolder = viewHolder as NewsViewHolder
        val view = newsViewHolder.itemView

        val newsBean = newsList[position]
        // Loads the first featured media URL when one exists and otherwise loads the placeholder
        // drawable itself. The placeholder default also covers the image while a URL loads.
        if (!newsBean.embedded.wpFeaturedmedia.isEmpty()) {
            val requestManager = Glide.with(context)
            requestManager.applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.placeholder))
            requestManager.load(newsBean.embedded.wpFeaturedmedia[0].sourceUrl)
                .into(view.ivProductImage)
        } else {
            val requestManager = Glide.with(context)
            requestManager.applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.placeholder))
            requestManager.load(R.drawable.placeholder).into(view.ivProductImage)
        }

        // Only the exact format "video" shows the badge. Otherwise it is reset to GONE, because
        // rows are reused for other items.
        if (newsBean.format == "video")
            view.imgVideo.visibility = View.VISIBLE
        else
            view.imgVideo.visibility = View.GONE

        // Requires wpTerm to hold at least one list, and that list at least one term. The first
        // term's name is shown as the category.
        val categoryArrayList = newsBean.embedded.wpTerm[0]

        view.tvNewsCategoty.text = categoryArrayList[0].name

        // FROM_HTML_MODE_LEGACY needs API 24 (N), so older devices use the one-argument fromHtml
        // to style the rendered title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.tvNewsHeading.text =
                Html.fromHtml(newsBean.title.rendered, Html.FROM_HTML_MODE_LEGACY)

        } else {
            view.tvNewsHeading.text =
                Html.fromHtml(newsBean.title.rendered)
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.raw_news_search, null)
        return NewsViewHolder(view)
    }

    inner class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.llMainNews.setOnClickListener {
                // layoutPosition is read at click time, so it matches the row currently shown, not
                // the one bound when the holder was created.
                val position = layoutPosition
                onNewsListener.onItemClick(newsList,position,this@NewsAdapter)
            }
        }
    }
}
