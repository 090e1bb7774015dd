/*
 * Search screen: a query submitted from the keyboard or the search icon resets paging to page 1
 * and asks PostViewModel for results. NewsStateObserver receives each result and writes back into
 * this fragment's public fields and adapter. The paging state therefore lives here but is advanced
 * there. Scrolling to the last row requests the next page with the same query text.
 */
package app.home

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.NewsAdapter
import app.news.viewmodel.PostViewModel
import app.ui.ViewIds
import com.app.khabargujarat.MainActivity
import com.app.khabargujarat.models.NewsBean
import com.khabargujarat.R

class SearchFragment : BaseFragment(), TextView.OnEditorActionListener {

    val newsVM by lazy { ViewModelProvider(this).get(PostViewModel::class.java) }
    var totalPages = 0
    var hasNextPage = false
    /**
     * Holds every loaded result apart from the adapter's list; only its size is read here, to find
     * the last row.
     */
    var newsList = ArrayList<NewsBean>()
    /**
     * The page last requested by scrolling; when it equals currentPage, that request is still
     * pending or came back empty.
     */
    var lastLoadedPage = 1
    /**
     * The next page to request; 1 marks a new search, which the observer answers by clearing the
     * list.
     */
    var currentPage = 1
    /**
     * Created on first access, which needs the fragment attached to a context; it starts empty and
     * the observer fills it.
     */
    val searchNewsAdapter by lazy {
        NewsAdapter(context!!, ArrayList(), SearchResultListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu below gets called.
        setHasOptionsMenu(true)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Only the keyboard's search action is consumed; blank queries are dropped without sending a
     * request.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            requireView().findViewById<AppCompatEditText>(ViewIds.tvsearch).setSingleLine()
            requireView().findViewById<AppCompatEditText>(ViewIds.tvsearch).imeOptions =
                EditorInfo.IME_ACTION_SEARCH

            if (requireView().findViewById<AppCompatEditText>(ViewIds.tvsearch).text.toString()
                    .isNotBlank() &&
                requireView().findViewById<AppCompatEditText>(ViewIds.tvsearch).text.toString().length > 0) {
                // Resetting to page 1 makes the observer replace the current results instead of
                // appending to them.
                currentPage = 1
                newsVM.searchPosts(requireView().findViewById<AppCompatEditText>(ViewIds.tvsearch).text.toString(), currentPage)
            }
            return true
        }
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<AppCompatEditText>(ViewIds.tvsearch).setText("")
        requireView().findViewById<RecyclerView>(ViewIds.rvNews).adapter = searchNewsAdapter
        requireView().findViewById<RecyclerView>(ViewIds.rvNews).addOnScrollListener(scrollListener)

        // The observer is bound to this fragment's lifecycle, so it only receives updates while
        // the fragment is started.
        if (!newsVM.searchResult.hasActiveObservers()) {
            newsVM.searchResult.observe(this, NewsStateObserver(this))
        }

        requireView().findViewById<AppCompatEditText>(ViewIds.tvsearch).setOnEditorActionListener(this)

        requireView().findViewById<ImageView>(ViewIds.imgSearch).setOnClickListener {
            // The host activity must be a MainActivity. The keyboard is hidden before the same
            // page-1 search that the editor action runs.
            val imm = (activity as MainActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireView().findViewById<ImageView>(ViewIds.imgSearch).windowToken, 0)

            if (requireView().findViewById<AppCompatEditText>(ViewIds.tvsearch).text.toString().isNotBlank() &&
                requireView().findViewById<AppCompatEditText>(ViewIds.tvsearch).text.toString().length > 0) {
                currentPage = 1
                newsVM.searchPosts(requireView().findViewById<AppCompatEditText>(ViewIds.tvsearch).text.toString(), currentPage)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    /**
     * true shows the list and hides the empty-state layout, and false does the reverse; the text
     * is set either way, so passing "" clears it.
     */
    fun showMessage(listAvailable: Boolean, message: String) {
        requireView().findViewById<TextView>(ViewIds.txtError).text = message
        if (listAvailable) {
            requireView().findViewById<RelativeLayout>(ViewIds.imgNoDataFound).visibility = View.GONE
            requireView().findViewById<RecyclerView>(ViewIds.rvNews).visibility = View.VISIBLE

        } else {
            requireView().findViewById<RecyclerView>(ViewIds.rvNews).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(ViewIds.imgNoDataFound).visibility = View.VISIBLE
        }
    }

    // Loads the next page of search results once the last item is visible
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Example: page 1 gave 10 rows, so currentPage is 2, lastLoadedPage is 1 and newsList.size
        // is 10. Reaching row 9 with totalPages 3 requests page 2 and sets lastLoadedPage to 2.
        // Further scroll events then do nothing until the response moves currentPage to 3.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager!!
            if ((layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == newsList.size - 1) {
                if (lastLoadedPage != currentPage && currentPage <= totalPages && hasNextPage) {
                    // Set before the request, so repeated scroll callbacks at the same bottom row
                    // send it only once.
                    lastLoadedPage = currentPage
                    if (context == null) return
                    if (requireView().findViewById<AppCompatEditText>(ViewIds.tvsearch).text.toString().isNotBlank() &&
                        requireView().findViewById<AppCompatEditText>(ViewIds.tvsearch).text.toString().length > 0) {
                        newsVM.searchPosts(requireView().findViewById<AppCompatEditText>(ViewIds.tvsearch).text.toString(), currentPage)
                    }
                }
            }
        }
    }
}
