/*
 * Captures the type ArrayList<NewsBean> so Gson can deserialize JSON arrays into it.
 */
package app.home

import com.app.khabargujarat.models.NewsBean
import com.google.gson.reflect.TypeToken

class NewsListTypeToken : TypeToken<ArrayList<NewsBean>>()
