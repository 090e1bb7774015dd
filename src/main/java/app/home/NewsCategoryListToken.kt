/*
 * Gson type token capturing ArrayList<NewsCategory> for parsing category lists.
 */
package app.home

import com.app.khabargujarat.models.NewsCategory
import com.google.gson.reflect.TypeToken

class NewsCategoryListToken : TypeToken<ArrayList<NewsCategory>>()
