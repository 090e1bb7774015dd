/*
 * Drives a HomeFragment from the ApiResponse emissions of four requests: a category list, two
 * paged news feeds and a banner list. All four share the fragment's progress dialog and a snackbar
 * anchored on the category RecyclerView. A successful category load rebuilds the category adapter,
 * resets the fragment's paging fields and calls loadPosts for page 1. The news kinds read and
 * advance the fragment's nextPage and lastPage, which hold the paging state from one emission to
 * the next.
 */
package app.home;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.app.khabargujarat.models.NewsBean;
import com.app.khabargujarat.models.NewsCategory;
import com.google.gson.Gson;
import com.khabargujarat.R;

import app.ui.ViewIds;
import app.adapters.NewsCategoryAdapter;
import app.adapters.NewsListAdapter;
import app.common.ResultStatus;
import app.network.response.ApiResponse;
import app.network.response.ResponseStatus;

import java.util.ArrayList;

// kind selects the request handled: 0 categories, 1 and 2 news pages, 3 banners.
public final class NewsListObserver<T> implements Observer<T> {
  /**
   * Cast to HomeFragment at every use; its fields banners, allNews, newsCategories and the paging
   * counters are read and written directly.
   */
  public final Object target;

  /**
   * Fixed at construction and switched on for every emission.
   */
  public final int kind;

  public NewsListObserver(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object it) {
    ResponseStatus status;
    switch (kind) {
      case 3:
        status = it != null ? ((ApiResponse) it).status : null;
        // Unlike kinds 0, 1 and 2, a null emission or status here does not call hideProgress, so a
        // dialog already showing stays up.
        if (status == null) {
          break;
        }
        switch (status) {
          case LOADING:
            ((HomeFragment) target).showProgress(((HomeFragment) target)
                    .getString(R.string.progrss_please_wait), false);
            break;
          // The old banners list is cleared and the field is then replaced by the newly parsed
          // list, so after a success the fragment's banners hold exactly this response's items.
          case SUCCESS:
            ((HomeFragment) target).hideProgress();
            ((HomeFragment) target).banners.clear();
            ((HomeFragment) target).banners = new Gson().fromJson(
                    ((ApiResponse) it).data,
                    new BannerListToken().getType()
            );

            // On an empty response the adapter keeps its previous banners, because its own list is
            // refilled only when items arrive. addAll copies the elements into the adapter's list
            // rather than sharing the fragment's list.
            if (!((HomeFragment) target).banners.isEmpty()) {
              NewsListAdapter bannerAdapter = ((HomeFragment) target).getNewsAdapter();
              bannerAdapter.banners.clear();
              bannerAdapter.banners.addAll(((HomeFragment) target).banners);
              bannerAdapter.notifyDataSetChanged();
            }
            break;
          // Error and session expiry only hide progress for banners; no message or logout follows.
          case ERROR:
            ((HomeFragment) target).hideProgress();
            break;
          case SESSION_EXPIRED:
            ((HomeFragment) target).hideProgress();
            break;
          case NO_INTERNET:
            ((HomeFragment) target).hideProgress();
            ((HomeFragment) target).showSnackbar(
                    ((HomeFragment) target).findCachedViewById(ViewIds.rvNewsCategory),
                    "No internet connection", ResultStatus.ERROR);
            break;
          default:
            break;
        }
        break;

      case 1:
        status = it != null ? ((ApiResponse) it).status : null;
        // For the news feeds, a null emission or status hides progress instead of being ignored.
        if (status == null) {
          ((HomeFragment) target).hideProgress();
          break;
        }
        switch (status) {
          case LOADING:
            // Progress is shown only for the first page, so loads of page 2 onward run without the
            // dialog.
            if (((HomeFragment) target).nextPage == 1) {
              ((HomeFragment) target).showProgress(((HomeFragment) target)
                      .getString(R.string.progrss_please_wait), false);
            }
            break;
          // lastPage takes totalPages from each successful response, so the newest response sets
          // the page limit; nextPage is not checked against it here.
          case SUCCESS:
            ((HomeFragment) target).hideProgress();
            ((HomeFragment) target).lastPage = ((ApiResponse) it).totalPages;
            // Page 1 clears allNews before showNews is called, so starting again from page 1 drops
            // posts kept from an earlier run.
            if (((HomeFragment) target).nextPage == 1) {
              ((HomeFragment) target).allNews.clear();
            }

            // Example: with nextPage 1 and 10 items, allNews is cleared, the items are shown and
            // nextPage becomes 2, and a later LOADING with nextPage 2 shows no dialog. With 0
            // items on page 1, showEmptyState gets false and no_news_found.
            ArrayList<NewsBean> allNews = new Gson()
                    .fromJson(((ApiResponse) it).data, new NewsBeanListToken().getType());
            // nextPage advances only when items arrive. After an empty page it stays the same, so
            // the next request asks for that page again. Only an empty first page shows the empty
            // state; an empty later page keeps the posts already shown.
            if (!allNews.isEmpty()) {
              ((HomeFragment) target).showEmptyState(true, "");
              ((HomeFragment) target).showNews(allNews);
              ((HomeFragment) target).nextPage++;
            } else if (((HomeFragment) target).nextPage == 1) {
              ((HomeFragment) target)
                      .showEmptyState(false,((HomeFragment) target).getString(R.string.no_news_found));
            }
            break;
          // An error calls showEmptyState with no_news_found whatever nextPage is, unlike an empty
          // success, and then shows the server message in a snackbar.
          case ERROR:
            ((HomeFragment) target).hideProgress();
            ((HomeFragment) target).showEmptyState(false,
                    ((HomeFragment) target).getString(R.string.no_news_found));
            ((HomeFragment) target).showSnackbar(
                    ((HomeFragment) target).findCachedViewById(ViewIds.rvNewsCategory),
                    ((ApiResponse) it).message, ResultStatus.ERROR);
            break;
          // Only the news kinds answer session expiry with forceLogout(true); kinds 0 and 3 just
          // hide progress.
          case SESSION_EXPIRED:
            ((HomeFragment) target).hideProgress();
            ((HomeFragment) target).forceLogout(true);
            break;
          case NO_INTERNET:
            ((HomeFragment) target).hideProgress();
            ((HomeFragment) target).showSnackbar(
                    ((HomeFragment) target).findCachedViewById(ViewIds.rvNewsCategory),
                    "No internet connection", ResultStatus.ERROR);
            break;
          default:
            ((HomeFragment) target).hideProgress();
            break;
        }
        break;

      // Kind 2 repeats kind 1 step for step; the only difference is that SUCCESS parses data with
      // NewsBeanArrayListToken instead of NewsBeanListToken.
      case 2:
        status = it != null ? ((ApiResponse) it).status : null;
        if (status == null) {
          ((HomeFragment) target).hideProgress();
          break;
        }
        switch (status) {
          case LOADING:
            if (((HomeFragment) target).nextPage == 1) {
              ((HomeFragment) target).showProgress(((HomeFragment) target)
                      .getString(R.string.progrss_please_wait), false);
            }
            break;
          case SUCCESS:
            ((HomeFragment) target).hideProgress();
            ((HomeFragment) target).lastPage = ((ApiResponse) it).totalPages;
            if (((HomeFragment) target).nextPage == 1) {
              ((HomeFragment) target).allNews.clear();
            }

            ArrayList<NewsBean> allNews = new Gson()
                    .fromJson(((ApiResponse) it).data,
                            new NewsBeanArrayListToken().getType());
            if (!allNews.isEmpty()) {
              ((HomeFragment) target).showEmptyState(true, "");
              ((HomeFragment) target).showNews(allNews);
              ((HomeFragment) target).nextPage++;
            } else if (((HomeFragment) target).nextPage == 1) {
              ((HomeFragment) target).showEmptyState(false,
                      ((HomeFragment) target).getString(R.string.no_news_found));
            }
            break;
          case ERROR:
            ((HomeFragment) target).hideProgress();
            ((HomeFragment) target).showEmptyState(false,
                    ((HomeFragment) target).getString(R.string.no_news_found));
            ((HomeFragment) target).showSnackbar(
                    ((HomeFragment) target).findCachedViewById(ViewIds.rvNewsCategory),
                    ((ApiResponse) it).message, ResultStatus.ERROR);
            break;
          case SESSION_EXPIRED:
            ((HomeFragment) target).hideProgress();
            ((HomeFragment) target).forceLogout(true);
            break;
          case NO_INTERNET:
            ((HomeFragment) target).hideProgress();
            ((HomeFragment) target).showSnackbar(
                    ((HomeFragment) target).findCachedViewById(ViewIds.rvNewsCategory),
                    "No internet connection", ResultStatus.ERROR);
            break;
          default:
            ((HomeFragment) target).hideProgress();
            break;
        }
        break;

      case 0:
        status = it != null ? ((ApiResponse) it).status : null;
        if (status == null) {
          ((HomeFragment) target).hideProgress();
          break;
        }
        switch (status) {
          case LOADING:
            ((HomeFragment) target).showProgress(((HomeFragment) target)
                    .getString(R.string.progrss_please_wait), false);
            break;
          // The category list is rebuilt on each success. newsCategories is cleared, a
          // NewsCategory made from empty strings, the MenuHome text and true is put first, and
          // then only parsed items whose objectType equals "category" follow.
          case SUCCESS:
            ((HomeFragment) target).hideProgress();
            ((HomeFragment) target).newsCategories.clear();

            ArrayList<NewsCategory> newsCategoriesTemp = new ArrayList<>();
            newsCategoriesTemp.addAll(new Gson().fromJson(
                    ((ApiResponse) it).data,
                    new NewsCategoryListToken().getType()
            ));

            ((HomeFragment) target).newsCategories
                    .add(new NewsCategory("",((HomeFragment) target).getString(R.string.MenuHome),"",true));
            // The literal receives the equals call, so an item with a null objectType is simply
            // left out.
            for (NewsCategory newsCategory : newsCategoriesTemp) {
              if ("category".equals(newsCategory.getObjectType())) {
                ((HomeFragment) target).newsCategories.add(newsCategory);
              }
            }

            // Uncategorized is dropped only from the copy given to the adapter; newsCategories
            // keeps it. Example: parsed [A category, X tag, Uncategorized category] gives
            // newsCategories [Home, A, Uncategorized] and adapter [Home, A].
            ArrayList<NewsCategory> filteredCategories = new ArrayList<>();

            for (NewsCategory newsCategory : ((HomeFragment) target).newsCategories) {
              if (!"Uncategorized".equals(newsCategory.getName())) {
                filteredCategories.add(newsCategory);
              }
            }
            // After the adapter gets the filtered list, paging resets to currentPage 1, nextPage
            // 1, lastPage 0 and categoryId "-1", and loadPosts then requests page 1. The reset
            // must come first because the news kinds read nextPage to decide on progress and on
            // clearing allNews.
            NewsCategoryAdapter categoryAdapter = ((HomeFragment) target).getNewsCategoryAdapter();
            categoryAdapter.categories.clear();
            categoryAdapter.categories.addAll(filteredCategories);
            categoryAdapter.notifyDataSetChanged();

            ((HomeFragment) target).currentPage = 1;
            ((HomeFragment) target).nextPage = 1;
            ((HomeFragment) target).lastPage = 0;
            ((HomeFragment) target).categoryId = "-1";
            ((HomeFragment) target).getNewsVM().loadPosts(((HomeFragment) target).nextPage);
            break;
          case ERROR:
            ((HomeFragment) target).hideProgress();
            // The error is also logged with the response's toString under the tag Error Response.
            Log.e("Error Response", it.toString());
            ((HomeFragment) target).showSnackbar(
                    ((HomeFragment) target).findCachedViewById(ViewIds.rvNewsCategory),
                    ((ApiResponse) it).message, ResultStatus.ERROR);
            break;
          case SESSION_EXPIRED:
            ((HomeFragment) target).hideProgress();
            break;
          case NO_INTERNET:
            ((HomeFragment) target).hideProgress();
            ((HomeFragment) target).showSnackbar(
                    ((HomeFragment) target).findCachedViewById(ViewIds.rvNewsCategory),
                    "No internet connection", ResultStatus.ERROR);
            break;
          default:
            ((HomeFragment) target).hideProgress();
            break;
        }
        break;

      default:
        // Any kind other than 0 to 3 throws a NullPointerException through throw null, even for a
        // null emission.
        throw null;
    }
  }
}
