package app.home

import app.adapters.NewsCategoryAdapter
import com.app.khabargujarat.models.NewsCategory

/**
 * Holds the fragment that receives the category selection.
 */
class NewsCategoryClickListener constructor(private val mContext: HomeFragment) : NewsCategoryAdapter.OnNewsCategoryClickListener {

    /**
     * Loads page 1 of the tapped category; the "Home" tab, which has no id, loads the mixed feed.
     */
    override fun onNewsCategory(newsCategory: NewsCategory) {
        mContext.setCategoryId(if (newsCategory.id.isEmpty()) "-1" else newsCategory.id)
        mContext.currentPage = 1
        mContext.nextPage = 1
        mContext.lastPage = 0
        if (mContext.categoryId == "-1")
            mContext.newsVM.loadPosts(mContext.nextPage)
        else
            mContext.newsVM.loadPostsByCategory(mContext.categoryId, mContext.nextPage)
    }
}
