/*
 * Turns each search ApiResponse into updates on the SearchFragment: a progress indicator for a new
 * search, replacing or appending results on success, and error, logout or offline handling
 * otherwise. On success it writes totalPages, currentPage and newsList back into the fragment, and
 * the fragment's scroll listener reads them to decide when to ask for the next page.
 */
package app.home

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.common.ResultStatus
import app.network.response.ApiResponse
import app.network.response.ResponseStatus
import app.ui.ViewIds
import com.app.khabargujarat.models.NewsBean
import com.google.gson.Gson
import com.khabargujarat.R

class NewsStateObserver<T>(val fragment: SearchFragment) : Observer<T> {
    override fun onChanged(values: T) {
        val responsePost = values as ApiResponse?
        when (responsePost?.status) {
            ResponseStatus.LOADING -> {
                // Later pages load without the blocking progress indicator, so it only covers a
                // new search.
                if (fragment.currentPage == 1) {
              fragment.showProgress(fragment.getString(R.string.progrss_please_wait), false)
                }

            }
            ResponseStatus.SUCCESS -> {
                fragment.hideProgress()
                fragment.totalPages = responsePost.totalPages
                if (fragment.currentPage == 1) {
                    fragment.newsList.clear()
                }
                // data holds a JSON array; the type token keeps the element type NewsBean, which
                // erasure would otherwise lose.
                val list = Gson().fromJson<ArrayList<NewsBean>>(
                    responsePost.data,
                    NewsListTypeToken().type
                )
                if (list.isNotEmpty()) {
                    fragment.showMessage(true, "")
                    when {
                        // The first page replaces the adapter's items and scrolls to the top, so a
                        // new query never shows rows from the previous one.
                        fragment.currentPage == 1 -> {
                            fragment.requireView().findViewById<RecyclerView>(ViewIds.rvNews).smoothScrollToPosition(0)
                            fragment.searchNewsAdapter.newsList.clear()
                            fragment.searchNewsAdapter.newsList.addAll(list)

                            fragment.searchNewsAdapter.notifyDataSetChanged()

                        }
                        fragment.currentPage > 1 -> {
                            fragment.searchNewsAdapter.newsList.addAll(list)
                            fragment.searchNewsAdapter.notifyDataSetChanged()
                        }
                    }
                    fragment.showMessage(true, "")
                    // fragment.newsList is a separate list from the adapter's, and its size tells
                    // the scroll listener where the bottom is. Example: page 1 with 10 items
                    // leaves size 10 and currentPage 2.
                    fragment.newsList.addAll(list)
                    fragment.currentPage++

                } else if (fragment.currentPage == 1) {
                    // Only an empty first page hides the list; an empty later page keeps the
                    // results already shown.
                    fragment.showMessage(false, fragment.getString(R.string.no_news_found))

                }

            }

            // Errors hide the list even when earlier pages were shown, and the server message
            // appears in a snackbar anchored to the list.
            ResponseStatus.ERROR -> {
                fragment.hideProgress()
                fragment.showMessage(false, fragment.getString(R.string.no_news_found))
                fragment.showSnackbar(fragment.requireView().findViewById<RecyclerView>(ViewIds.rvNews), responsePost.message, ResultStatus.ERROR)
            }

            ResponseStatus.SESSION_EXPIRED -> {
                fragment.hideProgress()
                fragment.forceLogout(true)
            }

            ResponseStatus.NO_INTERNET -> {
                fragment.hideProgress()
                fragment.showSnackbar(fragment.requireView().findViewById<RecyclerView>(ViewIds.rvNews), "No internet connection", ResultStatus.ERROR)
            }

            else -> {
                // Covers a null response and any other status, so the progress indicator is not
                // left showing.
                fragment.hideProgress()
            }
        }
    }
}
