/*
 * Fetches news posts, categories and single posts from a WordPress-style REST endpoint and exposes
 * each request's progress as LiveData for the UI to observe. Every load method builds a URL or
 * arguments, gets a call from the WebServiceClient singleton, posts a loading ApiResponse to its
 * own LiveData and then enqueues the call. The listener turns the one outcome that arrives into a
 * new ApiResponse on that same LiveData. List and category requests use the paged handler so that
 * the total page count reaches the UI.
 */
package app.news.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.response.ApiResponse
import app.network.response.PagedResponseHandler
import app.network.response.PagedResultListener
import app.network.response.ResponseHandler
import app.network.response.ResultListener
import app.network.response.WebServiceClient
import com.google.gson.JsonElement
import java.net.URLEncoder

class PostViewModel : ViewModel() {


    /**
     * Each LiveData keeps only its latest ApiResponse, so an observer that attaches later is
     * handed whatever state was last posted, including an old error.
     */
    val categoriesResult = MutableLiveData<ApiResponse>()
    val postsResult = MutableLiveData<ApiResponse>()
    val categoryPostsResult = MutableLiveData<ApiResponse>()
    val searchResult = MutableLiveData<ApiResponse>()
    /**
     * Both loadPostBySlug and loadPostById write here, so if both are in flight, whichever
     * response arrives last is what observers see.
     */
    val postDetailResult = MutableLiveData<ApiResponse>()

    /**
     * With page = 2 the query asks for page=2&per_page=20, which is posts 21 to 40; _embed asks
     * the WordPress API to inline linked resources in each post.
     */
    fun loadPosts(page: Int) {
        val url =
            "https://news-portal.example/wp-json/wp/v2/posts?_embed&page=$page&per_page=20"
        // The !! throws NullPointerException if getInstance() returns null, and this happens
        // before any loading state is posted.
        val call = WebServiceClient.getInstance()!!.getPost(url)

        // postValue may be called from any thread, but several posts made before the main thread
        // runs are merged and only the last one is delivered, so observers may never see loading
        // if the result arrives at once.
        postsResult.postValue(ApiResponse().apply { setLoading() })

        // The paged handler gives no session-expired callback, so only success, error and network
        // failure reach postsResult.
        call.enqueue(PagedResponseHandler(object : PagedResultListener {

            // totalPages comes from the handler's X-WP-TotalPages header. The message is always
            // empty because the paged listener provides none.
            override fun onSuccess(data: JsonElement, totalPages: Int) {
                postsResult.postValue(
                    ApiResponse().apply { setSuccessPaged(data, "", totalPages) }
                )
            }

            override fun onError(errorMessage: String) {
                postsResult.postValue(ApiResponse().apply { setError(errorMessage) })
            }

            override fun onNetworkFailure() {
                postsResult.postValue(ApiResponse().apply { setNoInternet() })
            }
        }))


    }

    fun searchPosts(searchTerm: String, page: Int) {
        val url =
            "https://news-portal.example/wp-json/wp/v2/posts?_embed&page=$page&per_page=20&search=" + URLEncoder.encode(searchTerm, "UTF-8")

        val call = WebServiceClient.getInstance()!!.getPostBySearch(url)

        searchResult.postValue(ApiResponse().apply { setLoading() })

        call.enqueue(ResponseHandler(object : ResultListener {

            // Search is not paged here, so no total page count is passed on, although the URL
            // still asks for one page of 20.
            override fun onSuccess(response: JsonElement, responseMessage: String) {
                searchResult.postValue(ApiResponse().apply { setSuccess(response, responseMessage) })
            }

            override fun onSessionExpired() {
                searchResult.postValue(ApiResponse().apply { setSessionExpired() })
            }

            override fun onError(errorMessage: String) {
                searchResult.postValue(ApiResponse().apply { setError(errorMessage) })
            }

            override fun onNetworkFailure() {
                searchResult.postValue(ApiResponse().apply { setNoInternet() })
            }
        }))
    }

    fun loadCategories() {

        val call = WebServiceClient.getInstance()!!.getNewsCategory(100, 1)

        categoriesResult.postValue(ApiResponse().apply { setLoading() })

        call.enqueue(ResponseHandler(object : ResultListener {
            override fun onSuccess(response: JsonElement, responseMessage: String) {
                categoriesResult.postValue(
                    ApiResponse().apply { setSuccess(response, responseMessage) }
                )
            }

            override fun onSessionExpired() {
                categoriesResult.postValue(
                    ApiResponse().apply { setSessionExpired() }
                )
            }

            override fun onError(errorMessage: String) {
                categoriesResult.postValue(
                    ApiResponse().apply { setError(errorMessage) }
                )
            }

            override fun onNetworkFailure() {
                categoriesResult.postValue(
                    ApiResponse().apply { setNoInternet() }
                )
            }
        }))
    }

    fun loadPostBySlug(slug: String) {
        // The slug is appended without encoding, so the caller must pass a value that is already
        // URL-safe; a slug query returns a JSON array, usually with one post or none.
        val url =
            "https://news-portal.example/wp-json/wp/v2/posts?_embed&slug=" + slug

        val call = WebServiceClient.getInstance()!!.getPostBySlug(url)

        postDetailResult.postValue(ApiResponse().apply { setLoading() })

        call.enqueue(ResponseHandler(object : ResultListener {

            override fun onSuccess(response: JsonElement, responseMessage: String) {
                postDetailResult.postValue(
                    ApiResponse().apply { setSuccess(response, responseMessage) }
                )
            }

            override fun onSessionExpired() {
                postDetailResult.postValue(ApiResponse().apply { setSessionExpired() })
            }

            override fun onError(errorMessage: String) {
                postDetailResult.postValue(ApiResponse().apply { setError(errorMessage) })
            }

            override fun onNetworkFailure() {
                postDetailResult.postValue(ApiResponse().apply { setNoInternet() })
            }
        }))
    }

    /**
     * The categories string is placed into the query exactly as given, and the result comes back
     * paged with its total page count, like loadPosts.
     */
    fun loadPostsByCategory(categories: String, page: Int) {
        val url =
            "https://news-portal.example/wp-json/wp/v2/posts?_embed&page=$page&per_page=20&categories=$categories"

        val call = WebServiceClient.getInstance()!!.getPostByCatetegoryNo(url)

        categoryPostsResult.postValue(ApiResponse().apply { setLoading() })

        call.enqueue(PagedResponseHandler(object : PagedResultListener {

            // As in loadPosts, the message passed on is always empty.
            override fun onSuccess(data: JsonElement, totalPages: Int) {
                categoryPostsResult.postValue(
                    ApiResponse().apply { setSuccessPaged(data, "", totalPages) }
                )
            }

            override fun onError(errorMessage: String) {
                categoryPostsResult.postValue(ApiResponse().apply { setError(errorMessage) })
            }

            override fun onNetworkFailure() {
                categoryPostsResult.postValue(ApiResponse().apply { setNoInternet() })
            }
        }))
    }

    fun loadPostById(postId: String) {
        // Unlike the slug query, this path asks for a single post by id, so the success payload is
        // one JSON object and not an array.
        val url =
            "https://news-portal.example/wp-json/wp/v2/posts/$postId?_embed"

        val call = WebServiceClient.getInstance()!!.getPostByPostId(url)

        postDetailResult.postValue(ApiResponse().apply { setLoading() })

        call.enqueue(ResponseHandler(object : ResultListener {

            override fun onSuccess(response: JsonElement, responseMessage: String) {
                postDetailResult.postValue(
                    ApiResponse().apply { setSuccess(response, responseMessage) }
                )
            }

            override fun onSessionExpired() {
                postDetailResult.postValue(ApiResponse().apply { setSessionExpired() })
            }

            override fun onError(errorMessage: String) {
                postDetailResult.postValue(ApiResponse().apply { setError(errorMessage) })
            }

            override fun onNetworkFailure() {
                postDetailResult.postValue(ApiResponse().apply { setNoInternet() })
            }
        }))
    }
}
