/*
 * Gson type token for parsing the onboarding response into UserSessionBean.
 */
package app.ui

import com.app.khabargujarat.models.UserSessionBean
import com.google.gson.reflect.TypeToken

class UserSessionTypeToken : TypeToken<UserSessionBean>()
