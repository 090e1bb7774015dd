/*
 * Gson type token for parsing the login response into UserSessionBean.
 */
package app.ui

import com.app.khabargujarat.models.UserSessionBean
import com.google.gson.reflect.TypeToken

class LoginSessionTypeToken : TypeToken<UserSessionBean>()
