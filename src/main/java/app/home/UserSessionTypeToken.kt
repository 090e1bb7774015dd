/*
 * Gson type token for UserSessionBean, keeping its type past erasure.
 */
package app.home

import com.app.khabargujarat.models.UserSessionBean
import com.google.gson.reflect.TypeToken

class UserSessionTypeToken : TypeToken<UserSessionBean>()
