/*
 * Gson type token capturing ArrayList<BannerBean> for parsing banner lists.
 */
package app.home

import com.app.khabargujarat.models.BannerBean
import com.google.gson.reflect.TypeToken

class BannerListToken : TypeToken<ArrayList<BannerBean>>()
