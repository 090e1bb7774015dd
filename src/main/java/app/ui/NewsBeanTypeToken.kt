/*
 * Gson type token for parsing a news response object into NewsBean.
 */
package app.ui

import com.app.khabargujarat.models.NewsBean
import com.google.gson.reflect.TypeToken

class NewsBeanTypeToken : TypeToken<NewsBean>()
