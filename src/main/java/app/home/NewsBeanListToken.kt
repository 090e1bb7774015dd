/*
 * Gson type token capturing ArrayList<NewsBean> for parsing news lists.
 */
package app.home

import com.app.khabargujarat.models.NewsBean
import com.google.gson.reflect.TypeToken

class NewsBeanListToken : TypeToken<ArrayList<NewsBean>>()
