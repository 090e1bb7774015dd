/*
 * A second, separate Gson type token class for UserSessionBean.
 */
package app.home

import com.app.khabargujarat.models.UserSessionBean
import com.google.gson.reflect.TypeToken

class UserSessionTypeTokenAlt : TypeToken<UserSessionBean>()
