package app.home

import app.adapters.NewsCategoryAdapter
import com.app.khabargujarat.models.NewsCategory

/**
 * Holds the fragment that receives the category selection.
 */
class NewsCategoryClickListener constructor(private val homeFragment: HomeFragment) : NewsCategoryAdapter.OnNewsCategoryClickListener {

    /**
     * Loads page 1 of the tapped category; the "Home" tab, which has no id, loads the mixed feed.
     */
    override fun onNewsCategory(newsCategory: NewsCategory) {
        homeFragment.setCategoryId(if (newsCategory.id.isEmpty()) "-1" else newsCategory.id)
        homeFragment.currentPage = 1
        homeFragment.nextPage = 1
        homeFragment.lastPage = 0
        if (homeFragment.categoryId == "-1")
            homeFragment.newsVM.loadPosts(homeFragment.nextPage)
        else
            homeFragment.newsVM.loadPostsByCategory(homeFragment.categoryId, homeFragment.nextPage)
    }
}
